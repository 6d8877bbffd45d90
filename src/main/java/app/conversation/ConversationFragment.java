/*
 * Hosts the conversation screen. It inflates and binds the layout, registers the result launchers
 * for the two language pickers, the two speech recognizers and the microphone permission, and
 * exposes fields that the listener classes in this package read and write directly. The picker,
 * speech and voice launchers are registered in the instance initializer and the permission
 * launchers in onAttach, so all are registered before the fragment is created, as the Activity
 * Result API requires. The language codes start empty and are later filled by picker results or
 * swapped by ConversationClickListener. Speech output is stopped in onPause, onDestroyView and
 * onDestroy.
 */
package app.conversation;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;
import helpers.UiUtils;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.LazyKt;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.List;

import app.binding.ConfirmationDialogBinding;
import app.binding.ConversationBinding;
import app.fragments.OwnerProvider;
import app.fragments.ViewModelInitializer;
import app.resources2.IdResources;
import app.resources2.LayoutIds;
import app.resources2.StringIds;
import app.ui.adapters.ConversationAdapter;
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import helpers.ToastUtils;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import androidx.activity.result.ActivityResultLauncher;
import kotlin.jvm.internal.Intrinsics;
import viewmodel.ConversationViewModel;

public final class ConversationFragment extends Fragment {

    /**
     * Request codes 1 to 4. startSpeechRecognition compares its code argument against
     * sourceVoiceRequest (3) and destVoiceRequest (4) to choose a launcher.
     */
    public final int sourceLangRequest;
    public final int destLangRequest;
    public final int sourceVoiceRequest;
    public final int destVoiceRequest;
    /**
     * Starts empty. Because the equal-language checks ignore case and treat two empty codes as
     * equal, swap and microphone actions are refused until at least one code has been set.
     */
    public String sourceLanguageCode;
    public String destLanguageCode;
    /**
     * Records whether the swap icon currently sits at 180 degrees; ConversationClickListener reads
     * it to choose the next rotation.
     */
    public boolean isRotated;
    public ConversationAdapter conversationAdapter;
    /**
     * May be null. Delete-all then does nothing; when the list is empty it shows a toast instead.
     */
    public List shownItems;
    public ArrayList conversationList;
    /**
     * Null until onCreateView builds it. Every access checks for null and throws
     * UninitializedPropertyAccessException.
     */
    public ConversationBinding binding;
    public ConfirmationDialogBinding bottomBinding;
    /**
     * Assigned in onAttach. VoicePermissionClickListener throws if a microphone button is pressed
     * while this is still null.
     */
    public ActivityResultLauncher voicePermissionsLauncherSource;
    public ActivityResultLauncher voicePermissionsLauncherDestination;


    /**
     * The view model is created on the first getViewModel call. LazyThreadSafetyMode.NONE means
     * the first access is not synchronized, so it belongs on one thread.
     */
    public final Lazy viewModel;
    /**
     * The four launchers share LanguageResultListener with action ids 0 to 3, which select its
     * branches: source picker, destination picker, source speech and destination speech.
     */
    public final ActivityResultLauncher sourceLanguageLauncher;

    public final ActivityResultLauncher destLanguageLauncher;
    public final ActivityResultLauncher sourceVoiceLauncher;
    public final ActivityResultLauncher destVoiceLauncher;

    {

        this.sourceLangRequest = 1;

        this.destLangRequest = 2;

        this.sourceVoiceRequest = 3;

        this.destVoiceRequest = 4;

        this.sourceLanguageCode = "";

        this.destLanguageCode = "";

        this.conversationList = new ArrayList();

        this.viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelInitializer(this, new OwnerProvider(this, 6), 6));

        final int sourceAction = 0;
        ActivityResultLauncher sourceLauncher = registerForActivityResult(new StartActivityForResult(), new LanguageResultListener(this, sourceAction));
        Intrinsics.checkNotNullExpressionValue(sourceLauncher, "registerForActivityResult(...)");
        this.sourceLanguageLauncher = sourceLauncher;

        final int destAction = 1;
        ActivityResultLauncher destLauncher = registerForActivityResult(new StartActivityForResult(), new LanguageResultListener(this, destAction));
        Intrinsics.checkNotNullExpressionValue(destLauncher, "registerForActivityResult(...)");
        this.destLanguageLauncher = destLauncher;

