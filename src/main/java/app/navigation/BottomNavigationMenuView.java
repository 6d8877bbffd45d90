package app.navigation;

import android.content.Context;

import designres.MaterialDimens;
import designres.MaterialLayouts;

/**
 * Supplies the default margin and the per-item layout resource used for each bottom navigation
 * item.
 */
public final class BottomNavigationMenuView extends com.google.android.material.navigation.d_2 {

    public BottomNavigationMenuView(Context context) {
        super(context);
    }

    @Override
    public int getItemDefaultMarginResId() {
        return MaterialDimens.design_bottom_navigation_margin;
    }

    @Override
    public int getItemLayoutResId() {
        return MaterialLayouts.design_bottom_navigation_item;
    }

}
