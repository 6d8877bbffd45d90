/*
 * Menu view for a bottom navigation bar that gives each item a share of the available width and
 * places the items side by side. The view's own width shrinks to the items' total and it centres
 * itself. onMeasure works out one width per child into itemWidths and then measures each visible
 * child at exactly that width. onLayout places the children from those measured widths, so it
 * depends on a measure pass having run. When labels shift and horizontal translation is on, the
 * selected item gets a wider share. Items are built as BottomNavigationMenuView.
 */
package app.navigation;

import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.navigation.NavigationBarItemView;
import com.google.android.material.navigation.NavigationBarMenuView;
import com.google.android.material.navigation.NavigationBarView;

import com.google.android.material.R;

import java.util.ArrayList;

import androidx.appcompat.view.menu.MenuBuilder;

public final class ScalingBottomNavigationView extends NavigationBarMenuView {

    /**
     * One entry per child index, with 0 for gone children, so get(pos) lines up with
     * getChildAt(pos). It is cleared and rebuilt on each measure.
     */
    public final ArrayList itemWidths = new ArrayList<>();

    public final int maxItemWidth;
    public final int minItemWidth;
    public final int maxActiveItemWidth;
    public final int minActiveItemWidth;
    /**
     * Starts false. Only when it is true and the bar is in shifting mode does the selected item
     * get its own, wider width.
     */
    public boolean horizontalTranslationEnabled;

