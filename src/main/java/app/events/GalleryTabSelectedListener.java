package app.events;

import com.teltatra.touchlockscreen.appdata.activity.GalleryActivity;
import com.google.android.material.tabs.TabLayout;

import gallery.GalleryFragment;

/**
 * Swaps the gallery fragment when a tab is chosen.
 */
public class GalleryTabSelectedListener implements TabLayout.d_2 {

    public final GalleryActivity activity;

    @Override
    public void b(TabLayout.g_2 tab) {

        GalleryFragment fragment = null;
        // Only tab 0 is handled; any other position passes null to loadFragment.
        int position = tab.d;
        switch (position) {
            case 0:
                activity.titleText.setText("Gallery");
                fragment = GalleryFragment.newInstance();
                break;
        }
        activity.loadFragment(fragment);
    }

    @Override
    public void a(TabLayout.g_2 tab) {

    }

    @Override
    public void c(TabLayout.g_2 tab) {

    }

    public GalleryTabSelectedListener(GalleryActivity activity) {
        this.activity = activity;
    }

}
