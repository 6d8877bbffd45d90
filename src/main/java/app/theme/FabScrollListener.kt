/*
 * Attached to a grid's RecyclerView. On each scroll callback it takes the action button from the
 * fragment's binding, casting by kind, so a kind that does not match the fragment's class throws
 * ClassCastException.
 */
package app.theme

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

/**
 * Scroll listener of a theme grid (kind 1 background, 2 gradient, 3 solid): the page's floating
 * button hides while the grid scrolls down and comes back when it scrolls up.
 */
class FabScrollListener(val fragment: Fragment, val kind: Int) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val fab = when (kind) {
            1 -> (fragment as BackgroundThemeFragment).binding.actionButton
            2 -> (fragment as GradientThemeFragment).binding.actionButton
            else -> (fragment as SolidThemeFragment).binding.actionButton
        }
        // dy is 0 on layout passes and on horizontal-only scrolls, and those leave the button as
        // it is. For example, dy 12 hides the button and dy -5 shows it again.
        if (dy != 0) fab.visibility = if (dy > 0) android.view.View.GONE else android.view.View.VISIBLE
    }
}
