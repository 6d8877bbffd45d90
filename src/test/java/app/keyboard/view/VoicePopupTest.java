package app.keyboard.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.inputmethodservice.InputMethodService;
import android.os.Bundle;
import android.os.Process;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputBinding;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethod;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.welnofen.voicekeyboard.digiKeyboardServiceDigital.DigiKeyboardServiceDigital;
import com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital.DigiPermissionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSpeechRecognizer;

import java.util.ArrayList;

import app.resources2.IdResources;

@RunWith(RobolectricTestRunner.class)
public class VoicePopupTest {
    private DigiKeyboardServiceDigital service;
    private EditText field;

    /** Starts the keyboard on a text field, its view in an activity window as the IME window can't show here. */
    @Before
    public void startKeyboard() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        field = new EditText(activity);
        service = Robolectric.buildService(DigiKeyboardServiceDigital.class).create().get();
        EditorInfo info = new EditorInfo();
        InputConnection ic = field.onCreateInputConnection(info);
        InputMethod im = (InputMethod) service.onCreateInputMethodInterface();
        im.bindInput(new InputBinding(ic, null, Process.myUid(), Process.myPid()));
        im.startInput(ic, info);
        View input = service.onCreateInputView();
        service.setInputView(input);
        service.onStartInputView(info, false);
        ((ViewGroup) input.getParent()).removeView(input);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(field);
        root.addView(input, new LinearLayout.LayoutParams(-1, 600));
        activity.setContentView(root);
    }

    @Test
    public void voiceKeyOpensPopupThatTypesResultAndButtons() {
        shadowOf(service.getApplication()).grantPermissions("android.permission.RECORD_AUDIO");
        service.onExtraAction();
        PopupWindow popup = shadowOf(service.getApplication()).getLatestPopupWindow();
        assertTrue(popup instanceof VoicePopup && popup.isShowing());
        VoicePopup voice = (VoicePopup) popup;
        assertEquals(View.VISIBLE, voice.recognitionView.getVisibility());

        Bundle results = new Bundle();
        ArrayList<String> texts = new ArrayList<>();
        texts.add("hello world");
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, texts);
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(results);
        assertTrue(field.getText().toString().startsWith("hello world"));

        field.setText("");
        View content = voice.getContentView();
        content.findViewById(IdResources.dot).performClick();
        content.findViewById(IdResources.comma).performClick();
        content.findViewById(IdResources.space).performClick();
        assertEquals("., ", field.getText().toString());
        tap(content.findViewById(IdResources.back));
        assertEquals(".,", field.getText().toString());

        content.findViewById(IdResources.eng).performClick();
        assertFalse(voice.isShowing());
        assertTrue(VoicePopup.closedByUser);
    }

    @Test
    public void voiceKeyWithoutMicrophonePermissionOpensPermissionScreen() {
        service.onExtraAction();
        Intent started = shadowOf(service.getApplication()).getNextStartedActivity();
        assertEquals(DigiPermissionActivity.class.getName(), started.getComponent().getClassName());
        DigiPermissionActivity screen = Robolectric.buildActivity(DigiPermissionActivity.class, started).setup().get();
        assertFalse(screen.isFinishing());
        assertEquals("android.permission.RECORD_AUDIO",
                shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
    }

    private static void tap(View view) {
        long t = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, 0, 0, 0, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, 1, 0, 0, 0));
    }
}
