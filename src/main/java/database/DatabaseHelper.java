/*
 * Opens a SQLite file that holds saved messages in the status table and keyboard languages in
 * their own table, creating and seeding both tables on first use. Every method opens the database
 * through the helper, so the first call of any of them runs onCreate. Queries return cursors the
 * caller must close, and writes take effect at once.
 */
package database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Saved messages (id, text) and keyboard languages (id, name, selected 0 or 1).
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "photo_keyboard.db";
    private static final String[] PRESET_MESSAGES = {"Hello!", "How are you?", "I am busy right now.", "Call me later."};
    /**
     * One entry for each language that has keyboard layouts; English comes first, as id 1.
     */
    public static final String[] LANGUAGES = {"English", "French", "German", "Spanish", "Catalan", "Croatian",
            "Norwegian", "Swedish", "Turkish", "Russian", "Ukrainian", "Bulgarian", "Serbian", "Greek", "Georgian",
            "Hindi", "Gujarati", "Kannada", "Urdu", "Thai", "Japanese", "Korean"};

    public DatabaseHelper(Context context) {
        // With version 1 and an empty onUpgrade, the tables are only ever built by onCreate.
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE status (id INTEGER PRIMARY KEY AUTOINCREMENT, text TEXT)");
        db.execSQL("CREATE TABLE languages (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, selected INTEGER)");
        for (String message : PRESET_MESSAGES) {
            db.execSQL("INSERT INTO status (text) VALUES (?)", new Object[]{message});
        }
        for (int i = 0; i < LANGUAGES.length; i++) {
            // Rows go into a fresh AUTOINCREMENT table in array order, so LANGUAGES[i] gets id i +
            // 1, and only English starts selected.
            db.execSQL("INSERT INTO languages (name, selected) VALUES (?, ?)", new Object[]{LANGUAGES[i], i == 0 ? 1 : 0});
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Adds a row at the end of the id order; the new id is not returned.
     */
    public void insertStatus(String text) {
        ContentValues values = new ContentValues();
        values.put("text", text);
        getWritableDatabase().insert("status", null, values);
    }

    public Cursor getAllStatuses() {
        return getReadableDatabase().rawQuery("SELECT id, text FROM status ORDER BY id", null);
    }

    /**
     * The keyboard's message panel lists the same rows the saved-messages screen edits.
     */
    public Cursor getDefaultMessages() {
        return getAllStatuses();
    }

    public void updateStatus(int id, String text) {
        ContentValues values = new ContentValues();
        values.put("text", text);
        // An id with no matching row changes nothing and raises no error.
        getWritableDatabase().update("status", values, "id = ?", new String[]{String.valueOf(id)});
    }

    public boolean deleteStatus(int id) {
        // Returns true only when a row with that id existed and was removed.
        return getWritableDatabase().delete("status", "id = ?", new String[]{String.valueOf(id)}) > 0;
    }

    public Cursor getLanguages() {
        return getReadableDatabase().rawQuery("SELECT id, name, selected FROM languages ORDER BY id", null);
    }

    /**
     * The value is written as given; getSelectedLanguages only returns rows whose value is 1.
     */
    public void updateLanguage(int id, int selected) {
        ContentValues values = new ContentValues();
        values.put("selected", selected);
        getWritableDatabase().update("languages", values, "id = ?", new String[]{String.valueOf(id)});
    }

    /**
     * The name is column 0, as the keyboard's language panel reads it.
     */
    public Cursor getSelectedLanguages() {
        // The argument is bound as the text '1'; the INTEGER column's affinity makes it compare
        // equal to the stored 1.
        return getReadableDatabase().rawQuery("SELECT name, id FROM languages WHERE selected = ? ORDER BY id", new String[]{"1"});
    }
}
