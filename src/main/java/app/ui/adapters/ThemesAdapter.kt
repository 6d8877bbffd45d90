/*
 * selected holds one adapter position, or NO_POSITION when nothing is selected. A tap stores the
 * new position and redraws every row, which clears the frame from the old card and draws it on the
 * new one. setItems replaces the whole list and stores fragmentName. clearSelection removes the
 * mark.
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.resources2.DrawableRes
import app.resources2.IdResources
import app.resources2.LayoutIds
import com.welnofen.voicekeyboard.digimodelsDigital.DigiThemeModel

/**
 * Grid of theme cards (variant: 1 colour and gradient pages, 2 image page). A card shows the
 * theme's background, a colour or a drawable, and a sample key; a tap marks the card and hands
 * its theme to onThemeClick.
 */
class ThemesAdapter(val variant: Int, val onThemeClick: (Any?) -> Unit) :
    RecyclerView.Adapter<ThemesAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(IdResources.themeItemImage)
        val key: TextView = view.findViewById(IdResources.themeItemKey)
    }

    val items = ArrayList<DigiThemeModel>()
    var fragmentName = ""
    /**
     * This is a position, not a theme, so after setItems replaces the list it points at whatever
     * card now sits at that index.
     */
    var selected = RecyclerView.NO_POSITION

    fun setItems(list: List<DigiThemeModel>, fragmentName: String) {
        items.clear()
        items.addAll(list)
        this.fragmentName = fragmentName
        notifyDataSetChanged()
    }

    fun clearSelection() {
        selected = RecyclerView.NO_POSITION
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int) = 1

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(LayoutIds.item_theme_view, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val model = items[position]
        val context = holder.itemView.context
        // getResourceTypeName reports the type of the resource id, so one field can hold either a
        // colour or a drawable. A colour id gives "color", and anything else takes the image path.
        if (context.resources.getResourceTypeName(model.bgDrawable) == "color") {
            // The image is cleared first, because a recycled holder may still show the previous
            // theme's drawable on top of the new colour.
            holder.image.setImageDrawable(null)
            holder.image.setBackgroundColor(ContextCompat.getColor(context, model.bgDrawable))
        } else {
            holder.image.setImageResource(model.bgDrawable)
        }
        holder.key.background = ContextCompat.getDrawable(context, model.bgButtton)
        holder.key.setTextColor(ContextCompat.getColor(context, model.textColor))
        // The foreground is set on every bind, and set to null for unselected rows, so a recycled
        // holder never keeps another row's frame.
        holder.itemView.foreground =
            if (position == selected) ContextCompat.getDrawable(context, DrawableRes.theme_selected_frame) else null
        holder.itemView.setOnClickListener {
            // The position is read at click time, because the holder's position may have changed
            // since it was bound.
            val at = holder.bindingAdapterPosition
            if (at != RecyclerView.NO_POSITION) {
                selected = at
                // Redrawing every row clears the frame from whichever card was selected before.
                notifyDataSetChanged()
                onThemeClick(items[at])
            }
        }
    }
}
