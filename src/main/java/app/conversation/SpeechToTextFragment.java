/*
 * Drives a screen where speech is recognized into an input field, and keeps the chosen source and
 * target language codes in sourceLanguage and destLanguage. The constructor registers four result
 * launchers, each paired with a FragmentResultCallback kind: 0 for the source picker, 1 for
 * permissions, 2 for the target picker and 3 for the speech recognizer. Those callbacks and
 * ClickActionListener write back into this fragment's public fields and binding. onCreateView
 * builds the binding from the inflated layout, and onViewCreated then passes a FragmentSetupAction
 * to UiUtils.withActivity, so binding is in place before that setup runs.
 */
package app.conversation;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;
import helpers.UiUtils;

import com.welnofen.voicekeyboard.digidataDigital.digiroomDigital.digientityDigital.DigiTranslationTable;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import app.fragments.OwnerProvider;
import app.fragments.ViewModelInitializer;
import app.binding.FragmentTranslateBinding;
import app.resources2.IdResources;
import app.resources2.LayoutIds;
import app.resources2.StringIds;
import viewmodel.TranslationViewModel;
import helpers.ToastUtils;

public final class SpeechToTextFragment extends Fragment {
    /**
     * Null until onCreateView assigns it; the listeners and callbacks throw
     * UninitializedPropertyAccessException if they run before that.
     */
    public FragmentTranslateBinding binding;
    public final int destRequestCode;
    public String destLanguage;
    /**
     * Its result is handled by FragmentResultCallback kind 2, which sets destLanguage, saves it to
     * the prefs and updates the output label.
     */
    public final ActivityResultLauncher destLangLauncher;
    /**
     * True while the swap icon is turned 180 degrees; ClickActionListener flips it on each
     * successful swap.
     */
    public boolean isRotated;
    public final ActivityResultLauncher permissionLauncher;
    public final int sourceRequestCode;
    /**
     * Also passed as EXTRA_LANGUAGE to the recognizer, so the picked source code sets the
     * recognition language.
     */
    public String sourceLanguage;
    /**
     * Its result is handled by FragmentResultCallback kind 0, which sets sourceLanguage, saves it
     * to the prefs and updates the input label.
     */
    public final ActivityResultLauncher sourceLangLauncher;
    public final ActivityResultLauncher speechLauncher;
    /**
     * The NONE mode takes no lock, so getViewModel must be called from a single thread; fragment
     * and click callbacks run on the main thread.
     */
    public final Lazy viewModelLazy;

    public SpeechToTextFragment() {
        // The view model is not created here; the initializer runs on the first getViewModel call.
        this.viewModelLazy = kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelInitializer(this, new OwnerProvider(this, 7), 7));
        this.sourceRequestCode = 1;
        this.destRequestCode = 2;
        // Both codes start empty, and FragmentResultCallback replaces them with the picked code,
        // or with "en" or "es" when the picker returns none.
        this.sourceLanguage = "";
        this.destLanguage = "";

        // Initialize final launchers in constructor
        ActivityResultLauncher sourceLauncher = this.registerForActivityResult(
                new StartActivityForResult(),
                new FragmentResultCallback(this, 0)
        );
        Intrinsics.checkNotNullExpressionValue(sourceLauncher, "registerForActivityResult(...)");
        this.sourceLangLauncher = sourceLauncher;

        // Its kind 1 callback starts speech recognition only when every requested permission was
        // granted.
        ActivityResultLauncher permissionLauncher = this.registerForActivityResult(
                new RequestMultiplePermissions(),
                new FragmentResultCallback(this, 1)
        );
        Intrinsics.checkNotNullExpressionValue(permissionLauncher, "registerForActivityResult(...)");
        this.permissionLauncher = permissionLauncher;

