/*
 * Receives the results of the four launchers ConversationFragment registers, which share this
 * callback and are told apart by action id. Picker results (0 and 1) update the matching language
 * code, save it to preferences under the same keys the swap action uses, and refresh the matching
 * label. Speech results (2 and any other id) are passed on to SpeechResultTask, with 0 for the
 * source side and 1 for the destination side. A result that is not RESULT_OK is ignored, so
 * cancelling leaves the earlier code, label and preference unchanged.
 */
package app.conversation;

import data.AppRepository;

import android.content.Intent;
import android.app.Activity;

import androidx.activity.result.ActivityResult;
import helpers.UiUtils;

import app.binding.ConversationBinding;
import androidx.activity.result.ActivityResultCallback;
import kotlin.jvm.internal.Intrinsics;
import viewmodel.ConversationViewModel;

public final class LanguageResultListener implements ActivityResultCallback {
    public final int actionId;
    public final ConversationFragment fragment;

    public LanguageResultListener(ConversationFragment conversationFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = conversationFragment;
    }

    @Override
    public final void onActivityResult(Object rawResult) {
        int action = this.actionId;
        // Fallback used when a picker returns OK but with no intent or no code extra; for example,
        // an OK result with a null intent sets the code to "en".
        String defaultCode = "en";
        ConversationFragment conversationFragment = this.fragment;
        switch (action) {
            case 0: {
                ActivityResult result = (ActivityResult) rawResult;
                Intrinsics.checkNotNullParameter(conversationFragment, "this$0");
                Intrinsics.checkNotNullParameter(result, "result");
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    String pickedCode;
                    if (data != null) {
                        // The code is read under the "lnguage_code" extra key. A picker that
                        // writes a different key produces the "en" fallback.
                        pickedCode = data.getStringExtra("lnguage_code");
                    } else {
                        pickedCode = null;
                    }
                    conversationFragment.sourceLanguageCode = pickedCode != null ? pickedCode : defaultCode;
                    ConversationViewModel viewModel = conversationFragment.getViewModel();
                    String sourceCode = conversationFragment.sourceLanguageCode;
                    viewModel.getClass();
                    Intrinsics.checkNotNullParameter(sourceCode, "value");
                    AppRepository repository = viewModel.repository;
                    repository.getClass();
                    // The preference is written from the field after the fallback has been
                    // applied, so the stored value is never null.
                    repository.prefs.putString("lastSelectedConversationSourceLan", sourceCode);
                    ConversationBinding conversationBinding = conversationFragment.binding;
                    if (conversationBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The label shows the view model's name for the new code, not the raw code.
                    String languageName = conversationFragment.getViewModel().getLanguageName(conversationFragment.sourceLanguageCode);
                    conversationBinding.tvInputLanguageText.setText(languageName);
                    return;
                }
                return;
            }
            case 1: {
                ActivityResult result = (ActivityResult) rawResult;
                Intrinsics.checkNotNullParameter(conversationFragment, "this$0");
                Intrinsics.checkNotNullParameter(result, "result");
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    String pickedCode;
                    if (data != null) {
                        pickedCode = data.getStringExtra("lnguage_code");
                    } else {
                        pickedCode = null;
                    }
                    conversationFragment.destLanguageCode = pickedCode != null ? pickedCode : defaultCode;
                    ConversationViewModel viewModel = conversationFragment.getViewModel();
                    String destCode = conversationFragment.destLanguageCode;
                    viewModel.getClass();
                    Intrinsics.checkNotNullParameter(destCode, "value");
                    AppRepository repository = viewModel.repository;
                    repository.getClass();
                    repository.prefs.putString("lastSelectedConversationDestLan", destCode);
                    ConversationBinding conversationBinding = conversationFragment.binding;
                    if (conversationBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String languageName = conversationFragment.getViewModel().getLanguageName(conversationFragment.destLanguageCode);
                    conversationBinding.tvOutputLanguageText.setText(languageName);
                    return;
                }
                return;
            }
            case 2: {
                ActivityResult result = (ActivityResult) rawResult;
                Intrinsics.checkNotNullParameter(conversationFragment, "this$0");
                Intrinsics.checkNotNullParameter(result, "result");
                if (result.getResultCode() == Activity.RESULT_OK) {
                    // SpeechResultTask gets the whole ActivityResult plus side 0 and reaches the
                    // activity through UiUtils.withActivity.
                    UiUtils.withActivity(conversationFragment, new SpeechResultTask(result, conversationFragment, 0));
                    return;
                }
                return;
            }
            // Handles action 3 and any other id as the destination speech result.
            default: {
                ActivityResult result = (ActivityResult) rawResult;
                Intrinsics.checkNotNullParameter(conversationFragment, "this$0");
                Intrinsics.checkNotNullParameter(result, "result");
                if (result.getResultCode() == Activity.RESULT_OK) {
                    UiUtils.withActivity(conversationFragment, new SpeechResultTask(result, conversationFragment, 1));
                    return;
                }
                return;
            }
        }
    }
}
