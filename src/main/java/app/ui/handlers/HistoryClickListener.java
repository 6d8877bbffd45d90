/*
 * Drives deletion of history on the history screen through a confirmation dialog, with one fixed
 * action per instance. Action 1 builds and shows the dialog and wires its cancel and confirm
 * buttons to new instances with actions 2 and 3, so the same class serves both the trigger and the
 * dialog's buttons. Action 3 dismisses the dialog and starts the delete job; 2 and any other value
 * only dismiss it, and 0 runs the back handling. The dialog binding is kept on the activity's
 * dialogView field between these clicks.
 */
package app.ui.handlers;

import android.view.Gravity;
import android.view.View;

import com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital.DigiHistoryActivityDigital;

import app.binding.ConfirmationDialogBinding;
import dialogs.DialogHelper;
import app.resources2.LayoutIds;
import app.resources2.StringIds;
import viewmodel.DeleteHistoryJob;
import viewmodel.LanguageViewModel;

public final class HistoryClickListener implements View.OnClickListener {
    public final int action;
    public final DigiHistoryActivityDigital activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (action) {
            case 0:
                activity.backPressedCallback.handleOnBackPressed();
                break;
            // The layout is inflated with a null parent, and the new binding replaces any earlier
            // dialogView, so every press builds a fresh dialog before its message is set.
            case 1: {
                (activity.dialogView = ConfirmationDialogBinding.bind(activity.getLayoutInflater().inflate(LayoutIds.confirmation_dialog, null))).message
                        .setText(activity.getString(StringIds.digiconfirmdigideletedigihistory));
                ConfirmationDialogBinding dialogView = activity.dialogView;
                // Every read of dialogView passes this lateinit check, which throws
                // UninitializedPropertyAccessException if the field is null.
                if (dialogView == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("dialogView");
                    throw null;
                }
                // START gravity aligns the message to the leading edge: left in left-to-right
                // layouts and right in right-to-left ones.
                dialogView.message.setGravity(Gravity.START);
                ConfirmationDialogBinding dialogForCancel = activity.dialogView;
                if (dialogForCancel == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("dialogView");
                    throw null;
                }
                dialogForCancel.cancelButton.setOnClickListener(new HistoryClickListener(activity, 2));
                ConfirmationDialogBinding dialogForConfirm = activity.dialogView;
                if (dialogForConfirm == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("dialogView");
                    throw null;
                }
                dialogForConfirm.confirmButton.setOnClickListener(new HistoryClickListener(activity, 3));
                DialogHelper.dialogActivity = activity;
                DialogHelper helper = DialogHelper.dialogHelper;
                if (helper == null) {
                    helper = new DialogHelper();
                    DialogHelper.dialogHelper = helper;
                }
                ConfirmationDialogBinding dialogForCard = activity.dialogView;
                if (dialogForCard == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("dialogView");
                    throw null;
                }
                // The dialog is shown only when buildDialog returns a non-null result; otherwise
                // the press has no visible effect.
                if (DialogHelper.buildDialog(helper, dialogForCard.cardView) != null) {
                    DialogHelper.showDialog();
                }
                break;
            }
            case 2:
                DialogHelper.dialogActivity = activity;
                if (DialogHelper.dialogHelper == null) {
                    DialogHelper.dialogHelper = new DialogHelper();
                }
                DialogHelper.dismissDialog();
                break;
            case 3: {
                DialogHelper.dialogActivity = activity;
                if (DialogHelper.dialogHelper == null) {
                    DialogHelper.dialogHelper = new DialogHelper();
                }
                DialogHelper.dismissDialog();
                // The delete job runs in viewModelScope, is cancelled if the view model is
                // cleared, and reports back through HistoryViewSetup action 1; onClick returns
                // without waiting.
                LanguageViewModel viewModel = activity.getViewModel();
                HistoryViewSetup callback = new HistoryViewSetup(activity, 1);
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DeleteHistoryJob(viewModel, callback, null));
                break;
            }
            default:
                DialogHelper.dialogActivity = activity;
                if (DialogHelper.dialogHelper == null) {
                    DialogHelper.dialogHelper = new DialogHelper();
                }
                DialogHelper.dismissDialog();
                break;
        }
    }

    public HistoryClickListener(DigiHistoryActivityDigital activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
