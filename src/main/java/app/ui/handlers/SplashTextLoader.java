package app.ui.handlers;

import com.welnofen.voicekeyboard.digimodelsDigital.Style;
import com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital.DigiSplashActivityDigital;

import app.resources2.ColorRes;
import resources.FontRes;
import resources.StringRes;

/**
 * Builds the splash greeting: the welcome string paired with three styles that each cover one
 * stretch of its characters.
 */
public final class SplashTextLoader extends B5.h_2 implements G5.p_2 {
    public final DigiSplashActivityDigital activity;

    public SplashTextLoader(DigiSplashActivityDigital splashActivityDigital, z5.e_2 continuation) {
        super(2, continuation);
        this.activity = splashActivityDigital;
    }

    @Override
    public final z5.e_2 create(Object obj, z5.e_2 continuation) {
        return new SplashTextLoader(this.activity, continuation);
    }

    @Override // G5.p_2
    public final Object invoke(Object obj, Object obj2) {
        return ((SplashTextLoader) create((P5.z_2) obj, (z5.e_2) obj2)).invokeSuspend(u5.l_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        com.google.android.play.core.appupdate.b_2.m0(obj);
        String string = this.activity.getString(StringRes.wellcome_to_arabic_keyboard);
        v5.k_2.m(string, "getString(...)");
        // The offsets 0–9, 10–16 and 17–25 are tied to the welcome string's wording. Rewording it
        // in any locale shifts which words get each font and colour.
        return new u5.f_2(string, v5.k_2.G(new Style[]{new Style(new K5.d_2(0, 9, 1), FontRes.inter_semibold, ColorRes.black, H3.a_2._16ssp), new Style(new K5.d_2(10, 16, 1), FontRes.croissant_one, ColorRes.color_blue, H3.a_2._16ssp), new Style(new K5.d_2(17, 25, 1), FontRes.inter_semibold, ColorRes.black, H3.a_2._16ssp)}));
    }
}
