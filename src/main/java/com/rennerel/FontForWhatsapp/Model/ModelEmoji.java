package com.rennerel.FontForWhatsapp.Model;

/**
 * One list row: an emoji category, a text emoji, a decoration or a font style. cat_name is the
 * text the row shows and premium its premium or lock flag ("Y" or "N").
 */
public class ModelEmoji {
    private int cat_id;
    private int order_id;
    private String cat_name;
    private String premium;

    public ModelEmoji(int cat_id, int order_id, String cat_name, String premium) {
        this.cat_id = cat_id;
        this.order_id = order_id;
        this.cat_name = cat_name;
        this.premium = premium;
    }

    public ModelEmoji(int cat_id, String cat_name, String premium) {
        this(cat_id, 0, cat_name, premium);
    }

    public int getCat_id() {
        return cat_id;
    }

    public String getCat_name() {
        return cat_name;
    }

    public String getPremium() {
        return premium;
    }
}
