package com.teltatra.touchlockscreen.appdata.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.teltatra.touchlockscreen.R;

import database.DatabaseHelper;

/**
 * The four-key PIN pad shared by the screens that confirm or check a recovery PIN; each subclass
 * decides in checkPin what the fourth key does with the entry.
 */
public abstract class PinPadActivity extends AppCompatActivity implements View.OnClickListener {

    /** Key ids of the two keypad layouts, in the order of the characters in KEYS, then cancel. */
    public static final int[] RECOVERY_KEYS = {R.id.iv_zeronum, R.id.iv_onenum, R.id.iv_twonum, R.id.iv_threenum,
            R.id.iv_fournum, R.id.iv_fivenum, R.id.iv_sixnum, R.id.iv_sevennum, R.id.iv_eightnum,
            R.id.iv_ninenum, R.id.iv_starnum, R.id.iv_cancelnum};
    /**
     * One dot per entered key: exactly four dots are read, so each dot array must hold at least
     * four ids.
     */
    public static final int[] RECOVERY_DOTS = {R.id.iv_setpinfull, R.id.iv_setpinfull2, R.id.iv_setpinfull3,
            R.id.iv_setpinfull4};
    public static final int[] CHANGE_KEYS = {R.id.iv_zeronumChan, R.id.iv_onenumChan, R.id.iv_twonumChan,
            R.id.iv_threenumChan, R.id.iv_fournumChan, R.id.iv_fivenumChan, R.id.iv_sixnumChan,
            R.id.iv_sevennumChan, R.id.iv_eightnumChan, R.id.iv_ninenumChan, R.id.iv_starnumChan,
            R.id.iv_cancelnumChan};
    public static final int[] CHANGE_DOTS = {R.id.iv_setpinfullChan, R.id.iv_setpinfullchan2,
            R.id.iv_setpinfullchan3, R.id.iv_setpinfullchan4};
    /**
     * Key index i enters KEYS.charAt(i), so index 10 ("*" key) enters '*'. Index 11, equal to
     * KEYS.length(), is cancel.
     */
    public static final String KEYS = "0123456789*";

    public int[] keyIds;
    public ImageView[] pinDots = new ImageView[4];
    public String pin = "";
    public DatabaseHelper database;

    /**
     * Subclasses call this from onCreate; it also creates the database used in checkPin.
     */
    public void showPinPad(int layout, int[] keyIds, int[] dotIds, String title) {
        setContentView(layout);
        ((TextView) findViewById(R.id.tvtitle)).setText(title);
        database = new DatabaseHelper(this);
        this.keyIds = keyIds;
        for (int id : keyIds) {
            findViewById(id).setOnClickListener(this);
        }
        for (int i = 0; i < pinDots.length; i++) {
            pinDots[i] = findViewById(dotIds[i]);
        }
        // Goes through onBackPressed so subclass overrides apply. A subclass may set its own
        // listener after this call.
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
        int key = 0;
        // Relies on v being one of keyIds; only those views get this listener.
        while (keyIds[key] != v.getId()) {
            key++;
        }
        if (key == KEYS.length()) {
            // cancel removes the last key only
            if (pin.length() > 0) {
                pin = pin.substring(0, pin.length() - 1);
                // After the cut, pin.length() is the index of the removed key's dot: "12" becomes
                // "1" and dot 1 is hidden.
                pinDots[pin.length()].setVisibility(View.GONE);
            }
        } else if (pin.length() < 4) {
            pin = pin + KEYS.charAt(key);
            pinDots[pin.length() - 1].setVisibility(View.VISIBLE);
            if (pin.length() == 4) {
                // Runs once per full entry. A subclass that neither clears nor leaves keeps the
                // pad full.
                checkPin();
            }
        }
    }

    public abstract void checkPin();

    public void clearPin() {
        pin = "";
        for (ImageView dot : pinDots) {
            dot.setVisibility(View.GONE);
        }
    }
}
