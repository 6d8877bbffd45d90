/*
 * Each instance holds a fragment and a kind and receives the activity only when invoked. It casts
 * the fragment to the page class the kind implies, so a mismatched kind throws ClassCastException.
 * Kinds other than 7 and 8 do nothing.
 */
package app.theme.preview

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.dispatch.CallbackDispatcher
import app.fragments.DictionaryFragment
import app.fragments.TranslationFragment
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Runs against a page's host activity, by kind. 7: the dictionary page's native ad item goes to
 * CallbackDispatcher kind 5, which shows the ad in the page's card. 8: puts the Translation and
 * Conversation pages of TranslationFragment in its pager, under tabs named by tabTitles.
 */
class PageHostAction(private val fragment: Fragment, private val kind: Int) : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        when (kind) {
            7 -> {
                val host = fragment as DictionaryFragment
                // The fragment itself is the lifecycle owner here, so the observer stays
                // registered until the fragment is destroyed. A new CallbackDispatcher is built
                // for each value the LiveData emits.
                host.getViewModel().repository.dictionaryNativeAd.observe(host, Observer {
                    CallbackDispatcher(5, activity, host).invoke(it)
                })
            }
            8 -> {
                val host = fragment as TranslationFragment
                // The adapter below reads this list on every call, so its order fixes the page
                // order: position 0 is translationPage and position 1 is conversationPage.
                host.adapterItems = arrayListOf<Any?>(host.translationPage, host.conversationPage)
                host.binding.viewPager.adapter = object : FragmentStateAdapter(host) {
                    override fun getItemCount() = host.adapterItems.size
                    override fun createFragment(position: Int) = host.adapterItems[position] as Fragment
                }
                // Tabs take their names from tabTitles by position, so tabTitles needs at least as
                // many entries as adapterItems. attach comes after the adapter is set, because
                // TabLayoutMediator throws if the pager has no adapter when it is attached.
                TabLayoutMediator(host.binding.tabs, host.binding.viewPager) { tab, position ->
                    tab.text = host.tabTitles[position]
                }.attach()
                // The false argument jumps to initialTab with no smooth-scroll animation.
                host.binding.viewPager.setCurrentItem(TranslationFragment.initialTab, false)
            }
        }
    }
}