        // Kind 2 writes destLanguage, so this launcher serves the target-language picker while the
        // first one serves the source picker.
        ActivityResultLauncher destLauncher = this.registerForActivityResult(
                new StartActivityForResult(),
                new FragmentResultCallback(this, 2)
        );
        Intrinsics.checkNotNullExpressionValue(destLauncher, "registerForActivityResult(...)");
        this.destLangLauncher = destLauncher;

        // Kind 3 copies the first recognized phrase into etInputText, and startSpeechRecognition
        // is the method that launches it.
        ActivityResultLauncher speechLauncher = this.registerForActivityResult(
                new StartActivityForResult(),
                new FragmentResultCallback(this, 3)
        );
        Intrinsics.checkNotNullExpressionValue(speechLauncher, "registerForActivityResult(...)");
        this.speechLauncher = speechLauncher;
    }
    public DigiTranslationTable translationTable;

    /**
     * Every call after the first returns the same cached instance, and the cast relies on the
     * initializer producing a TranslationViewModel.
     */
    public final TranslationViewModel getViewModel() {
        return (TranslationViewModel) viewModelLazy.getValue();
    }

    /**
     * Asks a speech recognizer for free-form speech in sourceLanguage and shows the speech_prompt
     * text; the result arrives in FragmentResultCallback kind 3.
     */
    public final void startSpeechRecognition() {
        try {
            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            // The raw code is sent here, whereas TTS gets the repository's getLocaleCode mapping.
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, this.sourceLanguage);
            intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(StringIds.speech_prompt));

            try {
                speechLauncher.launch(intent);
            } catch (ActivityNotFoundException e) {
                // No activity can handle the recognize-speech intent, so the
                // language_is_not_supported string is shown instead.
                ToastUtils.showToast(this, "" + getString(StringIds.language_is_not_supported));
            }

        } catch (Exception e) {
            // Any other exception from building or launching the intent ends in the generic
            // not_supported toast instead of propagating.
            String string = getString(StringIds.not_supported);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            ToastUtils.showToast(this, string);
        }
    }

    /**
     * Looks up every required child in turn and reassigns viewId before each lookup. When a child
     * is missing, the nested else chain falls through with viewId holding that child's ID, and the
     * final throw names it. For example, if tvOutputLanguageText is absent, every earlier lookup
     * succeeded, viewId equals IdResources.tvOutputLanguageText, and the message ends with that
     * resource's name.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view;
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated with attachToRoot false, so the parent only supplies layout params and the
        // returned view is attached by the fragment framework.
        view = layoutInflater.inflate(LayoutIds.fragment_speech_to_text, viewGroup, false);
        int viewId = IdResources.clInputConatiner;
        // clInputConatiner is only checked for presence; it is not passed to the binding.
        if (((ConstraintLayout) ViewBindings.findChildViewById(view, viewId)) == null) {

        } else {
            viewId = IdResources.clMicButton;
            ImageView clMicButton = (ImageView) ViewBindings.findChildViewById(view, viewId);
            if (clMicButton == null) {

            } else {
                viewId = IdResources.clPastButton;
                ImageView clPastButton = (ImageView) ViewBindings.findChildViewById(view, viewId);
                if (clPastButton == null) {

                } else {
                    viewId = IdResources.clSpeakButton;
                    ImageView clSpeakButton = (ImageView) ViewBindings.findChildViewById(view, viewId);
                    if (clSpeakButton == null) {

                    } else {
                        viewId = IdResources.etInputText;
                        EditText etInputText = (EditText) ViewBindings.findChildViewById(view, viewId);
                        if (etInputText == null) {

                        } else {
                            viewId = IdResources.imgClearButton;
                            ImageView imgClearButton = (ImageView) ViewBindings.findChildViewById(view, viewId);
                            if (imgClearButton == null) {

                            } else {
                                viewId = IdResources.imgOutputCopyButton;
                                ImageView imgOutputCopyButton = (ImageView) ViewBindings.findChildViewById(view, viewId);
                                if (imgOutputCopyButton == null) {

                                } else {
                                    viewId = IdResources.imgOutputFavButton;
                                    ImageView imgOutputFavButton = (ImageView) ViewBindings.findChildViewById(view, viewId);
                                    if (imgOutputFavButton == null) {

                                    } else {
                                        viewId = IdResources.imgOutputShareButton;
                                        ImageView imgOutputShareButton = (ImageView) ViewBindings.findChildViewById(view, viewId);
                                        if (imgOutputShareButton == null) {

                                        } else {
                                            viewId = IdResources.imgOutputSpeakButton;
                                            ImageView imgOutputSpeakButton = (ImageView) ViewBindings.findChildViewById(view, viewId);
                                            if (imgOutputSpeakButton == null) {

                                            } else {
                                                viewId = IdResources.nativeAdContainerBottom;
                                                MaterialCardView nativeAdContainerBottom = (MaterialCardView) ViewBindings.findChildViewById(view, viewId);
                                                if (nativeAdContainerBottom == null) {

                                                } else {
                                                    viewId = IdResources.nativeAdContainerTop;
                                                    MaterialCardView nativeAdContainerTop = (MaterialCardView) ViewBindings.findChildViewById(view, viewId);
                                                    if (nativeAdContainerTop == null) {

                                                    } else {
                                                        viewId = IdResources.outputContainer;
                                                        ConstraintLayout outputContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, viewId);
                                                        if (outputContainer == null) {
                                                        } else {
                                                            viewId = IdResources.progressBar;
                                                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, viewId);
                                                            if (progressBar == null) {

                                                            } else {
                                                                viewId = IdResources.swapeImage;
                                                                ImageView swapeImage = (ImageView) ViewBindings.findChildViewById(view, viewId);
                                                                if (swapeImage == null) {

                                                                } else {
                                                                    viewId = IdResources.translationButton;
                                                                    MaterialButton translationButton = (MaterialButton) ViewBindings.findChildViewById(view, viewId);
                                                                    if (translationButton == null) {

                                                                    } else {
                                                                        viewId = IdResources.tvInputLanguageText;
                                                                        TextView tvInputLanguageText = (TextView) ViewBindings.findChildViewById(view, viewId);
                                                                        if (tvInputLanguageText == null) {

                                                                        } else {
                                                                            viewId = IdResources.tvOutputLanguageText;
                                                                            TextView tvOutputLanguageText = (TextView) ViewBindings.findChildViewById(view, viewId);
                                                                            if (tvOutputLanguageText == null) {

                                                                            } else {
                                                                                viewId = IdResources.tvOutputText;
                                                                                TextView tvOutputText = (TextView) ViewBindings.findChildViewById(view, viewId);
                                                                                if (tvOutputText == null) {

                                                                                } else {
                                                                                    // The layout's root must be a ConstraintLayout or
                                                                                    // this cast throws ClassCastException; it becomes
                                                                                    // both the binding root and the returned view.
                                                                                    ConstraintLayout root = (ConstraintLayout) view;
                                                                                    // The binding is stored before returning, so it
                                                                                    // exists for onViewCreated and for every later
                                                                                    // listener or callback.
                                                                                    this.binding = new FragmentTranslateBinding(root, clMicButton, clPastButton, clSpeakButton, etInputText, imgClearButton, imgOutputCopyButton, imgOutputFavButton, imgOutputShareButton, imgOutputSpeakButton, nativeAdContainerBottom, nativeAdContainerTop, outputContainer, progressBar, swapeImage, translationButton, tvInputLanguageText, tvOutputLanguageText, tvOutputText);
                                                                                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                                                    return root;
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric ID into a
        // readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    /**
     * These lifecycle overrides only call through to Fragment and add no behavior.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    /**
     * Runs after onCreateView has returned, so binding is already set when FragmentSetupAction
     * with kind 0 is passed to UiUtils.withActivity.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);

        UiUtils.withActivity(this, new FragmentSetupAction(this, 0));
    }
}
