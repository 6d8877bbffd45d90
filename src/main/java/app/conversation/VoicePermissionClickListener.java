/*
 * Handles a press on either microphone button: action 0 is the source side and any other id the
 * destination side. Each press stops speech, refuses identical languages with a toast, and then
 * either starts recognition right away, when RECORD_AUDIO is already held, or asks for that
 * permission through the fragment's launcher. The permission result then reaches
 * VoicePermissionResultListener, which starts recognition for the same side. Recognition uses the
 * speech tag the repository gives for the side's code, together with request code 3 for source or
 * 4 for destination.
 */
package app.conversation;

import android.Manifest;
import android.content.Context;
import android.view.View;

import app.resources2.StringIds;
import helpers.ToastUtils;
import permissions.PermissionUtils;
import androidx.activity.result.ActivityResultLauncher;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import viewmodel.ConversationViewModel;

public final class VoicePermissionClickListener implements View.OnClickListener {
    public final int actionId;
    /**
     * Used only for the RECORD_AUDIO check.
     */
    public final Context myContext;
    public final ConversationFragment fragment;

    public VoicePermissionClickListener(ConversationFragment fragment, Context context, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
        this.myContext = context;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.actionId;
        Context context = this.myContext;
        ConversationFragment conversationFragment = this.fragment;
        switch (action) {
            case 0: {
                Intrinsics.checkNotNullParameter(conversationFragment, "this$0");
                Intrinsics.checkNotNullParameter(context, "$myContext");
                conversationFragment.getViewModel().stopSpeaking();
                // The check ignores case, and two empty codes count as equal too, so recognition
                // cannot start before the languages differ.
                if (!StringsKt.equals(conversationFragment.sourceLanguageCode, conversationFragment.destLanguageCode, true)) {
                    if (PermissionUtils.hasPermission(context, Manifest.permission.RECORD_AUDIO)) {
                        ConversationViewModel viewModel = conversationFragment.getViewModel();
                        String sourceCode = conversationFragment.sourceLanguageCode;
                        viewModel.getClass();
                        Intrinsics.checkNotNullParameter(sourceCode, "code");
                        // The repository's speech tag for the source code becomes the recognizer
                        // language, and sourceVoiceRequest (3) routes the result to the
                        // source-side speech launcher.
                        conversationFragment.startSpeechRecognition(viewModel.repository.getSpeechLanguage(sourceCode), Integer.valueOf(conversationFragment.sourceVoiceRequest));
                        return;
                    } else {
                        ActivityResultLauncher launcher = conversationFragment.voicePermissionsLauncherSource;
                        if (launcher != null) {
                            // Only RECORD_AUDIO is requested, so the result map
                            // VoicePermissionResultListener receives holds that single key.
                            launcher.launch(new String[]{Manifest.permission.RECORD_AUDIO});
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("voicePermissionsLauncherSource");
                            throw null;
                        }
                    }
                }
                // Reached only when the two codes match.
                String string = conversationFragment.getString(StringIds.sourcedigianddigitrandiginotdiginame);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                ToastUtils.showToast(conversationFragment, string);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(conversationFragment, "this$0");
                Intrinsics.checkNotNullParameter(context, "$myContext");
                conversationFragment.getViewModel().stopSpeaking();
                if (!StringsKt.equals(conversationFragment.sourceLanguageCode, conversationFragment.destLanguageCode, true)) {
                    if (PermissionUtils.hasPermission(context, Manifest.permission.RECORD_AUDIO)) {
                        ConversationViewModel viewModel = conversationFragment.getViewModel();
                        String destCode = conversationFragment.destLanguageCode;
                        viewModel.getClass();
                        Intrinsics.checkNotNullParameter(destCode, "code");
                        // destVoiceRequest (4) sends the recognizer result to the destination-side
                        // speech launcher.
                        conversationFragment.startSpeechRecognition(viewModel.repository.getSpeechLanguage(destCode), Integer.valueOf(conversationFragment.destVoiceRequest));
                        return;
                    } else {
                        ActivityResultLauncher launcher = conversationFragment.voicePermissionsLauncherDestination;
                        if (launcher != null) {
                            launcher.launch(new String[]{Manifest.permission.RECORD_AUDIO});
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("voicePermissionsLauncherDestination");
                            throw null;
                        }
                    }
                }
                String string = conversationFragment.getString(StringIds.sourcedigianddigitrandiginotdiginame);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                ToastUtils.showToast(conversationFragment, string);
                return;
            }
        }
    }
}
