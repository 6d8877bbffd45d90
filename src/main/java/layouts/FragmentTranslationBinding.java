/*
 * Holds the layout's root with its tab strip and page container, all set once at construction.
 * getRoot hands back the root for the fragment to return as its view.
 */
package layouts;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Views of fragment_translation, bound by TranslationFragment.onCreateView.
 */
public final class FragmentTranslationBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TabLayout tabs;
    public final ViewPager2 viewPager;

    public FragmentTranslationBinding(ConstraintLayout rootView, TabLayout tabs, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.tabs = tabs;
        this.viewPager = viewPager;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
