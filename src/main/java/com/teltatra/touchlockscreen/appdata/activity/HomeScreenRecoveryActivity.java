package com.teltatra.touchlockscreen.appdata.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.teltatra.touchlockscreen.R;

/**
 * Recovery keypad opened from the lock screen, which has already removed its overlay. The right
 * recovery PIN leaves the phone unlocked; a wrong one opens the lock screen again.
 */
public class HomeScreenRecoveryActivity extends PinPadActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showPinPad(R.layout.activity_start_recovry_password, RECOVERY_KEYS, RECOVERY_DOTS, "Enter Recovery PIN");
    }

    /** Compares with the applied recovery PIN (slot row 1, written when a theme is applied). */
    @Override
    public void checkPin() {
        if (pin.equals(database.getSlot())) {
            // Finishing without reopening the lock screen leaves the phone unlocked.
            finish();
        } else {
            Toast.makeText(this, "Wrong PIN", Toast.LENGTH_SHORT).show();
            clearPin();
            // A wrong PIN gives no retry on this keypad; the lock screen comes back.
            openLockScreen();
        }
    }

    public void openLockScreen() {
        Intent intent = new Intent(getApplicationContext(), CustomHomeScreenActivity.class);
        // Needed because the start uses the application context rather than an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    /** Leaving without the PIN locks again, so back cannot bypass the lock. */
    @Override
    public void onBackPressed() {
        openLockScreen();
    }
}
