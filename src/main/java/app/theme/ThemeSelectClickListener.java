/*
 * Click handler for two unrelated jobs chosen by type. For 0 to 2 it saves the picked theme ID and
 * the name of the fragment it came from, notifies observers of themeChanged and closes the shared
 * bottom sheet. It then shows an interstitial ad whose callback object gets the fragment and
 * activity. For any other type it runs a ServiceLookupAction built from a tag, a callback and a
 * view, throttled by the click time shared through ToastUtils.lastClickTime.
 */
package app.theme;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import app.nativeads.AdDisplayHelper;
import app.ui.handlers.BottomSheetHolder;
import app.ui.handlers.ServiceLookupAction;
import helpers.ToastUtils;
import viewmodel.ThemeViewModel;

import com.welnofen.voicekeyboard.digimodelsDigital.DigiThemeModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * type decides how owner, data and host are cast. 0, 1 and 2 expect the background, gradient and
 * solid theme fragment, a DigiThemeModel and a FragmentActivity. Any other value expects a String
 * tag, a Function1 and a View. A mismatch throws ClassCastException when clicked.
 */
public final class ThemeSelectClickListener implements View.OnClickListener {
    public final int type;
    public final Object owner;
    public final Object data;
    public final KeyEvent.Callback host;

    public ThemeSelectClickListener(Object owner, Object data, KeyEvent.Callback host, int type) {
        this.type = type;
        this.owner = owner;
        this.data = data;
        this.host = host;
    }

