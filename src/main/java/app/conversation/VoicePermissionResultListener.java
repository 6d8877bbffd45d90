/*
 * Receives the result of the microphone permission request that ConversationFragment registers in
 * onAttach, with action 0 for the source side and any other id for the destination side. When
 * nothing was denied, it starts speech recognition for that side's code, the same way
 * VoicePermissionClickListener does when the permission is already held. When something was
 * denied, it shows a toast. If the system would not show a rationale for any denied permission, it
 * also opens the app settings screen through the stored activity.
 */
package app.conversation;

import androidx.fragment.app.FragmentActivity;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import helpers.ToastUtils;
import androidx.activity.result.ActivityResultCallback;
import kotlin.jvm.internal.Intrinsics;
import viewmodel.ConversationViewModel;

public final class VoicePermissionResultListener implements ActivityResultCallback {
    public final int actionId;
    public final FragmentActivity myContext;
    public final ConversationFragment fragment;

    public VoicePermissionResultListener(ConversationFragment conversationFragment, FragmentActivity context, int actionId) {
        this.actionId = actionId;
        this.fragment = conversationFragment;
        this.myContext = context;
    }

    @Override
    public final void onActivityResult(Object rawResult) {
        int action = this.actionId;
        FragmentActivity context = this.myContext;
        ConversationFragment conversationFragment = this.fragment;
        // Maps each requested permission name to whether it was granted.
        Map<String, Boolean> permissions = (Map) rawResult;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(conversationFragment, "this$0");
                Intrinsics.checkNotNullParameter(context, "$myContext");
                Intrinsics.checkNotNullParameter(permissions, "permissions");
                // Collect the permissions that were denied
                Map sourceDenied = new LinkedHashMap();
                // A LinkedHashMap keeps the denied entries in request order, so the rationale
                // check below visits them in that order.
                for (Map.Entry<String, Boolean> entry : permissions.entrySet()) {
                    if (!entry.getValue().booleanValue()) {
                        sourceDenied.put(entry.getKey(), entry.getValue());
                    }
                }
                Set sourceDeniedNames = sourceDenied.keySet();
                if (sourceDeniedNames.isEmpty()) {
                    // Recognition starts once for each key in the result. The click listener
                    // requests only RECORD_AUDIO, so that is one start.
                    for (String permissionName : permissions.keySet()) {
                        ConversationViewModel viewModel = conversationFragment.getViewModel();
                        String sourceCode = conversationFragment.sourceLanguageCode;
                        viewModel.getClass();
                        Intrinsics.checkNotNullParameter(sourceCode, "code");
                        conversationFragment.startSpeechRecognition(viewModel.repository.getSpeechLanguage(sourceCode), Integer.valueOf(conversationFragment.sourceVoiceRequest));
                    }
                    return;
                }
                // The loop body runs at most once. If any denied permission should show a
                // rationale, the user gets only a toast and may be asked again later. Otherwise
                // the while loop is left and execution falls through to the settings path.
                rationaleSearch: while (true) {
                    if (sourceDeniedNames.isEmpty()) {
                        break;
                    }
                    for (Object key : sourceDeniedNames) {
                        // Android returns false here after the user has chosen not to be asked
                        // again, and in that case a new request would not show a dialog.
                        if (conversationFragment.shouldShowRequestPermissionRationale((String) key)) {
                            ToastUtils.showToast(conversationFragment, "Please Allow Voice Permission.");
                            return;
                        }
                    }
                    break rationaleSearch;
                }
                // Permanently denied: send the user to the settings
                ToastUtils.showToast(conversationFragment, "Please Allow Voice Permission.");
                // openAppSettings gets the activity captured in onAttach, not the fragment.
                ToastUtils.openAppSettings(context);
                return;
            // Handles action 1 and any other id in the same way, using the destination code and
            // destVoiceRequest (4).
            default:
                Intrinsics.checkNotNullParameter(conversationFragment, "this$0");
                Intrinsics.checkNotNullParameter(context, "$myContext");
                Intrinsics.checkNotNullParameter(permissions, "permissions");
                Map destDenied = new LinkedHashMap();
                for (Map.Entry<String, Boolean> entry : permissions.entrySet()) {
                    if (!entry.getValue().booleanValue()) {
                        destDenied.put(entry.getKey(), entry.getValue());
                    }
                }
                Set destDeniedNames = destDenied.keySet();
                if (destDeniedNames.isEmpty()) {
                    for (String permissionName : permissions.keySet()) {
                        ConversationViewModel viewModel = conversationFragment.getViewModel();
                        String destCode = conversationFragment.destLanguageCode;
                        viewModel.getClass();
                        Intrinsics.checkNotNullParameter(destCode, "code");
                        conversationFragment.startSpeechRecognition(viewModel.repository.getSpeechLanguage(destCode), Integer.valueOf(conversationFragment.destVoiceRequest));
                    }
                    return;
                }
                rationaleSearch: while (true) {
                    if (destDeniedNames.isEmpty()) {
                        break;
                    }
                    for (Object key : destDeniedNames) {
                        if (conversationFragment.shouldShowRequestPermissionRationale((String) key)) {
                            ToastUtils.showToast(conversationFragment, "Please Allow Voice Permission.");
                            return;
                        }
                    }
                    break rationaleSearch;
                }
                ToastUtils.showToast(conversationFragment, "Please Allow Voice Permission.");
                ToastUtils.openAppSettings(context);
                return;
        }
    }
}
