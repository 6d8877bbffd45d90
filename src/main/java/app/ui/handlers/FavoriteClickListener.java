/*
 * Handles clicks on the favourites screen, with one fixed action per instance: 0 runs the screen's
 * back handling, 1 and 2 only dismiss the open dialog, and any other value dismisses it and
 * deletes favourites. Deletion runs as a coroutine in the view model's scope and reports back
 * through FavoriteScreenLambda action 1.
 */
package app.ui.handlers;

import android.view.View;

import com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital.DigiFavoriteActivityDigital;

import dialogs.DialogHelper;
import viewmodel.DeleteFavoritesJob;
import viewmodel.FavoriteViewModel;

public final class FavoriteClickListener implements View.OnClickListener {
    public final int action;
    public final DigiFavoriteActivityDigital activity;

    public FavoriteClickListener(DigiFavoriteActivityDigital activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (action) {
            case 0:
                activity.backPressedCallback.handleOnBackPressed();
                break;
            case 1:
                // Each dismissing branch first sets the static dialog activity and creates the
                // shared helper on first use, then calls dismissDialog; the same steps repeat in
                // every branch below.
                DialogHelper.dialogActivity = activity;
                if (DialogHelper.dialogHelper == null) {
                    DialogHelper.dialogHelper = new DialogHelper();
                }
                DialogHelper.dismissDialog();
                break;
            case 2:
                DialogHelper.dialogActivity = activity;
                if (DialogHelper.dialogHelper == null) {
                    DialogHelper.dialogHelper = new DialogHelper();
                }
                DialogHelper.dismissDialog();
                break;
            default: {
                DialogHelper.dialogActivity = activity;
                if (DialogHelper.dialogHelper == null) {
                    DialogHelper.dialogHelper = new DialogHelper();
                }
                DialogHelper.dismissDialog();
                // Set GONE, the delete button leaves the layout before the delete job
                // starts and cannot be pressed again meanwhile.
                activity.getBinding().btnDelete.setVisibility(View.GONE);
                // Launched in viewModelScope with the default start, the job is scheduled at once
                // and is cancelled if the view model is cleared; onClick does not wait for it.
                FavoriteViewModel viewModel = activity.getViewModel();
                FavoriteScreenLambda callback = new FavoriteScreenLambda(activity, 1);
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DeleteFavoritesJob(viewModel, callback, null));
                break;
            }
        }
    }
}
