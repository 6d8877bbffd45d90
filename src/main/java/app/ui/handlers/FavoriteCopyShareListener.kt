/*
 * Handles taps on the copy and share actions of a favorite's detail sheet. Each tap first checks
 * whether activity.formatTranslation returns any text, and shows a toast when it returns none.
 * When there is text, one branch puts it on the system clipboard and the other builds a message
 * from the favorite's language names and strings and passes it to ToastUtils.shareText. Both
 * branches then point BottomSheetHolder at the activity, create its instance if it is missing, and
 * call dismissDialog.
 */
package app.ui.handlers

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.welnofen.voicekeyboard.digidataDigital.digiroomDigital.digientityDigital.DigiFavoriteTable
import com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital.DigiFavoriteActivityDigital
import helpers.ToastUtils

// ---------------------------------------------------------------------------
// DigiFavoriteActivityDigital
// ---------------------------------------------------------------------------

// caseIndex 0 copies the favorite to the clipboard, any other index shares it.
class FavoriteCopyShareListener(
    val activity: DigiFavoriteActivityDigital,
    val favorite: DigiFavoriteTable,
    val caseIndex: Int
) : View.OnClickListener {
    /**
     * Both actions end by closing the detail sheet, whether or not any text was found.
     */
    override fun onClick(v: View?) {
        when (caseIndex) {
            0 -> {
                // With empty formatted text nothing is copied and only the toast appears, but the
                // sheet is still dismissed below.
                if (activity.formatTranslation(favorite).isEmpty()) {
                    ToastUtils.showToast(
                        activity,
                        "No text Found"
                    )
                } else {
                    val formattedText = activity.formatTranslation(favorite)
                    val clipboard =
                        activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // The clip pairs the fixed label "label" with the formatted text, and
                    // setPrimaryClip replaces whatever the clipboard held.
                    val clip = ClipData.newPlainText("label", formattedText)
                    clipboard.setPrimaryClip(clip)
                    ToastUtils.showToast(activity, "Copy Tex")
                }
                // BottomSheetHolder is created on first use; activity is set before dismissDialog is
                // called.
                BottomSheetHolder.activity = activity
                if (BottomSheetHolder.instance == null) {
                    BottomSheetHolder.instance = BottomSheetHolder()
                }
                BottomSheetHolder.dismissDialog()
            }

            else -> {
                when {
                    // The emptiness check uses formatTranslation, but the shared message below is
                    // built from the favorite's raw fields, not from that formatted text.
                    activity.formatTranslation(favorite).isEmpty() ->
                        ToastUtils.showToast(
                            activity,
                            "No text Found"
                        )

                    else -> {
                        val shareLink =
                            "https://play.google.com/store/apps/details?id=${activity.packageName}"
                        // sourceLanCode and destLanCode are asserted non-null, so a favorite
                        // missing either one throws NullPointerException here, before anything is
                        // shared.
                        val from =
                            "Translate From : " + activity.getLanguageName(favorite.sourceLanCode!!)
                        val input = favorite.inputString
                        val to =
                            "Translated To : " + activity.getLanguageName(favorite.destLanCode!!) + " "
                        val output = favorite.outputString
                        // The message has one line each for the intro with the link, the source
                        // language, the input, the target language (with a trailing space) and the
                        // output, and it ends with a newline. For example, English to French gives
                        // "Translate From : English" and "Translated To : French ".
                        ToastUtils.shareText(
                            activity,
                            "You can translate All Languages free :$shareLink\n$from\n$input\n$to\n$output\n",
                            "Translation result"
                        )
                    }
                }
                // Same dismissal sequence as the copy branch, run whether or not anything was
                // shared.
                BottomSheetHolder.activity = activity
                if (BottomSheetHolder.instance == null) {
                    BottomSheetHolder.instance = BottomSheetHolder()
                }
                BottomSheetHolder.dismissDialog()
            }
        }
    }
}
