/*
 * Coroutine body that moves the keyboard setup screen from step one to step two: the select button
 * becomes the active, enabled and animated one, the enable button is disabled and stops animating,
 * and the step texts swap colours. create copies the activity and animation into a fresh instance
 * for each run, and invoke runs that instance's body at once; the body has no suspension points
 * and returns Unit.
 */
package app.ui.handlers;

import android.view.animation.Animation;

import com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital.DigiSetKeyboardActivityDigital;

import app.resources2.ColorRes;
import app.resources2.DrawableRes;

public final class KeyboardTabUpdater extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Animation animation;
    public final DigiSetKeyboardActivityDigital activity;

    public KeyboardTabUpdater(DigiSetKeyboardActivityDigital activity, Animation animation, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.animation = animation;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new KeyboardTabUpdater(this.activity, this.animation, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        KeyboardTabUpdater updater = (KeyboardTabUpdater) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before any view is touched.
        kotlin.ResultKt.throwOnFailure(result);
        // Every call from here on changes views, so this coroutine must run on the main thread.
        activity.getBinding().selectButton.setBackground(androidx.core.content.ContextCompat.getDrawable(activity, DrawableRes.ripple_bg_active_button));
        activity.getBinding().enableButton.setBackground(androidx.core.content.ContextCompat.getDrawable(activity, DrawableRes.ripple_bg_un_active_button));
        activity.getBinding().enableButton.setEnabled(false);
        activity.getBinding().selectButton.setEnabled(true);
        activity.getBinding().enableButton.clearAnimation();
        activity.getBinding().selectButton.startAnimation(this.animation);
        activity.getBinding().stepOneTitle.setTextColor(androidx.core.content.ContextCompat.getColor(activity, ColorRes.un_active_tv_color));
        activity.getBinding().stepOneText.setTextColor(androidx.core.content.ContextCompat.getColor(activity, ColorRes.un_active_tv_color));
        activity.getBinding().stepTwoTitle.setTextColor(androidx.core.content.ContextCompat.getColor(activity, ColorRes.white));
        activity.getBinding().stepTwoText.setTextColor(androidx.core.content.ContextCompat.getColor(activity, ColorRes.white));
        return kotlin.Unit.INSTANCE;
    }
}
