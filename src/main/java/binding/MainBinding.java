package binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Views of activitydigimain.
 */
public final class MainBinding {
    public final ConstraintLayout rootView;
    public final BottomNavigationView bottomNavigation;
    public final ViewPager2 viewPager;

    public MainBinding(ConstraintLayout rootView, BottomNavigationView bottomNavigation, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.bottomNavigation = bottomNavigation;
        this.viewPager = viewPager;
    }
}
