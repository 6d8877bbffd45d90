/*
 * Tells a GridLayoutManager how many columns each theme item takes by asking the owning fragment's
 * adapter for the item's view type. type picks the cast: 0 is the background fragment, 1 the
 * gradient fragment, and anything else the solid fragment.
 */
package app.theme;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

public final class ThemeSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final Fragment fragment;
    public final int type;

    public ThemeSpanSizeLookup(Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    // Items of view type 0 span two columns, every other type spans one.
    @Override
    public final int getSpanSize(int position) {
        // A span of 2 fills a row only when the grid's span count is 2.
        int fullSpan = 2;
        switch(this.type) {
            case 0: {
                // getThemesAdapter throws if the adapter is not yet assigned, so layout must not
                // start before that.
                int viewType = ((BackgroundThemeFragment)this.fragment).getThemesAdapter().getItemViewType(position);
                // Trace: view type 0 fails both tests and returns 2; view type 1 or 3 returns 1.
                return viewType == 1 || viewType != 0 ? 1 : fullSpan;
            }
            case 1: {
                int viewType = ((GradientThemeFragment)this.fragment).getThemesAdapter().getItemViewType(position);
                return viewType == 1 || viewType != 0 ? 1 : fullSpan;
            }
            default: {
                int viewType = ((SolidThemeFragment)this.fragment).getThemesAdapter().getItemViewType(position);
                return viewType == 1 || viewType != 0 ? 1 : fullSpan;
            }
        }
    }
}
