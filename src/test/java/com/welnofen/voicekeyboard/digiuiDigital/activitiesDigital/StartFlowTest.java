package com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.nativeads.NativeAdHelper;
import app.resources2.IdResources;

import dictionary.ThemePreferences;
import helpers.ToastUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's start: splash routing and the four onboarding screens, each taking its input. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    /**
     * Class name of the keyboard service; with the package name in front it forms the
     * "package/class" id that DEFAULT_INPUT_METHOD holds when this keyboard is the selected one.
     */
    static final String SERVICE = "com.welnofen.voicekeyboard.digiKeyboardServiceDigital.DigiKeyboardServiceDigital";

    final Context context = RuntimeEnvironment.getApplication();
    /**
     * Read after a screen runs to check what it stored, and written beforehand to set flags such
     * as IstructionLanguageShowe.
     */
    final ThemePreferences prefs = ThemePreferences.getInstance(context);

    /** The keyboard's state as Android reports it after the user enabled and/or picked it. */
    void keyboard(boolean enabled, boolean selected) {
        // Enabled and selected are set independently: the enabled list holds either one
        // InputMethodInfo for this package's service or nothing, and the default input method
        // names either this service or another keyboard's id, never null.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        shadowOf(imm).setEnabledInputMethodInfoList(enabled
                ? Collections.singletonList(new InputMethodInfo(context.getPackageName(), SERVICE, "Voice Keyboard", null))
                : Collections.emptyList());
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD,
                selected ? context.getPackageName() + "/" + SERVICE : "other.ime/.Ime");
    }

    @Before
    public void firstRun() {
        // commit() writes before it returns, so the screens built next in the test see none of the
        // flags left by earlier writes.
        prefs.sharedPreferences.edit().clear().commit();
        // a new process: no tap yet (the setup and language buttons ignore one within 500 ms of the last)
        ToastUtils.lastClickTime = 0;
    }

    /** Runs the looper on, closing any full-screen ad the stand-in shows, as the user would. */
    void closeAds() {
        // Three rounds of two simulated seconds each, dismissing the newest dialog if it is up; an
        // ad shown after a delay, or a second ad after the first closes, is caught by a later
        // round, for at most six seconds in all.
        for (int i = 0; i < 3; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
            Dialog ad = ShadowDialog.getLatestDialog();
            if (ad != null && ad.isShowing()) {
                ad.dismiss();
            }
        }
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Ads are closed first because the screens move on only once an ad ends;
     * getNextStartedActivity removes the intent it returns, so a second call sees only later
     * starts, or null.
     */
    Intent next(Activity activity) {
        closeAds();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Works only for an explicit intent; a null intent, or one without a component, throws
     * NullPointerException here.
     */
    static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void firstRunGoesFromSplashToTargetLanguage() {
        // With the prefs just cleared, the splash treats this as a first run.
        Activity splash = Robolectric.buildActivity(DigiSplashActivityDigital.class).setup().get();
        assertEquals(TargetLanguageSugessionActivity.class.getName(), target(next(splash)));
        assertTrue(splash.isFinishing());
        assertTrue(prefs.getBoolean("canRequestAds"));
    }

    @Test
    public void laterRunGoesToSetupUntilTheKeyboardIsSelected() {
        // With the intro marked as seen, routing depends only on the keyboard: enabled but not
        // selected goes to setup, and enabled and selected goes to main; each check builds a new
        // splash.
        prefs.putBoolean("IstructionLanguageShowe", true);
        keyboard(true, false);
        assertEquals(DigiSetKeyboardActivityDigital.class.getName(),
                target(next(Robolectric.buildActivity(DigiSplashActivityDigital.class).setup().get())));
        keyboard(true, true);
        assertEquals(DigiMainActivityDigital.class.getName(),
                target(next(Robolectric.buildActivity(DigiSplashActivityDigital.class).setup().get())));
    }

    @Test
    public void laterRunShowsTheAppOpenAdBeforeGoingOn() {
        prefs.putBoolean("IstructionLanguageShowe", true);
        // Sets canRequestAds in the prefs that the ad helper's repository holds, so that the
        // splash requests the app-open ad.
        NativeAdHelper.INSTANCE.getDataRepository().prefs.putBoolean("canRequestAds", true);
        keyboard(true, true);
        Activity splash = Robolectric.buildActivity(DigiSplashActivityDigital.class).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        // Closing the ad is what lets the splash go on, and the extra tells main that the app-open
        // ad was already shown.
        ad.dismiss();
        Intent intent = next(splash);
        assertEquals(DigiMainActivityDigital.class.getName(), target(intent));
        assertTrue(intent.getBooleanExtra("isAppOpenShown", false));
    }

    @Test
    public void mainPagesFollowTheBottomNavigationAndBackTwiceExits() {
        DigiMainActivityDigital main = Robolectric.buildActivity(DigiMainActivityDigital.class).setup().visible().get();
        // Indexed by pager page: theme 0, translate 1, dictionary 2, settings 3.
        int[] items = {IdResources.navTheme, IdResources.navTranslate, IdResources.navDictionary, IdResources.navSetting};
        // Walks from the last item to the first, so every click changes the page; idle() runs any
        // posted work before the page is read.
        for (int page = 3; page >= 0; page--) {
            main.findViewById(items[page]).performClick();
            shadowOf(getMainLooper()).idle();
            assertEquals(page, main.getBinding().viewPager.getCurrentItem());
        }
        // From the settings tab, back first returns to the theme tab; from there, one back keeps
        // the activity open and the next finishes it.
        main.findViewById(IdResources.navSetting).performClick();
        main.onBackPressed();
        assertEquals(IdResources.navTheme, main.getBinding().bottomNavigation.getSelectedItemId());
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void mainOpensTheSettingsPageFromTheExtra() {
        // "frgamnetNo" carries the page index, 3 being settings; once the looper has run, both the
        // tab and the pager follow it.
        Intent intent = new Intent(context, DigiMainActivityDigital.class).putExtra("frgamnetNo", 3);
        DigiMainActivityDigital main = Robolectric.buildActivity(DigiMainActivityDigital.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        assertEquals(IdResources.navSetting, main.getBinding().bottomNavigation.getSelectedItemId());
        assertEquals(3, main.getBinding().viewPager.getCurrentItem());
    }

    @Test
    public void introPagesOnAndDoneHandsOn() {
        IntroScreenActivity intro = Robolectric.buildActivity(IntroScreenActivity.class).setup().get();
        TextView button = intro.findViewById(IdResources.btnNext);
        ViewGroup dots = intro.findViewById(IdResources.lyIndicator);
        assertEquals(3, dots.getChildCount());
        // Two taps move from page 0 to page 2, the last one, where the button reads Done.
        button.performClick();
        button.performClick();
        assertEquals(2, intro.getBinding().viewPager.getCurrentItem());
        assertEquals("Done", button.getText().toString());
        // Moving the pager directly checks that the page listener, and not only the button, keeps
        // the label and currentPage in step.
        intro.getBinding().viewPager.setCurrentItem(1);
        assertEquals("Next", button.getText().toString());
        assertEquals(1, intro.currentPage);
        // Done on the last page records the intro as seen and opens keyboard setup.
        intro.getBinding().viewPager.setCurrentItem(2);
        button.performClick();
        assertTrue(prefs.getBoolean("IstructionLanguageShowe"));
        assertEquals(DigiSetKeyboardActivityDigital.class.getName(), target(next(intro)));
    }

    @Test
    public void keyboardSetupStepsThenHandsOn() {
        ActivityController<DigiSetKeyboardActivityDigital> controller = Robolectric.buildActivity(DigiSetKeyboardActivityDigital.class).setup();
        DigiSetKeyboardActivityDigital setup = controller.get();
        // Lets the work the screen posted at startup run before the first tap.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // No clock advance falls between the two taps, so the second lands inside the 500 ms guard
        // and is dropped: one settings intent, then null.
        setup.getBinding().enableButton.performClick();
        setup.getBinding().enableButton.performClick();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(setup).getNextStartedActivity().getAction());
        // the double tap opened the settings once
        assertNull(shadowOf(setup).getNextStartedActivity());
        // The enable button stays active while Android lists the keyboard as not enabled.
        assertTrue(setup.getBinding().enableButton.isEnabled());
        // The screen reads the keyboard state on resume, hence pause().resume() after each change:
        // once the keyboard is enabled, the select step opens and the enable step closes; once it
        // is also selected, the screen moves on to the theme suggestion.
        keyboard(true, false);
        controller.pause().resume();
        shadowOf(getMainLooper()).idle();
        assertTrue(setup.getBinding().selectButton.isEnabled());
        assertFalse(setup.getBinding().enableButton.isEnabled());
        keyboard(true, true);
        controller.pause().resume();
        assertEquals(SugesstionThemeActivity.class.getName(), target(next(setup)));
    }

    @Test
    public void targetLanguageTapAndDoneSavesAndHandsOn() {
        prefs.putBoolean("IstructionLanguageShowe", true);
        keyboard(true, true);
        TargetLanguageSugessionActivity screen = Robolectric.buildActivity(TargetLanguageSugessionActivity.class).setup().visible().get();
        RecyclerView list = screen.findViewById(IdResources.rcvLanguage);
        adapters.LanguageAdapter adapter = (adapters.LanguageAdapter) list.getAdapter();
        // Finds the adapter position of the French item by its code; if the code were absent, the
        // scan would run past the list and throw IndexOutOfBoundsException.
        int french = 0;
        while (!"fr".equals(adapter.getItems().get(french).getCode())) {
            french++;
        }
        // A view holder exists only for laid-out rows, so the list is scrolled and the looper run
        // before findViewHolderForAdapterPosition, which also needs the visible() activity above.
        list.scrollToPosition(french);
        shadowOf(getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(french).itemView.performClick();
        // A second of simulated time puts the Done tap more than 500 ms after the row tap, outside
        // the click guard's window.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.findViewById(IdResources.btnDone).performClick();
        assertEquals("fr", prefs.sharedPreferences.getString("lastSelectedDestLanCode", null));
        // the Remote Config defaults switch the theme suggestion on
        assertEquals(SugesstionThemeActivity.class.getName(), target(next(screen)));
    }

    @Test
    public void themeSuggestionAppliesAndGoesToMain() {
        SugesstionThemeActivity screen = Robolectric.buildActivity(SugesstionThemeActivity.class).setup().visible().get();
        RecyclerView list = screen.findViewById(IdResources.sugesstionThemeRcv);
        // Six suggested themes; the test pins the one at position 2 to theme id 11 and to the
        // solid-theme fragment.
        assertEquals(6, list.getAdapter().getItemCount());
        list.scrollToPosition(2);
        shadowOf(getMainLooper()).idle();
        // The apply button sits inside the row, so the click goes to that child view and not to
        // the row.
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(IdResources.btnApplyTheme).performClick();
        Intent main = next(screen);
        assertEquals(11, prefs.selectedThemeId());
        assertEquals("SolidThemeFragment", prefs.sharedPreferences.getString("selected_theme_fragment", null));
        assertEquals(DigiMainActivityDigital.class.getName(), target(main));
        // The bitwise test passes when CLEAR_TASK is among possibly several flags.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("Theme Selected", ShadowToast.getTextOfLatestToast());
        // next() has already taken the apply intent, so this call sees only what Skip starts.
        screen.findViewById(IdResources.btnSkip).performClick();
        assertEquals(DigiMainActivityDigital.class.getName(), target(next(screen)));
    }
}
