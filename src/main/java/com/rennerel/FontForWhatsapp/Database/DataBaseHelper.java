package com.rennerel.FontForWhatsapp.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's bundled database of emoji categories, text emoji, decorations and font styles. It is
 * built once from the SQL script in the assets; unlocking an item clears its premium flag.
 */
public class DataBaseHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "FontStyles.db";
    private static final String DB_SCRIPT = "FontStyles.sql";
    private final Context context;
    private String script;

    public DataBaseHelper(Context context) {
        super(context, DB_NAME, null, 1);
        this.context = context;
    }

    /**
     * Builds the database from the assets' script when it does not exist yet, and leaves an
     * existing one, with its unlocks, as it is.
     */
    public void createDataBase() throws IOException {
        if (context.getDatabasePath(DB_NAME).exists()) {
            return;
        }
        InputStream in = context.getAssets().open(DB_SCRIPT);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        script = out.toString("UTF-8");
        getWritableDatabase();
    }

    public void openDataBase() {
        getReadableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String statement : script.split(";\n")) {
            if (!statement.trim().isEmpty()) {
                db.execSQL(statement);
            }
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Emoji categories in their order: id, order, name and premium flag.
     */
    public List<DataBaseModel> getAllEmoji() {
        List<DataBaseModel> rows = new ArrayList<>();
        Cursor c = getReadableDatabase().query("text_emoji_category", null, null, null, null, null, DataBaseUtil.TEXT_EMOJI_ORDER_ID);
        while (c.moveToNext()) {
            DataBaseModel row = new DataBaseModel();
            row.setText_emoji_cat_id(c.getInt(c.getColumnIndex(DataBaseUtil.TEXT_EMOJI_CAT_ID)));
            row.setText_emoji_order_id(c.getInt(c.getColumnIndex(DataBaseUtil.TEXT_EMOJI_ORDER_ID)));
            row.setText_emoji_cat_name(c.getString(c.getColumnIndex(DataBaseUtil.TEXT_EMOJI_CAT_NAME)));
            row.setText_emoji_is_premium(c.getString(c.getColumnIndex(DataBaseUtil.TEXT_EMOJI_IS_PREMIUM)));
            rows.add(row);
        }
        c.close();
        return rows;
    }

    /**
     * The text emoji of one category: id, cat_id and the emoji's characters.
     */
    public List<DataBaseModel> getTextEmoji(int catId) {
        List<DataBaseModel> rows = new ArrayList<>();
        Cursor c = getReadableDatabase().query("text_emoji", null, DataBaseUtil.CAT_ID + " = ?", new String[]{String.valueOf(catId)}, null, null, DataBaseUtil.ID);
        while (c.moveToNext()) {
            DataBaseModel row = new DataBaseModel();
            row.setId(c.getInt(c.getColumnIndex(DataBaseUtil.ID)));
            row.setCat_id(c.getInt(c.getColumnIndex(DataBaseUtil.CAT_ID)));
            row.setText_emoji_characters(c.getString(c.getColumnIndex(DataBaseUtil.TEXT_EMOJI_CHARACTERS)));
            rows.add(row);
        }
        c.close();
        return rows;
    }

    /**
     * Decorations: id, style and premium flag.
     */
    public List<DataBaseModel> getAllDecoration() {
        List<DataBaseModel> rows = new ArrayList<>();
        Cursor c = getReadableDatabase().query("decoration", null, null, null, null, null, DataBaseUtil.DECORATION_ID);
        while (c.moveToNext()) {
            DataBaseModel row = new DataBaseModel();
            row.setDecoration_id(c.getInt(c.getColumnIndex(DataBaseUtil.DECORATION_ID)));
            row.setDecoration_style(c.getString(c.getColumnIndex(DataBaseUtil.DECORATION_STYLE)));
            row.setIs_premium_dec(c.getString(c.getColumnIndex(DataBaseUtil.IS_PREMIUM_DEC)));
            rows.add(row);
        }
        c.close();
        return rows;
    }

    /**
     * Font styles in list order, each with its lock type and letters.
     */
    public List<DataBaseModel> getLockTypeOfStyle() {
        List<DataBaseModel> rows = new ArrayList<>();
        Cursor c = getReadableDatabase().query("font_style", null, null, null, null, null, DataBaseUtil.STYLE_ID);
        while (c.moveToNext()) {
            DataBaseModel row = new DataBaseModel();
            row.setStyle_id(c.getInt(c.getColumnIndex(DataBaseUtil.STYLE_ID)));
            row.setStyle_name(c.getString(c.getColumnIndex(DataBaseUtil.STYLE_NAME)));
            row.setSample(c.getString(c.getColumnIndex(DataBaseUtil.SAMPLE)));
            row.setLock_type(c.getString(c.getColumnIndex(DataBaseUtil.LOCK_TYPE)));
            row.setInapp_id(c.getString(c.getColumnIndex(DataBaseUtil.INAPP_ID)));
            row.setStyle0(c.getString(c.getColumnIndex(DataBaseUtil.STYLE0)));
            row.setStyle(c.getString(c.getColumnIndex(DataBaseUtil.STYLE)));
            rows.add(row);
        }
        c.close();
        return rows;
    }

    /**
     * Unlocks a font style.
     */
    public void insertPremiumStatus(int styleId) {
        unlock("font_style", DataBaseUtil.LOCK_TYPE, DataBaseUtil.STYLE_ID, String.valueOf(styleId));
    }

    /**
     * Unlocks an emoji category.
     */
    public void insertPremiumStatusEmoji(String catId) {
        unlock("text_emoji_category", DataBaseUtil.TEXT_EMOJI_IS_PREMIUM, DataBaseUtil.TEXT_EMOJI_CAT_ID, catId);
    }

    /**
     * Unlocks a decoration.
     */
    public void insertPremiumStatusDecoration(int decorationId) {
        unlock("decoration", DataBaseUtil.IS_PREMIUM_DEC, DataBaseUtil.DECORATION_ID, String.valueOf(decorationId));
    }

    private void unlock(String table, String flagColumn, String idColumn, String id) {
        ContentValues values = new ContentValues();
        values.put(flagColumn, "N");
        getWritableDatabase().update(table, values, idColumn + " = ?", new String[]{id});
    }
}
