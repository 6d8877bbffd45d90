/*
 * Holds the single text view of a synonym row. It is looked up once, when the holder is created,
 * so each bind can reuse it.
 */
package app.ui.adapters

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources2.IdResources

class SynonymViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val textView: TextView = view.findViewById(IdResources.tvSynonymItem)
}
