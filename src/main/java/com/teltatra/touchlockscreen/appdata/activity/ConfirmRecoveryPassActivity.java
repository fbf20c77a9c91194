package com.teltatra.touchlockscreen.appdata.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.teltatra.touchlockscreen.R;

import config.AppConfig;
import database.DatabaseHelper;
import prefs.PrefsHelper;

/**
 * Second step of the recovery PIN: the four keys are entered again on SetRecovryPasswordActivity's
 * keypad; a match is stored in FINALRECOVERYPASS and the theme screen opens.
 */
public class ConfirmRecoveryPassActivity extends AppCompatActivity implements View.OnClickListener {

    // key ids and the character each one enters, by position
    public static final int[] KEY_IDS = {R.id.iv_zeronum, R.id.iv_onenum, R.id.iv_twonum, R.id.iv_threenum,
            R.id.iv_fournum, R.id.iv_fivenum, R.id.iv_sixnum, R.id.iv_sevennum, R.id.iv_eightnum,
            R.id.iv_ninenum, R.id.iv_starnum};
    public static final String KEY_CHARS = "0123456789*";

    public ImageView backButton;
    public TextView titleText;
    public ImageView[] pinDots;
    public String enteredPin = "";
    public DatabaseHelper database;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_recovry_password);
        database = new DatabaseHelper(this);
        backButton = findViewById(R.id.ivback);
        titleText = findViewById(R.id.tvtitle);
        titleText.setText("Confirm PIN");
        pinDots = new ImageView[]{findViewById(R.id.iv_setpinfull), findViewById(R.id.iv_setpinfull2),
                findViewById(R.id.iv_setpinfull3), findViewById(R.id.iv_setpinfull4)};
        for (int id : KEY_IDS) {
            findViewById(id).setOnClickListener(this);
        }
        findViewById(R.id.iv_cancelnum).setOnClickListener(this);
        backButton.setOnClickListener(new View.OnClickListener() {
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
    public void onClick(View view) {
        if (view.getId() == R.id.iv_cancelnum) {
            if (enteredPin.length() > 0) {
                pinDots[enteredPin.length() - 1].setVisibility(View.GONE);
                enteredPin = enteredPin.substring(0, enteredPin.length() - 1);
            }
            return;
        }
        if (enteredPin.length() == 4) {
            return;
        }
        for (int i = 0; i < KEY_IDS.length; i++) {
            if (KEY_IDS[i] == view.getId()) {
                enteredPin += KEY_CHARS.charAt(i);
            }
        }
        pinDots[enteredPin.length() - 1].setVisibility(View.VISIBLE);
        if (enteredPin.length() == 4) {
            if (enteredPin.equals(database.getEntry())) {
                database.saveFinalRecoveryPass(enteredPin);
                startActivity(new Intent(getApplicationContext(), ThemeActivity.class));
                finish();
            } else {
                for (ImageView dot : pinDots) {
                    dot.setVisibility(View.GONE);
                }
                enteredPin = "";
                Toast.makeText(this, "PINs do not match", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
