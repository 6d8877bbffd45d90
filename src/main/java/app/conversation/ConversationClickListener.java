/*
 * Handles clicks on the conversation screen's toolbar buttons by reading and changing the public
 * state of ConversationFragment directly: its language codes, view binding, adapter and view
 * model. The two picker actions hand off to LanguagePickerTask through UiUtils.withActivity. The
 * swap action rewrites the stored preferences, the two labels and the fragment fields in one pass.
 * The two delete actions either go through ConversationTask or start DeleteConversationsTask in
 * the view model scope and then reset the adapter's selection. Every action except swap first
 * stops any speech that is playing.
 */
package app.conversation;

import data.AppRepository;

import android.view.View;

import helpers.UiUtils;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ConversationBinding;
import app.resources2.StringIds;
import app.ui.adapters.ConversationAdapter;
import helpers.ToastUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.text.StringsKt;
import viewmodel.ConversationViewModel;
import viewmodel.DeleteConversationsTask;

import java.util.ArrayList;
import java.util.List;

/**
 * One listener class serves several buttons, chosen by actionId: 0 opens the source picker, 1 the
 * destination picker, 2 swaps languages, 3 asks to delete all shown items, and any other value
 * deletes the adapter's selection.
 */
public final class ConversationClickListener implements View.OnClickListener {
    /**
     * Fixed at construction and used only to pick the switch branch, so an id with no case of its
     * own runs the default branch, which deletes the selection.
     */
    public final int actionId;
    public final ConversationFragment fragment;

    public ConversationClickListener(ConversationFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.actionId;
        ConversationFragment conversationFragment = this.fragment;
        switch (action) {
            case 0: {
                Intrinsics.checkNotNullParameter(conversationFragment, "this$0");
                conversationFragment.getViewModel().stopSpeaking();
                String sourceCode = conversationFragment.sourceLanguageCode;
                // The task receives the request code (sourceLangRequest, which is 1) and the
                // current source code; the destination branch below passes destLangRequest, which
                // is 2.
                UiUtils.withActivity(conversationFragment, new LanguagePickerTask(conversationFragment.sourceLangRequest, 0, conversationFragment, sourceCode));
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(conversationFragment, "this$0");
                conversationFragment.getViewModel().stopSpeaking();
                String destCode = conversationFragment.destLanguageCode;
                UiUtils.withActivity(conversationFragment, new LanguagePickerTask(conversationFragment.destLangRequest, 0, conversationFragment, destCode));
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(conversationFragment, "this$0");
                String sourceCode = conversationFragment.sourceLanguageCode;
                String destCode = conversationFragment.destLanguageCode;
                // The comparison ignores case, so "en" and "EN" count as the same language, and so
                // do two codes that are both still empty; the swap is refused with a toast.
                if (StringsKt.equals(sourceCode, destCode, true)) {
                    String string = conversationFragment.getString(StringIds.sourcedigianddigitrandiginotdiginame);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    ToastUtils.showToast(conversationFragment, string);
                    return;
                }
                // isRotated flips on every accepted swap, so the swap icon turns to 180 degrees
                // and back to 0 on alternate presses instead of staying put after the first press.
                if (conversationFragment.isRotated) {
                    conversationFragment.isRotated = false;
                    ConversationBinding conversationBinding = conversationFragment.binding;
                    if (conversationBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    conversationBinding.clSwapButton.animate().rotation(0.0f).start();
                } else {
                    conversationFragment.isRotated = true;
                    ConversationBinding conversationBinding2 = conversationFragment.binding;
                    if (conversationBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    conversationBinding2.clSwapButton.animate().rotation(180.0f).start();
                }
                // Swap: the old destination becomes the new source and vice versa
                ConversationViewModel viewModel = conversationFragment.getViewModel();
                viewModel.getClass();
                Intrinsics.checkNotNullParameter(destCode, "value");
                AppRepository repository = viewModel.repository;
                repository.getClass();
                // The old destination is saved as the new source. Both codes were copied into
                // locals before any write, so the second preference write below still sees the
                // original source, and the fields are only overwritten at the very end.
                repository.prefs.putString("lastSelectedConversationSourceLan", destCode);
                ConversationBinding conversationBinding3 = conversationFragment.binding;
                if (conversationBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The label shows the name the view model looks up for the code, not the code
                // itself.
                String sourceName = conversationFragment.getViewModel().getLanguageName(destCode);
                conversationBinding3.tvInputLanguageText.setText(sourceName);
                ConversationViewModel viewModel2 = conversationFragment.getViewModel();
                viewModel2.getClass();
                Intrinsics.checkNotNullParameter(sourceCode, "value");
                AppRepository repository2 = viewModel2.repository;
                repository2.getClass();
                repository2.prefs.putString("lastSelectedConversationDestLan", sourceCode);
                ConversationBinding conversationBinding4 = conversationFragment.binding;
                if (conversationBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String destName = conversationFragment.getViewModel().getLanguageName(sourceCode);
                conversationBinding4.tvOutputLanguageText.setText(destName);
                // The fields are assigned last. Writing them earlier would make the preference and
                // label steps above read already-swapped values, and both sides would end up with
                // the same language.
                conversationFragment.sourceLanguageCode = destCode;
                conversationFragment.destLanguageCode = sourceCode;
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(conversationFragment, "this$0");
                conversationFragment.getViewModel().stopSpeaking();
                // A null list does nothing at all. An empty list only shows a toast. A non-empty
                // list starts ConversationTask in mode 0.
                List shownItems = conversationFragment.shownItems;
                if (shownItems != null) {
                    if (!shownItems.isEmpty()) {
                        UiUtils.withActivity(conversationFragment, new ConversationTask(conversationFragment, 0));
                    } else {
                        ToastUtils.showToast(conversationFragment, "No Item Exist");
                    }
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(conversationFragment, "this$0");
                conversationFragment.getViewModel().stopSpeaking();
                ConversationAdapter adapter = conversationFragment.conversationAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    throw null;
                }
                // A null selection list skips the whole delete path without a message.
                ArrayList selected = adapter.selectedItems;
                if (selected != null) {
                    try {
                        if (!selected.isEmpty()) {
                            ConversationViewModel viewModel = conversationFragment.getViewModel();
                            viewModel.getClass();
                            // toList makes a separate list before launch. This matters because
                            // selectedItems is cleared a few lines below, while the coroutine may
                            // still be running.
                            List list = CollectionsKt.toList(selected);
                            // launch returns at once and the deletion runs later in the view model
                            // scope. The selection reset and redraw below therefore happen before
                            // the rows are actually removed.
                            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new DeleteConversationsTask(viewModel, list, null));
                            conversationFragment.hideSelectionBar();
                            ConversationAdapter conversationAdapter = conversationFragment.conversationAdapter;
                            if (conversationAdapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                                throw null;
                            }
                            // The selection is reset in full: the selected positions, the
                            // selection-mode flag and the selected items. notifyDataSetChanged
                            // then redraws every row without its selection state.
                            conversationAdapter.selectedPositions.clear();
                            conversationAdapter.isSelectionMode = false;
                            conversationAdapter.selectedItems.clear();
                            RecyclerView.Adapter refreshedAdapter = conversationFragment.conversationAdapter;
                            if (refreshedAdapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                                throw null;
                            }
                            refreshedAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        // Any exception from the delete-and-reset steps is shown to the user as
                        // its toString text instead of being rethrown.
                        ToastUtils.showToast(conversationFragment, String.valueOf(e));
                    }
                }
                return;
            }
        }
    }
}
