/*
 * mode is fixed for each adapter. It decides both the holder class and how each ThemeItemBinder
 * binds, so one list never mixes favourites and history. setItems rebuilds every binder from the
 * given Parcelables and redraws the whole list. A null list leaves the list empty.
 */
package app.ui.adapters

import app.binding.FavoriteAndHistoryItemViewBinding
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources2.LayoutIds
import holders.FavoriteViewHolder
import holders.HistoryViewHolder

/**
 * Rows of the favourites (mode 0) and history (mode 1) lists, each bound by a ThemeItemBinder; a
 * row's events go to itemEvent as (item, event).
 */
class FavoriteAdapter(val itemEvent: (Any?, Any?) -> Any?, val mode: Int) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = ArrayList<ThemeItemBinder>()

    fun setItems(list: List<Parcelable>?) {
        items.clear()
        list?.forEach { items.add(ThemeItemBinder(it, mode)) }
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = FavoriteAndHistoryItemViewBinding.bind(
            LayoutInflater.from(parent.context).inflate(LayoutIds.favorite_and_history_item_view, parent, false)
        )
        return if (mode == 0) FavoriteViewHolder(binding, itemEvent) else HistoryViewHolder(binding, itemEvent)
    }

    /**
     * Binding is handed to the row's ThemeItemBinder, which receives the holder created for this
     * adapter's mode.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = items[position].bind(holder, position)
}
