/*
 * Holds one keyboard service reference so that a popup can call back into it. The reference stays
 * fixed for the life of the link.
 */
package input;

import com.welnofen.voicekeyboard.digiKeyboardServiceDigital.DigiKeyboardServiceDigital;

/**
 * Link from a keyboard popup (voice, emoji) back to the keyboard service that shows it.
 */
public final class KeyboardServiceLink {
    public final DigiKeyboardServiceDigital service;

    public KeyboardServiceLink(DigiKeyboardServiceDigital service) {
        this.service = service;
    }
}
