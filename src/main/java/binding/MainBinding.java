/*
 * Gives the main screen's code direct final references to its root, bottom navigation, ViewPager2
 * pager and ad card, all set once when the binding is made.
 */
package binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.card.MaterialCardView;

/**
 * Views of activitydigimain.
 */
public final class MainBinding {
    public final ConstraintLayout rootView;
    public final BottomNavigationView bottomNavigation;
    public final ViewPager2 viewPager;
    public final MaterialCardView nativeAdContainer;

    /**
     * Each argument is stored in the field of the same name, in the same order.
     */
    public MainBinding(ConstraintLayout rootView, BottomNavigationView bottomNavigation, ViewPager2 viewPager, MaterialCardView nativeAdContainer) {
        this.rootView = rootView;
        this.bottomNavigation = bottomNavigation;
        this.viewPager = viewPager;
        this.nativeAdContainer = nativeAdContainer;
    }
}
