/*
 * Drives the voice key of the keyboard hosted by KeyboardHost under both outcomes of the
 * microphone permission. With permission granted, the tap must open a VoicePopup sized to the
 * keyboard. Recognizer results are fed through Robolectric's ShadowSpeechRecognizer, and the test
 * checks the typed text and the popup's buttons. Without permission, the tap must start the
 * permission screen, which finishes once the permission is granted.
 */
package app.keyboard.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.view.ViewGroup;

import com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital.DigiPermissionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSpeechRecognizer;

import java.util.ArrayList;

import app.resources2.DimenRes;
import app.resources2.IdResources;

@RunWith(RobolectricTestRunner.class)
public class VoicePopupTest {
    @Test
    public void voiceKeyOpensPopupThatTypesRecognizedTextAndItsButtons() {
        KeyboardHost host = new KeyboardHost();
        // The permission is granted before the tap; without it the same key opens the permission
        // screen, as the second test shows.
        shadowOf(host.ime.getApplication()).grantPermissions("android.permission.RECORD_AUDIO");
        // Key code -14 is the key both tests tap as the voice key.
        host.tapKey(-14);
        VoicePopup popup = (VoicePopup) shadowOf(host.ime.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, popup.getWidth());
        // The popup spans the full width and is exactly as tall as the keyboard_height dimension,
        // truncated to int.
        assertEquals((int) host.ime.getResources().getDimension(DimenRes.keyboard_height), popup.getHeight());
        assertEquals(View.VISIBLE, popup.recognitionView.getVisibility());
        // The popup is expected to have started a recognizer already, asking for US English.
        ShadowSpeechRecognizer recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
        assertEquals("en-US", recognizer.getLastRecognizerIntent().getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));

        Bundle results = new Bundle();
        ArrayList<String> texts = new ArrayList<>();
        texts.add("hello world");
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, texts);
        // Delivering results types the recognized text into the field and hides the listening
        // view.
        recognizer.triggerOnResults(results);
        assertEquals("hello world", host.text());
        assertEquals(View.GONE, popup.recognitionView.getVisibility());

        View content = popup.getContentView();
        // Dot, comma and space are appended in click order: "hello world" becomes "hello world.,
        // ".
        content.findViewById(IdResources.dot).performClick();
        content.findViewById(IdResources.comma).performClick();
        content.findViewById(IdResources.space).performClick();
        assertEquals("hello world., ", host.text());
        // Back is a hold-to-repeat button, so it is pressed with touch events rather than
        // performClick; it removes only the trailing space.
        KeyboardHost.press(content.findViewById(IdResources.back));
        assertEquals("hello world.,", host.text());

        // The language button closes the popup.
        content.findViewById(IdResources.eng).performClick();
        assertFalse(popup.isShowing());
    }

    @Test
    public void voiceKeyWithoutMicrophonePermissionOpensThePermissionScreen() {
        KeyboardHost host = new KeyboardHost();
        // With no permission granted, the tap starts the permission screen instead of opening a
        // popup.
        host.tapKey(-14);
        Intent started = shadowOf(host.ime.getApplication()).getNextStartedActivity();
        assertEquals(DigiPermissionActivity.class.getName(), started.getComponent().getClassName());
        // The screen is built from the very intent the keyboard started, so it sees the same
        // extras.
        DigiPermissionActivity screen = Robolectric.buildActivity(DigiPermissionActivity.class, started).setup().get();
        assertFalse(screen.isFinishing());
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertEquals("android.permission.RECORD_AUDIO", request.requestedPermissions[0]);

        shadowOf(screen).grantPermissions("android.permission.RECORD_AUDIO");
        // A result of 0 is PERMISSION_GRANTED, and after it the screen finishes.
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0});
        assertTrue(screen.isFinishing());
        // Once the permission is held, launching the screen again finishes it straight away.
        assertTrue(Robolectric.buildActivity(DigiPermissionActivity.class, started).setup().get().isFinishing());
    }
}
