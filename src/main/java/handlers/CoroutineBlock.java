/*
 * Runs one check of the keyboard setup as a coroutine body. create makes a fresh copy for each
 * start, invoke runs it, and invokeSuspend does the work without suspending, so it finishes in one
 * step. The setup screen is left only when the keyboard is both enabled and selected. Enabled
 * alone starts the step-two update, and any other state, including selected but not enabled,
 * leaves the screen as it is.
 */
package handlers;

import android.content.Intent;
import android.view.animation.AnimationUtils;

import androidx.lifecycle.LifecycleOwnerKt;

import data.AppRepository;
import app.nativeads.NativeAdHelper;
import app.ui.handlers.KeyboardTabUpdater;

import com.welnofen.voicekeyboard.R;
import com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital.DigiMainActivityDigital;
import com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital.DigiSetKeyboardActivityDigital;
import com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital.SugesstionThemeActivity;

import helpers.ToastUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Checks the keyboard's state again: once it is enabled the setup screen switches to step two,
 * and once it is also the selected keyboard setup hands on to the theme suggestion (when the
 * switches that make the screen preload its ad are on) or to the main screen.
 */
public final class CoroutineBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DigiSetKeyboardActivityDigital activity;

    public CoroutineBlock(DigiSetKeyboardActivityDigital activity, Continuation continuation) {
        // Arity 2 matches the (scope, continuation) pair that invoke receives.
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new CoroutineBlock(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CoroutineBlock) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows, before any work, if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(result);
        boolean enabled = ToastUtils.isKeyboardEnabled(activity);
        boolean selected = ToastUtils.isKeyboardSelected(activity);
        if (enabled && selected) {
            // Checked so that a screen which is already closing doesn't start another activity.
            if (activity.isFinishing()) {
                return Unit.INSTANCE;
            }
            AppRepository state = NativeAdHelper.INSTANCE.getDataRepository();
            // The suggestion screen needs both flags to be true; if either is false, setup goes to
            // the main screen.
            Intent intent = new Intent(activity, state.themeSuggestionEnabled && state.showThemeSuggestion ? SugesstionThemeActivity.class : DigiMainActivityDigital.class);
            // Clearing the task leaves no setup screen behind, so back can't return to it, and
            // finish ends this instance as well.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            activity.finish();
        } else if (enabled) {
            // The tab update runs as its own coroutine on the main thread, tied to the activity's
            // lifecycle, with the shake animation loaded here.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getMain(), CoroutineStart.DEFAULT,
                    new KeyboardTabUpdater(activity, AnimationUtils.loadAnimation(activity, R.anim.shake_animation), null));
        }
        return Unit.INSTANCE;
    }
}
