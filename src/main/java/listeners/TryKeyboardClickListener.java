/*
 * On each click, builds a fresh sheet from its layout, wires its close button with the same kind,
 * shows the sheet as a dialog through the shared holder and raises the soft keyboard on the
 * sheet's text field. The owner must be a Fragment and the host a FragmentActivity, because both
 * are cast.
 */
package listeners;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.binding.TextKeyboardBottomSheetBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.resources2.LayoutIds;
import app.theme.ContextClickListener;
import app.ui.handlers.BottomSheetHolder;

/**
 * The theme pages' floating button (kind 4 background, 5 gradient, 6 solid; owner the page, host
 * the activity): opens the sheet where the user tries the keyboard.
 */
public final class TryKeyboardClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object host;

    public TryKeyboardClickListener(int kind, Object owner, Object host) {
        this.kind = kind;
        this.owner = owner;
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        FragmentActivity activity = (FragmentActivity) host;
        // Inflated with no parent, so the layout params written on the root in the layout aren't
        // applied.
        TextKeyboardBottomSheetBinding sheet = TextKeyboardBottomSheetBinding.bind(((Fragment) owner).getLayoutInflater().inflate(LayoutIds.text_keybaord_bottom_sheet, null, false));
        sheet.ivCloseTry.setOnClickListener(new ContextClickListener(activity, kind));
        BottomSheetHolder.activity = activity;
        // A null dialog skips showDialog, but the focus and keyboard requests still run.
        if (BottomSheetHolder.createDialog(sheet.getRoot(), null) != null) {
            BottomSheetHolder.showDialog();
        }
        // The field takes focus first because showSoftInput acts on the focused view.
        // SHOW_IMPLICIT is a hint that the system may decline.
        sheet.etTryKeyboard.requestFocus();
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(sheet.etTryKeyboard, InputMethodManager.SHOW_IMPLICIT);
    }
}