    @Override
    public final void onClick(View clicked) {
        switch(this.type) {
            case 0: {
                BackgroundThemeFragment fragment = (BackgroundThemeFragment)this.owner;
                DigiThemeModel themeModel = (DigiThemeModel)this.data;
                FragmentActivity activity = (FragmentActivity)this.host;
                Intrinsics.checkNotNullParameter(fragment, "this\u00240");
                Intrinsics.checkNotNullParameter(themeModel, "$themeModel");
                Intrinsics.checkNotNullParameter(activity, "$mContext");
                // getViewModel returns the same lazily built instance on every call, so the
                // repeated calls below all reach one view model and its repository.
                ThemeViewModel viewModel = fragment.getViewModel();
                int themeId = themeModel.getThemeId();
                // apply updates the in-memory preferences at once and writes to disk
                // asynchronously, without reporting failure.
                viewModel.repository.prefs.sharedPreferences.edit().putInt("selected_theme", themeId).apply();
                // The stored string is a literal, not the class name read at runtime, so renaming
                // the class leaves this value unchanged.
                fragment.getViewModel().repository.prefs.putString("selected_theme_fragment", "BackgroundThemeFragment");
                // setValue must run on the main thread, which click callbacks do; it delivers TRUE
                // to active observers right away.
                fragment.getViewModel().themeChanged.setValue(Boolean.TRUE);
                MutableLiveData themeChanged = fragment.getViewModel().themeChanged;
                Intrinsics.checkNotNullParameter(themeChanged, "<this>");
                // postValue then queues a second delivery of the same current value to the main
                // thread, so observers receive TRUE again after this handler returns.
                themeChanged.postValue(themeChanged.getValue());
                // The static activity is overwritten on every click, so BottomSheetHolder acts on
                // the activity of the latest click.
                BottomSheetHolder.activity = activity;
                // Creates the shared holder on first use; later clicks reuse it.
                if(BottomSheetHolder.instance == null) {
                    BottomSheetHolder.instance = new BottomSheetHolder();
                }

                // Runs before the ad is requested, so the sheet is closed whether or not an ad
                // shows.
                BottomSheetHolder.dismissDialog();
                // themeAd comes from the repository and "theme" is a fixed label.
                // ThemeSelectionHandler receives the fragment and activity for the work that
                // follows the ad.
                AdDisplayHelper.showInterstitialAd(activity, fragment.getViewModel().repository.themeAd, "theme", new ThemeSelectionHandler(fragment, activity));
                return;
            }
            // Same sequence as type 0 for GradientThemeFragment, with GradientThemeLambda as the
            // ad callback and "$myContext" in the null-check message.
            case 1: {
                GradientThemeFragment fragment = (GradientThemeFragment)this.owner;
                DigiThemeModel themeModel = (DigiThemeModel)this.data;
                FragmentActivity activity = (FragmentActivity)this.host;
                Intrinsics.checkNotNullParameter(fragment, "this\u00240");
                Intrinsics.checkNotNullParameter(themeModel, "$themeModel");
                Intrinsics.checkNotNullParameter(activity, "$myContext");
                ThemeViewModel viewModel = fragment.getViewModel();
                int themeId = themeModel.getThemeId();
                viewModel.repository.prefs.sharedPreferences.edit().putInt("selected_theme", themeId).apply();
                fragment.getViewModel().repository.prefs.putString("selected_theme_fragment", "GradientThemeFragment");
                fragment.getViewModel().themeChanged.setValue(Boolean.TRUE);
                MutableLiveData themeChanged = fragment.getViewModel().themeChanged;
                Intrinsics.checkNotNullParameter(themeChanged, "<this>");
                themeChanged.postValue(themeChanged.getValue());
                BottomSheetHolder.activity = activity;
                if(BottomSheetHolder.instance == null) {
                    BottomSheetHolder.instance = new BottomSheetHolder();
                }

                BottomSheetHolder.dismissDialog();
                AdDisplayHelper.showInterstitialAd(activity, fragment.getViewModel().repository.themeAd, "theme", new GradientThemeLambda(fragment, activity));
                return;
            }
            // Same sequence for SolidThemeFragment, storing "SolidThemeFragment" and using
            // SolidThemeLambda.
            case 2: {
                SolidThemeFragment fragment = (SolidThemeFragment)this.owner;
                DigiThemeModel themeModel = (DigiThemeModel)this.data;
                FragmentActivity activity = (FragmentActivity)this.host;
                Intrinsics.checkNotNullParameter(fragment, "this\u00240");
                Intrinsics.checkNotNullParameter(themeModel, "$themeModel");
                Intrinsics.checkNotNullParameter(activity, "$myContext");
                ThemeViewModel viewModel = fragment.getViewModel();
                int themeId = themeModel.getThemeId();
                viewModel.repository.prefs.sharedPreferences.edit().putInt("selected_theme", themeId).apply();
                fragment.getViewModel().repository.prefs.putString("selected_theme_fragment", "SolidThemeFragment");
                fragment.getViewModel().themeChanged.setValue(Boolean.TRUE);
                MutableLiveData themeChanged = fragment.getViewModel().themeChanged;
                Intrinsics.checkNotNullParameter(themeChanged, "<this>");
                themeChanged.postValue(themeChanged.getValue());
                BottomSheetHolder.activity = activity;
                if(BottomSheetHolder.instance == null) {
                    BottomSheetHolder.instance = new BottomSheetHolder();
                }

                BottomSheetHolder.dismissDialog();
                AdDisplayHelper.showInterstitialAd(activity, fragment.getViewModel().repository.themeAd, "theme", new SolidThemeLambda(fragment, activity));
                return;
            }
            default: {
                String tag = (String)this.owner;
                Function1 callback = (Function1)this.data;
                View targetView = (View)this.host;
                Intrinsics.checkNotNullParameter(tag, "\u0024tag");
                Intrinsics.checkNotNullParameter(callback, "\u0024callback");
                Intrinsics.checkNotNullParameter(targetView, "\u0024this_setSmartClickListener");
                // The action is built on every click, including clicks the throttle then drops.
                ServiceLookupAction action = new ServiceLookupAction(tag, callback, targetView, 1);
                // Ignore clicks that follow the previous one within 500 ms.
                if(SystemClock.elapsedRealtime() - ToastUtils.lastClickTime > 500L) {
                    // lastClickTime is static, so all default-type listeners share one 500 ms
                    // window. elapsedRealtime is monotonic and ignores wall-clock changes. For
                    // example, with the last click at 10000, a click at 10400 gives 400 and is
                    // dropped, while one at 10501 gives 501 and runs.
                    ToastUtils.lastClickTime = SystemClock.elapsedRealtime();
                    action.invoke();
                }
            }
        }
    }
}
