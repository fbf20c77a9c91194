package prefs;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

/**
 * Boolean preferences in the "app_center" file, and the picked-image state shared between screens.
 */
public class PrefsHelper {
    public static final String KEY_MAIN = "key_main";
    public static final String KEY_ALT = "key_alt";
    public static final String KEY_EXTRA = "key_extra";
    public static final String lockKey = "lock_key";

    /**
     * Static, so a picked image outlives the screen that set it and is read by the next one until
     * overwritten.
     */
    public static Uri imageUri;
    public static Bitmap selectedBitmap;

    public static boolean hasPreference(Context context, String key) {
        return context.getSharedPreferences("app_center", Context.MODE_PRIVATE).contains(key);
    }

    public static void putPreference(Context context, String key, boolean value) {
        // commit writes synchronously, so a read straight after sees the value.
        context.getSharedPreferences("app_center", Context.MODE_PRIVATE).edit().putBoolean(key, value).commit();
    }

    public static boolean getBoolean(Context context, String key) {
        // A key never written reads as false; hasPreference tells that apart from a stored false.
        return context.getSharedPreferences("app_center", Context.MODE_PRIVATE).getBoolean(key, false);
    }
}
