package app.theme.preview

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.fragments.TranslationFragment
import com.google.android.material.tabs.TabLayoutMediator

/**
 * kind 8: puts the Translation and Conversation pages of TranslationFragment in its pager, under
 * tabs named by tabTitles.
 */
class LanguageLoader(private val fragment: Fragment, private val kind: Int) : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        when (kind) {
            8 -> {
                val host = fragment as TranslationFragment
                host.adapterItems = arrayListOf<Any?>(host.translationPage, host.conversationPage)
                host.binding.viewPager.adapter = object : FragmentStateAdapter(host) {
                    override fun getItemCount() = host.adapterItems.size
                    override fun createFragment(position: Int) = host.adapterItems[position] as Fragment
                }
                TabLayoutMediator(host.binding.tabs, host.binding.viewPager) { tab, position ->
                    tab.text = host.tabTitles[position]
                }.attach()
                host.binding.viewPager.setCurrentItem(TranslationFragment.initialTab, false)
            }
        }
    }
}
