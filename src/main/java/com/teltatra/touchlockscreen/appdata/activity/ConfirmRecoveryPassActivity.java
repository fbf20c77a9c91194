package com.teltatra.touchlockscreen.appdata.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.teltatra.touchlockscreen.R;

import config.AppConfig;
import prefs.PrefsHelper;

/**
 * Second step of the recovery PIN: the four keys are entered again on SetRecovryPasswordActivity's
 * keypad; a match is stored in FINALRECOVERYPASS and the theme screen opens.
 */
public class ConfirmRecoveryPassActivity extends PinPadActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same layout and keys as the first entry, so the keys line up with RECOVERY_KEYS.
        showPinPad(R.layout.activity_start_recovry_password, RECOVERY_KEYS, RECOVERY_DOTS, "Confirm PIN");
        findViewById(R.id.ivback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // as SetRecovryPasswordActivity's back arrow
                if (PrefsHelper.getBoolean(getApplicationContext(), "activitystart")) {
                    startActivity(new Intent(getApplicationContext(), ChangeLockSettingActivity.class));
                } else {
                    startActivity(new Intent(getApplicationContext(), MainActivity.class));
                }
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // as SetRecovryPasswordActivity's back key
        if (AppConfig.openedFrom == 1) {
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            finish();
        } else if (AppConfig.openedFrom == 2) {
            startActivity(new Intent(getApplicationContext(), ChangeLockSettingActivity.class));
            finish();
        }
    }

    @Override
    public void checkPin() {
        // getEntry holds the PIN from the first step.
        if (pin.equals(database.getEntry())) {
            // Only FINALRECOVERYPASS is written here. The slot row the lock screen checks changes
            // when a theme is applied.
            database.saveFinalRecoveryPass(pin);
            startActivity(new Intent(getApplicationContext(), ThemeActivity.class));
            finish();
        } else {
            // The first entry is kept, so only this step is retried.
            clearPin();
            Toast.makeText(this, "PINs do not match", Toast.LENGTH_SHORT).show();
        }
    }
}
