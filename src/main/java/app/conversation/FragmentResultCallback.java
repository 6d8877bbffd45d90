/*
 * Receives the results of the four launchers that SpeechToTextFragment registers, and kind decides
 * how the untyped result is cast and used. Kinds 0 and 2 take a language-picker ActivityResult, 1
 * takes a map of permission grants, and any other value takes a speech-recognition ActivityResult.
 * Picked language codes go into the fragment's sourceLanguage or destLanguage, into the repository
 * prefs and into the matching label, so the fragment's binding must already exist when a result
 * arrives. A result that is not RESULT_OK leaves everything unchanged.
 */
package app.conversation;

import androidx.activity.result.ActivityResultCallback;
import data.AppRepository;
import app.binding.FragmentTranslateBinding;
import viewmodel.TranslationViewModel;

import android.content.Intent;
import android.speech.RecognizerIntent;
import android.app.Activity;

import androidx.activity.result.ActivityResult;
import helpers.UiUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import helpers.ToastUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * Each instance must be built with the kind that matches its launcher's contract, because
 * onActivityResult casts rawResult by kind and a mismatch throws ClassCastException.
 */
public final class FragmentResultCallback implements ActivityResultCallback {
    public final int kind;
    public final SpeechToTextFragment owner;

    public FragmentResultCallback(SpeechToTextFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onActivityResult(Object rawResult) {
        String pickedCode;
        ArrayList<String> recognized;
        SpeechToTextFragment fragment = this.owner;
        switch (this.kind) {
            case 0:
                ActivityResult sourceResult = (ActivityResult) rawResult;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(sourceResult, "result");
                // Only RESULT_OK is acted on; a cancel returns without touching the language, the
                // prefs or the label.
                if (sourceResult.getResultCode() == Activity.RESULT_OK) {
                    Intent sourceData = sourceResult.getData();
                    if (sourceData != null) {
                        // The picker returns its code under the extra "lnguage_code"; a missing
                        // intent or a missing extra falls back to "en" for the source.
                        pickedCode = sourceData.getStringExtra("lnguage_code");
                    } else {
                        pickedCode = null;
                    }
                    if (pickedCode == null) {
                        pickedCode = "en";
                    }
                    // The field is set first and then read back, so the prefs and the label both
                    // get the final value, fallback included.
                    fragment.sourceLanguage = pickedCode;
                    TranslationViewModel translator = fragment.getViewModel();
                    String sourceCode = fragment.sourceLanguage;
                    translator.getClass();
                    Intrinsics.checkNotNullParameter(sourceCode, "value");
                    AppRepository config = translator.repository;
                    config.getClass();
                    // This is the same key that ClickActionListener's swap writes, so the saved
                    // source reflects whichever change happened last.
                    config.prefs.putString("lastSelectedSourceLanCode", sourceCode);
                    FragmentTranslateBinding fragmentTranslateBinding = fragment.binding;
                    if (fragmentTranslateBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragmentTranslateBinding.tvInputLanguageText.setText(fragment.getViewModel().getLanguageName(fragment.sourceLanguage));
                    return;
                }
                return;
            case 1:
                // Kind 1 receives a map from each permission name to whether it was granted.
                Map permissions = (Map) rawResult;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(permissions, "permissions");
                Set entrySet = permissions.entrySet();
                // Collects only the denied entries, keeping their order. For example, {A=true,
                // B=false} leaves only B denied, and {A=true} leaves none.
                LinkedHashMap denied = new LinkedHashMap();
                Iterator entryIterator = entrySet.iterator();
                while (entryIterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) entryIterator.next();
                    if (!((Boolean) entry.getValue()).booleanValue()) {
                        denied.put(entry.getKey(), entry.getValue());
                    }
                }
                Set<String> deniedNames = denied.keySet();
                if (deniedNames.isEmpty()) {
                    // When nothing was denied, startSpeechRecognition runs once for each requested
                    // permission, so a request for a single permission starts recognition once.
                    for (String permission : (Set<String>) permissions.keySet()) {
                        fragment.startSpeechRecognition();
                    }
                } else if (deniedNames.isEmpty() || !deniedNames.iterator().hasNext()) {
                    ToastUtils.showToast(fragment, "Please Allow Voice Permission.");
                    UiUtils.withActivity(fragment, PermissionHelper.INSTANCE);
                } else {
                    Iterator deniedIterator = deniedNames.iterator();
                    while (deniedIterator.hasNext()) {
                        // If a rationale should still be shown for any denied permission, only the
                        // toast appears and the PermissionHelper step below is skipped.
                        if (fragment.shouldShowRequestPermissionRationale((String) deniedIterator.next())) {
                            ToastUtils.showToast(fragment, "Please Allow Voice Permission.");
                            return;
                        }
                    }
                    // No rationale can be shown for any denied permission
                    ToastUtils.showToast(fragment, "Please Allow Voice Permission.");
                    UiUtils.withActivity(fragment, PermissionHelper.INSTANCE);
                    return;
                }
                return;
            case 2:
                ActivityResult targetResult = (ActivityResult) rawResult;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(targetResult, "result");
                if (targetResult.getResultCode() == Activity.RESULT_OK) {
                    Intent targetData = targetResult.getData();
                    if (targetData != null) {
                        pickedCode = targetData.getStringExtra("lnguage_code");
                    } else {
                        pickedCode = null;
                    }
                    if (pickedCode == null) {
                        // The target falls back to "es" when no code comes back, alongside the
                        // "en" default for the source.
                        pickedCode = "es";
                    }
                    fragment.destLanguage = pickedCode;
                    TranslationViewModel translator2 = fragment.getViewModel();
                    String targetCode = fragment.destLanguage;
                    translator2.getClass();
                    Intrinsics.checkNotNullParameter(targetCode, "value");
                    AppRepository config2 = translator2.repository;
                    config2.getClass();
                    // Saved under lastSelectedDestLanCode, the key that the swap in
                    // ClickActionListener also writes.
                    config2.prefs.putString("lastSelectedDestLanCode", targetCode);
                    FragmentTranslateBinding fragmentTranslateBinding2 = fragment.binding;
                    if (fragmentTranslateBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragmentTranslateBinding2.tvOutputLanguageText.setText(fragment.getViewModel().getLanguageName(fragment.destLanguage));
                    return;
                }
                return;
            default:
                ActivityResult speechResult = (ActivityResult) rawResult;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(speechResult, "result");
                if (speechResult.getResultCode() == Activity.RESULT_OK) {
                    Intent speechData = speechResult.getData();
                    if (speechData != null) {
                        // EXTRA_RESULTS holds the candidate transcriptions, most confident first;
                        // a null list leaves the input untouched.
                        recognized = speechData.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    } else {
                        recognized = null;
                    }
                    if (recognized != null) {
                        FragmentTranslateBinding fragmentTranslateBinding3 = fragment.binding;
                        if (fragmentTranslateBinding3 != null) {
                            // Only the first candidate is used, and it replaces the input text
                            // rather than being appended to it.
                            fragmentTranslateBinding3.etInputText.setText(recognized.get(0));
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    return;
                }
                return;
        }
    }
}
