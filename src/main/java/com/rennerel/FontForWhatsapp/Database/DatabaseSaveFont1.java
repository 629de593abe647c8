/*
 * Has the same table, methods and behaviour as DatabaseSaveFont, but goes through SQLCipher's
 * helper. Every open call passes the same passphrase string literal. It uses the same database
 * name and version from UtilSaveFont, so both helpers refer to the same database file name.
 * getSavedStyle and insertFonts keep the writable handle in sql; the other methods open their own.
 */
package com.rennerel.FontForWhatsapp.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import java.util.ArrayList;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

public class DatabaseSaveFont1 extends SQLiteOpenHelper {
    private String CREATE_TABLE_SAVED_FONT;
    private SQLiteDatabase sql = null;
    public DatabaseSaveFont1(Context context) {
        super(context, UtilSaveFont.DATABASE_NAME, null, UtilSaveFont.DATABASE_VERSION);
    }
    public Integer deleteFont(String id) {
        // Returns the count of rows deleted; a null id becomes the text "null" and matches
        // nothing.
        return getWritableDatabase("YOUR_DB_PASSPHRASE").delete(UtilSaveFont.SAVED_FONT_TABLE, UtilSaveFont.ID + " = ?", new String[]{String.valueOf(id)});
    }
    public ArrayList<ModelSaveFont> getSaveFont() {
        ArrayList<ModelSaveFont> saveFonts = new ArrayList<>();
        // The read also supplies the passphrase. Columns 0 and 1 are id and SAVED_STYLE, in
        // onCreate's order.
        Cursor c = getReadableDatabase("YOUR_DB_PASSPHRASE").query(UtilSaveFont.SAVED_FONT_TABLE, null, null, null, null, null, null);
        while (c.moveToNext()) {
            int id = c.getInt(0);
            String saved_style = c.getString(1);
            ModelSaveFont modelSaveFont = new ModelSaveFont(id, saved_style);
            saveFonts.add(modelSaveFont);
        }
        c.close();
        return saveFonts;
    }
    public Cursor getSavedStyle() {
        sql = getWritableDatabase("YOUR_DB_PASSPHRASE");
        // The cursor is returned open; closing it is up to the caller.
        Cursor c = sql.rawQuery("SELECT " + UtilSaveFont.SAVED_STYLE + " FROM " + UtilSaveFont.SAVED_FONT_TABLE, null);
        return c;
    }
    public void insertFonts(ModelSaveFont modelSaveFont) {
        sql = getWritableDatabase("YOUR_DB_PASSPHRASE");
        ContentValues cv = new ContentValues();
        // A null style throws here, since the column is NOT NULL and toString() is called on it.
        // The id comes from the autoincrement key.
        cv.put(UtilSaveFont.SAVED_STYLE, modelSaveFont.getSaved_style().toString());
        // Logs -1 when the insert fails.
        long rowid = sql.insert(UtilSaveFont.SAVED_FONT_TABLE, null, cv);
        Log.i("Inserted Successfully", "" + rowid);
    }
    @Override
    public void onCreate(SQLiteDatabase db) {
        CREATE_TABLE_SAVED_FONT = "create table " + UtilSaveFont.SAVED_FONT_TABLE + "("
                + UtilSaveFont.ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + UtilSaveFont.SAVED_STYLE + " TEXT NOT NULL)";
        db.execSQL(CREATE_TABLE_SAVED_FONT);
        Log.i("Created Sucessfully:", "" + CREATE_TABLE_SAVED_FONT);
    }
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrading discards all saved styles and rebuilds the table empty.
        db.execSQL("DROP TABLE IF EXISTS " + UtilSaveFont.SAVED_FONT_TABLE);
        onCreate(db);
    }
}
