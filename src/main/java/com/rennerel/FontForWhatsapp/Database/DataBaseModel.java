/*
 * A plain holder for one database row, with one field per column that the emoji, text style and
 * decoration lists read. The field names match the column-name strings in DataBaseUtil. Each
 * getter returns whatever its setter last stored; until then an int reads 0 and a String reads
 * null. FragmentEmoji reads only the text_emoji fields and FragmentTextDecoration reads only the
 * decoration fields, so a given instance usually has just one group filled. Premium flags are kept
 * as Strings rather than booleans, so callers compare text values.
 */
package com.rennerel.FontForWhatsapp.Database;

public class DataBaseModel {
   /**
    * Generic identifiers; no code shown here reads cat_id, id or pos.
    */
   private int cat_id;
   private  int decoration_id;
   private  int id;
   private String pos;
    private String style;
    private String style0;
    /**
     * Emoji category group: FragmentEmoji copies cat id, order id, name and premium flag from each
     * row into a ModelEmoji.
     */
    private int text_emoji_cat_id;
    private String text_emoji_cat_name;
    private String text_emoji_characters;
    /**
     * Held as text and passed on unchanged to ModelEmoji; nothing here interprets its value.
     */
    private String text_emoji_is_premium;
    private int text_emoji_order_id;

    /**
     * Style group: sample text, lock and in-app fields and the style's id and name; none of the
     * fragments shown reads them.
     */
    private String sample;
    private String lock_type;
    private String inapp_id;
    private int style_id;
    private String style_name;

   /**
    * Decoration group: FragmentTextDecoration shows decoration_style and sends decoration_id to
    * the unlock screen.
    */
   private String decoration_style;
    /**
     * FragmentTextDecoration treats only the exact value "Y" as premium; any other value,
     * including "y", takes the free path.
     */
    private String is_premium_dec;

    public int getCat_id() {
        return cat_id;
    }

    public int getDecoration_id() {
        return decoration_id;
    }

    public String getDecoration_style() {
        return decoration_style;
    }

    public int getId() {
        return id;
    }

    public String getInapp_id() {
        return inapp_id;
    }

    public String getIs_premium_dec() {
        return is_premium_dec;
    }

    public String getLock_type() {
        return lock_type;
    }

    public String getPos() {
        return pos;
    }

    public String getSample() {
        return sample;
    }

    public String getStyle() {
        return style;
    }

    public String getStyle0() {
        return style0;
    }

    public int getStyle_id() {
        return style_id;
    }

    public String getStyle_name() {
        return style_name;
    }

    public int getText_emoji_cat_id() {
        return text_emoji_cat_id;
    }

    public String getText_emoji_cat_name() {
        return text_emoji_cat_name;
    }

    public String getText_emoji_characters() {
        return text_emoji_characters;
    }

    public String getText_emoji_is_premium() {
        return text_emoji_is_premium;
    }

    public int getText_emoji_order_id() {
        return text_emoji_order_id;
    }

    public void setCat_id(int cat_id) {
        this.cat_id = cat_id;
    }

    public void setDecoration_id(int decoration_id) {
        this.decoration_id = decoration_id;
    }

    public void setDecoration_style(String decoration_style) {
        this.decoration_style = decoration_style;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInapp_id(String inapp_id) {
        this.inapp_id = inapp_id;
    }

    public void setIs_premium_dec(String is_premium_dec) {
        this.is_premium_dec = is_premium_dec;
    }

    public void setLock_type(String lock_type) {
        this.lock_type = lock_type;
    }

    public void setPos(String pos) {
        this.pos = pos;
    }

    public void setSample(String sample) {
        this.sample = sample;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public void setStyle0(String style0) {
        this.style0 = style0;
    }

    public void setStyle_id(int style_id) {
        this.style_id = style_id;
    }

    public void setStyle_name(String style_name) {
        this.style_name = style_name;
    }

    public void setText_emoji_cat_id(int text_emoji_cat_id) {
        this.text_emoji_cat_id = text_emoji_cat_id;
    }

    public void setText_emoji_cat_name(String text_emoji_cat_name) {
        this.text_emoji_cat_name = text_emoji_cat_name;
    }

    public void setText_emoji_characters(String text_emoji_characters) {
        this.text_emoji_characters = text_emoji_characters;
    }

    public void setText_emoji_is_premium(String text_emoji_is_premium) {
        this.text_emoji_is_premium = text_emoji_is_premium;
    }

    public void setText_emoji_order_id(int text_emoji_order_id) {
        this.text_emoji_order_id = text_emoji_order_id;
    }
}
