/*
 * Holds the intro screen's root and its views as final fields, so the activity reads the button,
 * pager, indicator row and ad card directly.
 */
package binding;

import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Views of activity_intro_screen.
 */
public final class IntroScreenBinding {
    public final ConstraintLayout root;
    public final MaterialButton nextButton;
    public final ViewPager viewPager;
    public final LinearLayout indicatorLayout;
    public final MaterialCardView nativeAdContainerBottom;

    /**
     * Arguments come in the order root, next button, pager, indicator row, ad card, and each is
     * stored in its field unchanged.
     */
    public IntroScreenBinding(ConstraintLayout root, MaterialButton btnNext, ViewPager instructionVP, LinearLayout lyIndicator, MaterialCardView nativeAdContainerBottom) {
        this.root = root;
        this.nextButton = btnNext;
        this.viewPager = instructionVP;
        this.indicatorLayout = lyIndicator;
        this.nativeAdContainerBottom = nativeAdContainerBottom;
    }
}
