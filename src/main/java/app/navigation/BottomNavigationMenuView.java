/*
 * Bottom-navigation item view that takes its margin and item layout from the Material library's
 * standard bottom-navigation resources. ScalingBottomNavigationView creates one for each menu
 * item.
 */
package app.navigation;

import android.content.Context;

import com.google.android.material.R;
import com.google.android.material.navigation.NavigationBarItemView;

public final class BottomNavigationMenuView extends NavigationBarItemView {

    public BottomNavigationMenuView(Context context) {
        super(context);
    }

    @Override
    public int getItemDefaultMarginResId() {
        return R.dimen.design_bottom_navigation_margin;
    }

    @Override
    public int getItemLayoutResId() {
        return R.layout.design_bottom_navigation_item;
    }

}
