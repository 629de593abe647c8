/*
 * Names and version shared by both saved-font helpers. Raising DATABASE_VERSION makes their
 * onUpgrade drop every saved style.
 */
package com.rennerel.FontForWhatsapp.Database;

public class UtilSaveFont {

    public static String DATABASE_NAME = "SAVED_FONTS";
    public static String SAVED_FONT_TABLE = "saved_font_table";
    public static String ID = "id";
    public static String SAVED_STYLE = "SAVED_STYLE";
    public static int DATABASE_VERSION = 1;
}
