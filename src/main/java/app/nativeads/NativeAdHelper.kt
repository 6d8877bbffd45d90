package app.nativeads

import android.content.Context.CONNECTIVITY_SERVICE
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.binding.NativeBannerShimmerBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import helpers.UiUtils
import app.binding.NativeAdBinding
import app.binding.NativeAdBindingMedium
import app.binding.NativeAdBindingSmall
import com.welnofen.voicekeyboard.digimodelsDigital.NativeAdLoadItem
import com.welnofen.voicekeyboard.digimodelsDigital.NativeAdPreLoadItem
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import data.AppRepository
import analytics.AnalyticsLog
import analytics.AnalyticsEvents
import app.resources2.DimenRes
import fallback.NativeAdFallback
import preload.PreloadedAdCallback
import app.theme.preview.ThemePreviewHandler
import org.koin.java.KoinJavaComponent

object NativeAdHelper {

    /**
     * The shared repository (the Koin single), taken on first use. The gating checks read it.
     */
    val dataRepository: AppRepository by lazy { KoinJavaComponent.get(AppRepository::class.java) }

    @JvmField
    val logTag = "Ads_"

    // keep per-screen pending ad request flags
    @JvmField
    val pendingRequests = mutableMapOf<String, Any>()

    // keep per-screen loaded ads
    @JvmField
    val loadedAds = mutableMapOf<String, NativeAd>()

    // receives the loaded ads map whenever an ad is cached or a cached ad is destroyed
    @JvmField
    val loadingState = MutableLiveData<Map<String, NativeAd>>()

    /**
     * Shows a placeholder sized for adItem.adType, then requests one native ad for screenKey. A
     * request is started only if none is cached, none is pending, ads are allowed, and a WiFi,
     * cellular or ethernet network is active.
     */
    fun loadScreenAd(
        activity: FragmentActivity,
        adItem: NativeAdPreLoadItem,
        screenKey: String,
        containerView: MaterialCardView?,
        secondContainerView: MaterialCardView?,
        onAdLoaded: (NativeAd) -> Any?,
        onAdFailed: () -> Any?
    ) {
        // Choose the appropriate container based on adPosition
        val container = when (adItem.adPosition) {
            "top" -> containerView
            else -> secondContainerView
        }

        // Show the container if it exists
        container?.visibility = View.VISIBLE

        // If no container is available, log it and stop
        if (container == null) {
            AnalyticsEvents.instance.logEvent(screenKey + "_no_contain")
            AnalyticsLog.flush()
            return
        }
        Log.d(logTag, "$screenKey  load from screen")
        container.visibility = View.VISIBLE

        // Inflate the placeholder for adItem.adType and size the container to match
        val placeholder: View = when (adItem.adType) {
            1 -> {
                val binding = NativeBannerShimmerBinding.inflateFirstBannerShimmer(activity.layoutInflater)
                UiUtils.setHeight(container, activity.resources.getDimensionPixelSize(DimenRes.native_first_ad_height))
                // Clearing the container before addView leaves it with a single child, replacing
                // any earlier placeholder or ad.
                container.removeAllViews()
                binding.getRoot()
            }

            3 -> {
                val binding = NativeAdBinding.inflateThirdMediaShimmer(activity.layoutInflater)
                UiUtils.setHeight(container, activity.resources.getDimensionPixelSize(DimenRes.native_third_ad_height))
                container.removeAllViews()
                binding.getRootView()
            }

            4 -> {
                val binding = NativeAdBinding.inflateFourthMediaShimmer(activity.layoutInflater)
                UiUtils.setHeight(container, activity.resources.getDimensionPixelSize(DimenRes.native_fourth_ad_height))
                container.removeAllViews()
                binding.getRootView()
            }

            else -> {
                val binding = NativeBannerShimmerBinding.inflateSecondBannerShimmer(activity.layoutInflater)
                UiUtils.setHeight(container, activity.resources.getDimensionPixelSize(DimenRes.native_second_ad_height))
                container.removeAllViews()
                binding.getRoot()
            }
        }

        // The placeholder goes in before the cache and pending checks. A screen that already has
        // an ad or a request in flight still gets the placeholder, and the method then returns
        // without calling onAdLoaded or onAdFailed.
        container.addView(placeholder)
        // Check if an ad is already loaded for this screen
        if (loadedAds[screenKey] != null) {
            AnalyticsEvents.instance.logEvent(screenKey + "_already_loaded")
            AnalyticsLog.flush()
            return
        }

        // Check if an ad request is already in progress for this screen
        if (pendingRequests[screenKey] == true) {
            Log.d(logTag, "Ad request already in progress for screen: $screenKey")
            AnalyticsEvents.instance.logEvent(screenKey + "_process")
            AnalyticsLog.flush()
            return
        }

        // No ad loaded or pending, initiate new ad load
        Log.d(logTag, "No cached ad or pending request. Loading new ad for screen: $screenKey")
        AnalyticsEvents.instance.logEvent(screenKey + "_request_again")
        AnalyticsLog.flush()

        // Check if ads are enabled globally
        if (!adItem.enabled || !dataRepository.adsAllowed()) {
            onAdFailed.invoke()
            return
        }

        // Check if internet is available
        val connectivityManager =
            activity.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetwork is null when the device has no default network.
        val network = connectivityManager.activeNetwork ?: run {
            // No active network, notify listener of failure
            onAdFailed.invoke()
            return
        }
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: run {
            // No network capabilities, notify listener of failure
            onAdFailed.invoke()
            return
        }

        // Verify that the network has required transports for ad loading
        val hasRequiredTransport = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)

