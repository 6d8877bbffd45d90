/*
 * Shows a mixed list of ItemBinder rows in a RecyclerView. The row type is each item's viewType,
 * read after a cast to ThemeItemBinder. Types 0 and 1 both inflate favorite_and_history_item_view
 * but get different holders, and any other value gets the suggesstion_theme row. Each item binds
 * itself into whichever holder its type produced.
 */
package adapters

import app.binding.FavoriteAndHistoryItemViewBinding
import app.binding.SuggesstionThemeBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources2.LayoutIds
import app.ui.adapters.ThemeItemBinder
import binder.ItemBinder
import holders.FavoriteViewHolder
import holders.HistoryViewHolder
import holders.ThemeViewHolder

/**
 * List of ThemeItemBinder rows (0 favourite, 1 history, 2 theme suggestion). itemClickListener
 * gets (item, event) from the rows.
 */
class ItemBinderAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField
    var items: ArrayList<ItemBinder> = ArrayList()

    @JvmField
    var itemClickListener: ((Any?, Any?) -> Any?)? = null

    fun refresh() = notifyDataSetChanged()

    /**
     * A stored value that is neither 0 nor 1 falls through to the theme row in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int) = (items[position] as ThemeItemBinder).viewType

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // itemClickListener is read when the holder is created, so it should be set before
            // rows appear. Holders built earlier keep whatever value it had then, including null.
            0 -> FavoriteViewHolder(FavoriteAndHistoryItemViewBinding.bind(inflater.inflate(LayoutIds.favorite_and_history_item_view, parent, false)), itemClickListener)
            1 -> HistoryViewHolder(FavoriteAndHistoryItemViewBinding.bind(inflater.inflate(LayoutIds.favorite_and_history_item_view, parent, false)), itemClickListener)
            else -> ThemeViewHolder(SuggesstionThemeBinding.bind(inflater.inflate(LayoutIds.suggesstion_theme, parent, false)), itemClickListener)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = items[position].bind(holder, position)
}
