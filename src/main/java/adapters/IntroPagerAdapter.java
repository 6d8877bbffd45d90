/*
 * Supplies onboarding pages to a ViewPager, one for each entry of layouts. Each page is inflated
 * fresh when the pager asks for a position and removed again when the pager discards it. The page
 * view itself is the key object the pager tracks.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import kotlin.jvm.functions.Function0;

/**
 * One onboarding page per layout id; onFinish is the screen's hand-on action.
 */
public final class IntroPagerAdapter extends PagerAdapter {
    public final int[] layouts;
    public final Function0<?> onFinish;

    public IntroPagerAdapter(int[] layouts, Function0<?> onFinish) {
        this.layouts = layouts;
        this.onFinish = onFinish;
    }

    @Override
    public int getCount() {
        return layouts.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view as its key, so an identity check is enough to
        // match the two.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = LayoutInflater.from(container.getContext()).inflate(layouts[position], container, false);
        // The page is inflated with attachToRoot false, so it must be added here. destroyItem
        // later removes this same view.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
