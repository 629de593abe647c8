/*
 * Pairs a saved-font row id with its style text. The no-argument constructor leaves id 0 and the
 * style null. insertFonts ignores id, and getSaveFont fills it from the table.
 */
package com.rennerel.FontForWhatsapp.Database;

public class ModelSaveFont {
    private int id;
    private String saved_style;

    public ModelSaveFont() {
    }

    public ModelSaveFont(int id, String saved_style) {
        this.id = id;
        this.saved_style = saved_style;
    }

    public int getId() {
        return id;
    }

    public String getSaved_style() {
        return saved_style;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSaved_style(String saved_style) {
        this.saved_style = saved_style;
    }
}