        if (!hasRequiredTransport) {
            // Network does not support ad loading, notify listener of failure
            onAdFailed.invoke()
            return
        }

        // All conditions met, load the native ad for the given screen
        Log.d(logTag, "$screenKey loadNativeAd: ${adItem.admobId}")
        // The flag is set only after every check has passed. Any early return above leaves it
        // untouched, so a later call for the same screenKey can try again.
        pendingRequests[screenKey] = true  // Mark ad request as started

        // Build AdLoader with callbacks for ad load success and failure
        val adLoader = AdLoader.Builder(activity, adItem.admobId)
            .forNativeAd(NativeAdLoadedCallback(screenKey, activity, onAdLoaded, true))
            .withAdListener(
                NativeAdFailedCallback(screenKey, onAdFailed, adItem)
            )
            .withNativeAdOptions(
                NativeAdOptions.Builder()
                    .setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_LANDSCAPE)
                    .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                    .build()
            )
            .build()

        // Start loading native ads asynchronously
        adLoader.loadAds(AdRequest.Builder().build(), 1)
    }

    /**
     * Shows a placeholder for adItem.adType and requests a fresh ad. Unlike loadScreenAd, it
     * neither reads loadedAds nor sets pendingRequests, so every call starts a new request for
     * screenKey.
     */
    fun loadScreenNativeAd(
        activity: FragmentActivity,
        adItem: NativeAdLoadItem,
        screenKey: String,
        containerView: MaterialCardView?,
        secondContainerView: MaterialCardView?,
        onAdFailed: () -> Any?
    ) {
        // Choose the appropriate container based on adPosition
        val container = when (adItem.adPosition) {
            "top" -> containerView
            else -> secondContainerView
        }

        // Show the container if it exists
        container?.visibility = View.VISIBLE

        // If no container is available, stop
        if (container == null) {
            // This path returns without calling onAdFailed and without starting a request.
            return
        }

        // Inflate the placeholder for adItem.adType and size the container to match
        val placeholder: View = when (adItem.adType) {
            1 -> {
                val binding = NativeBannerShimmerBinding.inflateFirstBannerShimmer(activity.layoutInflater)
                UiUtils.setHeight(container, activity.resources.getDimensionPixelSize(DimenRes.native_first_ad_height))
                container.removeAllViews()
                binding.getRoot()
            }

            3 -> {
                val binding = NativeAdBinding.inflateThirdMediaShimmer(activity.layoutInflater)
                UiUtils.setHeight(container, activity.resources.getDimensionPixelSize(DimenRes.native_third_ad_height))
                container.removeAllViews()
                binding.getRootView()
            }

            4 -> {
                val binding = NativeAdBinding.inflateFourthMediaShimmer(activity.layoutInflater)
                UiUtils.setHeight(container, activity.resources.getDimensionPixelSize(DimenRes.native_fourth_ad_height))
                container.removeAllViews()
                binding.getRootView()
            }

            else -> {
                val binding = NativeBannerShimmerBinding.inflateSecondBannerShimmer(activity.layoutInflater)
                UiUtils.setHeight(container, activity.resources.getDimensionPixelSize(DimenRes.native_second_ad_height))
                container.removeAllViews()
                binding.getRoot()
            }
        }

        container.addView(placeholder)

        val onAdLoaded = ThemePreviewHandler(
            container,
            adItem,
            activity,
            5
        )
        val fallback = NativeAdFallback(onAdFailed)
        // When the request is refused, the placeholder stays in the container. Every failure path
        // in this method goes through fallback rather than calling onAdFailed directly.
        if (!adItem.enabled || !dataRepository.adsAllowed()) {
            // Notify listener of failure
            fallback.invoke()
            return
        }

        // Check if internet is available
        val connectivityManager =
            activity.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork ?: run {
            // No active network, notify listener of failure
            fallback.invoke()
            return
        }
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: run {
            // No network capabilities, notify listener of failure
            fallback.invoke()
            return
        }

        // Verify that the network has required transports for ad loading
        val hasRequiredTransport = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)

        if (!hasRequiredTransport) {
            // Network does not support ad loading, notify listener of failure
            fallback.invoke()
            return
        }

        // All conditions met, load the native ad for the given screen

        Log.d(logTag, "$screenKey loadNativeAd: ${adItem.admobId}")


        // Build AdLoader with callbacks for ad load success and failure
        val adLoader = AdLoader.Builder(activity, adItem.admobId)
            .forNativeAd(
                NativeAdLoadedCallback(
                    screenKey,
                    activity,
                    onAdLoaded,
                    false
                )
            )
            .withAdListener(
                NativeAdFailedLoggerCallback(
                    fallback,
                    screenKey,
                    adItem
                )
            )
            .withNativeAdOptions(
                NativeAdOptions.Builder()
                    .setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_LANDSCAPE)
                    .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                    .build()
            )
            .build()

        // Start loading native ads asynchronously
        adLoader.loadAds(AdRequest.Builder().build(), 1)
    }


    fun bindSmallAdView(
        nativeAd: NativeAd,
        adItem: NativeAdLoadItem,
        binding: NativeAdBindingSmall
    ) {
        // Set the ad assets.
        binding.root.headlineView = binding.headlineView
        binding.root.callToActionView = binding.callToActionButton
        binding.root.bodyView = binding.bodyView
        // Selection is what lets a TextView with marquee ellipsizing scroll; without it, long text
        // is only cut off.
        binding.headlineView.isSelected = true
        binding.bodyView.isSelected = true
        binding.root.iconView = binding.iconView

        // Accepts forms such as "#RRGGBB" or "#AARRGGBB"; for example, "#FF5722" gives 0xFFFF5722.
        // Only IllegalArgumentException is caught, in which case the button keeps its layout tint
        // and binding continues.
        try {
            // Parse the color string into an RGB value
            val parsedColor = Color.parseColor(adItem.ctaBtnColor)
            // Set the parsed color as the background tint of the call-to-action button
            binding.callToActionButton.backgroundTintList = ColorStateList.valueOf(parsedColor)

        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            Log.e("ColorParsing", "Failed to parse color string", e)
        }

        // The headline is guaranteed to be in every NativeAd.
        binding.headlineView.text = nativeAd.headline


        // These assets aren't guaranteed to be in every NativeAd, so it's important to
        // check before trying to display them.
        if (nativeAd.callToAction != null) {
            binding.callToActionButton.text = nativeAd.callToAction
        }

        // INVISIBLE keeps the body's space so the layout does not shift. A missing icon uses GONE
        // instead, which frees its space.
        if (nativeAd.body != null) {
            binding.bodyView.text = nativeAd.body
        } else {
            binding.bodyView.visibility = View.INVISIBLE
        }

        if (nativeAd.icon == null) {
            // iconView was assigned above, so the non-null assertion holds here.
            binding.root.iconView!!.visibility = View.GONE
        } else {
            (binding.root.iconView as ImageView).setImageDrawable(
                nativeAd.icon!!.drawable
            )
            binding.root.iconView!!.visibility = View.VISIBLE
        }

        // Hand the populated ad view to the Google Mobile Ads SDK.
        binding.root.nativeAd = nativeAd
        binding.root.visibility = View.VISIBLE
    }

    fun bindMediaAdView(
        nativeAd: NativeAd,
        adItem: NativeAdLoadItem,
        binding: NativeAdBindingMedium
    ) {
        // Set the ad assets, including the media view.
        binding.root.headlineView = binding.headlineView
        binding.root.callToActionView = binding.callToActionButton
        binding.root.mediaView = binding.mediaView
        binding.root.bodyView = binding.bodyView
        binding.root.iconView = binding.iconView
        binding.headlineView.isSelected = true
        binding.bodyView.isSelected = true

        try {
            // Parse the color string into an RGB value
            val parsedColor = Color.parseColor(adItem.ctaBtnColor)
            // Set the parsed color as the background tint of the call-to-action button
            binding.callToActionButton.backgroundTintList = ColorStateList.valueOf(parsedColor)

        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            Log.e("ColorParsing", "Failed to parse color string", e)
        }

        // The headline is guaranteed to be in every NativeAd.
        binding.headlineView.text = nativeAd.headline
        // Without media content, the MediaView is removed from the layout.
        if (nativeAd.mediaContent == null) {
            binding.mediaView.visibility = View.GONE
        }

        // These assets aren't guaranteed to be in every NativeAd, so it's important to
        // check before trying to display them.
        if (nativeAd.callToAction != null) {
            binding.callToActionButton.text = nativeAd.callToAction
        }

        if (nativeAd.body != null) {
            binding.bodyView.text = nativeAd.body
        } else {
            binding.bodyView.visibility = View.INVISIBLE
        }

        if (nativeAd.icon == null) {
            binding.root.iconView!!.visibility = View.GONE
        } else {
            (binding.root.iconView as ImageView).setImageDrawable(
                nativeAd.icon!!.drawable
            )

            binding.root.iconView!!.visibility = View.VISIBLE
        }

        // Hand the populated ad view to the Google Mobile Ads SDK.
        binding.root.nativeAd = nativeAd
        binding.root.visibility = View.VISIBLE
    }

    /**
     * Registers no MediaView, so mediaContent is not checked here.
     */
    fun bindCompactAdView(
        nativeAd: NativeAd,
        adItem: NativeAdLoadItem,
        binding: NativeAdBinding
    ) {
        // Set the ad assets.
        (binding.attributionView as NativeAdView).headlineView = binding.mediaView as MaterialTextView
        (binding.attributionView as NativeAdView).callToActionView = binding.callToActionButton as MaterialButton
        (binding.attributionView as NativeAdView).bodyView = binding.bodyView as TextView
        (binding.attributionView as NativeAdView).iconView = binding.iconView as ImageView
        (binding.mediaView as MaterialTextView).isSelected = true
        (binding.bodyView as TextView).isSelected = true

        try {
            // Parse the color string into an RGB value
            val parsedColor = Color.parseColor(adItem.ctaBtnColor)
            // Set the parsed color as the background tint of the call-to-action button
            (binding.callToActionButton as MaterialButton).backgroundTintList = ColorStateList.valueOf(parsedColor)

        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            Log.e("ColorParsing", "Failed to parse color string", e)
        }

        // The headline is guaranteed to be in every NativeAd.
        (binding.mediaView as MaterialTextView).text = nativeAd.headline

        // These assets aren't guaranteed to be in every NativeAd, so it's important to
        // check before trying to display them.
        if (nativeAd.callToAction != null) {
            (binding.callToActionButton as MaterialButton).text = nativeAd.callToAction
        }

        if (nativeAd.body != null) {
            (binding.bodyView as TextView).text = nativeAd.body
        } else {
            (binding.bodyView as TextView).visibility = View.INVISIBLE
        }

        if (nativeAd.icon == null) {
            (binding.attributionView as NativeAdView).iconView!!.visibility = View.GONE
        } else {
            ((binding.attributionView as NativeAdView).iconView as ImageView).setImageDrawable(
                nativeAd.icon!!.drawable
            )

            (binding.attributionView as NativeAdView).iconView!!.visibility = View.VISIBLE
        }

        // Hand the populated ad view to the Google Mobile Ads SDK.
        (binding.attributionView as NativeAdView).nativeAd = nativeAd
        (binding.attributionView as NativeAdView).visibility = View.VISIBLE
    }

    fun bindFullAdView(
        nativeAd: NativeAd,
        adItem: NativeAdLoadItem,
        binding: NativeAdBinding
    ) {
        // Set the ad assets, including the media view.
        (binding.mediaView as NativeAdView).headlineView = binding.attributionView as TextView
        (binding.mediaView as NativeAdView).callToActionView = binding.callToActionButton as MaterialButton
        (binding.mediaView as NativeAdView).mediaView = binding.containerLayout as MediaView
        (binding.mediaView as NativeAdView).bodyView = binding.titleView as TextView
        (binding.mediaView as NativeAdView).iconView = binding.iconView as ImageView
        (binding.attributionView as TextView).isSelected = true
        (binding.titleView as TextView).isSelected = true

        try {
            // Parse the color string into an RGB value
            val parsedColor = Color.parseColor(adItem.ctaBtnColor)
            // Set the parsed color as the background tint of the call-to-action button
            (binding.callToActionButton as MaterialButton).backgroundTintList = ColorStateList.valueOf(parsedColor)

        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            Log.e("ColorParsing", "Failed to parse color string", e)
        }

        // The headline is guaranteed to be in every NativeAd.
        (binding.attributionView as TextView).text = nativeAd.headline
        if (nativeAd.mediaContent == null) {
            (binding.containerLayout as MediaView).visibility = View.GONE
        }

        // These assets aren't guaranteed to be in every NativeAd, so it's important to
        // check before trying to display them.
        if (nativeAd.callToAction != null) {
            (binding.callToActionButton as MaterialButton).text = nativeAd.callToAction
        }

        if (nativeAd.body != null) {
            (binding.titleView as TextView).text = nativeAd.body
        } else {
            (binding.titleView as TextView).visibility = View.INVISIBLE
        }

        if (nativeAd.icon == null) {
            (binding.mediaView as NativeAdView).iconView!!.visibility = View.GONE
        } else {
            ((binding.mediaView as NativeAdView).iconView as ImageView).setImageDrawable(
                nativeAd.icon!!.drawable
            )

            (binding.mediaView as NativeAdView).iconView!!.visibility = View.VISIBLE
        }

        // Hand the populated ad view to the Google Mobile Ads SDK.
        (binding.mediaView as NativeAdView).nativeAd = nativeAd
        (binding.mediaView as NativeAdView).visibility = View.VISIBLE
    }


    /**
     * Starts a background request for screenKey with no view involved. Every refusal returns
     * silently, because there is no listener to notify.
     */
    fun preloadAd(
        activity: AppCompatActivity,
        adItem: NativeAdPreLoadItem,
        screenKey: String
    ) {
        // Check if ads are enabled globally
        if (!adItem.enabled || !dataRepository.adsAllowed()) {
            return
        }

        // Check if internet is available
        val connectivityManager =
            activity.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork ?: run {
            // No active network
            return
        }
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: run {
            // No network capabilities
            return
        }

        // Verify that the network has required transports for ad loading
        val hasRequiredTransport = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)

        if (!hasRequiredTransport) {
            // Network does not support ad loading
            return
        }
        // Gating runs before the cache checks, so no cache events are logged while ads are off or
        // there is no network.
        Log.d(logTag, "$screenKey  Preload request")
        // Check if an ad is already loaded for this screen
        if (loadedAds[screenKey] != null) {
            AnalyticsEvents.instance.logEvent(screenKey + "_already_loaded")
            AnalyticsLog.flush()
            return
        }

        // Check if an ad request is already in progress for this screen
        if (pendingRequests[screenKey] == true) {
            Log.d(logTag, "Ad request already in progress for screen: $screenKey")
            AnalyticsEvents.instance.logEvent(screenKey + "_process")
            AnalyticsLog.flush()
            return
        }

        // No ad loaded or pending, initiate new ad load
        Log.d(logTag, "No cached ad or pending request. Loading new ad for screen: $screenKey")
        AnalyticsEvents.instance.logEvent(screenKey + "_request_again")
        AnalyticsLog.flush()

        if (!adItem.enabled || !dataRepository.adsAllowed()) {
            return
        }


        // Check if internet is available
        val connectivityManagerAgain =
            activity.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkAgain = connectivityManagerAgain.activeNetwork ?: run {
            // No active network
            return
        }
        val capabilitiesAgain = connectivityManagerAgain.getNetworkCapabilities(networkAgain) ?: run {
            // No network capabilities
            return
        }

        // Verify that the network has required transports for ad loading
        val hasRequiredTransportAgain =
            capabilitiesAgain.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    capabilitiesAgain.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    capabilitiesAgain.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)

        if (!hasRequiredTransportAgain) {
            // Network does not support ad loading
            return
        }

        // All conditions met, load the native ad for the given screen

        Log.d(logTag, "$screenKey loadNativeAd: ${adItem.admobId}")
        pendingRequests[screenKey] = true  // Mark ad request as started

        // Build AdLoader with callbacks for ad load success and failure
        val onAdLoaded = PreloadedAdCallback(screenKey)
        val onAdFailed = NativeAdFailedLoggerCallback(adItem, screenKey)
        val adLoader = AdLoader.Builder(activity, adItem.admobId)
            .forNativeAd(onAdLoaded)
            .withAdListener(
                onAdFailed
            )
            .withNativeAdOptions(
                NativeAdOptions.Builder()
                    .setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_LANDSCAPE)
                    .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                    .build()
            )
            .build()

        // Start loading native ads asynchronously
        adLoader.loadAds(AdRequest.Builder().build(), 1)
    }

    fun preloadInflatedAd(
        activity: FragmentActivity,
        nativeAd: NativeAd,
        screenKey: String,
        adItem: NativeAdPreLoadItem,
        containerView: MaterialCardView?,
        secondContainerView: MaterialCardView?,
        onAdFailed: () -> Any?
    ) {
        // Check if ads are enabled globally
        if (!adItem.enabled || !dataRepository.adsAllowed()) {
            onAdFailed.invoke()
            return
        }

        // An ad that has already loaded is still refused when there is no usable network. In that
        // case onAdFailed runs and nothing is shown.
        val connectivityManager =
            activity.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork ?: run {
            // No active network, notify listener of failure
            onAdFailed.invoke()
            return
        }
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: run {
            // No network capabilities, notify listener of failure
            onAdFailed.invoke()
            return
        }

        // Verify that the network has required transports for ad loading
        val hasRequiredTransport = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)

        if (!hasRequiredTransport) {
            // Network does not support ad loading, notify listener of failure
            onAdFailed.invoke()
            return
        }

        // Only admobId, enabled, ctaBtnColor and adType are copied. The container choice below
        // therefore reads adPosition from adItem, not from loadItem.
        val loadItem = NativeAdLoadItem(
            adItem.admobId,
            adItem.enabled,
            adItem.ctaBtnColor,
            adItem.adType
        )

        Log.d(logTag, "$screenKey  preload inflate")
        // Choose the appropriate container based on adPosition
        val container = when (adItem.adPosition) {
            "top" -> containerView
            else -> secondContainerView
        }

        // If no container is available, log it and stop
        if (container == null) {
            // Unlike the checks above, a missing container returns without calling onAdFailed.
            AnalyticsEvents.instance.logEvent(screenKey + "_no_contain")
            AnalyticsLog.flush()
            return
        }
        // Show the container
        container.visibility = View.VISIBLE

        // Inflate and populate the native ad view for the ad type
        val adView: NativeAdView = when (loadItem.adType) {
            1 -> {
                val binding = NativeAdBindingSmall.inflate(
                    LayoutInflater.from(activity)
                )
                // Each branch binds the ad before removeAllViews, so the earlier content stays in
                // the container until the new ad view is populated. If a layout cast throws during
                // binding, the old content is left in place.
                bindSmallAdView(nativeAd, loadItem, binding)
                container.removeAllViews()
                binding.root
            }

            3 -> {
                val binding = NativeAdBinding.inflateThirdMediaAdmob(activity.layoutInflater)
                bindFullAdView(nativeAd, loadItem, binding)
                container.removeAllViews()
                binding.rootView as NativeAdView
            }

            4 -> {
                val binding = NativeAdBindingMedium.inflate(activity.layoutInflater)
                bindMediaAdView(nativeAd, loadItem, binding)
                container.removeAllViews()
                binding.root
            }

            else -> {
                val binding = NativeAdBinding.inflateSecondBanner(activity.layoutInflater)
                bindCompactAdView(nativeAd, loadItem, binding)
                container.removeAllViews()
                binding.containerLayout as NativeAdView
            }
        }

        // Unlike the placeholder paths, this method never calls UiUtils.setHeight on the container.
        container.addView(adView)
    }


    /**
     * Shows only a placeholder for preAdItem.adType. It starts no request and reads neither
     * loadedAds nor pendingRequests.
     */
    fun preloadIntoView(
        activity: FragmentActivity,
        screenKey: String,
        preAdItem: NativeAdPreLoadItem,
        containerView: MaterialCardView?,
        secondContainerView: MaterialCardView?,
        onAdFailed: () -> Any?
    ) {

        val chosenContainer = when (preAdItem.adPosition) {
            "top" -> containerView
            else -> secondContainerView
        }
        // Check if ads are enabled globally
        if (!preAdItem.enabled || !dataRepository.adsAllowed()) {
            onAdFailed.invoke()
            return
        }


        // Check if internet is available
        val connectivityManager =
            activity.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork ?: run {
            // No active network, notify listener of failure
            onAdFailed.invoke()
            return
        }
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: run {
            // No network capabilities, notify listener of failure
            onAdFailed.invoke()
            return
        }

        // Verify that the network has required transports for ad loading
        val hasRequiredTransport =
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)

        if (!hasRequiredTransport) {
            // Network does not support ad loading, notify listener of failure
            onAdFailed.invoke()
            return
        }

        val container = if (chosenContainer != null) {
            chosenContainer
        } else {
            // A null container is noticed only after the gating checks pass, and this path ends
            // without calling onAdFailed.
            AnalyticsEvents.instance.logEvent(screenKey + "_no_contain")
            AnalyticsLog.flush()
            return
        }

        // Of this copy, only adType is read below.
        val adItem = NativeAdLoadItem(
            preAdItem.admobId,
            preAdItem.enabled,
            preAdItem.ctaBtnColor,
            preAdItem.adType
        )

        Log.d(logTag, "$screenKey  preload inflate")
        // Show the container
        container.visibility = View.VISIBLE

        // Inflate the placeholder for adItem.adType and size the container to match
        val placeholder: View = when (adItem.adType) {
            1 -> {
                val binding = NativeBannerShimmerBinding.inflateFirstBannerShimmer(activity.layoutInflater)
                UiUtils.setHeight(container, activity.resources.getDimensionPixelSize(DimenRes.native_first_ad_height))
                container.removeAllViews()
                binding.getRoot()
            }

            3 -> {
                val binding = NativeAdBinding.inflateThirdMediaShimmer(activity.layoutInflater)
                UiUtils.setHeight(container, activity.resources.getDimensionPixelSize(DimenRes.native_third_ad_height))
                container.removeAllViews()
                binding.getRootView()
            }

            4 -> {
                val binding = NativeAdBinding.inflateFourthMediaShimmer(activity.layoutInflater)
                UiUtils.setHeight(container, activity.resources.getDimensionPixelSize(DimenRes.native_fourth_ad_height))
                container.removeAllViews()
                binding.getRootView()
            }

            else -> {
                val binding = NativeBannerShimmerBinding.inflateSecondBannerShimmer(activity.layoutInflater)
                UiUtils.setHeight(container, activity.resources.getDimensionPixelSize(DimenRes.native_second_ad_height))
                container.removeAllViews()
                binding.getRoot()
            }
        }

        container.addView(placeholder)
    }

    fun destroyCachedAd(screenKey: String) {
        // destroy releases the ad's SDK resources, so the ad must not be bound to a view
        // afterwards.
        loadedAds[screenKey]?.let {
            it.destroy()
            Log.d("AdCache", "Ad destroyed and removed for key: $screenKey")
        }
        // The key is removed even when no ad was stored, so the map below is emitted on every
        // call.
        loadedAds.remove(screenKey)
        // This passes the map itself, after the removal.
        loadingState.postValue(loadedAds)
    }
}
