/*
 * Handles taps on the speech-to-text screen's controls with one listener class whose fixed
 * actionId picks the branch that onClick runs. Most branches hide the keyboard first. They then
 * either hand a task to UiUtils.withActivity, act on the fragment's view binding, or use the
 * system clipboard. The handler keeps no state of its own: everything it reads or changes lives on
 * the fragment, its binding and its view model. FragmentSetupAction creates one instance per
 * control, using ids 0 to 6 and the two-argument constructor for the favourite button.
 */
package app.conversation

import android.Manifest
import android.content.Context
import android.content.ClipData
import android.content.ClipboardManager
import android.text.Editable
import android.view.View
import androidx.fragment.app.FragmentActivity
import helpers.UiUtils
import androidx.lifecycle.viewModelScope
import app.resources2.DrawableRes
import com.bumptech.glide.Glide
import helpers.ToastUtils
import kotlinx.coroutines.launch
import permissions.PermissionUtils
import viewmodel.FavoriteUpdateCoroutine

/**
 * actionId values 0 to 6 select the matching branch of onClick, and any other value falls to the
 * favourite toggle.
 */
class ClickHandler(
    private val context: FragmentActivity,
    private val fragment: SpeechToTextFragment,
    private val actionId: Int
) : View.OnClickListener {

    /**
     * Fixes actionId at 7, which matches no numbered branch, so an instance made this way always
     * runs the favourite toggle.
     */
    constructor(fragment: SpeechToTextFragment, context: FragmentActivity) : this(context, fragment, 7)

    override fun onClick(view: View) {
        when (actionId) {
            0 -> {
                ToastUtils.hideKeyboard(context)
                // The task gets the fragment's source request code and current source language;
                // branch 1 builds the same task with the destination values.
                val task = LanguagePickerTask(
                    fragment.sourceRequestCode,
                    1,
                    fragment,
                    fragment.sourceLanguage
                )
                UiUtils.withActivity(fragment, task)
            }
            1 -> {
                ToastUtils.hideKeyboard(context)
                val task = LanguagePickerTask(
                    fragment.destRequestCode,
                    1,
                    fragment,
                    fragment.destLanguage
                )
                UiUtils.withActivity(fragment, task)
            }
            2 -> {
                ToastUtils.hideKeyboard(context)
                // Kind 1 sends FragmentSetupAction to its translate branch, which checks
                // connectivity and input before starting a translation.
                val task = FragmentSetupAction(fragment, 1)
                UiUtils.withActivity(fragment, task)
            }
            3 -> {
                ToastUtils.hideKeyboard(context)
                // Any speech playback is stopped before listening, whether or not recording
                // permission is already held.
                fragment.getViewModel().repository.ttsManager.stopTTS()
                val permissions = arrayOf(Manifest.permission.RECORD_AUDIO)
                val noPermission = !PermissionUtils.hasPermission(context, permissions[0])
                // Without RECORD_AUDIO, only the permission request is launched, and recognition
                // is not started from this branch.
                if (noPermission) {
                    val launcher = fragment.permissionLauncher
                    launcher.launch(permissions)
                } else {
                    fragment.startSpeechRecognition()
                }
            }
            4 -> {
                val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clipData = clipboardManager.primaryClip
                // Only the first clip item is used, and coerceToText turns it into text, so only a
                // missing or empty clip leads to the toast.
                val pasteData = if (clipData != null && clipData.itemCount > 0) {
                    val item = clipData.getItemAt(0)
                    item.coerceToText(context)
                } else null

                if (pasteData != null) {
                    val factory = Editable.Factory.getInstance()
                    val builder = StringBuilder()
                    // The pasted text goes after a single space, so "hello" plus a clip of "world"
                    // gives "hello world", and an empty field gives " world".
                    val text = builder.append(fragment.binding.etInputText.text).append(' ').append(pasteData).toString()
                    val editable = factory.newEditable(text)
                    fragment.binding.etInputText.setText(editable)
                } else {
                    ToastUtils.showToast(fragment, "Nothing to paste!")
                }
            }
            5 -> {
                ToastUtils.hideKeyboard(context)
                ToastUtils.shareText(
                    context,
                    fragment.binding.tvOutputText.text.toString(),
                    "Translation result"
                )
            }
            6 -> {
                ToastUtils.hideKeyboard(context)
                val textLength = fragment.binding.tvOutputText.text.toString().length
                val message = if (textLength == 0) {
                    "No text Found"
                } else {
                    val textToCopy = fragment.binding.tvOutputText.text.toString()
                    val clip = ClipData.newPlainText("", textToCopy)
                    val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    cm.setPrimaryClip(clip)
                    "Text Copied"
                }
                ToastUtils.showToast(fragment, message)
            }
            else -> {
                val table = fragment.translationTable ?: return
                val viewModel = fragment.getViewModel()
                // The icon and flag change at once, then the coroutine is launched in the view
                // model's scope to store the new state; a favourite becomes unfavourited and the
                // reverse.
                if (table.isFavorite) {
                    val requestBuilder = Glide.with(context).load(DrawableRes.ic_unfill_favorite_icon)
                    requestBuilder.into(fragment.binding.imgOutputFavButton)
                    table.isFavorite = false
                    val coroutine = FavoriteUpdateCoroutine(viewModel, table)
                    viewModel.viewModelScope.launch(block = coroutine)
                } else {
                    val requestBuilder = Glide.with(context).load(DrawableRes.ic_fill_favroite_icon)
                    requestBuilder.into(fragment.binding.imgOutputFavButton)
                    table.isFavorite = true
                    val coroutine = FavoriteUpdateCoroutine(viewModel, table)
                    viewModel.viewModelScope.launch(block = coroutine)
                }
            }
        }
    }
}
