/*
 * Handles clicks on the buttons of a VoicePopup, with one listener per button, each fixed to an
 * action number when it is built. An action reads the matching callback from the owning popup and,
 * if that callback is set, calls the keyboard service it links to: to delete text, start voice
 * input or send one character. Any number outside 0–4 closes the popup and records through a
 * static flag on VoicePopup that the user closed it. A null callback makes its action do nothing.
 */
package app.keyboard.view;

import android.inputmethodservice.Keyboard;
import android.view.View;
import android.view.inputmethod.ExtractedTextRequest;

import com.welnofen.voicekeyboard.digiKeyboardServiceDigital.DigiKeyboardServiceDigital;
import com.github.zagum.speechrecognitionview.RecognitionProgressView;

import input.KeyboardServiceLink;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Fixed per button at construction; it picks the branch that onClick runs.
     */
    public final int action;
    public final VoicePopup owner;

    public ActionClickListener(VoicePopup voicePopup, int action) {
        this.action = action;
        owner = voicePopup;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        VoicePopup owner = this.owner;
        // 0 deletes, 1 starts the voice input, 2, 3 and 4 send '.', ',' and space, and any other
        // value closes the popup.
        switch (action) {
            case 0: {
                Intrinsics.checkNotNullParameter(owner, "this$0");
                KeyboardServiceLink deleteCallback = owner.deleteCallback;
                if (deleteCallback != null) {
                    DigiKeyboardServiceDigital service = deleteCallback.service;
                    try {
                        // Reads the field's whole extracted text. If there is no input connection
                        // or no extracted text, the exception goes to the outer catch, which still
                        // sends one delete.
                        String text = service.getCurrentInputConnection().getExtractedText(new ExtractedTextRequest(), 0).text
                                .toString();
                        // The length is taken before the delete. With one character left it is 1,
                        // so the keyboard is unshifted and the delete then empties the field.
                        int length = text.length();
                        if (service.keyboardType == 1 && !service.capsLock) {
                            // Unshift while text remains, shift again once the field is empty
                            boolean unshifted = false;
                            if (length > 0) {
                                // If unshifting throws, unshifted stays false and the code falls
                                // through to shifting.
                                try {
                                    service.keyboardView.setShifted(false);
                                    unshifted = true;
                                } catch (Exception e) {
                                }
                            }
                            if (!unshifted) {
                                service.keyboardView.setShifted(true);
                            }
                        }
                        // An empty field gets no delete key.
                        if (!text.equals("")) {
                            service.handleKey(Keyboard.KEYCODE_DELETE);
                        }
                    } catch (Exception e) {
                        service.handleKey(Keyboard.KEYCODE_DELETE);
                    }
                }
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(owner, "this$0");
                KeyboardServiceLink startCallback = owner.startCallback;
                if (startCallback != null) {
                    startCallback.service.startVoiceInput();
                }
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(owner, "this$0");
                KeyboardServiceLink periodCallback = owner.periodCallback;
                // The character is sent only when the click carries a view.
                if (periodCallback != null && view != null) {
                    periodCallback.service.sendCharacter(46);
                }
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(owner, "this$0");
                KeyboardServiceLink commaCallback = owner.commaCallback;
                if (commaCallback != null && view != null) {
                    commaCallback.service.sendCharacter(44);
                }
                return;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(owner, "this$0");
                KeyboardServiceLink spaceCallback = owner.spaceCallback;
                if (spaceCallback != null && view != null) {
                    spaceCallback.service.sendCharacter(32);
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // The static flag is set before dismiss() runs, so it is already true while the
                // dismissal is handled.
                VoicePopup.closedByUser = true;
                owner.dismiss();
                RecognitionProgressView recognitionView = owner.recognitionView;
                // recognitionView must be non-null here, or checkNotNull throws.
                Intrinsics.checkNotNull(recognitionView);
                recognitionView.d();
                RecognitionProgressView recognitionView1 = owner.recognitionView;
                Intrinsics.checkNotNull(recognitionView1);
                recognitionView1.b();
                return;
            }
        }
    }
}
