package com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources2.DrawableRes;
import app.resources2.IdResources;

import dictionary.ThemePreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Collections;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's start: splash routing and the four onboarding screens, each taking its input. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    static final String SERVICE = "com.welnofen.voicekeyboard.digiKeyboardServiceDigital.DigiKeyboardServiceDigital";

    final Context context = RuntimeEnvironment.getApplication();
    final ThemePreferences prefs = ThemePreferences.getInstance(context);

    /** The keyboard's state as Android reports it after the user enabled and/or picked it. */
    void keyboard(boolean enabled, boolean selected) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        shadowOf(imm).setEnabledInputMethodInfoList(enabled
                ? Collections.singletonList(new InputMethodInfo(context.getPackageName(), SERVICE, "Voice Keyboard", null))
                : Collections.emptyList());
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD,
                selected ? context.getPackageName() + "/" + SERVICE : "other.ime/.Ime");
    }

    Intent next(Activity activity) {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        return shadowOf(activity).getNextStartedActivity();
    }

    static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void firstRunGoesFromSplashToIntro() {
        Activity splash = Robolectric.buildActivity(DigiSplashActivityDigital.class).setup().get();
        assertEquals("Welcome to Voice Keyboard!", ((TextView) splash.findViewById(IdResources.tvSplashTitle)).getText().toString());
        assertEquals(IntroScreenActivity.class.getName(), target(next(splash)));
        assertTrue(splash.isFinishing());
        assertTrue(prefs.getBoolean("canRequestAds"));
    }

    @Test
    public void laterRunGoesToSetupUntilTheKeyboardIsSelected() {
        prefs.putBoolean("IstructionLanguageShowe", true);
        keyboard(true, false);
        assertEquals(DigiSetKeyboardActivityDigital.class.getName(),
                target(next(Robolectric.buildActivity(DigiSplashActivityDigital.class).setup().get())));
        keyboard(true, true);
        assertEquals(DigiMainActivityDigital.class.getName(),
                target(next(Robolectric.buildActivity(DigiSplashActivityDigital.class).setup().get())));
    }

    @Test
    public void introPagesOnAndDoneHandsOn() {
        IntroScreenActivity intro = Robolectric.buildActivity(IntroScreenActivity.class).setup().get();
        TextView button = intro.findViewById(IdResources.btnNext);
        ViewGroup dots = intro.findViewById(IdResources.lyIndicator);
        assertEquals(3, dots.getChildCount());
        button.performClick();
        button.performClick();
        assertEquals(2, intro.getBinding().viewPager.getCurrentItem());
        assertEquals("Done", button.getText().toString());
        intro.getBinding().viewPager.setCurrentItem(1);
        assertEquals("Next", button.getText().toString());
        assertEquals(1, intro.currentPage);
        intro.getBinding().viewPager.setCurrentItem(2);
        button.performClick();
        assertTrue(prefs.getBoolean("IstructionLanguageShowe"));
        assertEquals(DigiSetKeyboardActivityDigital.class.getName(), target(next(intro)));
    }

    @Test
    public void keyboardSetupStepsThenHandsOn() {
        ActivityController<DigiSetKeyboardActivityDigital> controller = Robolectric.buildActivity(DigiSetKeyboardActivityDigital.class).setup();
        DigiSetKeyboardActivityDigital setup = controller.get();
        setup.getBinding().enableButton.performClick();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(setup).getNextStartedActivity().getAction());
        assertFalse(setup.getBinding().selectButton.isEnabled() && !setup.getBinding().enableButton.isEnabled());
        keyboard(true, false);
        controller.pause().resume();
        shadowOf(getMainLooper()).idle();
        assertTrue(setup.getBinding().selectButton.isEnabled());
        assertFalse(setup.getBinding().enableButton.isEnabled());
        keyboard(true, true);
        controller.pause().resume();
        assertEquals(TargetLanguageSugessionActivity.class.getName(), target(next(setup)));
    }

    @Test
    public void targetLanguageTapAndDoneSavesAndHandsOn() {
        prefs.putBoolean("IstructionLanguageShowe", true);
        keyboard(true, true);
        TargetLanguageSugessionActivity screen = Robolectric.buildActivity(TargetLanguageSugessionActivity.class).setup().get();
        RecyclerView list = screen.findViewById(IdResources.rcvLanguage);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        View french = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(IdResources.tvLanguageName)).getText().toString().startsWith("French")) {
                french = row;
            }
        }
        french.performClick();
        shadowOf(getMainLooper()).idle();
        screen.findViewById(IdResources.btnDone).performClick();
        assertEquals("fr", prefs.prefs.getString("lastSelectedDestLanCode", null));
        Intent intent = next(screen);
        assertTrue(target(intent).equals(SugesstionThemeActivity.class.getName()) || target(intent).equals(DigiMainActivityDigital.class.getName()));
    }

    @Test
    public void themeSuggestionAppliesAndGoesToMain() {
        SugesstionThemeActivity screen = Robolectric.buildActivity(SugesstionThemeActivity.class).setup().get();
        RecyclerView list = screen.findViewById(IdResources.sugesstionThemeRcv);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 8000);
        assertEquals(6, list.getAdapter().getItemCount());
        screen.updateTheme(((app.ui.adapters.ThemeItemBinder) screen.themesAdapter.items.get(2)).getItem() instanceof com.welnofen.voicekeyboard.digimodelsDigital.SugesstionThemeModel
                ? (com.welnofen.voicekeyboard.digimodelsDigital.SugesstionThemeModel) ((app.ui.adapters.ThemeItemBinder) screen.themesAdapter.items.get(2)).getItem() : null);
        assertEquals(11, prefs.selectedThemeId());
        screen.findViewById(IdResources.btnSkip).performClick();
        assertEquals(DigiMainActivityDigital.class.getName(), target(next(screen)));
    }
}
