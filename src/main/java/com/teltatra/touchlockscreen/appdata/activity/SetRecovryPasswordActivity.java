/*
 * Collects a four-symbol recovery PIN from an on-screen pad of twelve keys, stores it through
 * DatabaseHelper, and then moves on to ConfirmRecoveryPassActivity. onCreate binds the keys, the
 * four dot images and the back arrow, and sends every key press to onClick. Each symbol press
 * writes its symbol into the next free slot of digit1..digit4, shows the matching dot and raises
 * digitCount. The fourth press joins the four slots into enteredPin and writes it. The cancel key
 * steps digitCount back by one and hides the last dot, and leaving without a PIN returns to
 * MainActivity or ChangeLockSettingActivity.
 */
package com.teltatra.touchlockscreen.appdata.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltatra.touchlockscreen.R;

import androidx.appcompat.app.AppCompatActivity;

import database.DatabaseHelper;

import prefs.PrefsHelper;

import config.AppConfig;

/**
 * The activity is its own click listener for all twelve pad images, so onClick tells the keys
 * apart by view id rather than by separate listener objects.
 */
public class SetRecovryPasswordActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Eleven symbol keys (0 to 9 plus a star) and one cancel key. Each is looked up and registered
     * in onCreate and has its own case in onClick.
     */
    public ImageView oneKey, twoKey, threeKey, fourKey, fiveKey, sixKey, sevenKey, eightKey, nineKey, starKey, zeroKey, cancelKey;
    /**
     * Dot n is made visible when digitCount reaches n and hidden again by cancel, so the number of
     * visible dots tracks digitCount while the screen is in use.
     */
    public ImageView pinDot1, pinDot2, pinDot3, pinDot4;

    /**
     * One slot per PIN position, filled strictly in order 1 to 4. An empty string marks an unset
     * slot, and concatenating the four gives the PIN; for example, presses 7, 0, star, 3 give
     * "70*3".
     */
    public String digit1 = "", digit2 = "", digit3 = "", digit4 = "";
    // number of PIN digits entered so far (0..4)
    public int digitCount = 0;
    /**
     * Assigned only on the fourth symbol press and then written to the store; before that it stays
     * null.
     */
    public String enteredPin;

    public ImageView backButton;
    public TextView titleText;

    /**
     * The recovery PIN storage, consulted and written only when the fourth symbol is entered.
     */
    public DatabaseHelper recoveryStore;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_recovry_password);

        recoveryStore = new DatabaseHelper(this);

        backButton = findViewById(R.id.ivback);
        titleText = findViewById(R.id.tvtitle);
        // The title is set in code from the set_pin string rather than taken from the layout.
        titleText.setText(getResources().getString(R.string.set_pin));

        oneKey = findViewById(R.id.iv_onenum);
        twoKey = findViewById(R.id.iv_twonum);
        threeKey = findViewById(R.id.iv_threenum);
        fourKey = findViewById(R.id.iv_fournum);
        fiveKey = findViewById(R.id.iv_fivenum);
        sixKey = findViewById(R.id.iv_sixnum);
        sevenKey = findViewById(R.id.iv_sevennum);
        eightKey = findViewById(R.id.iv_eightnum);
        nineKey = findViewById(R.id.iv_ninenum);
        starKey = findViewById(R.id.iv_starnum);
        zeroKey = findViewById(R.id.iv_zeronum);
        cancelKey = findViewById(R.id.iv_cancelnum);

        // The four dot images map one-to-one onto the digitCount values 1 to 4, and onClick relies
        // on that order.
        pinDot1 = findViewById(R.id.iv_setpinfull);
        pinDot2 = findViewById(R.id.iv_setpinfull2);
        pinDot3 = findViewById(R.id.iv_setpinfull3);
        pinDot4 = findViewById(R.id.iv_setpinfull4);

        // Every pad image, including cancel, must be registered here. A key left out would ignore
        // presses, because onClick is reached only through these registrations.
        oneKey.setOnClickListener(this);
        twoKey.setOnClickListener(this);
        threeKey.setOnClickListener(this);
        fourKey.setOnClickListener(this);
        fiveKey.setOnClickListener(this);
        sixKey.setOnClickListener(this);
        sevenKey.setOnClickListener(this);
        eightKey.setOnClickListener(this);
        nineKey.setOnClickListener(this);
        starKey.setOnClickListener(this);
        zeroKey.setOnClickListener(this);
        cancelKey.setOnClickListener(this);

        // The on-screen arrow chooses its target from the stored "activitystart" flag, while
        // onBackPressed reads AppConfig.openedFrom. The two exits can therefore lead to different
        // screens if those values disagree.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // When the flag is true the user goes to ChangeLockSettingActivity; otherwise the
                // user goes to MainActivity. Any digits already entered are discarded, and nothing
                // is written to the store.
                if (PrefsHelper.getBoolean(getApplicationContext(), "activitystart")) {

                    Intent intent = new Intent(getApplicationContext(), ChangeLockSettingActivity.class);
                    startActivity(intent);

                    // finish removes this screen, so going back from the opened screen does not
                    // return to a half-entered PIN.
                    finish();

                } else {
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);

                    finish();

                }

            }
        });

    }

    @Override
    public void onBackPressed() {

        if (AppConfig.openedFrom == 1) {
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent);

            finish();
        } else if (AppConfig.openedFrom == 2) {
            Intent intent = new Intent(getApplicationContext(), ChangeLockSettingActivity.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Every symbol case follows the same pattern, differing only in the symbol it writes. For
     * example, at digitCount 2 a press of 5 raises the count to 3, shows the third dot and sets
     * digit3 to "5". The fourth symbol triggers the store write and navigation.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_onenum:
                // Once four symbols are held, further symbol presses change nothing: the count
                // stays 4 and no slot or dot is touched, so the PIN can never exceed four symbols.
                if (digitCount == 4) {
                    digitCount = 4;
                } else {
                    // The count is raised before the branch, so the branch that runs is the
                    // position being filled: the first press of a fresh screen takes count 0 to 1
                    // and fills digit1.
                    digitCount++;
                    if (digitCount == 1) {
                        pinDot1.setVisibility(View.VISIBLE);
                        digit1 = "1";
                    } else if (digitCount == 2) {
                        pinDot2.setVisibility(View.VISIBLE);
                        digit2 = "1";
                    } else if (digitCount == 3) {
                        pinDot3.setVisibility(View.VISIBLE);
                        digit3 = "1";
                    } else if (digitCount == 4) {
                        pinDot4.setVisibility(View.VISIBLE);
                        digit4 = "1";
                        // Joins the slots in press order. For example, presses of 4, 4, 0 and then
                        // this key give "4401".
                        enteredPin = digit1 + digit2 + digit3 + digit4;

                        // Row key "1" is the fixed identifier for the recovery entry. If hasEntry
                        // reports it, the new PIN is written under that key. Otherwise insertEntry
                        // stores it as the first entry and continues if that worked. If neither holds, the screen
                        // stays open with all four dots shown and digitCount at 4.
                        if (recoveryStore.hasEntry(String.valueOf(1))) {
                            // The result of saveEntry is not checked, so the code moves to the
                            // confirm screen whatever that write reports.
                            recoveryStore.saveEntry(String.valueOf(1), enteredPin);
                            // No extras are put on the intent, so the PIN reaches the next screen
                            // only through the store.
                            startActivity(new Intent(getApplicationContext(), ConfirmRecoveryPassActivity.class));
                            finish();
                        } else if (recoveryStore.insertEntry(enteredPin)) {
                            startActivity(new Intent(getApplicationContext(), ConfirmRecoveryPassActivity.class));
                            finish();
                        }
                    }
                }
                break;
            // Same flow as the "1" key, writing the symbol "2" into the next free slot.
            case R.id.iv_twonum:
                if (digitCount == 4) {
                    digitCount = 4;
                } else {
                    digitCount++;
                    if (digitCount == 1) {
                        pinDot1.setVisibility(View.VISIBLE);
                        digit1 = "2";
                    } else if (digitCount == 2) {
                        pinDot2.setVisibility(View.VISIBLE);
                        digit2 = "2";
                    } else if (digitCount == 3) {
                        pinDot3.setVisibility(View.VISIBLE);
                        digit3 = "2";
                    } else if (digitCount == 4) {
                        pinDot4.setVisibility(View.VISIBLE);
                        digit4 = "2";
                        enteredPin = digit1 + digit2 + digit3 + digit4;
                        if (recoveryStore.hasEntry(String.valueOf(1))) {
                            recoveryStore.saveEntry(String.valueOf(1), enteredPin);
                            startActivity(new Intent(getApplicationContext(), ConfirmRecoveryPassActivity.class));
                            finish();
                        } else if (recoveryStore.insertEntry(enteredPin)) {
                            startActivity(new Intent(getApplicationContext(), ConfirmRecoveryPassActivity.class));
                            finish();
                        }
                    }
                }
                break;
            // Same flow, writing "3". Keys differ only in this symbol, so a change to the
            // store-and-navigate step must be made in every case.
            case R.id.iv_threenum:
                if (digitCount == 4) {
                    digitCount = 4;
                } else {
                    digitCount++;
                    if (digitCount == 1) {
                        pinDot1.setVisibility(View.VISIBLE);
                        digit1 = "3";
                    } else if (digitCount == 2) {
                        pinDot2.setVisibility(View.VISIBLE);
                        digit2 = "3";
                    } else if (digitCount == 3) {
                        pinDot3.setVisibility(View.VISIBLE);
                        digit3 = "3";
                    } else if (digitCount == 4) {
                        pinDot4.setVisibility(View.VISIBLE);
                        digit4 = "3";
                        enteredPin = digit1 + digit2 + digit3 + digit4;
                        if (recoveryStore.hasEntry(String.valueOf(1))) {
                            recoveryStore.saveEntry(String.valueOf(1), enteredPin);
                            startActivity(new Intent(getApplicationContext(), ConfirmRecoveryPassActivity.class));
                            finish();
                        } else if (recoveryStore.insertEntry(enteredPin)) {
                            startActivity(new Intent(getApplicationContext(), ConfirmRecoveryPassActivity.class));
                            finish();
                        }
                    }
                }
                break;
            // Same flow, writing "4".
            case R.id.iv_fournum:
                if (digitCount == 4) {
                    digitCount = 4;

                } else {
                    digitCount++;
                    if (digitCount == 1) {
                        pinDot1.setVisibility(View.VISIBLE);
                        digit1 = "4";
                    } else if (digitCount == 2) {
                        pinDot2.setVisibility(View.VISIBLE);
                        digit2 = "4";
                    } else if (digitCount == 3) {
                        pinDot3.setVisibility(View.VISIBLE);
                        digit3 = "4";
                    } else if (digitCount == 4) {
                        pinDot4.setVisibility(View.VISIBLE);
                        digit4 = "4";
                        enteredPin = digit1 + digit2 + digit3 + digit4;

                        if (recoveryStore.hasEntry(String.valueOf(1))) {
                            recoveryStore.saveEntry(String.valueOf(1), enteredPin);
                            startActivity(new Intent(getApplicationContext(), ConfirmRecoveryPassActivity.class));
                            finish();
                        } else if (recoveryStore.insertEntry(enteredPin)) {
                            startActivity(new Intent(getApplicationContext(), ConfirmRecoveryPassActivity.class));
                            finish();
                        }
                    }
                }
                break;
            // Same flow, writing "5".
            case R.id.iv_fivenum:
                if (digitCount == 4) {
                    digitCount = 4;
                } else {
                    digitCount++;
                    if (digitCount == 1) {
                        pinDot1.setVisibility(View.VISIBLE);
                        digit1 = "5";
                    } else if (digitCount == 2) {
                        pinDot2.setVisibility(View.VISIBLE);
                        digit2 = "5";
                    } else if (digitCount == 3) {
                        pinDot3.setVisibility(View.VISIBLE);
                        digit3 = "5";
                    } else if (digitCount == 4) {
                        pinDot4.setVisibility(View.VISIBLE);
                        digit4 = "5";
                        enteredPin = digit1 + digit2 + digit3 + digit4;

                        if (recoveryStore.hasEntry(String.valueOf(1))) {
                            recoveryStore.saveEntry(String.valueOf(1), enteredPin);
                            startActivity(new Intent(getApplicationContext(), ConfirmRecoveryPassActivity.class));
                            finish();
                        } else if (recoveryStore.insertEntry(enteredPin)) {
                            startActivity(new Intent(getApplicationContext(), ConfirmRecoveryPassActivity.class));
                            finish();
                        }
                    }
                }
                break;
            // Same flow, writing "6".
            case R.id.iv_sixnum:
                if (digitCount == 4) {
                    digitCount = 4;
                } else {
                    digitCount++;
                    if (digitCount == 1) {
                        pinDot1.setVisibility(View.VISIBLE);
                        digit1 = "6";
                    } else if (digitCount == 2) {
                        pinDot2.setVisibility(View.VISIBLE);
                        digit2 = "6";
                    } else if (digitCount == 3) {
                        pinDot3.setVisibility(View.VISIBLE);
                        digit3 = "6";
                    } else if (digitCount == 4) {
                        pinDot4.setVisibility(View.VISIBLE);
                        digit4 = "6";
                        enteredPin = digit1 + digit2 + digit3 + digit4;

                        if (recoveryStore.hasEntry(String.valueOf(1))) {
                            recoveryStore.saveEntry(String.valueOf(1), enteredPin);
                            startActivity(new Intent(getApplicationContext(), ConfirmRecoveryPassActivity.class));
                            finish();
                        } else if (recoveryStore.insertEntry(enteredPin)) {
                            startActivity(new Intent(getApplicationContext(), ConfirmRecoveryPassActivity.class));
                            finish();
                        }
                    }
                }
                break;
            // Same flow, writing "7".
            case R.id.iv_sevennum:
                if (digitCount == 4) {
                    digitCount = 4;
                } else {
                    digitCount++;
                    if (digitCount == 1) {
                        pinDot1.setVisibility(View.VISIBLE);
                        digit1 = "7";
                    } else if (digitCount == 2) {
                        pinDot2.setVisibility(View.VISIBLE);
                        digit2 = "7";
                    } else if (digitCount == 3) {
                        pinDot3.setVisibility(View.VISIBLE);
                        digit3 = "7";
                    } else if (digitCount == 4) {
                        pinDot4.setVisibility(View.VISIBLE);
                        digit4 = "7";
                        enteredPin = digit1 + digit2 + digit3 + digit4;

                        if (recoveryStore.hasEntry(String.valueOf(1))) {
                            recoveryStore.saveEntry(String.valueOf(1), enteredPin);
                            startActivity(new Intent(getApplicationContext(), ConfirmRecoveryPassActivity.class));
                            finish();
                        } else if (recoveryStore.insertEntry(enteredPin)) {
                            startActivity(new Intent(getApplicationContext(), ConfirmRecoveryPassActivity.class));
                            finish();
                        }
                    }
                }
                break;

            // Same flow, writing "8".
            case R.id.iv_eightnum:
                if (digitCount == 4) {
                    digitCount = 4;
                } else {
                    digitCount++;
                    if (digitCount == 1) {
                        pinDot1.setVisibility(View.VISIBLE);
                        digit1 = "8";
                    } else if (digitCount == 2) {
                        pinDot2.setVisibility(View.VISIBLE);
                        digit2 = "8";
                    } else if (digitCount == 3) {
                        pinDot3.setVisibility(View.VISIBLE);
                        digit3 = "8";
                    } else if (digitCount == 4) {
                        pinDot4.setVisibility(View.VISIBLE);
                        digit4 = "8";
                        enteredPin = digit1 + digit2 + digit3 + digit4;

                        if (recoveryStore.hasEntry(String.valueOf(1))) {
                            recoveryStore.saveEntry(String.valueOf(1), enteredPin);
                            startActivity(new Intent(getApplicationContext(), ConfirmRecoveryPassActivity.class));
                            finish();
                        } else if (recoveryStore.insertEntry(enteredPin)) {
                            startActivity(new Intent(getApplicationContext(), ConfirmRecoveryPassActivity.class));
                            finish();
                        }
                    }
                }
                break;

            // Same flow, writing "9".
            case R.id.iv_ninenum:
                if (digitCount == 4) {
                    digitCount = 4;
                } else {
                    digitCount++;
                    if (digitCount == 1) {
                        pinDot1.setVisibility(View.VISIBLE);
                        digit1 = "9";
                    } else if (digitCount == 2) {
                        pinDot2.setVisibility(View.VISIBLE);
                        digit2 = "9";
                    } else if (digitCount == 3) {
                        pinDot3.setVisibility(View.VISIBLE);
                        digit3 = "9";
                    } else if (digitCount == 4) {
                        pinDot4.setVisibility(View.VISIBLE);
                        digit4 = "9";
                        enteredPin = digit1 + digit2 + digit3 + digit4;

                        if (recoveryStore.hasEntry(String.valueOf(1))) {
                            recoveryStore.saveEntry(String.valueOf(1), enteredPin);
                            startActivity(new Intent(getApplicationContext(), ConfirmRecoveryPassActivity.class));
                            finish();
                        } else if (recoveryStore.insertEntry(enteredPin)) {
                            startActivity(new Intent(getApplicationContext(), ConfirmRecoveryPassActivity.class));
                            finish();
                        }
                    }
                }
                break;
            // The star is treated exactly like a digit. A PIN such as "12*4" is accepted and
            // written to the store unchanged.
            case R.id.iv_starnum:
                if (digitCount == 4) {
                    digitCount = 4;
                } else {
                    digitCount++;
                    if (digitCount == 1) {
                        pinDot1.setVisibility(View.VISIBLE);
                        digit1 = "*";
                    } else if (digitCount == 2) {
                        pinDot2.setVisibility(View.VISIBLE);
                        digit2 = "*";
                    } else if (digitCount == 3) {
                        pinDot3.setVisibility(View.VISIBLE);
                        digit3 = "*";
                    } else if (digitCount == 4) {
                        pinDot4.setVisibility(View.VISIBLE);
                        digit4 = "*";
                        enteredPin = digit1 + digit2 + digit3 + digit4;

                        if (recoveryStore.hasEntry(String.valueOf(1))) {
                            recoveryStore.saveEntry(String.valueOf(1), enteredPin);
                            startActivity(new Intent(getApplicationContext(), ConfirmRecoveryPassActivity.class));
                            finish();
                        } else if (recoveryStore.insertEntry(enteredPin)) {
                            startActivity(new Intent(getApplicationContext(), ConfirmRecoveryPassActivity.class));
                            finish();
                        }
                    }
                }
                break;
            // Zero is kept as a character in a string, so leading zeros survive: presses 0, 0, 1,
            // 2 produce "0012".
            case R.id.iv_zeronum:
                if (digitCount == 4) {
                    digitCount = 4;

                } else {
                    digitCount++;
                    if (digitCount == 1) {
                        pinDot1.setVisibility(View.VISIBLE);
                        digit1 = "0";
                    } else if (digitCount == 2) {
                        pinDot2.setVisibility(View.VISIBLE);
                        digit2 = "0";
                    } else if (digitCount == 3) {
                        pinDot3.setVisibility(View.VISIBLE);
                        digit3 = "0";
                    } else if (digitCount == 4) {
                        pinDot4.setVisibility(View.VISIBLE);
                        digit4 = "0";
                        enteredPin = digit1 + digit2 + digit3 + digit4;

                        if (recoveryStore.hasEntry(String.valueOf(1))) {
                            recoveryStore.saveEntry(String.valueOf(1), enteredPin);
                            startActivity(new Intent(getApplicationContext(), ConfirmRecoveryPassActivity.class));
                            finish();
                        } else if (recoveryStore.insertEntry(enteredPin)) {
                            startActivity(new Intent(getApplicationContext(), ConfirmRecoveryPassActivity.class));
                            finish();
                        }
                    }
                }
                break;

            // Removes only the most recent symbol by hiding the highest-numbered dot in use,
            // clearing its slot and lowering digitCount by one. At count 0 no branch matches and
            // nothing changes. For example, at count 3 cancel hides the third dot, empties digit3
            // and leaves the count at 2.
            case R.id.iv_cancelnum:
                if (digitCount == 1) {
                    // The count is lowered even if the dot was already hidden; the slot is cleared
                    // only when the dot was visible.
                    if (pinDot1.getVisibility() == View.VISIBLE) {
                        pinDot1.setVisibility(View.GONE);
                        digit1 = "";
                    }
                    digitCount = 0;
                } else if (digitCount == 2) {
                    if (pinDot2.getVisibility() == View.VISIBLE) {
                        pinDot2.setVisibility(View.GONE);
                        digit2 = "";
                    }
                    digitCount = 1;
                } else if (digitCount == 3) {
                    if (pinDot3.getVisibility() == View.VISIBLE) {
                        pinDot3.setVisibility(View.GONE);
                        digit3 = "";
                    }
                    digitCount = 2;
                } else if (digitCount == 4) {
                    if (pinDot4.getVisibility() == View.VISIBLE) {
                        pinDot4.setVisibility(View.GONE);
                        digit4 = "";
                    }
                    digitCount = 3;
                }
                break;
        }
    }
}
