package database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's database. Every value is stored as TEXT. CUSTOMSCREENDATA holds the active lock
 * pattern and FinalTouch the confirmed new one (one row per tap: x, left, right, y, top, bottom,
 * read by position). The other tables each hold one row with id 1.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "touchlockscreen.db";

    public DatabaseHelper(Context context) {
        // Raising the version runs onUpgrade, which deletes every saved pattern, PIN and choice.
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE CUSTOMSCREENDATA (id INTEGER PRIMARY KEY, x TEXT, left TEXT, right TEXT, y TEXT, top TEXT, bottom TEXT)");
        db.execSQL("CREATE TABLE FinalTouch (id INTEGER PRIMARY KEY, x TEXT, left TEXT, right TEXT, y TEXT, top TEXT, bottom TEXT)");
        db.execSQL("CREATE TABLE WALLPAPERSELECTION (id INTEGER PRIMARY KEY, WALLPAPER TEXT)");
        db.execSQL("CREATE TABLE FINALRECOVERYPASS (id INTEGER PRIMARY KEY, PIN TEXT)");
        db.execSQL("CREATE TABLE CATEGORYDATA (id INTEGER PRIMARY KEY, CATEGORY TEXT)");
        db.execSQL("CREATE TABLE PENDINGCATEGORY (id INTEGER PRIMARY KEY, CATEGORY TEXT)");
        db.execSQL("CREATE TABLE THEMESELECTION (id INTEGER PRIMARY KEY, THEME TEXT)");
        db.execSQL("CREATE TABLE KEYDATA (id INTEGER PRIMARY KEY, KEYVALUE TEXT)");
        db.execSQL("CREATE TABLE RECOVERYSLOT (id INTEGER PRIMARY KEY, PIN TEXT)");
        db.execSQL("CREATE TABLE RECOVERYENTRY (id INTEGER PRIMARY KEY, PIN TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The list must name every table that onCreate creates. A table left out would still
        // exist, and onCreate would then fail on it.
        String[] tables = {"CUSTOMSCREENDATA", "FinalTouch", "WALLPAPERSELECTION", "FINALRECOVERYPASS", "CATEGORYDATA",
                "PENDINGCATEGORY", "THEMESELECTION", "KEYDATA", "RECOVERYSLOT", "RECOVERYENTRY"};
        for (String table : tables) {
            db.execSQL("DROP TABLE IF EXISTS " + table);
        }
        onCreate(db);
    }

    public void prepareDatabase() {
        // Opens or creates the file now, running onCreate or onUpgrade before any query.
        getWritableDatabase();
    }

    // Shared row helpers; table and column names are this class's constants, values are parameters.

    private boolean exists(String table, String id) {
        // The id is bound as text. Against the INTEGER key, SQLite converts a numeric string, so
        // "1" matches row 1.
        Cursor cursor = getWritableDatabase().rawQuery("SELECT id FROM " + table + " WHERE id = ?", new String[]{id});
        boolean found = cursor.getCount() > 0;
        cursor.close();
        return found;
    }

    private String read(String table, String column) {
        // Always row 1. Gives null when that row is missing or its value is NULL.
        Cursor cursor = getWritableDatabase().rawQuery("SELECT " + column + " FROM " + table + " WHERE id = 1", null);
        String value = null;
        if (cursor.moveToFirst()) {
            value = cursor.getString(0);
        }
        cursor.close();
        return value;
    }

    private long insertValue(String table, String column, String value) {
        ContentValues contentValues = new ContentValues();
        // Always row 1. Because id is the primary key, insert returns -1 rather than throwing when
        // row 1 exists, so callers check first and update instead.
        contentValues.put("id", 1);
        contentValues.put(column, value);
        return getWritableDatabase().insert(table, null, contentValues);
    }

    private void updateValue(String table, String column, String id, String value) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(column, value);
        // If no row has this id, nothing is changed and nothing is inserted.
        getWritableDatabase().update(table, contentValues, "id = ?", new String[]{id});
    }

    private ContentValues touchValues(String id, String x, String left, String right, String y, String top, String bottom) {
        ContentValues contentValues = new ContentValues();
        // In an INTEGER PRIMARY KEY, a numeric string is stored as an integer; non-numeric text
        // fails the write.
        contentValues.put("id", id);
        contentValues.put("x", x);
        contentValues.put("left", left);
        contentValues.put("right", right);
        contentValues.put("y", y);
        contentValues.put("top", top);
        contentValues.put("bottom", bottom);
        return contentValues;
    }

    // Image category ("Wallpaper", "Selection", ...)

    public boolean hasRecord(String id) {
        return exists("CATEGORYDATA", id);
    }

    public void updateRecord(String id, String category) {
        updateValue("CATEGORYDATA", "CATEGORY", id, category);
    }

    public void insertRecord(String category) {
        insertValue("CATEGORYDATA", "CATEGORY", category);
    }

    public String getCurrentTheme() {
        return read("CATEGORYDATA", "CATEGORY");
    }

    public String getPendingTheme() {
        return read("PENDINGCATEGORY", "CATEGORY");
    }

    // Chosen theme name ("First" .. "TwentyFive")

    public boolean themeExists(String id) {
        return exists("THEMESELECTION", id);
    }

    public void updateTheme(String id, String name) {
        updateValue("THEMESELECTION", "THEME", id, name);
    }

    public void insertTheme(String name) {
        insertValue("THEMESELECTION", "THEME", name);
    }

    public String getSelectedTheme() {
        return read("THEMESELECTION", "THEME");
    }

    public String getWallpaperIndex() {
        return read("WALLPAPERSELECTION", "WALLPAPER");
    }

    // Key ("CMRGLR" or the wallpaper index)

    public boolean keyExists(String id) {
        return exists("KEYDATA", id);
    }

    public void updateKey(String id, String key) {
        updateValue("KEYDATA", "KEYVALUE", id, key);
    }

    public void insertKey(String key) {
        insertValue("KEYDATA", "KEYVALUE", key);
    }

    // Applied recovery PIN

    public boolean slotExists(String id) {
        return exists("RECOVERYSLOT", id);
    }

    public void updateSlot(String id, String pin) {
        updateValue("RECOVERYSLOT", "PIN", id, pin);
    }

    public void insertSlot(String pin) {
        insertValue("RECOVERYSLOT", "PIN", pin);
    }

    public String getSlot() {
        return read("RECOVERYSLOT", "PIN");
    }

    // Active lock pattern (CUSTOMSCREENDATA)

    public boolean recordExists(String id) {
        return exists("CUSTOMSCREENDATA", id);
    }

    public void insertRecord(String id, String x, String left, String right, String y, String top, String bottom) {
        // The result is ignored, so a duplicate id leaves the old row in place.
        getWritableDatabase().insert("CUSTOMSCREENDATA", null, touchValues(id, x, left, right, y, top, bottom));
    }

    public void updateRecord(String id, String x, String left, String right, String y, String top, String bottom) {
        getWritableDatabase().update("CUSTOMSCREENDATA", touchValues(id, x, left, right, y, top, bottom), "id = ?", new String[]{id});
    }

    public void deleteRecord(String id) {
        getWritableDatabase().delete("CUSTOMSCREENDATA", "id = ?", new String[]{id});
    }

    // Confirmed new pattern (FinalTouch)

    public boolean finalTouchExists(String id) {
        return exists("FinalTouch", id);
    }

    public void deleteFinalTouch(String id) {
        getWritableDatabase().delete("FinalTouch", "id = ?", new String[]{id});
    }

    public void saveFinalTouch(String id, String x, String left, String right, String y, String top, String bottom) {
        // Replaces any row with the same id, so saving the same tap twice overwrites it.
        getWritableDatabase().insertWithOnConflict("FinalTouch", null, touchValues(id, x, left, right, y, top, bottom),
                SQLiteDatabase.CONFLICT_REPLACE);
    }

    // Recovery PIN being set

    public boolean hasEntry(String id) {
        return exists("RECOVERYENTRY", id);
    }

    public void saveEntry(String id, String pin) {
        // Update only: without row 1, nothing is stored, and insertEntry has to create the row.
        updateValue("RECOVERYENTRY", "PIN", id, pin);
    }

    /**
     * Stores the PIN as row 1 (the first recovery PIN) and returns whether the insert worked.
     */
    public boolean insertEntry(String pin) {
        // Gives false when row 1 already exists or the insert fails.
        return insertValue("RECOVERYENTRY", "PIN", pin) != -1;
    }

    public String getEntry() {
        return read("RECOVERYENTRY", "PIN");
    }

    public void saveFinalRecoveryPass(String pin) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("id", 1);
        contentValues.put("PIN", pin);
        // Always row 1, replaced on every save.
        getWritableDatabase().insertWithOnConflict("FINALRECOVERYPASS", null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
