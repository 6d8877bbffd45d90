package androidx.lifecycle;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBindings;

import com.welnofen.voicekeyboard.digimodelsDigital.Style;
import com.welnofen.voicekeyboard.digiuiDigital.customViewDigital.CustomTypefaceSpan;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The app's small helpers that the code reaches under this name. */
public final class g0_2 {
    private g0_2() {
    }

    /** Runs block with the fragment's host activity, if the fragment is still attached to one. */
    public static void G(Fragment fragment, Function1<? super FragmentActivity, Unit> block) {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null && fragment.isAdded()) {
            block.invoke(activity);
        }
    }

    /** Sets text on view, giving each style's index range (inclusive) its font, colour and size. */
    public static void V(TextView view, String text, List<Style> styles, Context context) {
        SpannableString span = new SpannableString(text);
        for (Style style : styles) {
            int start = Math.min(style.getRange().getFirst(), text.length());
            int end = Math.min(style.getRange().getLast() + 1, text.length());
            if (start >= end) continue;
            android.graphics.Typeface font = ResourcesCompat.getFont(context, style.getFont());
            if (font != null) span.setSpan(new CustomTypefaceSpan(font), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, style.getColor())), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(style.getTextSize())), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        view.setText(span);
    }

    /** The text without surrounding blanks. */
    public static String e(String text) {
        return text.trim();
    }

    /** The text with its first letter in capitals. */
    public static String t(String text) {
        return text.isEmpty() ? text : Character.toUpperCase(text.charAt(0)) + text.substring(1);
    }

    /** Gives view the height px (its layout params are updated in place). */
    public static void U(View view, int px) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = px;
        view.setLayoutParams(params);
    }

    /** The binding lookup of a child view by id (the library's ViewBindings). */
    public static <T extends View> T v(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }

    /** Runs a Room query on db (the library's DBUtil.query, no cancellation signal). */
    public static android.database.Cursor O(androidx.room.RoomDatabase db, androidx.sqlite.db.SupportSQLiteQuery query) {
        return androidx.room.util.DBUtil.query(db, query, false, null);
    }

    /** The index of a column that the query must have returned (the library's CursorUtil). */
    public static int y(android.database.Cursor cursor, String name) {
        return androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
