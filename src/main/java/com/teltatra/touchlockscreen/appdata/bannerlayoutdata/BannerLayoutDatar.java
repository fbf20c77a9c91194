/*
 * A FrameLayout that wraps a single RecyclerView in a BannerLayoutManager with center snapping, to
 * show a scrolling banner of items. All three constructors lead into initAttributes, which reads
 * spacing, center scale and orientation from the BannerLayout attributes and builds the child
 * list, so the setters can reach layoutManager right after construction. setAdapter attaches the
 * data, turns on infinite scrolling for three or more items, and keeps currentPosition in step
 * with the manager after scroll state changes. The spacing and scale setters store the value and
 * forward it to the layout manager.
 */
package com.teltatra.touchlockscreen.appdata.bannerlayoutdata;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teltatra.touchlockscreen.R;

import snap.CenterSnapHelper;

public class BannerLayoutDatar extends FrameLayout {

    /**
     * Adapter count captured by setAdapter; it is 1 before any adapter is set.
     */
    public int itemCount = 1;
    public int itemSpace;
    public float centerScale;

    /**
     * Last position reported by the layout manager, updated only when a scroll changes state.
     */
    public int currentPosition;
    public Drawable selectedIndicator;
    public Drawable unselectedIndicator;

    public BannerLayoutManager layoutManager;
    public RecyclerView recyclerView;

    public BannerLayoutDatar(Context context) {
        this(context, null);
    }

    public BannerLayoutDatar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerLayoutDatar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    public void initAttributes(Context context, AttributeSet attrs) {

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BannerLayout);
        // Spacing defaults to 20 and center scale to 1.2 when the attributes are absent.
        itemSpace = ta.getInt(R.styleable.BannerLayout_itemSpace, 20);
        centerScale = ta.getFloat(R.styleable.BannerLayout_centerScale, 1.2f);

        // Both indicator fields are still null at this point in construction, so these defaults
        // are always built here.
        if (selectedIndicator == null) {
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.RECTANGLE);
            d.setColor(getResources().getColor(R.color.colorPrimary));
            // dpToPx(8) / 2 uses integer division; at density 2, 16 px halves to an 8 px radius on
            // a 20 px square.
            d.setSize(dpToPx(10),dpToPx(10));
            d.setCornerRadius(dpToPx(8) / 2);
            selectedIndicator = new LayerDrawable(new Drawable[]{d});
        }
        if (unselectedIndicator == null) {
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            d.setColor(getResources().getColor(R.color.colorPrimarylight));
            d.setSize(dpToPx(8), dpToPx(8));
            d.setCornerRadius(dpToPx(5) / 2);
            unselectedIndicator = new LayerDrawable(new Drawable[]{d});
        }

        // Orientation must be read before recycle, because the TypedArray can't be used
        // afterwards.
        int orientation = ta.getInt(R.styleable.BannerLayout_orientation, LinearLayoutManager.HORIZONTAL);
        ta.recycle();

        recyclerView = new RecyclerView(context);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // Only an orientation value of 1 selects vertical scrolling
        layoutManager = new BannerLayoutManager(getContext(), orientation == 1 ? LinearLayoutManager.VERTICAL : LinearLayoutManager.HORIZONTAL);
        layoutManager.setItemSpace(itemSpace);
        layoutManager.setCenterScale(centerScale);
        recyclerView.setLayoutManager(layoutManager);
        new CenterSnapHelper().attachToRecyclerView(recyclerView);

    }

    public int dpToPx(int dp) {
        // Uses the system display metrics and truncates the result; at density 2.75, 10 dp gives
        // 27.5, which becomes 27 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:

                break;
            case MotionEvent.ACTION_UP:

                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);

    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
        this.itemCount = adapter.getItemCount();
        // This is decided once, from the count at this call, and later changes to the adapter's
        // data don't revisit it. With 2 items the scrolling stays finite.
        layoutManager.setInfinite(itemCount >= 3);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                int position = layoutManager.getCurrentPosition();
                Log.d("xxx", "onScrollStateChanged");
                // Runs on every scroll state change, so this check stops currentPosition from
                // being rewritten when the position hasn't moved.
                if (currentPosition != position) {
                    currentPosition = position;

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            }
        });

    }

    public void setAutoPlaying(boolean autoPlaying) {
    }

    public void setAutoPlayDuration(int autoPlayDuration) {
    }

    public void setCenterScale(float centerScale) {
        this.centerScale = centerScale;
        layoutManager.setCenterScale(centerScale);
    }

    public void setItemSpace(int itemSpace) {
        this.itemSpace = itemSpace;
        layoutManager.setItemSpace(itemSpace);
    }

    public void setOrientation(int orientation) {
        // Unlike the orientation attribute, which maps only 1 to vertical, this value goes to the
        // layout manager unmapped.
        layoutManager.setOrientation(orientation);
    }


}
