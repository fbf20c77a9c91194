/*
 * Collects a four-key PIN from an on-screen keypad as the first step of changing the passcode.
 * Each tap goes through onClick. A digit or star key raises pinCount, shows the matching dot and
 * stores its character in that position's slot. The cancel key steps pinCount back and empties the
 * last slot. On the fourth key the slots are joined into the static passcode,
 * ConfChangePassActivity is started and this screen finishes. The toolbar back arrow and the
 * system back key both end in onBackPressed, the arrow by way of goBack.
 */
package com.teltatra.touchlockscreen.appdata.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltatra.touchlockscreen.R;

import database.DatabaseHelper;
import androidx.appcompat.app.AppCompatActivity;

/**
 * The activity is the single click listener for all twelve keypad images and the four dot images,
 * so onClick dispatches every tap by view id.
 */
public class ChangePasscodeActivity extends AppCompatActivity implements View.OnClickListener {


    /**
     * Toolbar views looked up by the ids ivback and tvtitle; the title text is set to the
     * change-PIN string in onCreate.
     */
    public ImageView backButton;
    public TextView titleView;

    /**
     * Dots for positions 1 to 4. A visible dot marks a filled position, and cancel hides them
     * again from the highest filled one down.
     */
    public ImageView pinDot1;
    public ImageView pinDot2;
    public ImageView pinDot3;
    public ImageView pinDot4;

    /**
     * The ten digit keys, the star key and the cancel key, all routed to onClick.
     */
    public ImageView oneNumImage;
    public ImageView twoNumImage;
    public ImageView threeNumImage;
    public ImageView fourNumImage;
    public ImageView fiveNumImage;
    public ImageView sixNumImage;
    public ImageView sevenNumImage;
    public ImageView eightNumImage;
    public ImageView nineNumImage;
    public ImageView starNumImage;
    public ImageView zeroNumImage;
    public ImageView cancelNumImage;


    /**
     * Number of keys entered so far, kept between 0 and 4. After a key press it also names the
     * slot just written, so pinCount 3 means digit3 and pinDot3 were the last ones set.
     */
    public int pinCount = 0;

    /**
     * One character per position, empty until filled; cancel sets the last filled slot back to
     * empty.
     */
    public String digit1 = "", digit2 = "", digit3 = "", digit4 = "";

    public DatabaseHelper databaseHelper;

    /**
     * Static, so the joined four-character code stays reachable through the class after this
     * activity finishes and the next screen starts.
     */
    public static String passcode;


