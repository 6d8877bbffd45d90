/*
 * Coroutine body that builds the splash screen's welcome text together with its styling: the
 * string resource paired with a list of three Style spans. invoke runs the body at once and
 * returns that Pair to whoever started it.
 */
package app.ui.handlers;

import com.welnofen.voicekeyboard.digimodelsDigital.Style;
import com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital.DigiSplashActivityDigital;

import app.resources2.ColorRes;

import app.resources2.FontRes;
import app.resources2.StringIds;

public final class SplashTextLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final DigiSplashActivityDigital activity;

    public SplashTextLoader(DigiSplashActivityDigital activity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new SplashTextLoader(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SplashTextLoader) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        String welcomeText = this.activity.getString(StringIds.wellcome_to_arabic_keyboard);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(welcomeText, "getString(...)");
        // The inclusive ranges 0..9, 10..16 and 17..25 cover indices 0 to 25 without gap or
        // overlap. Only the middle span uses a different font and colour, and all three share one
        // text size. The ranges are fixed indices, so they must match the text's layout in every
        // translation of the string.
        return new kotlin.Pair(welcomeText, kotlin.collections.CollectionsKt.listOf(new Style[]{new Style(new kotlin.ranges.IntRange(0, 9), FontRes.inter_semibold, ColorRes.black, com.intuit.ssp.R.dimen._16ssp), new Style(new kotlin.ranges.IntRange(10, 16), FontRes.croissant_one, ColorRes.color_blue, com.intuit.ssp.R.dimen._16ssp), new Style(new kotlin.ranges.IntRange(17, 25), FontRes.inter_semibold, ColorRes.black, com.intuit.ssp.R.dimen._16ssp)}));
    }
}
