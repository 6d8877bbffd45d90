/*
 * Holds the speech-to-text screen's views as final fields, with rootView as the ViewBinding root.
 * The caller finds all nineteen views and passes them in one constructor call. Nothing is looked
 * up or checked here, so a null argument stays null in its field.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Views of fragment_speech_to_text, bound by SpeechToTextFragment.onCreateView.
 */
public final class FragmentTranslateBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView clMicButton;
    public final ImageView clPastButton;
    public final ImageView clSpeakButton;
    /**
     * etInputText is the only EditText, the one view here that takes typed input.
     */
    public final EditText etInputText;
    public final ImageView imgClearButton;
    public final ImageView imgOutputCopyButton;
    public final ImageView imgOutputFavButton;
    public final ImageView imgOutputShareButton;
    public final ImageView imgOutputSpeakButton;
    /**
     * There are two ad cards, top and bottom, as in ConversationBinding; both are
     * MaterialCardView.
     */
    public final MaterialCardView nativeAdContainerBottom;
    public final MaterialCardView nativeAdContainerTop;
    public final ConstraintLayout outputContainer;
    public final ProgressBar progressBar;
    /**
     * In the argument list swapeImage sits between progressBar and translationButton, apart from
     * the other ImageViews.
     */
    public final ImageView swapeImage;
    public final MaterialButton translationButton;
    public final TextView tvInputLanguageText;
    public final TextView tvOutputLanguageText;
    public final TextView tvOutputText;

    /**
     * The arguments follow field order. Nine of the nineteen are ImageViews, most of them next to
     * each other, so a misordered call compiles and stores a view in the wrong field.
     */
    public FragmentTranslateBinding(ConstraintLayout rootView, ImageView clMicButton, ImageView clPastButton,
            ImageView clSpeakButton, EditText etInputText, ImageView imgClearButton, ImageView imgOutputCopyButton,
            ImageView imgOutputFavButton, ImageView imgOutputShareButton, ImageView imgOutputSpeakButton,
            MaterialCardView nativeAdContainerBottom, MaterialCardView nativeAdContainerTop,
            ConstraintLayout outputContainer, ProgressBar progressBar, ImageView swapeImage,
            MaterialButton translationButton, TextView tvInputLanguageText, TextView tvOutputLanguageText,
            TextView tvOutputText) {
        this.rootView = rootView;
        this.clMicButton = clMicButton;
        this.clPastButton = clPastButton;
        this.clSpeakButton = clSpeakButton;
        this.etInputText = etInputText;
        this.imgClearButton = imgClearButton;
        this.imgOutputCopyButton = imgOutputCopyButton;
        this.imgOutputFavButton = imgOutputFavButton;
        this.imgOutputShareButton = imgOutputShareButton;
        this.imgOutputSpeakButton = imgOutputSpeakButton;
        this.nativeAdContainerBottom = nativeAdContainerBottom;
        this.nativeAdContainerTop = nativeAdContainerTop;
        this.outputContainer = outputContainer;
        this.progressBar = progressBar;
        this.swapeImage = swapeImage;
        this.translationButton = translationButton;
        this.tvInputLanguageText = tvInputLanguageText;
        this.tvOutputLanguageText = tvOutputLanguageText;
        this.tvOutputText = tvOutputText;
    }

    /**
     * The return type is narrowed from View to ConstraintLayout, so callers get the layout type
     * without a cast.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
