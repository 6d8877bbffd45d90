/*
 * Selection is held in two parallel collections: positions, used to draw the highlight, and items,
 * which the fragment reads. isSelectionMode is switched off by toggle once the last row is
 * unselected. Listeners are attached in onBindViewHolder and read bindingAdapterPosition when they
 * fire, so they act on the row's current position rather than the position it had at bind time.
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.conversation.ConversationFragment
import app.resources2.ColorRes
import app.resources2.IdResources
import app.resources2.LayoutIds
import com.welnofen.voicekeyboard.digidataDigital.digiroomDigital.digientityDigital.DigiConversationTable

/**
 * The conversation list: a row spoken on the right mic (isMe) shows on the right, the others on
 * the left. A long press starts selection mode, where taps select or unselect rows; the speaker
 * icon reads the translation aloud.
 */
class ConversationAdapter(private val fragment: ConversationFragment) :
    RecyclerView.Adapter<ConversationAdapter.Holder>() {

    private var items: List<DigiConversationTable> = emptyList()
    @JvmField val selectedItems = ArrayList<DigiConversationTable>()
    @JvmField val selectedPositions = HashSet<Int>()
    @JvmField var isSelectionMode = false

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val bubble: View = view.findViewById(IdResources.llBubble)
        val input: TextView = view.findViewById(IdResources.tvInputString)
        val output: TextView = view.findViewById(IdResources.tvOutputString)
        val speak: ImageView = view.findViewById(IdResources.ivSpeakConversation)
    }

    fun setItems(list: List<DigiConversationTable>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    /**
     * Type 1 picks the right-side layout in onCreateViewHolder, and type 0 picks the left.
     */
    override fun getItemViewType(position: Int) = if (items[position].isMe) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val layout = if (viewType == 1) LayoutIds.item_right_conversation else LayoutIds.item_left_conversation
        return Holder(LayoutInflater.from(parent.context).inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.input.text = item.inputString
        holder.output.text = item.outputString
        // A resource of 0 clears any earlier highlight. This matters because a recycled holder
        // keeps the background of the row it last showed.
        holder.itemView.setBackgroundResource(if (position in selectedPositions) ColorRes.tr_selected else 0)
        holder.speak.setOnClickListener {
            val config = fragment.getViewModel().repository
            // Stopping first cuts off any row still being read, so only the latest tap is heard.
            config.ttsManager.stopTTS()
            // destLanCode goes through getLocaleCode before use, and the text spoken is the output
            // string, not the input.
            config.ttsManager.setLangAndSpeakOut(config.getLocaleCode(item.destLanCode), item.outputString)
        }
        // The first long press enters selection mode and also selects the pressed row. Later long
        // presses only toggle the row.
        holder.itemView.setOnLongClickListener {
            if (!isSelectionMode) {
                isSelectionMode = true
                fragment.showSelectionBar()
            }
            toggle(holder.bindingAdapterPosition)
            // Returning true consumes the long press, so the click listener does not also fire for
            // the same gesture.
            true
        }
        holder.itemView.setOnClickListener {
            // Outside selection mode, a plain tap does nothing.
            if (isSelectionMode) toggle(holder.bindingAdapterPosition)
        }
    }

    private fun toggle(position: Int) {
        // NO_POSITION arrives when the holder's row has been removed or the adapter is in the
        // middle of an update, and such taps are ignored.
        if (position == RecyclerView.NO_POSITION) return
        val item = items[position]
        // remove returns false when the position was not selected, so one call both tests and
        // clears the selection. For example, tapping row 3 once adds it, and tapping it again
        // removes it.
        if (!selectedPositions.remove(position)) {
            selectedPositions.add(position)
            selectedItems.add(item)
        } else {
            selectedItems.remove(item)
        }
        notifyItemChanged(position)
        // Unselecting the last row leaves selection mode. Otherwise tvCount shows the number of
        // selected rows, for example 2 after two rows are selected.
        if (selectedItems.isEmpty()) {
            isSelectionMode = false
            fragment.hideSelectionBar()
        } else {
            fragment.binding.tvCount.text = selectedItems.size.toString()
        }
    }
}
