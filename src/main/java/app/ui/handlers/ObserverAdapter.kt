package app.ui.handlers

import androidx.lifecycle.Observer

internal class ObserverAdapter(private val arity: Int, private val callback: (Any?) -> Any?) :
    Observer<Any?> {
    override fun onChanged(arg0: Any?) {
        callback(arg0)
    }

    /**
     * Equality and hash use only the callback, so adapters that differ only in arity are equal.
     */
    override fun equals(other: Any?) = other is ObserverAdapter && callback == other.callback

    override fun hashCode() = callback.hashCode()
}
