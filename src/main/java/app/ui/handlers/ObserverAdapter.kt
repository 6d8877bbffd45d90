package app.ui.handlers

import androidx.lifecycle.Observer

internal class ObserverAdapter(private val kind: Int, private val callback: (Any?) -> Any?) :
    Observer<Any?> {
    override fun onChanged(value: Any?) {
        callback(value)
    }

    /**
     * Equality and hash use only the callback, so adapters that differ only in kind are equal.
     */
    override fun equals(other: Any?) = other is ObserverAdapter && callback == other.callback

    override fun hashCode() = callback.hashCode()
}