    /**
     * Back goes through super.onBackPressed(), the default handling, matching the on-screen back
     * button.
     */
    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }


    /**
     * The views must be looked up before the setOnClickListener calls below. findViewById returns
     * null for an id that is missing from the inflated layout, and calling a method on that null
     * would throw.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_change_passcode_activitvy);

        backButton = (ImageView) findViewById(R.id.ivback);
        titleView = (TextView) findViewById(R.id.tvtitle);
        titleView.setText(getResources().getString(R.string.chnage_pin));

        databaseHelper = new DatabaseHelper(this);


        oneNumImage = (ImageView) findViewById(R.id.iv_onenumChan);
        twoNumImage = (ImageView) findViewById(R.id.iv_twonumChan);
        threeNumImage = (ImageView) findViewById(R.id.iv_threenumChan);
        fourNumImage = (ImageView) findViewById(R.id.iv_fournumChan);
        fiveNumImage = (ImageView) findViewById(R.id.iv_fivenumChan);
        sixNumImage = (ImageView) findViewById(R.id.iv_sixnumChan);
        sevenNumImage = (ImageView) findViewById(R.id.iv_sevennumChan);
        eightNumImage = (ImageView) findViewById(R.id.iv_eightnumChan);
        nineNumImage = (ImageView) findViewById(R.id.iv_ninenumChan);
        starNumImage = (ImageView) findViewById(R.id.iv_starnumChan);
        zeroNumImage = (ImageView) findViewById(R.id.iv_zeronumChan);
        cancelNumImage = (ImageView) findViewById(R.id.iv_cancelnumChan);


        pinDot1 = (ImageView) findViewById(R.id.iv_setpinfullChan);
        pinDot2 = (ImageView) findViewById(R.id.iv_setpinfullchan2);
        pinDot3 = (ImageView) findViewById(R.id.iv_setpinfullchan3);
        pinDot4 = (ImageView) findViewById(R.id.iv_setpinfullchan4);


        // Every key shares this activity as its listener, so the whole effect of a tap lives in
        // the switch in onClick.
        oneNumImage.setOnClickListener(this);
        twoNumImage.setOnClickListener(this);
        threeNumImage.setOnClickListener(this);
        fourNumImage.setOnClickListener(this);
        fiveNumImage.setOnClickListener(this);
        sixNumImage.setOnClickListener(this);
        sevenNumImage.setOnClickListener(this);
        eightNumImage.setOnClickListener(this);
        nineNumImage.setOnClickListener(this);
        starNumImage.setOnClickListener(this);
        zeroNumImage.setOnClickListener(this);
        cancelNumImage.setOnClickListener(this);


        // The dots are registered as well, but onClick has no case for their ids, so tapping a dot
        // changes nothing.
        pinDot1.setOnClickListener(this);
        pinDot2.setOnClickListener(this);
        pinDot3.setOnClickListener(this);
        pinDot4.setOnClickListener(this);

        // prepareDatabase runs once per onCreate, after every view lookup and listener
        // registration above it.
        databaseHelper.prepareDatabase();

        // Routes through goBack, so the toolbar arrow takes the same path as the system back key.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack(ChangePasscodeActivity.this);
            }
        });


    }


    /**
     * Every digit case follows one pattern. If four keys are already held, the tap is ignored.
     * Otherwise pinCount is raised, the dot for the new count is shown and that position's slot
     * gets the key's character. Pressing 5, 2, 0 then 8 moves pinCount through 1, 2, 3 and 4 and
     * yields passcode "5208".
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            // Case for the 1 key; the digit and star cases below differ only in the character they
            // store.
            case R.id.iv_onenumChan:

                // At four the count is held at four, so extra taps cannot push it past the last
                // slot.
                if (pinCount == 4) {
                    pinCount = 4;
                } else {

                    pinCount = pinCount + 1;

                    // The incremented count picks the slot: the first tap fills digit1, the second
                    // digit2, and so on.
                    if (pinCount == 1) {

                        pinDot1.setVisibility(View.VISIBLE);

                        digit1 = "1";
                    } else if (pinCount == 2) {
                        pinDot2.setVisibility(View.VISIBLE);

                        digit2 = "1";
                    } else if (pinCount == 3) {
                        pinDot3.setVisibility(View.VISIBLE);

                        digit3 = "1";

                    } else if (pinCount == 4) {
                        pinDot4.setVisibility(View.VISIBLE);

                        digit4 = "1";
                        // The slots are joined only on the fourth key, so passcode is assigned
                        // only once all four hold a character. Until then it keeps its earlier
                        // value, which is null if it was never assigned in this process.
                        passcode = digit1 + digit2 + digit3 + digit4;
                        // The next screen is started with the application context, and finish()
                        // then takes this one off the back stack.
                        this.startActivity(new Intent(getApplicationContext(), ConfChangePassActivity.class));
                        finish();
                    }
                }
                break;


            case R.id.iv_twonumChan:

                if (pinCount == 4) {
                    pinCount = 4;
                } else {

                    pinCount = pinCount + 1;

                    if (pinCount == 1) {

                        pinDot1.setVisibility(View.VISIBLE);

                        digit1 = "2";
                    } else if (pinCount == 2) {
                        pinDot2.setVisibility(View.VISIBLE);

                        digit2 = "2";
                    } else if (pinCount == 3) {
                        pinDot3.setVisibility(View.VISIBLE);

                        digit3 = "2";

                    } else if (pinCount == 4) {
                        pinDot4.setVisibility(View.VISIBLE);

                        digit4 = "2";
                        passcode = digit1 + digit2 + digit3 + digit4;
                        this.startActivity(new Intent(getApplicationContext(), ConfChangePassActivity.class));
                        finish();
                    }
                }

                break;

            case R.id.iv_threenumChan:

                if (pinCount == 4) {
                    pinCount = 4;
                } else {

                    pinCount = pinCount + 1;

                    if (pinCount == 1) {
                        pinDot1.setVisibility(View.VISIBLE);

                        digit1 = "3";
                    } else if (pinCount == 2) {
                        pinDot2.setVisibility(View.VISIBLE);

                        digit2 = "3";
                    } else if (pinCount == 3) {
                        pinDot3.setVisibility(View.VISIBLE);

                        digit3 = "3";

                    } else if (pinCount == 4) {
                        pinDot4.setVisibility(View.VISIBLE);

                        digit4 = "3";
                        passcode = digit1 + digit2 + digit3 + digit4;
                        this.startActivity(new Intent(getApplicationContext(), ConfChangePassActivity.class));
                        finish();
                    }
                }

                break;

            case R.id.iv_fournumChan:

                if (pinCount == 4) {
                    pinCount = 4;
                } else {

                    pinCount = pinCount + 1;

                    if (pinCount == 1) {
                        pinDot1.setVisibility(View.VISIBLE);

                        digit1 = "4";
                    } else if (pinCount == 2) {
                        pinDot2.setVisibility(View.VISIBLE);

                        digit2 = "4";
                    } else if (pinCount == 3) {
                        pinDot3.setVisibility(View.VISIBLE);

                        digit3 = "4";

                    } else if (pinCount == 4) {
                        pinDot4.setVisibility(View.VISIBLE);

                        digit4 = "4";
                        passcode = digit1 + digit2 + digit3 + digit4;
                        this.startActivity(new Intent(getApplicationContext(), ConfChangePassActivity.class));
                        finish();

                    }

                }

                break;

            case R.id.iv_fivenumChan:

                if (pinCount == 4) {
                    pinCount = 4;
                } else {

                    pinCount = pinCount + 1;

                    if (pinCount == 1) {
                        pinDot1.setVisibility(View.VISIBLE);

                        digit1 = "5";
                    } else if (pinCount == 2) {
                        pinDot2.setVisibility(View.VISIBLE);

                        digit2 = "5";
                    } else if (pinCount == 3) {
                        pinDot3.setVisibility(View.VISIBLE);

                        digit3 = "5";

                    } else if (pinCount == 4) {
                        pinDot4.setVisibility(View.VISIBLE);

                        digit4 = "5";
                        passcode = digit1 + digit2 + digit3 + digit4;
                        this.startActivity(new Intent(getApplicationContext(), ConfChangePassActivity.class));
                        finish();
                    }
                }

                break;

            case R.id.iv_sixnumChan:

                if (pinCount == 4) {
                    pinCount = 4;
                } else {

                    pinCount = pinCount + 1;

                    if (pinCount == 1) {
                        pinDot1.setVisibility(View.VISIBLE);

                        digit1 = "6";
                    } else if (pinCount == 2) {
                        pinDot2.setVisibility(View.VISIBLE);

                        digit2 = "6";
                    } else if (pinCount == 3) {
                        pinDot3.setVisibility(View.VISIBLE);

                        digit3 = "6";

                    } else if (pinCount == 4) {
                        pinDot4.setVisibility(View.VISIBLE);

                        digit4 = "6";
                        passcode = digit1 + digit2 + digit3 + digit4;
                        this.startActivity(new Intent(getApplicationContext(), ConfChangePassActivity.class));
                        finish();
                    }
                }

                break;


            case R.id.iv_sevennumChan:
                if (pinCount == 4) {
                    pinCount = 4;
                } else {

                    pinCount = pinCount + 1;

                    if (pinCount == 1) {
                        pinDot1.setVisibility(View.VISIBLE);

                        digit1 = "7";
                    } else if (pinCount == 2) {
                        pinDot2.setVisibility(View.VISIBLE);

                        digit2 = "7";
                    } else if (pinCount == 3) {
                        pinDot3.setVisibility(View.VISIBLE);

                        digit3 = "7";

                    } else if (pinCount == 4) {
                        pinDot4.setVisibility(View.VISIBLE);

                        digit4 = "7";

                        passcode = digit1 + digit2 + digit3 + digit4;
                        this.startActivity(new Intent(getApplicationContext(), ConfChangePassActivity.class));
                        finish();


                    }

                }

                break;


            case R.id.iv_eightnumChan:
                if (pinCount == 4) {
                    pinCount = 4;
                } else {

                    pinCount = pinCount + 1;

                    if (pinCount == 1) {
                        pinDot1.setVisibility(View.VISIBLE);

                        digit1 = "8";
                    } else if (pinCount == 2) {
                        pinDot2.setVisibility(View.VISIBLE);

                        digit2 = "8";
                    } else if (pinCount == 3) {
                        pinDot3.setVisibility(View.VISIBLE);

                        digit3 = "8";

                    } else if (pinCount == 4) {
                        pinDot4.setVisibility(View.VISIBLE);

                        digit4 = "8";
                        passcode = digit1 + digit2 + digit3 + digit4;
                        this.startActivity(new Intent(getApplicationContext(), ConfChangePassActivity.class));
                        finish();
                    }
                }

                break;


            case R.id.iv_ninenumChan:

                if (pinCount == 4) {
                    pinCount = 4;
                } else {

                    pinCount = pinCount + 1;

                    if (pinCount == 1) {
                        pinDot1.setVisibility(View.VISIBLE);

                        digit1 = "9";
                    } else if (pinCount == 2) {
                        pinDot2.setVisibility(View.VISIBLE);

                        digit2 = "9";
                    } else if (pinCount == 3) {
                        pinDot3.setVisibility(View.VISIBLE);

                        digit3 = "9";

                    } else if (pinCount == 4) {
                        pinDot4.setVisibility(View.VISIBLE);

                        digit4 = "9";
                        passcode = digit1 + digit2 + digit3 + digit4;
                        this.startActivity(new Intent(getApplicationContext(), ConfChangePassActivity.class));
                        finish();
                    }
                }
                break;


            // The star key stores "*" just like a digit, so pressing 1, *, 0, 7 saves passcode
            // "1*07".
            case R.id.iv_starnumChan:

                if (pinCount == 4) {
                    pinCount = 4;
                } else {

                    pinCount = pinCount + 1;

                    if (pinCount == 1) {
                        pinDot1.setVisibility(View.VISIBLE);

                        digit1 = "*";
                    } else if (pinCount == 2) {
                        pinDot2.setVisibility(View.VISIBLE);

                        digit2 = "*";
                    } else if (pinCount == 3) {
                        pinDot3.setVisibility(View.VISIBLE);

                        digit3 = "*";

                    } else if (pinCount == 4) {
                        pinDot4.setVisibility(View.VISIBLE);

                        digit4 = "*";
                        passcode = digit1 + digit2 + digit3 + digit4;
                        this.startActivity(new Intent(getApplicationContext(), ConfChangePassActivity.class));
                        finish();
                    }
                }

                break;

            case R.id.iv_zeronumChan:
                if (pinCount == 4) {
                    pinCount = 4;
                } else {

                    pinCount = pinCount + 1;

                    if (pinCount == 1) {
                        pinDot1.setVisibility(View.VISIBLE);

                        digit1 = "0";
                    } else if (pinCount == 2) {
                        pinDot2.setVisibility(View.VISIBLE);

                        digit2 = "0";

                    } else if (pinCount == 3) {
                        pinDot3.setVisibility(View.VISIBLE);

                        digit3 = "0";


                    } else if (pinCount == 4) {
                        pinDot4.setVisibility(View.VISIBLE);

                        digit4 = "0";
                        passcode = digit1 + digit2 + digit3 + digit4;
                        this.startActivity(new Intent(getApplicationContext(), ConfChangePassActivity.class));
                        finish();
                    }
                }

                break;


            // Cancel removes the most recent entry. With pinCount 3 it hides pinDot3, empties
            // digit3 and sets pinCount to 2. At pinCount 0 no branch matches and the tap does
            // nothing.
            case R.id.iv_cancelnumChan:
                if (pinCount == 1) {
                    // The slot is emptied only while its dot is visible, but the count steps back
                    // in either case.
                    if (pinDot1.getVisibility() == View.VISIBLE) {
                        pinDot1.setVisibility(View.GONE);
                        digit1 = "";
                    }
                    pinCount = 0;
                } else if (pinCount == 2) {
                    if (pinDot2.getVisibility() == View.VISIBLE) {
                        pinDot2.setVisibility(View.GONE);
                        digit2 = "";
                    }
                    pinCount = 1;
                } else if (pinCount == 3) {
                    if (pinDot3.getVisibility() == View.VISIBLE) {
                        pinDot3.setVisibility(View.GONE);
                        digit3 = "";
                    }
                    pinCount = 2;
                } else if (pinCount == 4) {
                    if (pinDot4.getVisibility() == View.VISIBLE) {
                        pinDot4.setVisibility(View.GONE);
                        digit4 = "";
                    }
                    pinCount = 3;
                }
                break;


        }
    }

    /**
     * Static helper used by the toolbar back listener. It calls onBackPressed on the given
     * activity, so the argument must be non-null.
     */
    public static void goBack(ChangePasscodeActivity activity) {
        activity.onBackPressed();
    }


}
