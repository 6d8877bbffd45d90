/*
 * Sets up the settings page once its view exists. The host fragment acts as both the
 * checked-change listener and the click listener for the five switches and their rows, so it must
 * tell them apart by view. The three navigation rows and the ad observer each get their own
 * ClickHandler.
 */
package app.fragments

import androidx.fragment.app.FragmentActivity
import app.ui.handlers.ObserverAdapter
import dictionary.ThemePreferences

/**
 * Kind 3, run when the settings page's view exists: shows each switch's stored state (the
 * keyboard's defaults where nothing is stored), then listens to the switches and rows and fills
 * the page's ad slot from the settings placement.
 */
class ViewCreatedCallback(val host: SettingsFragment, val kind: Int) : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        // The !! throws if the view is gone, so this must run only while the binding is set.
        val binding = host.binding!!
        val prefs = ThemePreferences.getInstance(activity).sharedPreferences
        // Stored values are loaded before any listener is attached, so restoring them does not
        // reach the host's change handler.
        binding.predictionCheckbox.isChecked = prefs.getBoolean("prefPrediction", true)
        binding.autocompletionCheckbox.isChecked = prefs.getBoolean("prefAutoComplate", false)
        binding.keyPreviewCheckbox.isChecked = prefs.getBoolean("prefKeyPreview", true)
        binding.soundCheckbox.isChecked = prefs.getBoolean("prefSound", false)
        binding.vibrateCheckbox.isChecked = prefs.getBoolean("prefVibrate", false)
        for (switch in listOf(binding.predictionCheckbox, binding.autocompletionCheckbox, binding.keyPreviewCheckbox,
                binding.soundCheckbox, binding.vibrateCheckbox)) {
            switch.setOnCheckedChangeListener(host)
        }
        for (row in listOf(binding.predictionLayout, binding.autocompletionLayout, binding.keyPreviewLayout,
                binding.soundLayout, binding.vibrateLayout)) {
            row.setOnClickListener(host)
        }
        // The history, favourites and feedback rows get ClickHandler kinds 1, 2 and 3. The ad
        // observer gets kind 0 and is tied to the view's lifecycle.
        binding.historyLayout.setOnClickListener { ClickHandler(activity, host, 1)(it) }
        binding.favouriteLayout.setOnClickListener { ClickHandler(activity, host, 2)(it) }
        binding.feedBackLayout.setOnClickListener { ClickHandler(activity, host, 3)(it) }
        host.getViewModel().repository.settingsNativeAd.observe(host.viewLifecycleOwner, ObserverAdapter(3, ClickHandler(activity, host, 0)))
    }
}
