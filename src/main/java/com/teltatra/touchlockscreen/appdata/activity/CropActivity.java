/*
 * Hosts a SettingsFragment in the container and forwards it the result of permission request 1,
 * but only when every requested permission was granted. Back goes to ChangeLockSettingActivity or
 * MainActivity depending on the stored "activitystart" flag, and always finishes this activity.
 * goToSetPassword moves on to SetPasswordActivity and closes this screen.
 */
package com.teltatra.touchlockscreen.appdata.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.teltatra.touchlockscreen.R;

import androidx.appcompat.app.AppCompatActivity;

import fragments.SettingsFragment;

import prefs.PrefsHelper;
import config.AppConfig;

import androidx.fragment.app.FragmentTransaction;

public class CropActivity extends AppCompatActivity {
    /**
     * Tag used by the permission callback's log lines.
     */
    public String tag = "CropActivity";



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        addInitialFragment(savedInstanceState);
    }

    /**
     * The fragment is added only on first creation. When the bundle is non-null, the fragment
     * manager restores the fragment already in the container, and adding another would stack a
     * second SettingsFragment on top of it.
     */
    public final void addInitialFragment(Bundle bundle) {
        if (bundle == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            Fragment fragment = new SettingsFragment();
            fragment.setArguments(new Bundle());
            transaction.add(R.id.container, fragment, null);
            transaction.commit();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.e(this.tag, "onRequestPermissionsResult: ");
        // Only request code 1 is handled. Empty arrays, which the platform delivers when a request
        // is interrupted, are ignored, as is any other code.
        if (requestCode == 1 && permissions.length != 0) {
            if (grantResults.length > 0) {
                // all are granted when the walk to the first refused one gets past the end
                int index = 0;
                for (; index < grantResults.length && grantResults[index] == PackageManager.PERMISSION_GRANTED; index++) {
                }
                boolean allPermissionsGranted = index == grantResults.length;
                Log.e(this.tag, "onRequestPermissionsResult: allPermissionsGranted:: " + allPermissionsGranted);
                // The cast needs the container to still hold the SettingsFragment placed by
                // addInitialFragment.
                if (allPermissionsGranted) {
                    ((SettingsFragment) getSupportFragmentManager().findFragmentById(R.id.container)).onPermissionGranted();
                }
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // A true "activitystart" flag returns to ChangeLockSettingActivity, and false to
        // MainActivity. Either way finish() keeps this screen from staying below the new one.
        boolean selected = PrefsHelper.getBoolean(getApplicationContext(), "activitystart");
        Log.e("abc", "onBackPressed: " + selected);
        if (selected)
            startActivity(new Intent(getApplicationContext(), ChangeLockSettingActivity.class));
        else
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
        finish();
    }

    public void goToSetPassword() {
        Log.e("----back", "" + AppConfig.appName);
        // Skipped once the activity is already finishing, so a repeated call cannot launch a
        // second SetPasswordActivity.
        if (!isFinishing()) {
            startActivity(SetPasswordActivity.createIntent(this));
            finish();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }
}
