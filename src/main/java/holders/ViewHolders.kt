/*
 * Holders and click listeners share one callback shape, listener(item, event). Row taps pass the
 * string "ViewClick" and theme cards pass a Boolean. A null listener makes every click do nothing.
 */
package holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.FavoriteAndHistoryItemViewBinding
import app.binding.SuggesstionThemeBinding
import dictionary.ThemePreferences

/** Row holders of the binder-based lists; listener is the list's item callback (item, event). */
open class BinderViewHolder(root: View, val listener: ((Any?, Any?) -> Any?)?) :
    RecyclerView.ViewHolder(root)

/**
 * Favourite and history rows are separate types over the same binding.
 */
class FavoriteViewHolder(val binding: FavoriteAndHistoryItemViewBinding, listener: ((Any?, Any?) -> Any?)?) :
    BinderViewHolder(binding.root, listener)

class HistoryViewHolder(val binding: FavoriteAndHistoryItemViewBinding, listener: ((Any?, Any?) -> Any?)?) :
    BinderViewHolder(binding.root, listener)

class ThemeViewHolder(val binding: SuggesstionThemeBinding, listener: ((Any?, Any?) -> Any?)?) :
    BinderViewHolder(binding.root, listener) {
    /**
     * Fetched on first access rather than at construction, from the row's context; getInstance
     * reduces that to the application context.
     */
    val themePrefs: Lazy<ThemePreferences> = lazy { ThemePreferences.getInstance(binding.root.context) }
}

/** A favourite (kind 0) or history (kind 1) row tapped: hands the row's item on as "ViewClick". */
class ItemClickListener(val kind: Int, val holder: BinderViewHolder, val item: Any?) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Both kinds send the same event string.
        holder.listener?.invoke(item, "ViewClick")
    }
}

/** Apply on a theme suggestion card: hands the theme on with whether it is the one applied now. */
class ThemeApplyListener(val holder: ThemeViewHolder, val item: Any?, val isApplied: Boolean) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.listener?.invoke(item, isApplied)
    }
}
