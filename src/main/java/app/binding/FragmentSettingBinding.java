/*
 * Holds the settings screen's views as final fields. The caller finds all nineteen views and
 * passes them to one constructor call, and getRoot returns the ScrollView. Each option is a
 * ConstraintLayout row, and five of the rows are paired with a MaterialSwitch.
 */
package app.binding;

import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;

/** Views of fragment_setting that SettingsFragment and its handlers use. */
public final class FragmentSettingBinding {
    public final ScrollView rootView;
    /**
     * The switch-and-row pairs are autocompletion, keyPreview, prediction, sound and vibrate.
     * disableKeybaord, favouriteLayout, feedBackLayout, historyLayout, privacyPolicyLayout,
     * rateusLayout and shareLayout have no switch.
     */
    public final MaterialSwitch autocompletionCheckbox;
    public final ConstraintLayout autocompletionLayout;
    public final ConstraintLayout disableKeybaord;
    public final ConstraintLayout favouriteLayout;
    public final ConstraintLayout feedBackLayout;
    public final ConstraintLayout historyLayout;
    public final MaterialSwitch keyPreviewCheckbox;
    public final ConstraintLayout keyPreviewLayout;
    /**
     * nativeAdContainerTop sits among the rows in the field list but is a MaterialCardView, not a
     * row.
     */
    public final MaterialCardView nativeAdContainerTop;
    public final MaterialSwitch predictionCheckbox;
    public final ConstraintLayout predictionLayout;
    public final ConstraintLayout privacyPolicyLayout;
    public final ConstraintLayout rateusLayout;
    public final ConstraintLayout shareLayout;
    public final MaterialSwitch soundCheckbox;
    public final ConstraintLayout soundLayout;
    public final MaterialSwitch vibrateCheckbox;
    public final ConstraintLayout vibrateLayout;

    /**
     * The arguments follow field order and nothing is checked for null. Many neighbours share a
     * type, either ConstraintLayout or MaterialSwitch, so swapping two still compiles and binds a
     * row or switch to the wrong view.
     */
    public FragmentSettingBinding(ScrollView rootView, MaterialSwitch autocompletionCheckbox,
            ConstraintLayout autocompletionLayout, ConstraintLayout disableKeybaord, ConstraintLayout favouriteLayout,
            ConstraintLayout feedBackLayout, ConstraintLayout historyLayout, MaterialSwitch keyPreviewCheckbox,
            ConstraintLayout keyPreviewLayout, MaterialCardView nativeAdContainerTop, MaterialSwitch predictionCheckbox,
            ConstraintLayout predictionLayout, ConstraintLayout privacyPolicyLayout, ConstraintLayout rateusLayout,
            ConstraintLayout shareLayout, MaterialSwitch soundCheckbox, ConstraintLayout soundLayout,
            MaterialSwitch vibrateCheckbox, ConstraintLayout vibrateLayout) {
        this.rootView = rootView;
        this.autocompletionCheckbox = autocompletionCheckbox;
        this.autocompletionLayout = autocompletionLayout;
        this.disableKeybaord = disableKeybaord;
        this.favouriteLayout = favouriteLayout;
        this.feedBackLayout = feedBackLayout;
        this.historyLayout = historyLayout;
        this.keyPreviewCheckbox = keyPreviewCheckbox;
        this.keyPreviewLayout = keyPreviewLayout;
        this.nativeAdContainerTop = nativeAdContainerTop;
        this.predictionCheckbox = predictionCheckbox;
        this.predictionLayout = predictionLayout;
        this.privacyPolicyLayout = privacyPolicyLayout;
        this.rateusLayout = rateusLayout;
        this.shareLayout = shareLayout;
        this.soundCheckbox = soundCheckbox;
        this.soundLayout = soundLayout;
        this.vibrateCheckbox = vibrateCheckbox;
        this.vibrateLayout = vibrateLayout;
    }

    /**
     * Returns the ScrollView passed in as rootView.
     */
    public ScrollView getRoot() {
        return rootView;
    }
}
