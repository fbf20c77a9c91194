package database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The storage rules the setup, theme and lock-screen jobs rest on, called as the app calls them. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    @Test
    public void storesOneCategoryReplacesPatternAndKeepsFirstRecoveryPin() {
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        // A fresh database has no pending theme.
        assertNull(db.getPendingTheme());

        // MainActivity: update row 1 when it exists, else insert
        for (String category : new String[]{"Wallpaper", "Selection"}) {
            // There is only ever one category row, at id 1. The second pass updates it.
            if (db.hasRecord(String.valueOf(1))) {
                db.updateRecord(String.valueOf(1), category);
            } else {
                db.insertRecord(category);
            }
        }
        assertEquals("Selection", db.getCurrentTheme());
        Cursor categories = db.getWritableDatabase().rawQuery("SELECT * FROM CATEGORYDATA", null);
        assertEquals(1, categories.getCount());
        categories.close();

        // a 4-tap pattern, then a 2-tap one written over it as ThemeAdapter writes it
        for (int i = 1; i <= 4; i++) {
            db.insertRecord(String.valueOf(i), "0", "0", "0", "0", "0", "0");
        }
        // Rows 3 and 4 are removed only together.
        if (db.recordExists(String.valueOf(3)) && db.recordExists(String.valueOf(4))) {
            db.deleteRecord(String.valueOf(3));
            db.deleteRecord(String.valueOf(4));
        }
        for (int i = 1; i <= 2; i++) {
            if (db.recordExists(String.valueOf(i))) {
                db.updateRecord(String.valueOf(i), "100", "65", "135", "200", "140", "260");
            }
        }
        // Two rows prove that 3 and 4 were deleted and that 1 and 2 were updated in place, not
        // added again.
        Cursor cursor = db.getWritableDatabase().rawQuery("SELECT * FROM CUSTOMSCREENDATA", null);
        assertEquals(2, cursor.getCount());
        while (cursor.moveToNext()) {
            // Column i holds the (i+1)th value passed, so column 2 is 65 and column 6 is 260 from
            // the update.
            assertEquals("65", cursor.getString(2));
            assertEquals("260", cursor.getString(6));
        }
        cursor.close();

        // SetRecovryPasswordActivity: the first PIN has no row yet, so insertEntry stores it
        assertFalse(db.hasEntry(String.valueOf(1)));
        // true means the row was written.
        assertTrue(db.insertEntry("1234"));
        assertTrue(db.hasEntry(String.valueOf(1)));
        assertEquals("1234", db.getEntry());
    }
}
