package app.theme.preview

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import app.dispatch.CallbackDispatcher
import app.fragments.DictionaryFragment

/**
 * Runs against a page's host activity, by kind. 7: the dictionary page's native ad item goes to
 * CallbackDispatcher kind 5, which shows the ad in the page's card.
 */
class LanguageLoader(private val fragment: Fragment, private val kind: Int) : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        when (kind) {
            7 -> {
                val host = fragment as DictionaryFragment
                host.getViewModel().repository.dictionaryNativeAd.observe(host, Observer {
                    CallbackDispatcher(5, activity, host).invoke(it)
                })
            }
        }
    }
}
