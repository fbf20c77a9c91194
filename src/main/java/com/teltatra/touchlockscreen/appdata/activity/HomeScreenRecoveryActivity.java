package com.teltatra.touchlockscreen.appdata.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.teltatra.touchlockscreen.R;

import database.DatabaseHelper;

/**
 * Recovery keypad opened from the lock screen, which has already removed its overlay. The right
 * recovery PIN leaves the phone unlocked; a wrong one opens the lock screen again.
 */
public class HomeScreenRecoveryActivity extends AppCompatActivity implements View.OnClickListener {

    /** Key ids in the order of the characters in KEYS. */
    public static final int[] KEY_IDS = {R.id.iv_zeronum, R.id.iv_onenum, R.id.iv_twonum, R.id.iv_threenum,
            R.id.iv_fournum, R.id.iv_fivenum, R.id.iv_sixnum, R.id.iv_sevennum, R.id.iv_eightnum,
            R.id.iv_ninenum, R.id.iv_starnum};
    public static final String KEYS = "0123456789*";

    public ImageView[] pinDots;
    public String pin = "";
    public DatabaseHelper database;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_recovry_password);
        ((TextView) findViewById(R.id.tvtitle)).setText("Enter Recovery PIN");
        database = new DatabaseHelper(this);
        pinDots = new ImageView[]{findViewById(R.id.iv_setpinfull), findViewById(R.id.iv_setpinfull2),
                findViewById(R.id.iv_setpinfull3), findViewById(R.id.iv_setpinfull4)};
        for (int id : KEY_IDS) {
            findViewById(id).setOnClickListener(this);
        }
        findViewById(R.id.iv_cancelnum).setOnClickListener(this);
        findViewById(R.id.ivback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        clearPin();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_cancelnum) {
            // Removes the last key only.
            if (pin.length() > 0) {
                pin = pin.substring(0, pin.length() - 1);
                pinDots[pin.length()].setVisibility(View.GONE);
            }
            return;
        }
        for (int i = 0; i < KEY_IDS.length; i++) {
            if (KEY_IDS[i] == v.getId() && pin.length() < 4) {
                pin = pin + KEYS.charAt(i);
                pinDots[pin.length() - 1].setVisibility(View.VISIBLE);
                if (pin.length() == 4) {
                    checkPin();
                }
            }
        }
    }

    /** Compares with the applied recovery PIN (slot row 1, written when a theme is applied). */
    public void checkPin() {
        if (pin.equals(database.getSlot())) {
            finish();
        } else {
            Toast.makeText(this, "Wrong PIN", Toast.LENGTH_SHORT).show();
            clearPin();
            openLockScreen();
        }
    }

    public void clearPin() {
        pin = "";
        for (ImageView dot : pinDots) {
            dot.setVisibility(View.GONE);
        }
    }

    public void openLockScreen() {
        Intent intent = new Intent(getApplicationContext(), CustomHomeScreenActivity.class);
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
