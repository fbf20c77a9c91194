/*
 * Previews the selected lock-screen theme full screen and checks the user's taps against the tap
 * areas saved in the CUSTOMSCREENDATA table. onCreate picks the layout from the theme stored in
 * the database. It then fills in battery, date, an optional clock and the saved background image,
 * loads the tap areas into touchAreas, and hands touches to a listener that is given the vibrator.
 * handleTouch walks touchAreas one tap at a time using currentIndex, correctCount, wrongCount and
 * completedRounds, and saves each tap that lands inside its area over the stored row. A round with
 * every tap correct sets two preferences and opens a dialog, while a round with any miss shakes
 * the image and restarts; the fifth and seventh failed rounds block touches and start countdown
 * timers.
 */
package com.teltatra.touchlockscreen.appdata.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.teltatra.touchlockscreen.R;

import androidx.appcompat.app.AppCompatActivity;

import app.events.SampleClockUpdater;
import app.events.SampleTouchListener;
import app.events.SampleCompletionListener;
import app.events.SampleServiceDialogListener;
import app.events.SampleExitDialogListener;
import app.events.ButtonCountdownTimer;
import app.events.PanelCountdownTimer;

import database.DatabaseHelper;
import model.ScreenItem;
import prefs.PrefsHelper;
import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class SampleHomeScreenActivity extends AppCompatActivity {

	/**
	 * Theme name read from the database; onCreate finishes the activity when it is null or matches
	 * no layout.
	 */
	public String theme;
	/**
	 * Position in touchAreas of the next expected tap, one less than the record key that tap is
	 * saved under.
	 */
	public int currentIndex = 0;
	/**
	 * correctCount and wrongCount count hits and misses in the current round and go back to zero
	 * after a round with a miss.
	 */
	public int correctCount = 0;
	public int wrongCount = 0;
	/**
	 * Number of rounds that ended with at least one miss; nothing shown here resets it, and
	 * handleTouch reacts when it equals 5 and when it equals 7.
	 */
	public int completedRounds = 0;
	public Animation shakeAnimation;
	public MediaPlayer clickSound;

	/**
	 * Tap areas in cursor order, filled only in onCreate; saving new taps does not refresh this
	 * list, so every round in one visit compares against the areas loaded at start.
	 */
	public ArrayList<ScreenItem> touchAreas;

	public DatabaseHelper dbHelper;

	public RelativeLayout rootLayout;
	public ImageView sampleImage;

	public Context hostContext;

	/**
	 * Box around the last handled tap: 35 px either side of x and 60 px either side of y.
	 */
	public int touchLeft, touchTop, touchRight, touchBottom;

	public TextView countText, secondText, infoText, secondInfoText,
			secondCountText, secondPanelText;

	public TextView powerText;
	public ImageView batteryEmptyIcon, batteryMediumIcon, batteryLargeIcon,
			batteryExtraLargeIcon;

	public TextView dateText;
	public TextView clockText;

	@Override
	public void onBackPressed() {

		super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Title removal and full-screen flags are set before setContentView below, since window
		// features must be requested before content is added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		hostContext = this;

		dbHelper = new DatabaseHelper(SampleHomeScreenActivity.this);

		theme = dbHelper.getSelectedTheme();

		// The theme name is matched exactly and is case-sensitive, including the spelling
		// "Tweleve". With no theme applied yet, or an unmatched name, there is nothing to preview.
		if (theme == null) {
			finish();
			return;
		} else if (theme.equals("First")) {

			setContentView(R.layout.layout_one);
			Log.e("Theme", "InflateLayout: First");
		} else if (theme.equals("Second")) {

			setContentView(R.layout.layout_second);
			Log.e("Theme", "InflateLayout: Second");

		} else if (theme.equals("Third")) {

			setContentView(R.layout.layout_thrid);
			Log.e("Theme", "InflateLayout: Thrid");

		} else if (theme.equals("Fourth")) {

			setContentView(R.layout.layout_four);
			Log.e("Theme", "InflateLayout: Forth");

		}

		else if (theme.equals("Fifth")) {

			setContentView(R.layout.layout_five);
			Log.e("Theme", "InflateLayout: five");
		} else if (theme.equals("Six")) {

			setContentView(R.layout.layout_six);
			Log.e("Theme", "InflateLayout: six");

		} else if (theme.equals("Seven")) {

			setContentView(R.layout.layout_seven);
			Log.e("Theme", "InflateLayout: seven");

		} else if (theme.equals("Eight")) {

			setContentView(R.layout.layout_eight);
			Log.e("Theme", "InflateLayout: eight");

		} else if (theme.equals("Nine")) {

			setContentView(R.layout.layout_nine);
			Log.e("Theme", "InflateLayout: nine");

		} else if (theme.equals("Ten")) {

			setContentView(R.layout.layout_ten);
			Log.e("Theme", "InflateLayout: ten");

		} else if (theme.equals("Eleven")) {

			setContentView(R.layout.layout_eleven);
			Log.e("Theme", "InflateLayout: eleven");
		} else if (theme.equals("Tweleve")) {

			setContentView(R.layout.layout_tweleve);
			Log.e("Theme", "InflateLayout: twelve");
		}

		else if (theme.equals("Thirteen")) {

			setContentView(R.layout.layout_thirteen);
			Log.e("Theme", "InflateLayout: thirteen");
		}

		else if (theme.equals("Fourteen")) {

			setContentView(R.layout.layout_fourteen);
			Log.e("Theme", "InflateLayout: fourteen");
		}

		else if (theme.equals("Fifteen")) {

			setContentView(R.layout.layout_fifteen);
			Log.e("Theme", "InflateLayout: fifteen");
		}

		else if (theme.equals("Sixteen")) {

			setContentView(R.layout.layout_sixteen);
		}

		else if (theme.equals("Seventeen")) {

			setContentView(R.layout.layout_seventeen);
		}

		else if (theme.equals("Eighteen")) {

			setContentView(R.layout.layout_eighteen);
		}

		else if (theme.equals("Nineteen")) {

			setContentView(R.layout.layout_nineteen);
		}

		else if (theme.equals("Twenty")) {

			setContentView(R.layout.layout_twenty);
		}

		else if (theme.equals("TwentyOne")) {

			setContentView(R.layout.layout_twentyone);
		}

		else if (theme.equals("TwentyTwo")) {

			setContentView(R.layout.latout_twentytwo);
		}

		else if (theme.equals("TwentyThree")) {
			setContentView(R.layout.layout_twentythree);
		}

		else if (theme.equals("TwentyFour")) {
			setContentView(R.layout.layout_twentyfour);
		}

		else if (theme.equals("TwentyFive")) {
			setContentView(R.layout.layout_twentyfive);
		} else {
			finish();
			return;
		}

		sampleImage = (ImageView) findViewById(R.id.IV_SampleHomeScreenImage);

		try {
			// Battery changes are a sticky broadcast, so the current level arrives soon after
			// registering; onReceive runs on the main thread after onCreate returns, by which time
			// the battery views below have been looked up. A failed registration is ignored and
			// the battery views keep what the layout shows.
			registerReceiver(this.batteryReceiver, new IntentFilter(
					Intent.ACTION_BATTERY_CHANGED));
		} catch (Exception e) {
		}
		powerText = (TextView) findViewById(R.id.sampleremainingPower);

		dateText = (TextView) findViewById(R.id.samplecurrentDate);
		rootLayout = (RelativeLayout) findViewById(R.id.Rl_SampleHome);

		infoText = (TextView) findViewById(R.id.txtinfosample);
		countText = (TextView) findViewById(R.id.tv_countsample);
		secondText = (TextView) findViewById(R.id.tv_secondsample);
		secondInfoText = (TextView) findViewById(R.id.txtinfosecondsample);
		secondCountText = (TextView) findViewById(R.id.tv_count_secondsample);

		secondPanelText = (TextView) findViewById(R.id.tv_second_secondsample);

		batteryEmptyIcon = (ImageView) findViewById(R.id.iv_beatteryempty);
		batteryMediumIcon = (ImageView) findViewById(R.id.iv_beatterymedium);
		batteryLargeIcon = (ImageView) findViewById(R.id.iv_beatterylarge);
		batteryExtraLargeIcon = (ImageView) findViewById(R.id.iv_beatteryextralarge);

		// Only the first three themes get a clock: clockText is looked up, and a
		// SampleClockUpdater holding the same Handler is posted with a 1000 ms delay.
		String image_status = dbHelper.getSelectedTheme();
		if (image_status.equals("First") || image_status.equals("Second")
				|| image_status.equals("Third")) {

			clockText = (TextView) findViewById(R.id.textClock1);
			final Handler h = new Handler();
			h.postDelayed(new SampleClockUpdater(this, h), 1000);

		}

		shakeAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.shake);

		// Month abbreviation, two spaces, day and year, formatted once in the default locale and
		// not updated while the screen stays open.
		dateText.setText(new SimpleDateFormat("MMM  dd, yyyy").format(System
				.currentTimeMillis()));

		// Called before CUSTOMSCREENDATA is queried below.
		dbHelper.prepareDatabase();

		SharedPreferences values = PreferenceManager
				.getDefaultSharedPreferences(this);
		// The background is stored as a Base64 string under "image_data"; an empty string means no
		// saved image, so the layout's own image stays.
		String base64 = values.getString("image_data", "");

		if (!base64.equalsIgnoreCase("")) {

			byte[] decodedString = Base64.decode(base64, Base64.DEFAULT);

			// decodeByteArray returns null for bytes that are not a decodable image.
			Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0,
					decodedString.length);
		Glide.with(this).asBitmap().load(decodedByte)
					.into(sampleImage);
		}

		final Vibrator vibe = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

		touchAreas = new ArrayList<ScreenItem>();

		SQLiteDatabase d = dbHelper.getWritableDatabase();

		// Rows are taken in the order the cursor returns them, and that order becomes the order of
		// expected taps.
		Cursor cursor = d.rawQuery("SELECT * FROM CUSTOMSCREENDATA", null);

		if (cursor.getCount() != 0) {
			while (cursor.moveToNext()) {

				ScreenItem screenItem = new ScreenItem();

				// Column 0 is skipped; columns 1 to 6 are read as strings in the order x, left,
				// right, y, top, bottom, matching the values written by insertRecord/updateRecord.
				screenItem.x = cursor.getString(1);
				screenItem.left = cursor.getString(2);
				screenItem.right = cursor.getString(3);
				screenItem.y = cursor.getString(4);
				screenItem.top = cursor.getString(5);
				screenItem.bottom = cursor.getString(6);

				touchAreas.add(screenItem);

			}
		}
		cursor.close();

		// ALL TOUCH EVENTS ARE HERE

		rootLayout.setOnTouchListener(new SampleTouchListener(this, vibe));

	}

	public BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// The level, a percentage of the scale (100 when absent), defaults to 0 when the extra
			// is missing, which shows the empty icon.
			// Levels up to 25 are empty, 26 to 50 medium, 51 to 99 large, and 100 extra large.
			int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100 / intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);

			// Integer division truncates: a level of 37 on a scale of 150 gives 3700 / 150 = 24,
			// shown as 24% with the empty icon.
			powerText.setText(level + "%");

			if (level <= 25) {
				batteryEmptyIcon.setVisibility(View.VISIBLE);
				batteryMediumIcon.setVisibility(View.GONE);
				batteryLargeIcon.setVisibility(View.GONE);

			} else if (level > 50) {
				if (level >= 100) {
					if (level == 100) {

						batteryEmptyIcon.setVisibility(View.GONE);
						batteryMediumIcon.setVisibility(View.GONE);
						batteryLargeIcon.setVisibility(View.GONE);
						batteryExtraLargeIcon.setVisibility(View.VISIBLE);

					}
					// Returning here keeps the last line from hiding the extra-large icon just
					// shown; a level above 100 also returns, leaving every icon as it was.
					return;
				} else {

					batteryEmptyIcon.setVisibility(View.GONE);
					batteryMediumIcon.setVisibility(View.GONE);
					batteryLargeIcon.setVisibility(View.VISIBLE);

				}
			} else {
				batteryEmptyIcon.setVisibility(View.GONE);
				batteryMediumIcon.setVisibility(View.VISIBLE);
				batteryLargeIcon.setVisibility(View.GONE);
			}
			// Reached for every level below 100, so the extra-large icon is hidden whenever
			// another icon shows.
			batteryExtraLargeIcon.setVisibility(View.GONE);

		}
	};

	@Override
	public void onDestroy() {
		// As with registering, a receiver that was never registered (nothing to preview) is
		// passed over.
		try {
			unregisterReceiver(batteryReceiver);
		} catch (Exception e) {
		}
		super.onDestroy();
	}

	public boolean handleTouch(Vibrator v, MotionEvent event) {
		// An empty touchAreas, or a passed round (currentIndex left equal to the size), makes
		// every later tap do nothing.
		if (currentIndex < touchAreas.size())
		{

			// Sound play from here
			if (PrefsHelper.getBoolean(getApplicationContext(), "sound")) {

				// A new player is created on each tap while sound is on; the completion listener
				// receives this activity, and releasePlayer resets and releases a finished player
				// and clears clickSound.
				clickSound = MediaPlayer.create(getApplicationContext(),
						R.raw.click_sound_2);

				clickSound
						.setOnCompletionListener(new SampleCompletionListener(this));
				clickSound.start();

			}

			int eventX, eventY;

			eventX = (int) event.getX();
			eventY = (int) event.getY();

			// The stored strings must parse as floats; a null or non-numeric column throws here.
			// Math.round rounds halves up, so "12.5" becomes 13.
			ScreenItem area = touchAreas.get(currentIndex);

			// Round the values to avoid the decimals
			int left = Math.round(Float.parseFloat(area.left));
			int right = Math.round(Float.parseFloat(area.right));
			int top = Math.round(Float.parseFloat(area.top));
			int bottom = Math.round(Float.parseFloat(area.bottom));

			// Records are keyed by 1-based position: the first area is record "1".
			int index = currentIndex + 1;

			// Example: a tap at (200, 400) gives the box 165 to 235 by 340 to 460, which is what
			// gets saved when the tap is a hit.
			touchLeft = eventX - 35;
			touchRight = eventX + 35;
			touchTop = eventY - 60;
			touchBottom = eventY + 60;

			// The comparison uses strict inequalities, so a tap exactly on a stored edge counts as
			// wrong. Only the rounded left/right/top/bottom columns matter here; the stored centre
			// x and y are not compared.
			boolean inArea = (left < eventX) && (eventX < right) && (top < eventY)
					&& (eventY < bottom);

			// Only a tap inside the stored area is saved over it, so a wrong tap leaves the lock
			// pattern as it was.
			if (inArea) {
				// If data is already saved update it
				if (dbHelper.recordExists(String.valueOf(index))) {
					dbHelper.updateRecord(String.valueOf(index), String.valueOf(eventX),
							String.valueOf(touchLeft), String.valueOf(touchRight),
							String.valueOf(eventY), String.valueOf(touchTop),
							String.valueOf(touchBottom));
				}

				// else add new data in the row
				else {
					dbHelper.insertRecord(String.valueOf(index), String.valueOf(eventX),
							String.valueOf(touchLeft), String.valueOf(touchRight),
							String.valueOf(eventY), String.valueOf(touchTop),
							String.valueOf(touchBottom));
				}
			}

			if (inArea) {

				correctCount += 1;
			}

			else {

				wrongCount += 1;
			}

			currentIndex += 1;

			// A round ends once every area has had one tap, hit or miss.
			if (currentIndex == touchAreas.size()) {

				if (correctCount == touchAreas.size()) {

					// With exactly two areas, rows 3 and 4 are deleted only when both exist,
					// leaving the two rows just saved.
					if (currentIndex == 2 && dbHelper.recordExists(String.valueOf(3))
							&& dbHelper.recordExists(String.valueOf(4))) {

						dbHelper.deleteRecord(String.valueOf(3));
						dbHelper.deleteRecord(String.valueOf(4));

					}

					// Both flags are stored as true before the dialog opens; the dialog cannot be
					// cancelled with back, so it stays until a button's listener acts on it.
					PrefsHelper
							.putPreference(hostContext, "service", true);
					PrefsHelper.putPreference(hostContext,
							"activitystart", true);
					final Dialog dialog = new Dialog(hostContext,
							R.style.MyDialog);

					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.setCancelable(false);
					dialog.setContentView(R.layout.dialog_preview);

					Button btn_cancel = (Button) dialog
							.findViewById(R.id.btnCancel);
					Button btn_rate = (Button) dialog.findViewById(R.id.btnRate);

					btn_cancel.setOnClickListener(new SampleServiceDialogListener(
							this, dialog));

					btn_rate.setOnClickListener(new SampleExitDialogListener(this,
							dialog));

					dialog.show();

				}

				else if (correctCount != touchAreas.size()) {
					// Vibrates for 1000 ms only when the "vibration" preference is on, then shakes
					// the image and starts a new round from the first area.
					if (PrefsHelper.getBoolean(getApplicationContext(), "vibration")) {
						v.vibrate(1000);
					}

					sampleImage.startAnimation(shakeAnimation);

					completedRounds++;
					currentIndex = 0;
					correctCount = 0;
					wrongCount = 0;
				}

			}

			// Checked after every tap, not only when a round ends. At five failed rounds the
			// window stops taking touches and the first panel shows with a 10 s countdown ticking
			// each second; any other count, 7 included, hides that panel.
			if (completedRounds == 5) {
				getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
						WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
				infoText.setVisibility(View.VISIBLE);
				countText.setVisibility(View.VISIBLE);
				secondText.setVisibility(View.VISIBLE);
				new ButtonCountdownTimer(this, 10000, 1000).start();
			} else {
				infoText.setVisibility(View.GONE);
				countText.setVisibility(View.GONE);
				secondText.setVisibility(View.GONE);
			}

			// Seven failed rounds do the same with the second panel and its own countdown timer.
			if (completedRounds == 7) {
				getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
						WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

				secondInfoText.setVisibility(View.VISIBLE);
				secondCountText.setVisibility(View.VISIBLE);
				secondPanelText.setVisibility(View.VISIBLE);
				new PanelCountdownTimer(this, 10000, 1000).start();
			}

		}

		// The only return, so the result is false on every path.
		return false;
	}

	public void releasePlayer(MediaPlayer mp) {
		// Resets before releasing, and clears clickSound so the field no longer points at a
		// released player.
		mp.reset();
		mp.release();
		clickSound = null;
	}

	public String getCurrentTime() {
		// 24-hour time with seconds in the default locale, for example 14:05:09.
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
		String currentDateandTime = sdf.format(new Date());
		return currentDateandTime;

	}

	public void openPlayStore() {
		// The market scheme opens the store listing for this app's own package name.
		Uri uri = Uri.parse("market://details?id=" + getPackageName());
		Intent i = new Intent(Intent.ACTION_VIEW, uri);

		// NEW_TASK with CLEAR_TASK starts the store in a task cleared of any earlier activities.
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TASK);

		try {
			startActivity(i);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(this, "You don't have Google Play installed",
					Toast.LENGTH_LONG).show();
		}
	}

}
