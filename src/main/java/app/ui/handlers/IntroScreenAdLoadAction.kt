/*
 * Receives native ad results for the intro screen's bottom container. Mode 1 is the loadingState
 * observer registered by IntroScreenAdAction. It reads the intro_screen entry from the result map
 * and either inflates that ad or starts one fallback load, and the activity's adHandled flag stops
 * repeats. Mode 0 is the callback given to that fallback load and inflates the NativeAd it
 * receives.
 */
package app.ui.handlers

import android.util.Log
import app.nativeads.NativeAdHelper
import com.welnofen.voicekeyboard.digimodelsDigital.NativeAdPreLoadItem
import com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital.IntroScreenActivity
import com.google.android.gms.ads.nativead.NativeAd

class IntroScreenAdLoadAction(val context: IntroScreenActivity, val item: NativeAdPreLoadItem, val mode: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (mode){
            0->{
                NativeAdHelper.preloadInflatedAd(this.context,result as NativeAd,
                    "intro_screen",
                    this.item,this.context.getBinding().nativeAdContainerBottom,
                    this.context.getBinding().nativeAdContainerBottom,
                    IntroScreenAction(this.context,3))
            }
            else->{
                // A missing key and a null value are both treated as a failed load.
                val ad = (result as Map<String, NativeAd?>)["intro_screen"]
                if (ad!=null){
                    Log.d(this.context.TAG,"Ad loaded successfully on screen intro_native")
                    if (this.item.enabled) {
                        // Setting adHandled on success stops a later emission without the ad from
                        // starting the retry below.
                        this.context.adHandled=true
                        Log.d(this.context.TAG,
                            "intro_screen ->  ${this.item}"
                        )
                        NativeAdHelper.preloadInflatedAd(
                            this.context, ad,"intro_screen",
                            this.item,
                            this.context.getBinding().nativeAdContainerBottom,this.context.getBinding().nativeAdContainerBottom,
                            IntroScreenAction(this.context,2)
                        )
                    }
                }else {
                    Log.d(this.context.TAG,
                        "Ad failed to load on screen app_language, retrying...")
                    // adHandled limits retries to one. If two emissions both lack the ad, the
                    // first sets the flag and calls loadScreenAd, and the second finds the flag
                    // set and does nothing. A disabled item never retries.
                    if (this.item.enabled && !this.context.adHandled) {
                        this.context.adHandled=true
                        NativeAdHelper.loadScreenAd(
                            this.context, this.item, "intro_screen",
                            this.context.getBinding().nativeAdContainerBottom,
                            this.context.getBinding().nativeAdContainerBottom,
                            IntroScreenAdLoadAction(
                                this.context, this.item, 0
                            ),
                            IntroScreenAction(this.context,4)
                        )
                        return
                    }
                }
            }
        }

    }


}
