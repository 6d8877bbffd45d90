/*
 * Acts as a one-argument callback whose branch number picks its job. The setup branch wires the
 * solid-colour screen and creates the instances for branches 0 and 1, which become the adapter's
 * click callback and the theme-reset observer. Setup registers the native-ad observer, builds the
 * theme list, and attaches the grid, adapter, button and scroll listeners where the binding
 * provides those views.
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
import data.ThemeResources
import com.welnofen.voicekeyboard.digimodelsDigital.DigiThemeModel
import kotlin.jvm.internal.Lambda

// Branch 0 handles a theme click, 1 clears the selection, any other branch sets up the solid theme list.
class SolidFragmentLambda(
    val fragment: SolidThemeFragment,
    val branch: Int,
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (branch) {
            0 -> {
                val model = value as DigiThemeModel;
                // The first tap sets adLoading and dispatches the model. Later taps are dropped
                // until other code clears the flag.
                if (!fragment.adLoading) {
                    fragment.adLoading = true
                    UiUtils.withActivity(fragment, CallbackDispatcher(8, fragment, model))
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
                val solidNativeAd = fragment.viewModel.repository.solidNativeAd;
                val viewLifecycleOwner = fragment.viewLifecycleOwner
                // Passing the arguments in (context, fragment) order selects branch 0 of
                // SolidThemeLambda, the branch that shows a loaded native ad.
                val nativeAdCallback = SolidThemeLambda(context, fragment)
                solidNativeAd.observe(viewLifecycleOwner, ObserverAdapter(13, nativeAdCallback))
                val themesAdapter = ThemesAdapter(1, SolidFragmentLambda(fragment, 0))
                // This is stored before setItems and setAdapter, which read it back from the
                // fragment.
                fragment.themesAdapter = themesAdapter
                val binding = fragment.binding
                val recyclerView = binding.themesRecyclerView;
                // Views from this binding are null-checked. If the recycler view is missing, the
                // scroll listener, layout manager and adapter are skipped, but the item list is
                // still built and set.
                if (recyclerView != null) {
                    recyclerView.addOnScrollListener(FabScrollListener(fragment, 3))
                }
                val gridLayoutManager = GridLayoutManager(context, 3)
                gridLayoutManager.spanSizeLookup = ThemeSpanSizeLookup(fragment, 2)
                val actionButton = binding.actionButton;
                if (actionButton != null) {
                    val tryKeyboardListener = TryKeyboardClickListener(6, fragment, context)
                    actionButton.setOnClickListener(tryKeyboardListener)
                }
                fragment.viewModel.repository.prefs
                val themes = ArrayList<DigiThemeModel>()
                // Builds 24 models with ids 0 to 23. Each takes its background, text colour and
                // button drawable from the same index, so all three arrays need at least 24
                // entries.
                for (idx in 0..23) {
                    themes.add(
                        DigiThemeModel(
                            idx,
                            ThemeResources.solidBackgrounds[idx],
                            ThemeResources.solidTextColors[idx],
                            ThemeResources.solidButtonDrawables[idx]
                        )
                    )
                }
                fragment.themesAdapter.setItems(themes, "SolidThemeFragment")
                if (recyclerView != null) {
                    recyclerView.setLayoutManager(gridLayoutManager)
                }
                if (recyclerView != null) {
                    recyclerView.setAdapter(fragment.themesAdapter)
                }
                val themeResetEvent = fragment.viewModel.themeChanged
                val resetCallback = SolidFragmentLambda(fragment, 1)
                // Registered last, after the adapter exists, because the reset callback clears
                // that adapter's selection.
                themeResetEvent.observe(viewLifecycleOwner, ObserverAdapter(13, resetCallback))
            }
        }
    }
}
