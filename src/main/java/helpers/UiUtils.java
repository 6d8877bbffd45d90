/*
 * Stateless view helpers. setStyledText builds one spannable from the text and each style's range,
 * clamped to the text, then sets it on the view once. withActivity guards a fragment's work, and
 * setHeight changes a view in place.
 */
package helpers;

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

import com.welnofen.voicekeyboard.digimodelsDigital.Style;
import com.welnofen.voicekeyboard.digiuiDigital.customViewDigital.CustomTypefaceSpan;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The app's small view helpers. */
public final class UiUtils {
    private UiUtils() {
    }

    /** Runs block with the fragment's host activity, if the fragment is still attached to one. */
    public static void withActivity(Fragment fragment, Function1<? super FragmentActivity, Unit> block) {
        FragmentActivity activity = fragment.getActivity();
        // Both checks are needed. block runs only when the fragment is added and has its activity;
        // otherwise nothing happens.
        if (activity != null && fragment.isAdded()) {
            block.invoke(activity);
        }
    }

    /** Sets text on view, giving each style's index range (inclusive) its font, colour and size. */
    public static void setStyledText(TextView view, String text, List<Style> styles, Context context) {
        SpannableString span = new SpannableString(text);
        for (Style style : styles) {
            int start = Math.min(style.getRange().getFirst(), text.length());
            // The range's last index is inclusive while span ends are exclusive, hence the +1. For
            // "Hello", the range 3..9 gives 3 to 5 ("lo"), and 7..9 gives 5 to 5, which is
            // skipped. Only the end is clamped, so a range must not start below 0.
            int end = Math.min(style.getRange().getLast() + 1, text.length());
            if (start >= end) continue;
            android.graphics.Typeface font = ResourcesCompat.getFont(context, style.getFont());
            // A font that can't be loaded is left out; the colour and size still apply.
            if (font != null) span.setSpan(new CustomTypefaceSpan(font), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Exclusive-exclusive spans don't spread to text that is later typed at their edges.
            span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, style.getColor())), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The size comes from the dimension resource in whole pixels.
            span.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(style.getTextSize())), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        view.setText(span);
    }

    /** Gives view the height px (its layout params are updated in place). */
    public static void setHeight(View view, int px) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // The view must already have layout params, which it gets once it is inflated into a
        // parent or added to one.
        params.height = px;
        // Setting the params back requests a new layout, which assigning the field alone doesn't
        // do.
        view.setLayoutParams(params);
    }
}
