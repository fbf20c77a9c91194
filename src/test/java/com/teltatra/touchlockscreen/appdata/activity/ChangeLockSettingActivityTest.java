package com.teltatra.touchlockscreen.appdata.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.FrameLayout;

import com.teltatra.touchlockscreen.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import config.AppConfig;
import database.DatabaseHelper;

@RunWith(RobolectricTestRunner.class)
public class ChangeLockSettingActivityTest {

    @Test
    public void changeLockEntriesSetSettingsFlowAndWhatEachFlowReads() {
        Application app = RuntimeEnvironment.getApplication();
        // openedFrom is static; starting it at 1 shows that creating this screen sets it to 2.
        AppConfig.openedFrom = 1;
        ChangeLockSettingActivity activity = Robolectric.buildActivity(ChangeLockSettingActivity.class).setup().get();
        assertEquals(2, AppConfig.openedFrom);
        // Once set up, the ad container holds exactly one child.
        assertEquals(1, ((FrameLayout) activity.findViewById(R.id.native_ad_container)).getChildCount());
        DatabaseHelper db = new DatabaseHelper(app);
        // getNextStartedActivity hands back the recorded starts oldest first, so each click is
        // checked against its own intent.
        ShadowApplication started = shadowOf(app);

        activity.findViewById(R.id.btnNewWallpaper).performClick();
        assertEquals(WallpaperActivity.class.getName(), started.getNextStartedActivity().getComponent().getClassName());
        assertEquals("Wallpaper", MainActivity.selectedOption);
        // Wallpaper stores the theme "Wallpaper"; Camera below stores "Selection".
        assertEquals("Wallpaper", db.getCurrentTheme());

        activity.findViewById(R.id.btnNewCamera).performClick();
        Intent camera = started.getNextStartedActivity();
        assertEquals(ImagePickerActivity.class.getName(), camera.getComponent().getClassName());
        // The camera entry opens the image picker with option 0.
        assertEquals(0, camera.getIntExtra("image_picker_option", -1));
        assertEquals("Camera", MainActivity.selectedOption);
        assertEquals("Selection", db.getCurrentTheme());

        activity.findViewById(R.id.btnNewGallery).performClick();
        assertEquals(CropActivity.class.getName(), started.getNextStartedActivity().getComponent().getClassName());
        assertEquals("Gallery", MainActivity.selectedOption);

        // The arrays pair up by index: clicking button i must start screen i.
        int[] buttons = {R.id.btnNewTheme, R.id.btnNewPin, R.id.btnPreview, R.id.ivback};
        Class<?>[] screens = {ChangeThemeActivity.class, ChangePasscodeActivity.class,
                SampleHomeScreenActivity.class, OptionSelectedMainActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), started.getNextStartedActivity().getComponent().getClassName());
        }
        // After these clicks the screen is finishing.
        assertTrue(activity.isFinishing());
    }
}