        final int sourceVoiceAction = 2;
        ActivityResultLauncher sourceVoice = registerForActivityResult(new StartActivityForResult(), new LanguageResultListener(this, sourceVoiceAction));
        Intrinsics.checkNotNullExpressionValue(sourceVoice, "registerForActivityResult(...)");
        this.sourceVoiceLauncher = sourceVoice;

        final int destVoiceAction = 3;
        ActivityResultLauncher destVoice = registerForActivityResult(new StartActivityForResult(), new LanguageResultListener(this, destVoiceAction));
        Intrinsics.checkNotNullExpressionValue(destVoice, "registerForActivityResult(...)");
        this.destVoiceLauncher = destVoice;
    }

    /**
     * The two microphone permission launchers need the host activity, so they are registered on
     * attach, still before the fragment is created.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // requireActivity is used only after super.onAttach. Action 0 continues the source-side
        // flow and action 1 the destination side in VoicePermissionResultListener.
        this.voicePermissionsLauncherSource = registerForActivityResult(new RequestMultiplePermissions(), new VoicePermissionResultListener(this, requireActivity(), 0));
        this.voicePermissionsLauncherDestination = registerForActivityResult(new RequestMultiplePermissions(), new VoicePermissionResultListener(this, requireActivity(), 1));
    }

    public final ConversationViewModel getViewModel() {
        return (ConversationViewModel) this.viewModel.getValue();
    }

    /**
     * Builds a free-form recognizer intent for the given language tag and sends it through the
     * launcher that matches code. A code other than 3 or 4 launches nothing and shows no message.
     */
    public final void startSpeechRecognition(String language, Integer code) {
        try {
            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, language);
            intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(StringIds.speech_prompt));
            try {
                if (code.intValue() == this.sourceVoiceRequest) {
                    this.sourceVoiceLauncher.launch(intent);
                } else if (code.intValue() == this.destVoiceRequest) {
                    this.destVoiceLauncher.launch(intent);
                }
            } catch (ActivityNotFoundException e) {
                ToastUtils.showToast(this, "" + getString(StringIds.not_supported));
            }
        } catch (Exception e) {
            String message = getString(StringIds.not_supported);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            ToastUtils.showToast(this, message);
        }
    }

    /**
     * Selection mode: shows the long-press bar, delete-all and count, and hides the single delete
     * button. hideSelectionBar is the reverse.
     */
    public final void showSelectionBar() {
        ConversationBinding conversationBinding = this.binding;
        if (conversationBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        conversationBinding.clLongPressLayout.setVisibility(View.VISIBLE);
        ConversationBinding conversationBinding2 = this.binding;
        if (conversationBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        conversationBinding2.ivDeleteAll.setVisibility(View.VISIBLE);
        ConversationBinding conversationBinding3 = this.binding;
        if (conversationBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        conversationBinding3.tvCount.setVisibility(View.VISIBLE);
        ConversationBinding conversationBinding4 = this.binding;
        if (conversationBinding4 != null) {
            conversationBinding4.btnDelete.setVisibility(View.GONE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    public final void hideSelectionBar() {
        ConversationBinding conversationBinding = this.binding;
        if (conversationBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The long-press layout is set to INVISIBLE, so it keeps its space in the layout, while
        // the delete-all icon and count are set to GONE and free theirs.
        conversationBinding.clLongPressLayout.setVisibility(View.INVISIBLE);
        ConversationBinding conversationBinding2 = this.binding;
        if (conversationBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        conversationBinding2.ivDeleteAll.setVisibility(View.GONE);
        ConversationBinding conversationBinding3 = this.binding;
        if (conversationBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        conversationBinding3.tvCount.setVisibility(View.GONE);
        ConversationBinding conversationBinding4 = this.binding;
        if (conversationBinding4 != null) {
            conversationBinding4.btnDelete.setVisibility(View.VISIBLE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        View inflatedView = layoutInflater.inflate(LayoutIds.fragment_conversation, viewGroup, false);
        // The required children are checked one by one. viewId always holds the id of the last
        // lookup, so the exception at the end names the first view that is missing. bottom_toolbar
        // and imgNoConversation must exist but are not kept in the binding.
        int viewId = IdResources.bottom_toolbar;
        if ((ConstraintLayout) ViewBindings.findChildViewById(inflatedView, viewId) != null) {
            viewId = IdResources.btnDelete;
            ImageView btnDelete = (ImageView) ViewBindings.findChildViewById(inflatedView, viewId);
            if (btnDelete != null) {
                viewId = IdResources.clLeftMicButton;
                ImageView clLeftMicButton = (ImageView) ViewBindings.findChildViewById(inflatedView, viewId);
                if (clLeftMicButton != null) {
                    viewId = IdResources.clLongPressLayout;
                    ConstraintLayout clLongPressLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflatedView, viewId);
                    if (clLongPressLayout != null) {
                        viewId = IdResources.clNoConversation;
                        ConstraintLayout clNoConversation = (ConstraintLayout) ViewBindings.findChildViewById(inflatedView, viewId);
                        if (clNoConversation != null) {
                            viewId = IdResources.clRightMicButton;
                            ImageView clRightMicButton = (ImageView) ViewBindings.findChildViewById(inflatedView, viewId);
                            if (clRightMicButton != null) {
                                viewId = IdResources.clSwapButton;
                                ImageView clSwapButton = (ImageView) ViewBindings.findChildViewById(inflatedView, viewId);
                                if (clSwapButton != null) {
                                    viewId = IdResources.imgNoConversation;
                                    if ((ImageView) ViewBindings.findChildViewById(inflatedView, viewId) != null) {
                                        viewId = IdResources.ivDeleteAll;
                                        ImageView ivDeleteAll = (ImageView) ViewBindings.findChildViewById(inflatedView, viewId);
                                        if (ivDeleteAll != null) {
                                            viewId = IdResources.nativeAdContainerBottom;
                                            MaterialCardView nativeAdContainerBottom = (MaterialCardView) ViewBindings.findChildViewById(inflatedView, viewId);
                                            if (nativeAdContainerBottom != null) {
                                                viewId = IdResources.nativeAdContainerTop;
                                                MaterialCardView nativeAdContainerTop = (MaterialCardView) ViewBindings.findChildViewById(inflatedView, viewId);
                                                if (nativeAdContainerTop != null) {
                                                    viewId = IdResources.rcvConversation;
                                                    RecyclerView rcvConversation = (RecyclerView) ViewBindings.findChildViewById(inflatedView, viewId);
                                                    if (rcvConversation != null) {
                                                        viewId = IdResources.tvCount;
                                                        TextView tvCount = (TextView) ViewBindings.findChildViewById(inflatedView, viewId);
                                                        if (tvCount != null) {
                                                            viewId = IdResources.tvInputLanguageText;
                                                            TextView tvInputLanguageText = (TextView) ViewBindings.findChildViewById(inflatedView, viewId);
                                                            if (tvInputLanguageText != null) {
                                                                viewId = IdResources.tvOutputLanguageText;
                                                                TextView tvOutputLanguageText = (TextView) ViewBindings.findChildViewById(inflatedView, viewId);
                                                                if (tvOutputLanguageText != null) {
                                                                    this.binding = new ConversationBinding((ConstraintLayout) inflatedView, btnDelete, clLeftMicButton, clLongPressLayout, clNoConversation, clRightMicButton, clSwapButton, ivDeleteAll, nativeAdContainerBottom, nativeAdContainerTop, rcvConversation, tvCount, tvInputLanguageText, tvOutputLanguageText);
                                                                    // ConversationTask mode 1 runs only after binding
                                                                    // has been assigned, so it can already use the bound
                                                                    // views.
                                                                    UiUtils.withActivity(this, new ConversationTask(this, 1));
                                                                    ConversationBinding conversationBinding = this.binding;
                                                                    if (conversationBinding != null) {
                                                                        ConstraintLayout root = conversationBinding.rootView;
                                                                        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                                        return root;
                                                                    }
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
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
        // Reached only when one of the lookups above returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflatedView.getResources().getResourceName(viewId)));
    }

    @Override
    public final void onDestroy() {
        // onPause, onDestroyView and onDestroy all stop speech, so playback ends whenever the
        // screen leaves the foreground or its view is torn down.
        getViewModel().stopSpeaking();
        super.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        getViewModel().stopSpeaking();
    }

    @Override
    public final void onPause() {
        getViewModel().stopSpeaking();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Mode 2 runs once the view exists; mode 1 already ran in onCreateView.
        UiUtils.withActivity(this, new ConversationTask(this, 2));
    }


}
