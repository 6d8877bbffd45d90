package app.ui.handlers;

import android.view.animation.Animation;

import com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital.DigiSetKeyboardActivityDigital;

import app.resources2.ColorRes;
import app.resources2.DrawableRes;

/**
 * Switches setup from step one to step two. Step two becomes the enabled, active-styled, animated
 * button, and step one is greyed and disabled.
 */
public final class KeyboardTabUpdater extends B5.h_2 implements G5.p_2 {
    public final Animation animation;
    public final DigiSetKeyboardActivityDigital activity;

    public KeyboardTabUpdater(DigiSetKeyboardActivityDigital digiSetKeyboardActivityDigital, Animation animation, z5.e_2 continuation) {
        super(2, continuation);
        this.activity = digiSetKeyboardActivityDigital;
        this.animation = animation;
    }

    @Override
    public final z5.e_2 create(Object obj, z5.e_2 continuation) {
        return new KeyboardTabUpdater(this.activity, this.animation, continuation);
    }

    @Override // G5.p_2
    public final Object invoke(Object obj, Object obj2) {
        KeyboardTabUpdater updater = (KeyboardTabUpdater) create((P5.z_2) obj, (z5.e_2) obj2);
        u5.l_2 unit = u5.l_2.a;
        // The body's result is discarded and Unit is always returned.
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        com.google.android.play.core.appupdate.b_2.m0(obj);
        DigiSetKeyboardActivityDigital activity = this.activity;
        activity.getBinding().stepTwoButton.setBackground(G.h_2.getDrawable(activity, DrawableRes.ripple_bg_active_button));
        activity.getBinding().stepOneButton.setBackground(G.h_2.getDrawable(activity, DrawableRes.ripple_bg_un_active_button));
        // Disabling step one leaves step two as the only enabled step button.
        activity.getBinding().stepOneButton.setEnabled(false);
        activity.getBinding().stepTwoButton.setEnabled(true);
        // After this, only step two has a running animation.
        activity.getBinding().stepOneButton.clearAnimation();
        activity.getBinding().stepTwoButton.startAnimation(this.animation);
        activity.getBinding().stepOneTitle.setTextColor(G.h_2.getColor(activity, ColorRes.un_active_tv_color));
        activity.getBinding().stepOneText.setTextColor(G.h_2.getColor(activity, ColorRes.un_active_tv_color));
        activity.getBinding().stepTwoTitle.setTextColor(G.h_2.getColor(activity, ColorRes.white));
        activity.getBinding().stepTwoText.setTextColor(G.h_2.getColor(activity, ColorRes.white));
        return u5.l_2.a;
    }
}
