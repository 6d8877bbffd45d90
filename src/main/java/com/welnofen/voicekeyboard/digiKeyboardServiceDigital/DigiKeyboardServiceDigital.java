/*
 * Turns key presses, suggestion taps, voice results and emoji into text in the focused field. Each
 * key goes from onKey to handleKey, which either switches the layout through setKeyboard or edits
 * text. setKeyboard records currentXml and keyboardType for later shift, symbol and voice presses.
 * Letters and digits collect in composing, which is shown as the field's composing text and from
 * which updateSuggestions fills the strip. Any other text first flushes composing through
 * commitTyped, so the word lands before what follows it. Theme and switches are reread from the
 * theme preferences, and the input view is rebuilt when the theme changes.
 */
package com.welnofen.voicekeyboard.digiKeyboardServiceDigital;

import android.content.Intent;
import android.content.SharedPreferences;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.media.AudioManager;
import android.os.Vibrator;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import com.welnofen.voicekeyboard.R;
import com.welnofen.voicekeyboard.digimodelsDigital.DigiDictionary;
import com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital.DigiPermissionActivity;
import com.welnofen.voicekeyboard.digiuiDigital.digicustomViewDigital.DigiMyLatinKeyboardViewDigital;

import java.util.ArrayList;
import java.util.Objects;

import dictionary.ThemePreferences;
import app.emoji.EmojiPopup;
import app.keyboard.view.CandidateView;
import app.keyboard.view.ThemedKeyboard;
import app.keyboard.view.VoicePopup;
import app.keyboard.view.VoiceRecognitionListener;
import app.resources2.AnimationIds;
import app.resources2.DrawableRes;
import app.resources2.LayoutIds;
import app.resources2.StringIds;
import app.resources2.XmlIds;
import input.KeyboardServiceLink;
import permissions.PermissionUtils;

/**
 * The input method. Its input view is the suggestion strip above the themed keyboard view; the
 * key layouts are ThemedKeyboards read from the keyboard XMLs. Key preview, sound, vibrate,
 * prediction and autocomplete follow the settings page's switches in the theme preferences.
 */
public class DigiKeyboardServiceDigital extends InputMethodService implements KeyboardView.OnKeyboardActionListener {
    /** 1 English letters, 2 Arabic letters, 3 symbols, 4 number pad. */
    public int keyboardType = 1;
    /**
     * Set by the caps-lock key. While it is true, a shifted page stays shifted after a letter. The
     * unshift key, the Arabic key and every new field clear it.
     */
    public boolean capsLock;
    /**
     * Replaced each time onCreateInputView runs, so listeners and layouts must go on the current
     * instance.
     */
    public DigiMyLatinKeyboardViewDigital keyboardView;
    public CandidateView candidateView;
    public LinearLayout inputView;
    public ThemedKeyboard currentKeyboard;
    /**
     * XML id of the layout shown. It stays 0 until the first setKeyboard, which tells
     * onCreateInputView there is nothing to restore. handleShift picks the next page from it.
     */
    public int currentXml;
    /**
     * Set for each field in onStartInputView, and it selects the email variants of the letter
     * pages.
     */
    public boolean emailField;
    /**
     * -1 until the first input view is made. Together with themeName, it is compared with the
     * stored theme to decide whether to rebuild.
     */
    public int themeIndex = -1;
    public String themeName;
    /**
     * The word being typed and not yet committed. It mirrors the field's composing text and is
     * emptied on every commit, field start and field finish.
     */
    public final StringBuilder composing = new StringBuilder();
    public DigiDictionary dictionary;
    public VoicePopup voicePopup;
    /**
     * Created on the first voice press and reused afterwards.
     */
    public SpeechRecognizer speechRecognizer;
    /**
     * The last emoji panel shown, since a new one is made on each emoji key press.
     */
    public EmojiPopup emojiPopup;

    /**
     * Values are read on every use, so a changed settings switch applies at the next key press or
     * field.
     */
    public SharedPreferences getPrefs() {
        return ThemePreferences.getInstance(this).sharedPreferences;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The word list is loaded once, when the service starts, from a raw resource stream.
        // updateSuggestions draws its completions from it.
        dictionary = DigiDictionary.getInstance(getResources().openRawResource(AnimationIds.digidictarabic));
    }

