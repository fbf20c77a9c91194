/*
 * Changes the gallery screen's content when a tab is chosen. For the first tab it sets the title
 * and asks the activity to show a freshly built gallery fragment.
 */
package app.events;

import com.teltatra.touchlockscreen.appdata.activity.GalleryActivity;
import com.google.android.material.tabs.TabLayout;

import fragments.GalleryFragment;

public class GalleryTabSelectedListener implements TabLayout.OnTabSelectedListener {

    public final GalleryActivity activity;

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

        GalleryFragment fragment = null;
        // Only tab 0 is handled; any other position passes null to showFragment.
        int position = tab.getPosition();
        switch (position) {
            case 0:
                activity.titleText.setText("Gallery");
                fragment = GalleryFragment.newInstance();
                break;
        }
        // A new fragment is built on every selection; none is reused.
        activity.showFragment(fragment);
    }

    /**
     * Unselect and reselect are ignored, so tapping the current tab again does not rebuild its
     * fragment.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    public GalleryTabSelectedListener(GalleryActivity activity) {
        this.activity = activity;
    }

}
