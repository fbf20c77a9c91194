package com.teltatra.touchlockscreen.appdata.bannerlayoutdata;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Carousel layout for BannerLayoutDatar. Item centres sit one interval apart along the
 * orientation, the item at the centre is scaled by centerScale, and when infinite the items wrap
 * around (the item before the first is the last).
 */
public class BannerLayoutManager extends RecyclerView.LayoutManager {
    public int orientation;
    public int itemSpace;
    public float centerScale = 1f;
    public boolean infinite;
    // Scroll position in items: item i is centred when offset == i.
    public float offset;
    // Distance in pixels between the centres of neighbouring items.
    public int interval;

    public BannerLayoutManager(Context context, int orientation) {
        this.orientation = orientation;
    }

    public void setItemSpace(int itemSpace) {
        this.itemSpace = itemSpace;
        requestLayout();
    }

    public void setCenterScale(float centerScale) {
        this.centerScale = centerScale;
        requestLayout();
    }

    public void setInfinite(boolean infinite) {
        this.infinite = infinite;
        requestLayout();
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
        requestLayout();
    }

    public int getCurrentPosition() {
        int count = getItemCount();
        if (count == 0) {
            return 0;
        }
        // Rounds to the nearest item and wraps, so an infinite offset of -1.2 with 5 items gives
        // 4.
        return mod(Math.round(offset), count);
    }

    /**
     * Result is always in [0, count), also for negative values: mod(-1, 5) = 4. count must not be
     * 0, or the % throws ArithmeticException.
     */
    public int mod(int value, int count) {
        return ((value % count) + count) % count;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == LinearLayoutManager.HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == LinearLayoutManager.VERTICAL;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            offset = 0;
            return;
        }
        // All items are taken to be the size of the first one measured.
        View sample;
        if (getChildCount() > 0) {
            sample = getChildAt(0);
        } else {
            // The measured sample is scrapped again at the start of layoutItems.
            sample = recycler.getViewForPosition(0);
            addView(sample);
        }
        measureChildWithMargins(sample, 0, 0);
        int size = canScrollHorizontally() ? getDecoratedMeasuredWidth(sample) : getDecoratedMeasuredHeight(sample);
        // Half a centre item at full scale plus half an unscaled neighbour, plus itemSpace. Size
        // 300, centerScale 1.2 and itemSpace 20 give round(330) + 20 = 350. The max keeps interval
        // at least 1, since later lines divide by it.
        interval = Math.max(1, Math.round(size * (centerScale + 1) / 2) + itemSpace);
        if (!infinite) {
            offset = Math.min(Math.max(offset, 0), state.getItemCount() - 1);
        }
        layoutItems(recycler);
    }

    public void layoutItems(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        int count = getItemCount();
        boolean horizontal = canScrollHorizontally();
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        int center = Math.round(offset);
        // Enough positions to fill half the viewport on each side, plus 2 for partly visible
        // items. Width 1080 and interval 350 give 540 / 350 + 2 = 3, so 7 positions.
        int side = (horizontal ? width : height) / 2 / interval + 2;
        int start = center - side;
        int end = center + side;
        if (infinite) {
            // Each adapter position can be shown only once.
            if (end - start + 1 > count) {
                // Shrinks the window to exactly count positions around the centre. With count 4
                // and center 10 this gives 9..12; with an even count the extra item goes after the
                // centre.
                start = center - (count - 1) / 2;
                end = start + count - 1;
            }
        } else {
            start = Math.max(start, 0);
            end = Math.min(end, count - 1);
        }
        int centerX = getPaddingLeft() + width / 2;
        int centerY = getPaddingTop() + height / 2;
        for (int i = start; i <= end; i++) {
            View view = recycler.getViewForPosition(mod(i, count));
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int w = getDecoratedMeasuredWidth(view);
            int h = getDecoratedMeasuredHeight(view);
            // Pixel distance from the centre. i = 3, offset 2.5 and interval 350 give 175.
            int shift = Math.round((i - offset) * interval);
            int left = centerX - w / 2 + (horizontal ? shift : 0);
            int top = centerY - h / 2 + (horizontal ? 0 : shift);
            layoutDecoratedWithMargins(view, left, top, left + w, top + h);
            // The scale is centerScale at the centre and falls linearly to 1 one interval away.
            // centerScale 1.2, shift 175 and interval 350 give 1.1.
            float scale = 1f + (centerScale - 1f) * Math.max(0f, 1f - Math.abs(shift) / (float) interval);
            view.setScaleX(scale);
            view.setScaleY(scale);
        }
    }

    public int scrollBy(int delta, RecyclerView.Recycler recycler) {
        if (getChildCount() == 0 || delta == 0) {
            return 0;
        }
        float target = offset + delta / (float) interval;
        int consumed = delta;
        if (!infinite) {
            target = Math.min(Math.max(target, 0), getItemCount() - 1);
            // In finite mode only the pixels actually moved are reported, so RecyclerView sees the
            // end is reached. Infinite mode always consumes the full delta.
            consumed = Math.round((target - offset) * interval);
        }
        offset = target;
        layoutItems(recycler);
        // Views scrolled out of range go back to the recycler.
        List<RecyclerView.ViewHolder> scrap = new ArrayList<>(recycler.getScrapList());
        for (RecyclerView.ViewHolder holder : scrap) {
            removeAndRecycleView(holder.itemView, recycler);
        }
        return consumed;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return canScrollHorizontally() ? scrollBy(dx, recycler) : 0;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return canScrollVertically() ? scrollBy(dy, recycler) : 0;
    }

    @Override
    public void scrollToPosition(int position) {
        // Not wrapped or clamped here; finite mode clamps it on the next layout.
        offset = position;
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        int count = getItemCount();
        // interval is 0 until the first layout.
        if (count == 0 || interval == 0) {
            return;
        }
        int target = position;
        if (infinite) {
            // The shorter way round.
            int current = Math.round(offset);
            // Take the shorter way round. With count 10, current 8 and position 1, diff = mod(-7,
            // 10) = 3, so target 11. A diff of 6 would become -4. A target outside 0..count-1 is
            // fine when infinite.
            int diff = mod(position - current, count);
            if (diff > count / 2) {
                diff -= count;
            }
            target = current + diff;
        }
        int distance = Math.round((target - offset) * interval);
        if (canScrollHorizontally()) {
            recyclerView.smoothScrollBy(distance, 0);
        } else {
            recyclerView.smoothScrollBy(0, distance);
        }
    }
}
