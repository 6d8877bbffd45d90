/*
 * Handles clicks for SpeechToTextFragment, with one class serving four actions chosen by the kind
 * passed in: 0 swaps the source and target languages, 1 speaks the output text, 2 clears input and
 * output, and any other value speaks the input text. Every action reads or writes the owning
 * fragment's binding, its sourceLanguage and destLanguage codes, and its view model's repository,
 * so a click must only be handled after the fragment's onCreateView has built the binding. The
 * swap writes the same prefs keys that FragmentResultCallback writes, so a swap and a picker
 * result stay consistent.
 */
package app.conversation;

import data.AppRepository;
import app.binding.FragmentTranslateBinding;
import app.resources2.StringIds;
import viewmodel.TranslationViewModel;

import android.view.View;
import android.view.ViewPropertyAnimator;

import kotlin.text.StringsKt;
import helpers.ToastUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds only the final kind and owner, so one instance can handle repeated clicks without any
 * reset.
 */
public final class ClickActionListener implements View.OnClickListener {
    /**
     * Selects the action in onClick: 0, 1 and 2 are matched explicitly, and every other value
     * falls to the speak-input branch.
     */
    public final int kind;
    public final SpeechToTextFragment owner;

    public ClickActionListener(SpeechToTextFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String languageCode;
        ViewPropertyAnimator rotation;
        int kind = this.kind;
        SpeechToTextFragment fragment = this.owner;
        switch (kind) {
            case 0:
                // Every branch starts by checking that owner is non-null and throws with the name
                // this$0 otherwise.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Both codes are captured before any write, so the later assignments can exchange
                // them without a temporary.
                String oldSource = fragment.sourceLanguage;
                String oldDest = fragment.destLanguage;
                // The comparison ignores case, so codes such as "en" and "EN", or two empty codes,
                // count as the same language and lead to the not_supported toast below instead of
                // a swap.
                if (!StringsKt.equals(oldSource, oldDest, true)) {
                    // isRotated alternates the swap icon between 180 and 0 degrees, so each
                    // successful swap turns it half a turn and the next one turns it back.
                    if (!fragment.isRotated) {
                        fragment.isRotated = true;
                        FragmentTranslateBinding fragmentTranslateBinding = fragment.binding;
                        if (fragmentTranslateBinding != null) {
                            rotation = fragmentTranslateBinding.swapeImage.animate().rotation(180.0f);
                        } else {
                            // binding is null until onCreateView assigns it, and reaching here
                            // throws UninitializedPropertyAccessException naming binding; the
                            // throw after it is never reached.
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        fragment.isRotated = false;
                        FragmentTranslateBinding fragmentTranslateBinding2 = fragment.binding;
                        if (fragmentTranslateBinding2 != null) {
                            rotation = fragmentTranslateBinding2.swapeImage.animate().rotation(0.0f);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    // Only the animation set up in the chosen branch is started; both branches
                    // leave rotation non-null at this point.
                    rotation.start();
                    TranslationViewModel translator = fragment.getViewModel();
                    // getClass() only dereferences the view model, so a null one fails here with a
                    // NullPointerException; the call has no other effect.
                    translator.getClass();
                    Intrinsics.checkNotNullParameter(oldDest, "value");
                    AppRepository config = translator.repository;
                    config.getClass();
                    // The old target code becomes the saved source. For example, source "en" and
                    // target "es" store "es" under lastSelectedSourceLanCode and "en" under
                    // lastSelectedDestLanCode, and each label then shows the name of its new code.
                    config.prefs.putString("lastSelectedSourceLanCode", oldDest);
                    FragmentTranslateBinding fragmentTranslateBinding3 = fragment.binding;
                    if (fragmentTranslateBinding3 != null) {
                        fragmentTranslateBinding3.tvInputLanguageText.setText(fragment.getViewModel().getLanguageName(oldDest));
                        TranslationViewModel translator2 = fragment.getViewModel();
                        translator2.getClass();
                        Intrinsics.checkNotNullParameter(oldSource, "value");
                        AppRepository config2 = translator2.repository;
                        config2.getClass();
                        config2.prefs.putString("lastSelectedDestLanCode", oldSource);
                        FragmentTranslateBinding fragmentTranslateBinding4 = fragment.binding;
                        if (fragmentTranslateBinding4 != null) {
                            fragmentTranslateBinding4.tvOutputLanguageText.setText(fragment.getViewModel().getLanguageName(oldSource));
                            // The fields are swapped only after both prefs and both labels have
                            // been updated.
                            fragment.sourceLanguage = oldDest;
                            fragment.destLanguage = oldSource;
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Reached only when the two codes match ignoring case; nothing is changed, and the
                // user sees only the not_supported string.
                String string = fragment.getString(StringIds.not_supported);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                ToastUtils.showToast(fragment, string);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentTranslateBinding fragmentTranslateBinding5 = fragment.binding;
                if (fragmentTranslateBinding5 != null) {
                    // Speaks the text the output view currently shows, not a stored value; a null
                    // or empty text shows only a toast.
                    CharSequence output = fragmentTranslateBinding5.tvOutputText.getText();
                    if (output == null || output.length() == 0) {
                        ToastUtils.showToast(fragment, "Enter text first");
                        return;
                    }
                    TranslationViewModel translator3 = fragment.getViewModel();
                    TranslationViewModel translator4 = fragment.getViewModel();
                    String destCode = fragment.destLanguage;
                    translator4.getClass();
                    Intrinsics.checkNotNullParameter(destCode, "code");
                    AppRepository config3 = translator4.repository;
                    // TTS receives the repository's locale code for destLanguage rather than the
                    // raw code, and this lookup happens before the text is read.
                    languageCode = config3.getLocaleCode(destCode);
                    FragmentTranslateBinding fragmentTranslateBinding6 = fragment.binding;
                    if (fragmentTranslateBinding6 != null) {
                        String outputText = fragmentTranslateBinding6.tvOutputText.getText().toString();
                        translator3.getClass();
                        Intrinsics.checkNotNullParameter(outputText, "text");
                        AppRepository config4 = translator3.repository;
                        // Any ongoing speech is stopped before the new text and language are
                        // passed to setLangAndSpeakOut.
                        config4.ttsManager.stopTTS();
                        config4.ttsManager.setLangAndSpeakOut(languageCode, outputText);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 2:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentTranslateBinding fragmentTranslateBinding7 = fragment.binding;
                if (fragmentTranslateBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    // The input Editable is cleared in place rather than replaced, and the output
                    // text is set to null, which a TextView shows as empty.
                    fragmentTranslateBinding7.etInputText.getText().clear();
                    FragmentTranslateBinding fragmentTranslateBinding8 = fragment.binding;
                    if (fragmentTranslateBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else {
                        fragmentTranslateBinding8.tvOutputText.setText((CharSequence) null);
                        FragmentTranslateBinding fragmentTranslateBinding9 = fragment.binding;
                        if (fragmentTranslateBinding9 != null) {
                            // GONE, so the emptied output area also gives up its layout
                            // space.
                            fragmentTranslateBinding9.outputContainer.setVisibility(View.GONE);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                }
            default:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentTranslateBinding fragmentTranslateBinding10 = fragment.binding;
                if (fragmentTranslateBinding10 != null) {
                    // Mirrors case 1 for the input side: it reads etInputText and speaks it with
                    // the locale code of sourceLanguage.
                    CharSequence input = fragmentTranslateBinding10.etInputText.getText();
                    if (input == null || input.length() == 0) {
                        ToastUtils.showToast(fragment, "Enter text first");
                        return;
                    }
                    TranslationViewModel translator5 = fragment.getViewModel();
                    TranslationViewModel translator6 = fragment.getViewModel();
                    String inputLanguageCode = fragment.sourceLanguage;
                    translator6.getClass();
                    Intrinsics.checkNotNullParameter(inputLanguageCode, "code");
                    AppRepository config5 = translator6.repository;
                    inputLanguageCode = config5.getLocaleCode(inputLanguageCode);
                    FragmentTranslateBinding fragmentTranslateBinding11 = fragment.binding;
                    if (fragmentTranslateBinding11 != null) {
                        String inputText = fragmentTranslateBinding11.etInputText.getText().toString();
                        translator5.getClass();
                        Intrinsics.checkNotNullParameter(inputText, "text");
                        AppRepository config6 = translator5.repository;
                        config6.ttsManager.stopTTS();
                        config6.ttsManager.setLangAndSpeakOut(inputLanguageCode, inputText);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
