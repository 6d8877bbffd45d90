/*
 * Receives the meanings returned for a dictionary lookup and decides how they reach the screen; an
 * empty list does nothing. For results not marked as cached, it flattens every meaning's
 * definitions into one list. That list goes to displayDefinitions together with the first
 * meaning's part of speech.
 */
package app.fragments

import android.util.Log
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.dispatch.CallbackDispatcher
import app.nativeads.AdDisplayHelper
import com.welnofen.voicekeyboard.digimodelsDigital.DigiMeaning

class MeaningsCallback(
    val fragment: DictionaryFragment,
    val meanings: List<DigiMeaning>,
    val fromCache: Boolean
) : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        if (meanings.isNotEmpty()) {
            // Cached results are not drawn here. They go to CallbackDispatcher behind an
            // interstitial that dictionaryAd gates.
            if (fromCache) {
                AdDisplayHelper.showInterstitialAd(
                    activity,
                    fragment.getViewModel().repository.dictionaryAd,
                    "dictionary",
                    CallbackDispatcher(6, fragment, meanings)
                )
            } else {
                fragment.binding.tvWord.visibility = View.VISIBLE
                // All definitions of all meanings in one list
                val definitionList = ArrayList<Any?>()
                for (meaning in meanings) {
                    // A null definitions list adds nothing. Two meanings with 2 and 3 definitions
                    // give a list of 5, kept in meaning order.
                    definitionList.addAll(meaning.definitions ?: emptyList())
                }
                Log.d("dasd", "setMeanings: 1  " + definitionList)
                val firstMeaning: DigiMeaning? = meanings.getOrNull(0)
                // Only the first meaning's part of speech is passed on, even if later meanings
                // differ; a null value becomes an empty string.
                val partOfSpeech = firstMeaning?.partOfSpeech ?: ""
                Log.d("dasd", "setMeanings: 2  " + partOfSpeech)
                DictionaryFragment.displayDefinitions(
                    fragment,
                    definitionList,
                    partOfSpeech
                )
            }
        }
    }
}
