package app.ui.handlers;

import android.app.Activity;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital.DigiLanguageActivityDigital;

import adapters.ItemViewHolder;
import dialogs.DialogHelper;

/**
 * The target's type depends on action: 0 language activity, 1 item holder, 2 any Activity. Higher
 * values take text field or picker types. A target of the wrong type for its action throws
 * ClassCastException on click.
 */
public final class GenericClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public GenericClickListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((DigiLanguageActivityDigital) obj).backPressedCallback.a();
                break;
            case 1:
                ((ItemViewHolder) obj).onItemClick.invoke();
                break;
            case 2: {
                Activity activity = (Activity) obj;
                DialogHelper.dialogActivity = activity;
                if (DialogHelper.dialogHelper == null) {
                    DialogHelper.dialogHelper = new DialogHelper();
                }
                DialogHelper.dismissDialog();
                break;
            }
            case 3: {
                com.google.android.material.datepicker.v_2 picker = (com.google.android.material.datepicker.v_2) obj;
                picker.L.setEnabled(picker.i().H());
                picker.J_3.toggle();
                // y alternates between 0 and 1 on each click, and any value other than 1 becomes
                // 1.
                picker.y = picker.y == 1 ? 0 : 1;
                picker.m(picker.J_3);
                picker.l();
                break;
            }
            case 4: {
                com.google.android.material.textfield.c_2 clearDelegate = (com.google.android.material.textfield.c_2) obj;
                EditText editText = clearDelegate.i;
                // With no edit text attached, neither the clear nor q() runs.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    clearDelegate.q();
                }
                break;
            }
            case 5:
                ((com.google.android.material.textfield.j_2) obj).u();
                break;
            default: {
                // Toggles masking. A view that currently uses PasswordTransformationMethod loses
                // it, and any other view gets it.
                com.google.android.material.textfield.t_2 passwordDelegate = (com.google.android.material.textfield.t_2) obj;
                TextView textView = passwordDelegate.f;
                if (textView != null) {
                    // The cursor end is read before the method changes and restored afterwards.
                    // getSelectionEnd gives -1 without a selection, and then nothing is restored.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView currentView = passwordDelegate.f;
                    TextView targetView;
                    PasswordTransformationMethod method;
                    if (currentView != null && currentView.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        targetView = passwordDelegate.f;
                        method = null;
                    } else {
                        targetView = passwordDelegate.f;
                        method = PasswordTransformationMethod.getInstance();
                    }
                    targetView.setTransformationMethod(method);
                    if (selectionEnd >= 0) {
                        passwordDelegate.f.setSelection(selectionEnd);
                    }
                    passwordDelegate.q();
                }
                break;
            }
        }
    }
}
