/*
 * One callable holds three conversation-page steps, chosen by kind and run with the host activity.
 * Step 1 creates the adapter and observes the conversation table, so inserts and deletes reach the
 * screen only through that observer. Step 0 deletes every row and resets the adapter's selection.
 * The remaining step restores the saved language pair and attaches the click listeners and the ad
 * observer. All three read and write fields of the fragment, which the listeners also share.
 */
package app.conversation

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.dispatch.CallbackDispatcher
import app.resources2.StringIds
import app.ui.adapters.ConversationAdapter
import app.ui.handlers.ObserverAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Conversation page steps: 0 asks before deleting every row, 1 sets up the list once the view is
 * bound, 2 restores the languages and wires the buttons once the view is created.
 */
class ConversationTask(private val fragment: ConversationFragment, private val kind: Int) : (FragmentActivity) -> Unit {

    override fun invoke(activity: FragmentActivity) {
        // Read once before the branch. Kind 0 does not use it and checks fragment.binding again
        // when the delete finishes, because the view may be gone by then.
        val binding = fragment.binding
        when (kind) {
            0 -> {
                // Both buttons dismiss the dialog; only Yes deletes.
                AlertDialog.Builder(activity)
                    .setMessage(fragment.getString(StringIds.are_you_sure_you_want_to_delete_all_conversation))
                    .setNegativeButton("No", DismissDialogListener())
                    .setPositiveButton("Yes") { dialog, _ ->
                        dialog.dismiss()
                        val dao = fragment.getViewModel().repository.conversationDao
                        // The coroutine is tied to the fragment's lifecycle, not the view's, so it
                        // can finish after the view is destroyed; that is why binding is checked
                        // before hideSelectionBar.
                        fragment.lifecycleScope.launch {
                            // The delete runs on the IO dispatcher, and the selection reset after
                            // it runs back on the main thread. The list itself empties through
                            // step 1's observer, not here.
                            withContext(Dispatchers.IO) { dao.deleteAllHistory() }
                            fragment.conversationAdapter.selectedPositions.clear()
                            fragment.conversationAdapter.selectedItems.clear()
                            fragment.conversationAdapter.isSelectionMode = false
                            if (fragment.binding != null) fragment.hideSelectionBar()
                        }
                    }
                    .create().show()
            }
            1 -> {
                val adapter = ConversationAdapter(fragment)
                // Stored on the fragment before the observer exists, so step 0 and the click
                // listeners work on the same adapter.
                fragment.conversationAdapter = adapter
                binding.rcvConversation.layoutManager = LinearLayoutManager(activity)
                binding.rcvConversation.adapter = adapter
                // Observed with viewLifecycleOwner, so updates stop when the view is destroyed.
                fragment.getViewModel().repository.conversationDao.getAllConversation()
                    .observe(fragment.viewLifecycleOwner) { list ->
                        fragment.conversationList = ArrayList(list)
                        fragment.shownItems = list
                        adapter.setItems(list)
                        // The empty-state panel shows only for an empty list. A non-empty list
                        // scrolls to its last row, so with 3 rows it scrolls to position 2.
                        fragment.binding.clNoConversation.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                        if (list.isNotEmpty()) fragment.binding.rcvConversation.scrollToPosition(list.size - 1)
                    }
            }
            else -> {
                val config = fragment.getViewModel().repository
                // If nothing is stored, the source defaults to en and the destination to ar.
                fragment.sourceLanguageCode = config.prefs.sharedPreferences.getString("lastSelectedConversationSourceLan", "en").toString()
                fragment.destLanguageCode = config.prefs.sharedPreferences.getString("lastSelectedConversationDestLan", "ar").toString()
                binding.tvInputLanguageText.text = fragment.getViewModel().getLanguageName(fragment.sourceLanguageCode)
                binding.tvOutputLanguageText.text = fragment.getViewModel().getLanguageName(fragment.destLanguageCode)
                // Listener kinds 0 to 4 go to the input language, output language, swap, delete
                // and delete-all controls. The left mic passes 0 and the right mic passes 1.
                binding.tvInputLanguageText.setOnClickListener(ConversationClickListener(fragment, 0))
                binding.tvOutputLanguageText.setOnClickListener(ConversationClickListener(fragment, 1))
                binding.clSwapButton.setOnClickListener(ConversationClickListener(fragment, 2))
                binding.btnDelete.setOnClickListener(ConversationClickListener(fragment, 3))
                binding.ivDeleteAll.setOnClickListener(ConversationClickListener(fragment, 4))
                binding.clLeftMicButton.setOnClickListener(VoicePermissionClickListener(fragment, activity, 0))
                binding.clRightMicButton.setOnClickListener(VoicePermissionClickListener(fragment, activity, 1))
                // The ad placement is observed with the view's lifecycle, so no ad reaches a
                // destroyed view.
                config.speechTextScreenNativeAd.observe(fragment.viewLifecycleOwner, ObserverAdapter(9, CallbackDispatcher(9, activity, fragment)))
            }
        }
    }
}
