/*
 * Lists languages in a RecyclerView and marks the one whose code equals selectedCode. setLanguages
 * replaces the list and the selection together, then redraws every row. Each bind shows or hides
 * the mark, sets the row's selected state and rebinds the click that passes that row's
 * LanguageItem to onSelect.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources2.IdResources
import app.resources2.LayoutIds
import model.LanguageItem

/**
 * Language rows (flag and name); the row whose code is selected is marked. A tap hands the row's
 * LanguageItem to onSelect. mode is the screen's (0 picker, 1 onboarding grid); both use one row.
 */
class LanguageAdapter(val mode: Int, val onSelect: (Any?) -> Unit) :
    RecyclerView.Adapter<LanguageAdapter.Holder>() {

    var items: List<LanguageItem> = emptyList()
    var selectedCode: String? = null

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val flag: ImageView = view.findViewById(IdResources.ivLanguageFlag)
        val name: TextView = view.findViewById(IdResources.tvLanguageName)
        val mark: ImageView = view.findViewById(IdResources.ivLanguageSelected)
    }

    /**
     * Both the list and the code change before notifyDataSetChanged, so one redraw shows the new
     * rows with the new mark.
     */
    fun setLanguages(list: List<LanguageItem>, code: String?) {
        items = list
        selectedCode = code
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(LayoutIds.language_list_item, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        // A selectedCode that matches no item's code leaves every row unmarked.
        val selected = item.code == selectedCode
        holder.flag.setImageResource(item.flag)
        holder.name.text = item.name
        // INVISIBLE keeps the mark's space, so a row's layout stays the same whether it is marked
        // or not.
        holder.mark.visibility = if (selected) View.VISIBLE else View.INVISIBLE
        holder.itemView.isSelected = selected
        // The listener is set on every bind because recycled rows carry another item's listener.
        holder.itemView.setOnClickListener { onSelect(item) }
    }
}
