package app.ui.handlers

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import helpers.ToastUtils
import com.welnofen.voicekeyboard.digidataDigital.digiroomDigital.digientityDigital.DigiTranslationTable
import com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital.DigiHistoryActivityDigital

/**
 * Click handler for one history row. Variant 0 copies the text, 1 shows it in a share dialog, and
 * any other value, negatives included, deletes the row.
 */
class HistoryItemClickListener(
    val activity: DigiHistoryActivityDigital,
    val translation: DigiTranslationTable,
    // Selects which click action this shared instance performs.
    val variant: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (variant) {
            0 -> {
                // Empty formatted text only shows a toast, but the sheet below still closes.
                if (activity.formatTranslation(translation).length == 0) {
                    ToastUtils.showToast(activity, "No text Found")
                } else {
                    val text = activity.formatTranslation(translation)
                    val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(ClipData.newPlainText("label", text))
                    ToastUtils.showToast(activity, "Text Copied")
                }
                // Every branch ends the same way: set the sheet's activity, create the holder if
                // none exists yet, then close the sheet. So every click closes the sheet, whatever its
                // outcome.
                BottomSheetHolder.activity = activity
                if (BottomSheetHolder.instance == null) {
                    BottomSheetHolder.instance = BottomSheetHolder()
                }
                BottomSheetHolder.dismissDialog()
            }
            1 -> {
                if (activity.formatTranslation(translation).length == 0) {
                    ToastUtils.showToast(activity, "No text Found")
                } else {
                    // Both language codes must be non-null here. The !! throws otherwise, before
                    // any dialog appears.
                    ToastUtils.shareText(
                        activity,
                        ("You can translate All Languages free :" + "https://play.google.com/store/apps/details?id=" + activity.packageName + "\n" + "Translate From : " +
                                activity.getLanguageName(translation.sourceLanCode!!) + "\n" + translation.inputString + "\n" + "Translated To : " +
                                activity.getLanguageName(translation.destLanCode!!) + " " + "\n" + translation.outputString + "\n"),
                        "Translation result"
                    )
                }
                BottomSheetHolder.activity = activity
                if (BottomSheetHolder.instance == null) {
                    BottomSheetHolder.instance = BottomSheetHolder()
                }
                BottomSheetHolder.dismissDialog()
            }
            else -> {
                // The row is deleted before the sheet is closed.
                activity.deleteItem(translation)
                BottomSheetHolder.activity = activity
                if (BottomSheetHolder.instance == null) {
                    BottomSheetHolder.instance = BottomSheetHolder()
                }
                BottomSheetHolder.dismissDialog()
            }
        }
    }
}