    /**
     * One input layout per solid theme colour; gradient and picture themes (indices 0 to 8) set
     * their background. The theme's name and index are kept to notice a change.
     */
    @Override
    public View onCreateInputView() {
        themeIndex = ThemePreferences.getInstance(this).selectedThemeId();
        // With no stored value the name is SolidThemeFragment, which takes the solid layouts
        // below.
        themeName = getPrefs().getString("selected_theme_fragment", "SolidThemeFragment");
        int[] layouts = {LayoutIds.digiinputdigi1, LayoutIds.digiinputdigi2, LayoutIds.digiinputdigi3,
                LayoutIds.digiinputdigi4, LayoutIds.digiinputdigi5, LayoutIds.digiinputdigi6, LayoutIds.digiinputdigi7,
                LayoutIds.digiinputdigi8, LayoutIds.digiinputdigi9, LayoutIds.digiinputdigi10, LayoutIds.digiinputdigi11,
                LayoutIds.digiinputdigi12, LayoutIds.digiinputdigi13, LayoutIds.digiinputdigi14, LayoutIds.digiinputdigi15,
                LayoutIds.digiinputdigi16, LayoutIds.digiinputdigi17, LayoutIds.digiinputdigi18, LayoutIds.digiinputdigi19,
                LayoutIds.digiinputdigi20, LayoutIds.digiinputdigi21, LayoutIds.digiinputdigi22, LayoutIds.digiinputdigi23,
                LayoutIds.digiinputdigi24};
        int[] gradients = {DrawableRes.theme_grd_1, DrawableRes.theme_grd_2, DrawableRes.theme_grd_3, DrawableRes.theme_grd_4,
                DrawableRes.theme_grd_5, DrawableRes.theme_grd_6, DrawableRes.theme_grd_7, DrawableRes.theme_grd_8, DrawableRes.theme_grd_9};
        int[] pictures = {DrawableRes.background_theme_1, DrawableRes.background_theme_2, DrawableRes.background_theme_3,
                DrawableRes.background_theme_4, DrawableRes.background_theme_5, DrawableRes.background_theme_6,
                DrawableRes.background_theme_7, DrawableRes.background_theme_8, DrawableRes.background_theme_9};
        // An index outside 0 to 8 falls back to the first background. For example, index 12 with a
        // gradient theme shows theme_grd_1.
        int index = themeIndex >= 0 && themeIndex < 9 ? themeIndex : 0;
        // Gradient and picture themes draw white keys over their background, like their white icons.
        if ("GradientThemeFragment".equals(themeName) || "BackgroundThemeFragment".equals(themeName)) {
            keyboardView = (DigiMyLatinKeyboardViewDigital) getLayoutInflater().inflate(R.layout.digiinputdigiimage, null);
            keyboardView.setBackgroundResource("GradientThemeFragment".equals(themeName) ? gradients[index] : pictures[index]);
        } else {
            // A solid theme takes the layout at its index when it lies in 0 to 23, and
            // digiinputdigi1 otherwise. Index 12 gives digiinputdigi13.
            keyboardView = (DigiMyLatinKeyboardViewDigital) getLayoutInflater()
                    .inflate(layouts[themeIndex >= 0 && themeIndex < 24 ? themeIndex : 0], null);
        }
        // Every new view needs the service as its listener, or its keys would reach nothing.
        keyboardView.setOnKeyboardActionListener(this);
        candidateView = new CandidateView(this);
        candidateView.setService(this);
        inputView = new LinearLayout(this);
        inputView.setOrientation(LinearLayout.VERTICAL);
        // The vertical layout stacks views in the order they are added, which puts the strip above
        // the keys.
        inputView.addView(candidateView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        inputView.addView(keyboardView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // On a rebuild, the layout shown before is put on the new view with its type and mode 5.
        // On the first build currentXml is still 0, and onStartInputView chooses the layout.
        if (currentXml != 0) {
            setKeyboard(currentXml, keyboardType, 5);
        }
        return inputView;
    }

    @Override
    public void onStartInputView(EditorInfo info, boolean restarting) {
        super.onStartInputView(info, restarting);
        // onCreateInputView updates themeIndex and themeName, so after one rebuild the comparison
        // is equal again until the theme changes once more.
        if (ThemePreferences.getInstance(this).selectedThemeId() != themeIndex
                || !Objects.equals(getPrefs().getString("selected_theme_fragment", "SolidThemeFragment"), themeName)) {
            setInputView(onCreateInputView());
        }
        // A new field starts with no pending word and with caps lock off.
        composing.setLength(0);
        capsLock = false;
        // The masks split inputType into class and variation. A web email field gives
        // TYPE_CLASS_TEXT and TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS, so emailField becomes true.
        int inputClass = info.inputType & InputType.TYPE_MASK_CLASS;
        int variation = info.inputType & InputType.TYPE_MASK_VARIATION;
        emailField = inputClass == InputType.TYPE_CLASS_TEXT && (variation == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                || variation == InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS);
        // Number, phone and date fields get the number pad with type 4 and mode 0. Every other
        // field gets the English letters, in the email variant for email fields.
        if (inputClass == InputType.TYPE_CLASS_NUMBER || inputClass == InputType.TYPE_CLASS_PHONE
                || inputClass == InputType.TYPE_CLASS_DATETIME) {
            setKeyboard(XmlIds.digikeypaddiginum, 4, 0);
        } else {
            setKeyboard(emailField ? XmlIds.digiengdigiemail : XmlIds.digiqwertydigieng, 1, 5);
        }
        // Key preview and prediction both default to on, and the strip is hidden when prediction
        // is off.
        keyboardView.setPreviewEnabled(getPrefs().getBoolean("prefKeyPreview", true));
        candidateView.setVisibility(getPrefs().getBoolean("prefPrediction", true) ? View.VISIBLE : View.GONE);
        // Empties the strip for the new field, since composing was just cleared.
        updateSuggestions();
    }

    @Override
    public void onFinishInput() {
        super.onFinishInput();
        // The pending word is dropped, so the next field's strip starts empty.
        composing.setLength(0);
        updateSuggestions();
    }

    @Override
    public void onUpdateSelection(int oldSelStart, int oldSelEnd, int newSelStart, int newSelEnd, int candidatesStart, int candidatesEnd) {
        super.onUpdateSelection(oldSelStart, oldSelEnd, newSelStart, newSelEnd, candidatesStart, candidatesEnd);
        // The cursor left the word being typed: that word is finished as it stands.
        if (composing.length() > 0 && (newSelStart != candidatesEnd || newSelEnd != candidatesEnd)) {
            composing.setLength(0);
            updateSuggestions();
            InputConnection ic = getCurrentInputConnection();
            if (ic != null) {
                // finishComposingText leaves the text in the field but ends its composing state,
                // so later typing starts a new word.
                ic.finishComposingText();
            }
        }
    }

    /** Shows a layout; mode picks the shift key's page icon (ThemedKeyboard.updateKeyIcons). */
    public void setKeyboard(int xmlId, int type, int mode) {
        // A new ThemedKeyboard is built on every switch. updateKeyIcons gets the stored theme and
        // the field's imeOptions, or 0 when there is no field.
        ThemedKeyboard keyboard = new ThemedKeyboard(this, xmlId);
        EditorInfo info = getCurrentInputEditorInfo();
        keyboard.updateKeyIcons(ThemePreferences.getInstance(this).selectedThemeId(), this, getResources(), info == null ? 0 : info.imeOptions, mode);
        // These are recorded because handleShift, the symbols key and the voice key read them to
        // choose what comes next.
        currentKeyboard = keyboard;
        currentXml = xmlId;
        keyboardType = type;
        keyboardView.setKeyboard(keyboard);
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        // keyCodes is ignored, and only the primary code is handled.
        handleKey(primaryCode);
    }

    /**
     * Layout keys and special codes are handled here, and any other code is treated as a character
     * and passed to sendCharacter.
     */
    public void handleKey(int code) {
        if (code == Keyboard.KEYCODE_DELETE) {
            handleBackspace();
        } else if (code == Keyboard.KEYCODE_SHIFT) {
            handleShift();
        } else if (code == -11) {
            // Shifted letters: a second shift locks the capitals.
            capsLock = true;
            setKeyboard(emailField ? XmlIds.digiengdigicdigiemail : XmlIds.digiqwertydigiengdigic, 1, 5);
        } else if (code == -12 || code == -15) {
            // Caps lock off, or back from Arabic: the English letters.
            capsLock = false;
            setKeyboard(emailField ? XmlIds.digiengdigiemail : XmlIds.digiqwertydigieng, 1, 5);
        } else if (code == Keyboard.KEYCODE_MODE_CHANGE) {
            // The mode-change key goes to the Arabic letters, in the email variant for email
            // fields, and clears caps lock.
            capsLock = false;
            setKeyboard(emailField ? XmlIds.digiarabicdigiemail : XmlIds.digiqwertydigiarb, 2, 5);
        } else if (code == -200) {
            // The symbols key follows the letters shown: Arabic letters (type 2) lead to the
            // Arabic symbols, and anything else to the English ones.
            if (keyboardType == 2) {
                setKeyboard(XmlIds.digisymbolsdigiarabic, 3, 1);
            } else {
                setKeyboard(XmlIds.digisymbolsdigieng, 3, 3);
            }
        } else if (code == -14) {
            startVoiceInput();
        } else if (code == -999) {
            showEmojiPopup();
        } else if (code == Keyboard.KEYCODE_CANCEL) {
            // requestHideSelf(0) hides the keyboard.
            requestHideSelf(0);
        } else if (code == -100) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showInputMethodPicker();
        } else if (code == 10) {
            // Code 10, the line feed, goes to handleEnter rather than being typed, so the field's
            // action can run.
            handleEnter();
        } else {
            sendCharacter(code);
        }
    }

    /** Letters page to its shifted page and back; symbol pages 1 and 2 to each other. */
    public void handleShift() {
        // A page with no branch here, such as the shifted English letters, the caps pages or the
        // number pad, is left as it is.
        int xml = currentXml;
        if (xml == XmlIds.digiqwertydigieng) {
            setKeyboard(XmlIds.digiqwertydigiengdigishift, 1, 5);
        } else if (xml == XmlIds.digiengdigiemail) {
            setKeyboard(XmlIds.digiengdigishiftdigiemail, 1, 5);
        } else if (xml == XmlIds.digiqwertydigiarb) {
            setKeyboard(XmlIds.digiqwertydigiarbdigic, 2, 5);
        } else if (xml == XmlIds.digiqwertydigiarbdigic) {
            setKeyboard(XmlIds.digiqwertydigiarb, 2, 5);
        } else if (xml == XmlIds.digiarabicdigiemail) {
            setKeyboard(XmlIds.digiarabicdigiemail2, 2, 5);
        } else if (xml == XmlIds.digiarabicdigiemail2) {
            setKeyboard(XmlIds.digiarabicdigiemail, 2, 5);
        } else if (xml == XmlIds.digisymbolsdigieng) {
            setKeyboard(XmlIds.digisymbolsdigieng2, 3, 4);
        } else if (xml == XmlIds.digisymbolsdigieng2) {
            setKeyboard(XmlIds.digisymbolsdigieng, 3, 3);
        } else if (xml == XmlIds.digisymbolsdigiarabic) {
            setKeyboard(XmlIds.digisymbolsdigiarabic2, 3, 2);
        } else if (xml == XmlIds.digisymbolsdigiarabic2) {
            setKeyboard(XmlIds.digisymbolsdigiarabic, 3, 1);
        }
    }

    /**
     * Letters and digits extend the word being typed; anything else ends it (with autocomplete on,
     * as the strip's recommended word) and is typed after it.
     */
    public void sendCharacter(int code) {
        InputConnection ic = getCurrentInputConnection();
        // With no field connected, the key types nothing, and the shift and page state stay
        // unchanged.
        if (ic == null) {
            return;
        }
        // The view's shifted state capitalises the letter, turning 97 'a' into 65 'A'. Unless caps
        // lock is on, the shift is cleared at once, so only that letter is a capital.
        if (keyboardView != null && keyboardView.isShifted() && Character.isLetter(code)) {
            code = Character.toUpperCase(code);
            if (!capsLock) {
                keyboardView.setShifted(false);
            }
        }
        // isLetterOrDigit works on code points, so Arabic letters and digits also extend the word.
        if (Character.isLetterOrDigit(code)) {
            composing.appendCodePoint(code);
            ic.setComposingText(composing, 1);
            updateSuggestions();
        } else {
            // Suppose "hel" is typed and the strip shows "hel", "hello". A space then makes
            // composing "hello" before it is committed, because index 1 is the first word after
            // the typed one. Prediction and autocomplete must both be on, and autocomplete
            // defaults to off.
            ArrayList<String> suggestions = candidateView == null ? null : candidateView.suggestions;
            if (composing.length() > 0 && suggestions != null && suggestions.size() > 1
                    && getPrefs().getBoolean("prefPrediction", true) && getPrefs().getBoolean("prefAutoComplate", false)) {
                composing.setLength(0);
                composing.append(suggestions.get(1));
            }
            commitTyped(ic);
            // The ending character is typed after the word. Character.toChars gives two chars for
            // a code point above U+FFFF.
            ic.commitText(new String(Character.toChars(code)), 1);
        }
        // One capital on the shifted page, then back to the small letters.
        if (!capsLock && (currentXml == XmlIds.digiqwertydigiengdigishift || currentXml == XmlIds.digiengdigishiftdigiemail)) {
            setKeyboard(emailField ? XmlIds.digiengdigiemail : XmlIds.digiqwertydigieng, 1, 5);
        }
    }

    /**
     * Commits the pending word as final text and empties it. With nothing pending, it leaves the
     * field and the strip alone. Callers run it before typing anything that must come after the
     * word.
     */
    public void commitTyped(InputConnection ic) {
        if (composing.length() > 0) {
            ic.commitText(composing, 1);
            composing.setLength(0);
            updateSuggestions();
        }
    }

    public void handleBackspace() {
        InputConnection ic = getCurrentInputConnection();
        if (ic == null) {
            return;
        }
        int length = composing.length();
        // With more than one letter pending, the last one is dropped and the shorter word shown,
        // so "hello" becomes "hell".
        if (length > 1) {
            composing.delete(length - 1, length);
            ic.setComposingText(composing, 1);
            updateSuggestions();
        } else if (length > 0) {
            composing.setLength(0);
            ic.commitText("", 0);
            updateSuggestions();
        } else {
            // With nothing pending, a selection is deleted by committing empty text over it.
            // Otherwise one character before the cursor is deleted.
            CharSequence selected = ic.getSelectedText(0);
            if (selected != null && selected.length() > 0) {
                ic.commitText("", 1);
            } else {
                CharSequence before = ic.getTextBeforeCursor(2, 0);
                // A surrogate pair, such as an emoji above U+FFFF, is two chars and is deleted as
                // one, so half of it is never left behind.
                boolean pair = before != null && before.length() == 2 && Character.isSurrogatePair(before.charAt(0), before.charAt(1));
                ic.deleteSurroundingText(pair ? 2 : 1, 0);
            }
        }
    }

    /** Go, Search, Send, Next and Done run the field's action; otherwise enter types a new line. */
    public void handleEnter() {
        InputConnection ic = getCurrentInputConnection();
        if (ic == null) {
            return;
        }
        // The pending word is committed first, so the action or the new line comes after it.
        commitTyped(ic);
        EditorInfo info = getCurrentInputEditorInfo();
        // IME_FLAG_NO_ENTER_ACTION is kept in the mask, so a field with that flag gives a value
        // above IME_ACTION_DONE and gets a new line. A plain search field gives IME_ACTION_SEARCH,
        // and its action runs.
        int action = info == null ? 0 : info.imeOptions & (EditorInfo.IME_MASK_ACTION | EditorInfo.IME_FLAG_NO_ENTER_ACTION);
        if (action >= EditorInfo.IME_ACTION_GO && action <= EditorInfo.IME_ACTION_DONE) {
            ic.performEditorAction(action);
        } else {
            ic.commitText("\n", 1);
        }
    }

    /** The strip shows the typed word first, then the word list's words that start with it. */
    public void updateSuggestions() {
        // Before the input view exists there is no strip to fill.
        if (candidateView == null) {
            return;
        }
        ArrayList<String> list = new ArrayList<>();
        // With prediction off or no pending word, the list stays empty, which clears the strip.
        if (composing.length() > 0 && getPrefs().getBoolean("prefPrediction", true)) {
            String typed = composing.toString();
            list.add(typed);
            // Completion uses the lowercased word, but the comparison is case-sensitive. "Cat"
            // with completions "cat" and "cats" therefore shows "Cat", "cat", "cats".
            for (String word : dictionary.complete(typed.toLowerCase())) {
                if (!word.equals(typed)) {
                    list.add(word);
                }
            }
        }
        // The strip is scrolled back to its start, redrawn and laid out again for the new list.
        candidateView.suggestions = list;
        candidateView.setTargetScrollX(0);
        candidateView.scrollTo(0, 0);
        candidateView.invalidate();
        candidateView.requestLayout();
    }

    /** A tapped suggestion replaces the word being typed, followed by a space. */
    public void selectSuggestion(int index) {
        InputConnection ic = getCurrentInputConnection();
        ArrayList<String> suggestions = candidateView.suggestions;
        // A missing field, a missing list or an index past the list leaves everything unchanged.
        if (ic == null || suggestions == null || index >= suggestions.size()) {
            return;
        }
        composing.setLength(0);
        // The chosen word replaces what was typed, so commitTyped writes it in place of the
        // composing text.
        composing.append(suggestions.get(index));
        commitTyped(ic);
        ic.commitText(" ", 1);
    }

    /**
     * The voice key: without the microphone permission it opens the permission screen (an input
     * method can't ask); otherwise it shows the voice popup over the keyboard, or listens again
     * when it is open, in the language of the letters shown.
     */
    public void startVoiceInput() {
        if (!PermissionUtils.hasPermission(this, "android.permission.RECORD_AUDIO")) {
            // The service starts the permission screen with FLAG_ACTIVITY_NEW_TASK, which starting
            // an activity from outside an activity requires.
            startActivity(new Intent(this, DigiPermissionActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return;
        }
        // The Arabic letters (type 2) choose Arabic speech and the Arabic label, and every other
        // layout chooses English.
        boolean arabic = keyboardType == 2;
        // A popup that is already showing is reused, so a second press restarts listening in it
        // rather than opening another.
        if (voicePopup == null || !voicePopup.isShowing()) {
            voicePopup = new VoicePopup(keyboardView, this, themeIndex, getString(arabic ? StringIds.label_arabic : StringIds.english));
            // One KeyboardServiceLink serves all five popup buttons, so their actions reach this
            // service.
            KeyboardServiceLink link = new KeyboardServiceLink(this);
            voicePopup.deleteCallback = link;
            voicePopup.startCallback = link;
            voicePopup.periodCallback = link;
            voicePopup.commaCallback = link;
            voicePopup.spaceCallback = link;
            // closedByUser is static and so shared by all popups, and it is cleared for the new
            // one.
            VoicePopup.closedByUser = false;
            voicePopup.showAtLocation(keyboardView, Gravity.BOTTOM, 0, 0);
        }
        if (speechRecognizer == null) {
            // Created once and kept, and its results go to VoiceRecognitionListener.
            speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
            speechRecognizer.setRecognitionListener(new VoiceRecognitionListener(this));
        }
        // Uses the free-form language model, in ar-SA for the Arabic letters and otherwise in
        // en-US.
        speechRecognizer.startListening(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE, arabic ? "ar-SA" : "en-US"));
        // The popup is marked as listening and shows the listening text once recognition has
        // started.
        voicePopup.setListening(true);
        voicePopup.showMessage(getString(StringIds.listn), false);
    }

    /** The voice popup and the emoji panel close with the keyboard. */
    @Override
    public void onFinishInputView(boolean finishingInput) {
        super.onFinishInputView(finishingInput);
        // A showing voice popup has its recognition cancelled and its listening stopped, so
        // recognition doesn't go on behind a hidden keyboard.
        if (voicePopup != null && voicePopup.isShowing()) {
            speechRecognizer.cancel();
            voicePopup.stopListening();
        }
        if (emojiPopup != null && emojiPopup.isShowing()) {
            emojiPopup.dismiss();
        }
    }

    /** The emoji key: the emoji panel over the keyboard; its emoji are typed like text. */
    public void showEmojiPopup() {
        // A new panel is built on every press. Its root view and handlers are set before
        // createContentView runs and before it is shown.
        emojiPopup = new EmojiPopup(this);
        emojiPopup.rootView = keyboardView;
        emojiPopup.setClickHandler(new KeyboardServiceLink(this));
        // Emoji go through onText, which commits the pending word first.
        emojiPopup.setEmojiListener(emoji -> onText(emoji.getEmoji()));
        emojiPopup.setContentView(emojiPopup.createContentView());
        emojiPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The panel takes the full width and the keyboard's current height, so when shown at the
        // bottom it covers the keys.
        emojiPopup.setHeight(keyboardView.getHeight());
        emojiPopup.showAtLocation(keyboardView, Gravity.BOTTOM, 0, 0);
        // The showing flag is set by hand after the panel is shown.
        emojiPopup.showing = true;
    }

    @Override
    public void onPress(int primaryCode) {
        // Sound and vibration both default to off. A press plays the standard keypress effect and
        // vibrates for 30 ms.
        if (getPrefs().getBoolean("prefSound", false)) {
            ((AudioManager) getSystemService(AUDIO_SERVICE)).playSoundEffect(AudioManager.FX_KEYPRESS_STANDARD);
        }
        if (getPrefs().getBoolean("prefVibrate", false)) {
            ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(30);
        }
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void onText(CharSequence text) {
        InputConnection ic = getCurrentInputConnection();
        if (ic != null) {
            commitTyped(ic);
            ic.commitText(text, 1);
        }
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }
}
