package com.teltatra.touchlockscreen.appdata.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.teltatra.touchlockscreen.R;

/**
 * Second entry of a new recovery PIN. A match with ChangePasscodeActivity.passcode makes it the
 * PIN the lock screen's recovery checks and returns to ChangeLockSettingActivity.
 */
public class ConfChangePassActivity extends PinPadActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showPinPad(R.layout.activity_change_passcode_activitvy, CHANGE_KEYS, CHANGE_DOTS, "Confirm PIN");
    }

    @Override
    public void checkPin() {
        // The first entry is kept in that static field, so it must be set before this screen
        // opens.
        if (pin.equals(ChangePasscodeActivity.passcode)) {
            // The slot row is the PIN the lock screen's recovery checks; FINALRECOVERYPASS is the
            // one a later theme apply copies into it.
            if (database.slotExists(String.valueOf(1))) {
                database.updateSlot(String.valueOf(1), pin);
            } else {
                database.insertSlot(pin);
            }
            database.saveFinalRecoveryPass(pin);
            Toast.makeText(this, "PIN changed", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(getApplicationContext(), ChangeLockSettingActivity.class);
            // Goes back to the open change-lock screen and closes both PIN screens above it.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
        } else {
            Toast.makeText(this, "PIN does not match", Toast.LENGTH_SHORT).show();
            // Only this entry is cleared; the first PIN stays, so the next four keys are compared
            // with it again.
            clearPin();
        }
    }
}
