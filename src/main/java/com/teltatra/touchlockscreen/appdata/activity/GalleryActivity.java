/*
 * Shows a tabbed gallery whose frame holds a GalleryFragment, but sets it up only when
 * PermissionHelper reports the needed permissions. Otherwise no views are wired and the back arrow
 * gets no listener. While set up, the activity exposes itself through the static instance, and tab
 * changes go to GalleryTabSelectedListener. Leaving by back empties PermissionHelper's shared
 * pendingPermissions list.
 */
package com.teltatra.touchlockscreen.appdata.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.teltatra.touchlockscreen.R;
import com.google.android.material.tabs.TabLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.events.GalleryTabSelectedListener;

import fragments.GalleryFragment;

import util.PermissionHelper;

import androidx.fragment.app.FragmentTransaction;

public class GalleryActivity extends AppCompatActivity{
    /**
     * Assigned only in onCreate, and only when permissions are held. It is cleared in onDestroy
     * when it still points to this activity.
     */
    public static GalleryActivity instance = null;
    public Activity activity;
    public TabLayout tabLayout;
    public TextView titleText;
    public ImageView backButton;

    /**
     * A replace leaves a single fragment in the frame however often this is called. Since nothing
     * goes on the back stack, back leaves the activity rather than returning to the previous
     * fragment.
     */
    public  void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.simpleFrameLayout, fragment, null);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // The shared pending-permission list is emptied each time the screen is left by back.
        PermissionHelper.pendingPermissions.clear();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        activity=this;
        // Without permissions, none of the views are looked up, so backButton stays null and the
        // check below skips its listener.
        if (PermissionHelper.hasPermissions(activity)) {
            backButton = findViewById(R.id.ivback);
            titleText = findViewById(R.id.tvtitle);
            titleText.setText("Gallery");
            tabLayout = findViewById(R.id.simpleTabLayout);
            instance = this;
            tabLayout.setOnTabSelectedListener(new GalleryTabSelectedListener(this));
            showFragment(GalleryFragment.newInstance());
        }
        if (backButton != null) {
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Routes the back arrow through onBackPressed, so it also clears the pending
                    // permissions.
                    onBackPressed();
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // The static instance goes with the screen, so a closed gallery is not kept in memory.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
