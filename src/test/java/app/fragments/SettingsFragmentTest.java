/*
 * Opens the main activity on the settings fragment and checks each row against the shared
 * preferences it writes. The @Before method launches the activity and runs pending main-looper
 * work. It then picks the attached SettingsFragment, takes the ThemePreferences store and empties
 * the queue of started activities. Each test clicks views through the fragment's binding and reads
 * back stored flags, toasts, dialogs or started intents.
 */
package app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital.DigiFavoriteActivityDigital;
import com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital.DigiHistoryActivityDigital;
import com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital.DigiMainActivityDigital;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import dictionary.ThemePreferences;

/** The settings page of the main screen: keyboard switches, the History row and Feedback. */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    private DigiMainActivityDigital activity;
    private SettingsFragment settings;
    private SharedPreferences prefs;

    @Before
    public void openSettings() {
        // The launch carries the extra "frgamnetNo" set to 3, and the tests expect a
        // SettingsFragment to be attached afterwards; if none is, settings stays null and every
        // test fails on its first binding access.
        activity = Robolectric.buildActivity(DigiMainActivityDigital.class,
                new Intent().putExtra("frgamnetNo", 3)).setup().get();
        // Fragment transactions and delayed work posted during setup run only once the looper's
        // clock moves, so this comes before the fragment search.
        idle();
        // When more than one SettingsFragment is attached, the last one in the list wins.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof SettingsFragment) settings = (SettingsFragment) f;
        }
        prefs = ThemePreferences.getInstance(activity).sharedPreferences;
        // Setup may start activities of its own; draining them here means rowOpens and
        // feedbackSendsAnEmail read only intents started by their own clicks.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // only what the rows start is looked at
        }
    }

    private void idle() {
        // Advances the paused main looper's clock by one second and runs every task that falls due
        // within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void switchesShowAndStoreTheKeyboardOptions() {
        // On fresh preferences prediction starts on and sound starts off.
        assertTrue(settings.binding.predictionCheckbox.isChecked());
        assertFalse(settings.binding.soundCheckbox.isChecked());
        // Clicking the row layout and clicking the checkbox itself are both expected to toggle and
        // store the option.
        settings.binding.soundLayout.performClick();
        settings.binding.vibrateCheckbox.performClick();
        settings.binding.keyPreviewLayout.performClick();
        assertTrue(prefs.getBoolean("prefSound", false));
        assertTrue(prefs.getBoolean("prefVibrate", false));
        // Key preview starts on, so one click stores false; the default of true makes the check
        // fail if nothing was written.
        assertFalse(prefs.getBoolean("prefKeyPreview", true));
        // Any user change also sets the userChangeSetting flag.
        assertTrue(prefs.getBoolean("userChangeSetting", false));
    }

    @Test
    public void autocompletionNeedsPredictionAndSaysSoOnlyWhenRefused() {
        // With prediction on, autocompletion may be turned on.
        settings.binding.autocompletionLayout.performClick();
        assertTrue(prefs.getBoolean("prefAutoComplate", false));

        // Turning prediction off also clears autocompletion in both the view and the preferences,
        // with no toast.
        settings.binding.predictionLayout.performClick();
        assertFalse(settings.binding.predictionCheckbox.isChecked());
        assertFalse(settings.binding.autocompletionCheckbox.isChecked());
        assertFalse(prefs.getBoolean("prefPrediction", true));
        assertFalse(prefs.getBoolean("prefAutoComplate", true));
        assertNull(ShadowToast.getLatestToast());

        // With prediction off, a click on autocompletion is refused: the box stays unchecked,
        // nothing is stored, and a toast is shown.
        settings.binding.autocompletionCheckbox.performClick();
        assertFalse(settings.binding.autocompletionCheckbox.isChecked());
        assertFalse(prefs.getBoolean("prefAutoComplate", true));
        assertNotNull(ShadowToast.getLatestToast());
    }

    /**
     * Clicks a row and lets it run, dismisses any dialog still showing, and lets the screen start.
     * Returns the class name of the next started activity; that activity must exist, or
     * getComponent fails on null.
     */
    private String rowOpens(android.view.View row) {
        row.performClick();
        idle();
        Dialog ad = ShadowDialog.getLatestDialog();
        if (ad != null && ad.isShowing()) ad.dismiss(); // the interstitial before the screen
        idle();
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void rowsOpenHistoryAndFavourites() {
        assertEquals(DigiHistoryActivityDigital.class.getName(), rowOpens(settings.binding.historyLayout));
        assertEquals(DigiFavoriteActivityDigital.class.getName(), rowOpens(settings.binding.favouriteLayout));
    }

    @Test
    public void feedbackSendsAnEmail() {
        // Registers one activity for a mailto ACTION_SENDTO intent, so a query for mail apps finds
        // it.
        Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "mail.app";
        app.activityInfo.name = "Compose";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(mail, app);

        // The intent started by the click must be a SENDTO with bare "mailto:" data.
        settings.binding.feedBackLayout.performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sent.getAction());
        assertEquals("mailto:", sent.getDataString());
    }
}
