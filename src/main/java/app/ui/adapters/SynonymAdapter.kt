/*
 * Shows a list of strings in a RecyclerView, one inflated row per entry, with each string's first
 * character uppercased for display.
 */
package app.ui.adapters

import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import app.resources2.LayoutIds

class SynonymAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Callers replace or edit this list directly; nothing in this adapter notifies RecyclerView
     * when it changes.
     */
    var items: MutableList<String> = mutableListOf()


    override fun getItemCount() = items.size


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SynonymViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(LayoutIds.digilidigisynonyms, parent, false)
        )
    }

    /**
     * Example: "quick" displays as "Quick", and an empty string stays empty. The cast assumes
     * every holder came from onCreateViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SynonymViewHolder).textView.text =
            items[position].replaceFirstChar { it.uppercase() }
    }
}
