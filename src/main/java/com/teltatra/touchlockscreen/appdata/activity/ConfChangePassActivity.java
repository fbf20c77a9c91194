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
 * Second entry of a new recovery PIN. A match with ChangePasscodeActivity.passcode makes it the
 * PIN the lock screen's recovery checks and returns to ChangeLockSettingActivity.
 */
public class ConfChangePassActivity extends AppCompatActivity implements View.OnClickListener {

    /** Key ids in the order of the characters in KEYS. */
    public static final int[] KEY_IDS = {R.id.iv_zeronumChan, R.id.iv_onenumChan, R.id.iv_twonumChan,
            R.id.iv_threenumChan, R.id.iv_fournumChan, R.id.iv_fivenumChan, R.id.iv_sixnumChan,
            R.id.iv_sevennumChan, R.id.iv_eightnumChan, R.id.iv_ninenumChan, R.id.iv_starnumChan};
    public static final String KEYS = "0123456789*";

    public ImageView[] pinDots;
    public String pin = "";
    public DatabaseHelper database;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_passcode_activitvy);
        ((TextView) findViewById(R.id.tvtitle)).setText("Confirm PIN");
        database = new DatabaseHelper(this);
        pinDots = new ImageView[]{findViewById(R.id.iv_setpinfullChan), findViewById(R.id.iv_setpinfullchan2),
                findViewById(R.id.iv_setpinfullchan3), findViewById(R.id.iv_setpinfullchan4)};
        for (int id : KEY_IDS) {
            findViewById(id).setOnClickListener(this);
        }
        findViewById(R.id.iv_cancelnumChan).setOnClickListener(this);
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
        if (v.getId() == R.id.iv_cancelnumChan) {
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

    public void checkPin() {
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
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
        } else {
            Toast.makeText(this, "PIN does not match", Toast.LENGTH_SHORT).show();
            clearPin();
        }
    }

    public void clearPin() {
        pin = "";
        for (ImageView dot : pinDots) {
            dot.setVisibility(View.GONE);
        }
    }
}
