/*
 * Keeps a single table of saved style strings in a plain Android SQLite database. onCreate builds
 * the table with an autoincrement id and a NOT NULL text column. insertFonts adds rows,
 * getSaveFont reads every row into models, deleteFont removes one by id, and getSavedStyle returns
 * a live cursor over only the style column.
 */
package com.rennerel.FontForWhatsapp.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;

public class DatabaseSaveFont extends SQLiteOpenHelper {

    /**
     * Holds the database last opened by getSavedStyle or insertFonts; the other methods open their
     * own.
     */
    private SQLiteDatabase sql = null;
    private String CREATE_TABLE_SAVED_FONT;

    public DatabaseSaveFont(Context context) {
        super(context, UtilSaveFont.DATABASE_NAME, null, UtilSaveFont.DATABASE_VERSION);
    }

    public Integer deleteFont(String id){
        // Returns the number of rows deleted, which is 0 when no id matches. A null id passes
        // through String.valueOf(Object) as the text "null", which matches no integer id.
        return this.getWritableDatabase().delete(UtilSaveFont.SAVED_FONT_TABLE, UtilSaveFont.ID + " = ?", new String[]{String.valueOf(id)});
    }

    public ArrayList<ModelSaveFont> getSaveFont(){
        ArrayList<ModelSaveFont> saveFonts = new ArrayList<>();
        Cursor c = this.getReadableDatabase().query(UtilSaveFont.SAVED_FONT_TABLE,null,null,null,null,null,null);

        while (c.moveToNext()){
            // Columns are read by position: with a null column list the query returns id and then
            // SAVED_STYLE, in the order onCreate declares them.
            int id = c.getInt(0);
            String saved_style = c.getString(1);
            ModelSaveFont modelSaveFont = new ModelSaveFont(id,saved_style);
            saveFonts.add(modelSaveFont);
        }
        c.close();
        return saveFonts;
    }

    public Cursor getSavedStyle(){
        sql=this.getWritableDatabase();
        // Returns the cursor still open, so the caller must close it.
        Cursor c = sql.rawQuery("SELECT "+ UtilSaveFont.SAVED_STYLE +" FROM "+UtilSaveFont.SAVED_FONT_TABLE,null);
        return c;
    }

    public void insertFonts(ModelSaveFont modelSaveFont){
        sql=this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        // The column is NOT NULL, and a null style throws in toString() before any insert is
        // attempted. The model's id is never written; the table assigns it.
        cv.put(UtilSaveFont.SAVED_STYLE,modelSaveFont.getSaved_style().toString());
        // insert returns the new row id, or -1 if the insert failed; either value is only logged.
        long rowid = sql.insert(UtilSaveFont.SAVED_FONT_TABLE,null,cv);
        Log.i("Inserted Successfully",""+rowid);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        CREATE_TABLE_SAVED_FONT = "create table " + UtilSaveFont.SAVED_FONT_TABLE + "("
                + UtilSaveFont.ID +" INTEGER PRIMARY KEY AUTOINCREMENT, "
                + UtilSaveFont.SAVED_STYLE +" TEXT NOT NULL)";
        db.execSQL(CREATE_TABLE_SAVED_FONT);
        Log.i("Created Sucessfully:",""+CREATE_TABLE_SAVED_FONT);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version bump drops every saved style before recreating an empty table.
        db.execSQL("DROP TABLE IF EXISTS "+UtilSaveFont.SAVED_FONT_TABLE);
        onCreate(db);
    }
}
