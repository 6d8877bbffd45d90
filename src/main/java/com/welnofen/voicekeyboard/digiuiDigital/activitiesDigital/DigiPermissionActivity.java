package com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.binding.RelativeLayoutBinding;

import callbacks.ActivityCallback;

import f.b_2;

import g.c_2;

import permissions.PermissionUtils;

import app.theme.preview.ClickRunnable;

/**
 * Requests the microphone permission if it has not been granted yet;
 * otherwise finishes at once.
 */
public final class DigiPermissionActivity extends FragmentActivity {

    // ── Binding ───────────────────────────────────────────────────────────────────────────
    public final u5.j_2 bindingLazy = new u5.j_2(new ClickRunnable(this, 6));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(((RelativeLayoutBinding) bindingLazy.getValue()).rootView);
        // The launcher is registered in onCreate because registration is not allowed once the
        // activity has started.
        b_2 launcher = registerForActivityResult(
                new c_2(),
                new ActivityCallback(this, 4));
        String requiredPerm = "android.permission.RECORD_AUDIO";
        // The activity finishes at once only when the permission is already granted. Otherwise it
        // stays open while the request is shown.
        if (!PermissionUtils.isGranted(this, requiredPerm)) {
            launcher.a(new String[]{requiredPerm});
        } else {
            finish();
        }
    }
}
