package com.teltatra.touchlockscreen.appdata.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.Bitmap;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import prefs.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class ChangeThemeActivityTest {

    @After
    public void tearDown() {
        // Glide keeps one instance per process; tearing it down keeps one test's loads from
        // reaching the next.
        Glide.tearDown();
    }

    @Test
    public void listsAndBindsAllTwentyFiveThemes() {
        // The state the crop screen leaves behind: Gallery mode and an 8x8 picked bitmap.
        MainActivity.selectedOption = "Gallery";
        PrefsHelper.selectedBitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        ChangeThemeActivity activity = Robolectric.buildActivity(ChangeThemeActivity.class).setup().get();
        RecyclerView recycler = activity.themeRecycler.recyclerView;
        RecyclerView.Adapter adapter = recycler.getAdapter();
        assertEquals(25, adapter.getItemCount());
        for (int i = 0; i < 25; i++) {
            // Each position gets a holder of its own view type, so the binding of every layout
            // runs.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(recycler, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            assertNotNull(holder.itemView);
        }
    }
}
