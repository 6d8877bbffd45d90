/*
 * Acts as a one-argument callback whose branch number picks its job. The setup branch wires the
 * gradient screen and creates the instances for branches 0 and 1, which become the adapter's click
 * callback and the theme-reset observer. Setup registers the native-ad observer, builds the theme
 * list, and attaches the grid, adapter, button and scroll listeners.
 */
package app.theme

import kotlin.Function1
import app.dispatch.CallbackDispatcher
import androidx.fragment.app.FragmentActivity
import helpers.UiUtils
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.handlers.ObserverAdapter
import app.ui.adapters.ThemesAdapter
import listeners.TryKeyboardClickListener
import app.resources2.ColorRes
import app.resources2.DrawableRes
import data.ThemeResources
import com.welnofen.voicekeyboard.digimodelsDigital.DigiThemeModel
import kotlin.jvm.internal.Lambda

// Branch 0 handles a theme click, 1 clears the selection, any other branch sets up the gradient theme list.
class GradientFragmentLambda(
    val fragment: GradientThemeFragment,
    val branch: Int,
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (branch) {
            0 -> {
                val model = value as DigiThemeModel;
                // The first tap sets the flag and dispatches the model. Later taps do nothing
                // until other code clears adPending.
                if (!fragment.adPending) {
                    fragment.adPending = true
                    UiUtils.withActivity(fragment, CallbackDispatcher(7, fragment, model))
                }
            }

            1 -> {
                value as Boolean
                fragment.themesAdapter.clearSelection()
            }

            else -> {
                // The setup caller must pass a FragmentActivity, or the cast throws. It then
                // serves as the context for the grid, the listeners and the ad callback.
                val context = value as FragmentActivity
                val gradientNativeAd = fragment.viewModel.repository.gradientNativeAd;
                val viewLifecycleOwner = fragment.viewLifecycleOwner
                // Passing the arguments in (context, fragment) order selects branch 0 of
                // GradientThemeLambda, the branch that shows a loaded native ad.
                val nativeAdCallback = GradientThemeLambda(context, fragment)
                gradientNativeAd.observe(viewLifecycleOwner, ObserverAdapter(12, nativeAdCallback))
                val themesAdapter = ThemesAdapter(1, GradientFragmentLambda(fragment, 0))
                // This is stored on the fragment before setItems and setAdapter, because both read
                // it back through fragment.themesAdapter.
                fragment.themesAdapter = themesAdapter
                val gridLayoutManager = GridLayoutManager(context, 3)
                gridLayoutManager.spanSizeLookup = ThemeSpanSizeLookup(fragment, 1)
                val binding = fragment.binding
                val actionButton = binding.actionButton;
                val tryKeyboardListener = TryKeyboardClickListener(5, fragment, context)
                actionButton.setOnClickListener(tryKeyboardListener)
                binding.themesRecyclerView.addOnScrollListener(FabScrollListener(fragment, 2))
                fragment.viewModel.repository.prefs
                val themes = ArrayList<DigiThemeModel>()
                // Builds nine models with ids 0 to 8, so gradientBackgrounds needs at least nine
                // entries. All of them share white text and one button drawable.
                for (idx in 0..8) {
                    themes.add(
                        DigiThemeModel(
                            idx,
                            ThemeResources.gradientBackgrounds[idx],
                            ColorRes.white,
                            DrawableRes.gradient_and_image_input_button
                        )
                    )
                }
                fragment.themesAdapter.setItems(themes, "GradientThemeFragment")
                binding.themesRecyclerView.setLayoutManager(gridLayoutManager)
                binding.themesRecyclerView.setAdapter(fragment.themesAdapter)
                val themeResetEvent = fragment.viewModel.themeChanged
                val resetCallback = GradientFragmentLambda(fragment, 1)
                // Registered last, after the adapter exists, because the reset callback clears
                // that adapter's selection.
                themeResetEvent.observe(viewLifecycleOwner, ObserverAdapter(12, resetCallback))
            }
        }
    }
}
