/*
 * Checks RECORD_AUDIO through PermissionUtils and either launches the system request or finishes
 * immediately. The launcher is registered in onCreate, before the activity starts, as
 * registerForActivityResult requires, and what happens after the dialog is left to
 * ActivityCallback built with 4.
 */
package com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital;

import android.Manifest;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.binding.RelativeLayoutBinding;

import callbacks.ActivityCallback;

import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts;

import permissions.PermissionUtils;

import app.theme.preview.ScreenSetupAction;

/**
 * Requests the microphone permission if it has not been granted yet;
 * otherwise finishes at once.
 */
public final class DigiPermissionActivity extends FragmentActivity {

    // ── Binding ───────────────────────────────────────────────────────────────────────────
    public final kotlin.Lazy bindingLazy = kotlin.LazyKt.lazy(new ScreenSetupAction(this, 6));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first bindingLazy read creates the RelativeLayoutBinding whose root becomes the
        // content view.
        setContentView(((RelativeLayoutBinding) bindingLazy.getValue()).rootView);
        ActivityResultLauncher<String[]> launcher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(),
                new ActivityCallback(this, 4));
        String requiredPerm = Manifest.permission.RECORD_AUDIO;
        // Only the missing case launches the request, as a one-element array; e.g. with the
        // permission already granted the activity finishes without showing any dialog.
        if (!PermissionUtils.hasPermission(this, requiredPerm)) {
            launcher.launch(new String[]{requiredPerm});
        } else {
            finish();
        }
    }
}