    public ScalingBottomNavigationView(Context context) {
        super(context);

        // The bar shrinks to its items and is centered.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);

        params.gravity = Gravity.CENTER;

        this.setLayoutParams(params);
        Resources res = this.getResources();
        this.maxItemWidth = res.getDimensionPixelSize(R.dimen.design_bottom_navigation_item_max_width);
        this.minItemWidth = res.getDimensionPixelSize(R.dimen.design_bottom_navigation_item_min_width);
        this.maxActiveItemWidth = res.getDimensionPixelSize(R.dimen.design_bottom_navigation_active_item_max_width);
        this.minActiveItemWidth = res.getDimensionPixelSize(R.dimen.design_bottom_navigation_active_item_min_width);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Uses the widths from the last measure pass. Example: three 120 px items in a 360 px box
        // have left edges 0, 120 and 240 left to right, or 240, 120 and 0 right to left.
        int count = getChildCount();
        int width = right - left;
        int height = bottom - top;
        int used = 0;
        for(int i = 0; i < count; i++) {
            View child = this.getChildAt(i);
            // Gone children take no space and do not advance the offset.
            if (child.getVisibility() != View.GONE) {
                // Right to left, items are placed from the right edge leftwards.
                if (getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                    child.layout(width - used - child.getMeasuredWidth(), 0, width - used, height);
                } else {
                    child.layout(used, 0, used + child.getMeasuredWidth(), height);
                }
                used = used + child.getMeasuredWidth();
            }
        }

    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        MenuBuilder menu = this.getMenu();
        int availableWidth = MeasureSpec.getSize(widthMeasureSpec);
        // Visible items are counted from the menu, but the loops below walk every child and give
        // gone children a width of 0.
        int visibleCount = menu.getVisibleItems().size();
        int count = this.getChildCount();
        int totalWidth = 0;
        this.itemWidths.clear();
        int availableHeight = MeasureSpec.getSize(heightMeasureSpec);
        // Every item gets the full available height.
        int heightSpec = MeasureSpec.makeMeasureSpec(availableHeight, MeasureSpec.EXACTLY);
        boolean shifting;
        // In auto mode, shifting happens only with more than three visible items. Otherwise only
        // selected mode shifts.
        if (this.getLabelVisibilityMode() == NavigationBarView.LABEL_VISIBILITY_AUTO) {
            shifting = visibleCount > 3;
        } else {
            shifting = this.getLabelVisibilityMode() == NavigationBarView.LABEL_VISIBILITY_SELECTED;
        }

        int selectedItemWidth;
        // in shifting mode the selected item is measured wider than the others
        if (shifting && this.horizontalTranslationEnabled) {
            // The selected position is used directly as a child index, so it must point at an
            // existing child.
            View activeChild = this.getChildAt(this.getSelectedItemPosition());
            selectedItemWidth = this.minActiveItemWidth;
            if (activeChild.getVisibility() != View.GONE) {
                // The selected item may measure up to maxActiveItemWidth.
                activeChild.measure(MeasureSpec.makeMeasureSpec(this.maxActiveItemWidth, MeasureSpec.AT_MOST), heightSpec);
                selectedItemWidth = Math.max(selectedItemWidth, activeChild.getMeasuredWidth());
            }

            int otherItemsCount = visibleCount - (activeChild.getVisibility() != View.GONE ? 1 : 0);
            // The selected item's width, capped so that every other visible item can still get
            // minItemWidth. Example: 500 px available, 3 others, min 80: the cap is 500 − 240 =
            // 260, so a measured 150 (under maxActiveItemWidth) stays 150.
            int regularItemWidth = Math.min(availableWidth - this.minItemWidth * otherItemsCount, Math.min(selectedItemWidth, this.maxActiveItemWidth));
            int remainingWidth = availableWidth - regularItemWidth;
            // The other items share what is left equally, up to maxItemWidth. Continuing the
            // example with a high maxItemWidth: 350 / 3 = 116.
            int minWidth = Math.min(remainingWidth / (otherItemsCount != 0 ? otherItemsCount : 1), this.maxItemWidth);

            // Leftover pixels go one each to visible items in position order, the selected one
            // included. Example: 350 − 348 = 2, so with the selection at 0 the widths are 151,
            // 117, 116, 116 = 500.
            for(int i = remainingWidth - otherItemsCount * minWidth, pos = 0; pos < count; ++pos) {
                int width;
                if (this.getChildAt(pos).getVisibility() != View.GONE) {
                    width = pos == this.getSelectedItemPosition() ? regularItemWidth : minWidth;
                    if (i > 0) {
                        ++width;
                        --i;
                    }
                } else {
                    width = 0;
                }

                this.itemWidths.add(width);
            }
        } else {
            // Without shifting, every visible item gets an equal share capped at
            // maxActiveItemWidth. Example: 400 px over 3 items gives 133 each with 1 px left over,
            // so the first visible item gets 134.
            selectedItemWidth = Math.min(availableWidth / (visibleCount != 0 ? visibleCount : 1), this.maxActiveItemWidth);

            // Each item takes at most one extra pixel. When the cap applies, for example 600 px
            // over 3 items with a cap of 168, the items get 169 each and the total stays below the
            // available width.
            for(int i = availableWidth - visibleCount * selectedItemWidth, pos = 0; pos < count; ++pos) {
                int width;
                if (this.getChildAt(pos).getVisibility() != View.GONE) {
                    if (i > 0) {
                        width = selectedItemWidth + 1;
                        --i;
                    } else {
                        width = selectedItemWidth;
                    }
                } else {
                    width = 0;
                }

                this.itemWidths.add(width);
            }
        }

        for(int pos = 0; pos < count; ++pos) {
            View child = this.getChildAt(pos);
            if (child.getVisibility() != View.GONE) {
                child.measure(MeasureSpec.makeMeasureSpec((Integer)this.itemWidths.get(pos), MeasureSpec.EXACTLY), heightSpec);
                // The measured width is also written into the layout params, so the child's params
                // match the width given here.
                child.getLayoutParams().width = child.getMeasuredWidth();
                totalWidth = totalWidth + child.getMeasuredWidth();
            }
        }
        // Reports the sum of item widths rather than the available width; together with
        // WRAP_CONTENT and centre gravity, this centres the items in the parent.
        this.setMeasuredDimension(totalWidth, availableHeight);
    }

    @Override
    protected NavigationBarItemView createNavigationBarItemView(Context context) {
        return new BottomNavigationMenuView(context);
    }

    /**
     * Only stores the flag; the change shows up at the next measure pass.
     */
    public void setItemHorizontalTranslationEnabled(boolean itemHorizontalTranslationEnabled) {
        this.horizontalTranslationEnabled = itemHorizontalTranslationEnabled;
    }
}
