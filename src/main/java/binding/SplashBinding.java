/*
 * Keeps the splash screen's root, its Lottie animation view and its title text as final fields for
 * the screen's code.
 */
package binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of activitydigispalsh.
 */
public final class SplashBinding {
    public final ConstraintLayout root;
    public final LottieAnimationView splashLottie;
    public final MaterialTextView titleTextView;

    /**
     * The tvSplashTitle argument becomes titleTextView, and the other two keep their names.
     */
    public SplashBinding(ConstraintLayout root, LottieAnimationView splashLottie, MaterialTextView tvSplashTitle) {
        this.root = root;
        this.splashLottie = splashLottie;
        this.titleTextView = tvSplashTitle;
    }
}
