package app.fragments

import android.util.Log
import androidx.fragment.app.FragmentActivity
import app.dispatch.CallbackDispatcher
import app.nativeads.AdDisplayHelper
import com.welnofen.voicekeyboard.digimodelsDigital.DigiMeaning

/**
 * Runs against the host activity once meanings arrive. An empty meanings list does nothing, so the
 * earlier screen state stays as it was.
 */
class MeaningsCallback(
    val fragment: DictionaryFragment,
    val meanings: List<DigiMeaning>,
    val fromCache: Boolean
) : (FragmentActivity) -> Unit {
    override fun invoke(myContext: FragmentActivity) {
        if (meanings.isNotEmpty()) {
            // Cached results are not drawn here. They go to CallbackDispatcher behind an
            // interstitial that dictionaryAdEnabled gates.
            if (fromCache) {
                val u = DictionaryFragment.DEFAULT_INDEX
                AdDisplayHelper.showInterstitialAd(
                    myContext,
                    fragment.getViewModel().repository.dictionaryAdEnabled,
                    "dictionary",
                    CallbackDispatcher(6, fragment, meanings)
                )
            } else {
                fragment.binding.tvWord.visibility = 0
                // All definitions of all meanings in one list
                val list1 = ArrayList<Any?>()
                for (meaning2 in meanings) {
                    // A meaning whose definitions are null adds nothing, so the list can still end
                    // up empty.
                    list1.addAll(meaning2.definitions ?: emptyList())
                }
                Log.d("dasd", "setMeanings: 1  " + list1)
                // Only the first meaning's part of speech is shown. It falls back to an empty
                // string when that field is null.
                val meaning: DigiMeaning? = meanings.getOrNull(0)
                val partOfSpeech = meaning?.partOfSpeech ?: ""
                Log.d("dasd", "setMeanings: 2  " + partOfSpeech)
                DictionaryFragment.displayDefinitions(
                    fragment,
                    list1,
                    partOfSpeech
                )
            }
        }
    }
}
