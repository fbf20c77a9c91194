package com.teltatra.touchlockscreen.appdata.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;

import com.karumi.dexter.DexterActivity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.teltatra.touchlockscreen.R;
import com.teltatra.touchlockscreen.splashdata.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;

import database.DatabaseHelper;
import listeners.AdEventListener;
import prefs.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private Application app;

    @Before
    public void grantEverything() {
        app = RuntimeEnvironment.getApplication();
        // With every permission, the overlay right and notification access in place, no settings
        // dialog or detour comes between a tap and its screen.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowSettings.setCanDrawOverlays(true);
        // Enabled listeners are stored as package/class names; this entry marks the app's own
        // listener as enabled.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                app.getPackageName() + "/com.teltatra.touchlockscreen.appdata.service.LockNotificationListener");
    }

    private Intent tapTile(MainActivity activity, int tile) {
        activity.findViewById(tile).performClick();
        // A second of idle lets any posted or delayed work after the click reach startActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void wallpaperTileStoresCategoryAndOpensWallpaperScreenOnlyWithNotificationAccess() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        Intent next = tapTile(activity, R.id.ivWallpaper);
        assertEquals(WallpaperActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Wallpaper", new DatabaseHelper(app).getCurrentTheme());

        // An empty list takes notification access away, so the same tile now leads to the listener
        // settings instead.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", "");
        next = tapTile(activity, R.id.ivWallpaper);
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", next.getAction());
    }

    @Test
    public void splashShowsInterstitialAndLoadsNextThenBackShowsExitDialogWithNativeAdAndNoExits() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        int[] opened = {0}, loaded = {0};
        // Replaces the splash's listener, so only events after this point are counted.
        SplashActivity.interstitialAd.setAdListener(new AdEventListener(splash) {
            @Override
            public void onAdOpened() {
                opened[0]++;
            }

            @Override
            public void onAdLoaded() {
                loaded[0]++;
            }
        });
        // Six seconds covers the splash's timed steps; exactly one open and one fresh load are
        // expected in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(1, opened[0]);
        assertEquals(1, loaded[0]);
        assertTrue(SplashActivity.interstitialAd.isLoaded());

        // MainActivity is built from the intent the splash started, as it would be after the
        // splash.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        FrameLayout container = dialog.findViewById(R.id.native_ad_container);
        // The native ad is inflated as the container's first child.
        NativeAppInstallAdView ad = (NativeAppInstallAdView) container.getChildAt(0);
        assertEquals("Sample ad", ((TextView) ad.findViewById(R.id.appinstall_headline)).getText().toString());
        assertEquals("Install", ((Button) ad.findViewById(R.id.appinstall_call_to_action)).getText().toString());
        RatingBar stars = ad.findViewById(R.id.appinstall_stars);
        assertEquals(View.VISIBLE, stars.getVisibility());
        assertEquals(4f, stars.getRating(), 0f);

        dialog.findViewById(R.id.btn_no).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void cameraTileTakesPhotoIntoNewMediaRowAndHandsItToCropScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.ivCamera).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("android.media.action.IMAGE_CAPTURE", capture.intent.getAction());
        // The camera tile records "Selection" as the current theme before asking for the photo.
        assertEquals("Selection", new DatabaseHelper(app).getCurrentTheme());
        Uri photo = capture.intent.getParcelableExtra("output");
        assertNotNull(photo);

        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null);
        // The photo Uri is kept in PrefsHelper.imageUri before the crop screen opens.
        assertEquals(photo, PrefsHelper.imageUri);
        assertEquals(ImageCropActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void missingOverlayOrPermanentlyDeniedPermissionOpensTheSettingsPages() {
        ShadowSettings.setCanDrawOverlays(false);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Without the overlay right, MainActivity shows this dialog as soon as it is created.
        AlertDialog overlay = (AlertDialog) ShadowDialog.getLatestDialog();
        overlay.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals("android.settings.action.MANAGE_OVERLAY_PERMISSION", next.getAction());
        assertEquals("package:" + app.getPackageName(), next.getDataString());

        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With the permissions denied, the gallery tile starts DexterActivity; it is built from
        // that intent to answer its request.
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, tapTile(activity, R.id.ivGallery)).setup().get();
        String[] asked = shadowOf(dexter).getLastRequestedPermission().requestedPermissions;
        // One -1 (PERMISSION_DENIED) for each of the three permissions asked, which leads to the
        // settings dialog checked below.
        dexter.onRequestPermissionsResult(42, asked, new int[]{-1, -1, -1});
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog settings = (AlertDialog) ShadowDialog.getLatestDialog();
        settings.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        next = shadowOf(app).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", next.getAction());
        assertEquals("package:" + app.getPackageName(), next.getDataString());
    }
}
