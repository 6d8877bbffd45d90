/*
 * Lets a list adapter hand the binding of each entry, and its item count, to a binder object of
 * its own.
 */
package binder

import androidx.recyclerview.widget.RecyclerView

/** One entry of a list adapter that binds its own views into the holder the adapter made. */
abstract class ItemBinder {
    abstract fun bind(holder: RecyclerView.ViewHolder, position: Int)

    abstract fun getItemCount(): Int
}
