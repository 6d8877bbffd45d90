package app.ui.adapters

import androidx.recyclerview.widget.J_2
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.i0_2
import android.view.LayoutInflater
import app.resources2.LayoutIds

class SynonymAdapter : J_2() {

    var items: MutableList<String> = mutableListOf()


    override fun b() = items.size


    override fun h(parent: RecyclerView, viewType: Int): i0_2 {
        return SynonymViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(LayoutIds.digilidigisynonyms, parent, false)!!
        )
    }

    /**
     * Only the first character is uppercased, so "quick fox" becomes "Quick fox". An empty string
     * stays empty.
     */
    override fun g(holder: i0_2, position: Int) {
        (holder as SynonymViewHolder).textView.text =
            items[position].replaceFirstChar { it.uppercase() }
    }
}
