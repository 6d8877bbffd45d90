/*
 * Holds the keyboard setup screen's views as final fields, under names that differ from the
 * constructor's parameters.
 */
package app.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of activitydigisetdigikeyboard.
 */
public final class KeyboardSetupBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout enableButton;
    public final ConstraintLayout selectButton;
    public final MaterialTextView headingTextView;
    public final MaterialCardView nativeAdContainer;
    public final MaterialTextView stepOneTitle;
    public final MaterialTextView stepTwoTitle;
    public final MaterialTextView stepOneText;
    public final MaterialTextView stepTwoText;

    /**
     * Each parameter maps to a field: btnEnableKeyboard to enableButton, btnSelectKeyboard to
     * selectButton, myHradingTV to headingTextView, tv1 and tv2 to stepOneTitle and stepTwoTitle,
     * and tvText1 and tvText2 to stepOneText and stepTwoText. Four MaterialTextViews come last in
     * a row, so their order decides which title and text each one becomes.
     */
    public KeyboardSetupBinding(ConstraintLayout root, ConstraintLayout btnEnableKeyboard, ConstraintLayout btnSelectKeyboard, MaterialTextView myHradingTV, MaterialCardView nativeAdContainer, MaterialTextView tv1, MaterialTextView tv2, MaterialTextView tvText1, MaterialTextView tvText2) {
        this.root = root;
        this.enableButton = btnEnableKeyboard;
        this.selectButton = btnSelectKeyboard;
        this.headingTextView = myHradingTV;
        this.nativeAdContainer = nativeAdContainer;
        this.stepOneTitle = tv1;
        this.stepTwoTitle = tv2;
        this.stepOneText = tvText1;
        this.stepTwoText = tvText2;
    }
}
