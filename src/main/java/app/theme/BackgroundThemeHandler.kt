/*
 * Drives the background theme screen for BackgroundThemeFragment, with kind choosing the role. The
 * setup kind, meaning any value other than 0 or 1, receives the activity and observes the native
 * ad source. It then builds the themes grid from nine fixed background themes. It registers kind 0
 * as the adapter's tap handler and kind 1 as the themeChanged observer. Kind 0 opens a preview
 * bottom sheet for the tapped theme unless adLoading is already set, and kind 1 clears the grid
 * selection.
 */
package app.theme

import app.ui.adapters.ThemesAdapter
import app.binding.ThemeSelectionBottomSheetBinding
import androidx.fragment.app.FragmentActivity
import helpers.UiUtils
import androidx.recyclerview.widget.GridLayoutManager
import com.welnofen.voicekeyboard.digimodelsDigital.DigiThemeModel
import androidx.core.content.ContextCompat
import data.ThemeDrawables
import listeners.TryKeyboardClickListener
import app.ui.handlers.ObserverAdapter
import app.theme.preview.ThemePreviewHandler
import voicekeyboard.R

class BackgroundThemeHandler(val fragment: BackgroundThemeFragment, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val model = value as DigiThemeModel
                // adLoading stops a second sheet from opening while one is already shown.
                if (!fragment.adLoading) {
                    fragment.adLoading = true
                    val sheetBinding = ThemeSelectionBottomSheetBinding.bind(
                        fragment.layoutInflater.inflate(R.layout.theme_selection_bottom_sheet, null, false)
                    )
                    // The freshly inflated sheet starts with no preview image and a transparent
                    // background. ThemePreviewHandler kind 2 then gets the fragment, model and
                    // sheet through UiUtils.withActivity.
                    sheetBinding.ivPreview.setImageDrawable(null)
                    val context = fragment.binding.root.context
                    if (context != null) {
                        val color = ContextCompat.getColor(context, android.R.color.transparent)
                        sheetBinding.ivPreview.setBackgroundColor(color)
                    }
                    UiUtils.withActivity(fragment, ThemePreviewHandler(fragment, model, sheetBinding, 2))
                }
            }
            1 -> {
                // The emitted value is only cast, so any Boolean or null clears the selection.
                value as Boolean?
                fragment.themesAdapter.clearSelection()
            }
            else -> {
                val activity = value as FragmentActivity
                // Observing with viewLifecycleOwner ties both observers to the fragment's view, so
                // they stop when that view is destroyed.
                fragment.viewModel.repository.backgroundThemeNativeAd.observe(
                    fragment.viewLifecycleOwner, ObserverAdapter(11, ThemeSelectionHandler(activity, fragment))
                )
                // The adapter must exist before setItems, before it is attached to the recycler,
                // and before themeChanged can refresh it.
                fragment.themesAdapter = ThemesAdapter(2, BackgroundThemeHandler(fragment, 0))
                val layoutManager = GridLayoutManager(activity, 3)
                // Three columns per row; ThemeSpanSizeLookup kind 0 sets each item's span.
                layoutManager.spanSizeLookup = ThemeSpanSizeLookup(fragment, 0)
                fragment.binding.themesRecyclerView.addOnScrollListener(FabScrollListener(fragment, 1))
                fragment.binding.actionButton.setOnClickListener(TryKeyboardClickListener(4, fragment, activity))
                val adapter = fragment.themesAdapter
                // The nine background themes share the same text colour and input button
                val themes = ArrayList<DigiThemeModel>()
                // Ids 0 to 8 index ThemeDrawables.backgrounds, so that array needs at least nine
                // entries.
                for (i in 0 until 9) {
                    themes.add(
                        DigiThemeModel(
                            i, ThemeDrawables.backgrounds[i], R.color.white, R.drawable.gradient_and_image_input_button
                        )
                    )
                }
                adapter.setItems(themes, "BackgroundThemeFragment")
                fragment.binding.themesRecyclerView.layoutManager = layoutManager
                fragment.binding.themesRecyclerView.adapter = fragment.themesAdapter
                // This is registered last because kind 1 calls fragment.themesAdapter, which is
                // assigned above.
                fragment.viewModel.themeChanged.observe(
                    fragment.viewLifecycleOwner, ObserverAdapter(11, BackgroundThemeHandler(fragment, 1))
                )
            }
        }
    }
}
