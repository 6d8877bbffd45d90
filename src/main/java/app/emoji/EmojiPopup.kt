/*
 * Builds the content of the emoji keyboard popup and keeps its tab strip, pager and recent-emoji
 * store in step. createContentView inflates the layout and themes the tab icons and background
 * from the saved theme type and theme id. It then puts six emoji pages into the pager, wires the
 * tab, keyboard-switch and backspace listeners, and opens the last saved page. onPageSelected
 * moves the tab highlight and saves the page index, and addToRecents passes picked emojis to the
 * recents page. createContentView must run before onPageSelected or addToRecents, because
 * emojiTabs, emojisPager and recentStore are only set there.
 */
package app.emoji

import androidx.core.content.ContextCompat
import emojiclasses.EmojiClickListener
import emojiclasses.EmojisPagerAdapter
import emojidata.CarEmojis
import emojidata.Emoji
import emojidata.NatureEmojis
import emojidata.ObjectEmojis
import emojidata.PeopleEmojis
import emojidata.PunctuationEmojis
import emojiutil.EmojiHelper
import emojiviews.EmojiPage
import emojiviews.RecentsCallback
import emojiviews.RecentEmojiStore
import emojiviews.RecentEmojisPage
import input.KeyboardServiceLink
import imageloading.PopupImageLoader
import keyboard.R
import dictionary.ThemePreferences
import app.keyboard.view.RepeatTouchListener
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.Glide
import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.viewpager.widget.ViewPager

/**
 * Popup that hosts the emoji pager with one tab per page. It listens to its own pager's page
 * changes and acts as the recents callback for every EmojiPage.
 */
class EmojiPopup : PopupWindow, ViewPager.OnPageChangeListener, RecentsCallback {
    /**
     * Set by the constructor. createContentView reads it with !!, so it must stay non-null while
     * the popup is in use.
     */
    var context: Context? = null
    lateinit var rootView: View
    @JvmField var showing: Boolean = false
    var emojisPager: ViewPager? = null
    /**
     * -1 means no tab is highlighted yet, so the first onPageSelected call, even for page 0,
     * differs from it and goes through.
     */
    var selectedTab: Int = -1
    /**
     * Holds six tab views whose indices match the pager page order built in createContentView.
     */
    lateinit var emojiTabs: Array<View?>
    var pagerAdapter: EmojisPagerAdapter? = null
    var emojiListener: EmojiClickListener? = null
    /**
     * Assigned in createContentView. onPageSelected and the page-restore logic dereference it with
     * !!.
     */
    var recentStore: RecentEmojiStore? = null

    var clickHandler: KeyboardServiceLink? = null
    var longPressHandler: KeyboardServiceLink? = null


    /**
     * Stores the context for the later inflation, theme lookups and recent-store access.
     */
    constructor(context: Context) : super(context) {
        this.context = context
    }


    /**
     * After the window closes, flushes the shared recent-emoji store. The !! throws if
     * getRecentStore returns null for this context.
     */
    override fun dismiss() {
        super.dismiss()
        val store = RecentEmojiStore.getRecentStore(context)
        store!!.flush()
    }

    /**
     * Builds and returns the popup's view, and sets the pager, tabs and recentStore as side
     * effects; callers set the result as content themselves.
     */
    fun createContentView(): View {
        val context = this.context!!
        val layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflates with no parent and attachToRoot false, so the layout's root view is returned as
        // is.
        val view: View = layoutInflater.inflate(R.layout.emojicons, null, false)


        val abcKeyboard = view.findViewById<ImageView>(R.id.abc_keyboard)
        val tab0Recents = view.findViewById<ImageView>(R.id.emojis_tab_0_recents)
        val tab1People = view.findViewById<ImageView>(R.id.emojis_tab_1_people)
        val tab2Nature = view.findViewById<ImageView>(R.id.emojis_tab_2_nature)
        val tab3Objects = view.findViewById<ImageView>(R.id.emojis_tab_3_objects)
        val tab4Cars = view.findViewById<ImageView>(R.id.emojis_tab_4_cars)
        val tab5Punctuation = view.findViewById<ImageView>(R.id.emojis_tab_5_punctuation)
        val backspace = view.findViewById<ImageView>(R.id.emojis_backspace)

        val bgView = view.findViewById<View>(R.id.bgView)

        // getString with a default returns "" when no image was chosen; the ImageThemeFragment
        // branch treats "" as "use the built-in image".
        val sharedPrefs = ThemePreferences.getInstance(context).sharedPreferences
        val selectedImageUri = sharedPrefs.getString("PREF_SELECTED_IMAGE_URI", "")!!
        val imageView = view.findViewById<ImageView>(R.id.background_img)
        // Defaults to "SolidThemeFragment". A stored name that matches none of the four branches
        // skips theming, so the layout's own icons and colours stay.
        val selectedFragment = ThemePreferences.getInstance(context).sharedPreferences.getString("selected_theme_fragment", "SolidThemeFragment")
        if (selectedFragment != null) {
            // Shared by the background-image and picked-image branches; the other branches do not
            // use it.
            val transition = DrawableTransitionOptions.withCrossFade()
            when (selectedFragment) {
                "GradientThemeFragment" -> {
                    bgView.visibility = View.VISIBLE
                    // Each PopupImageLoader call takes the previous call's result and returns the
                    // object passed into the next call, so the icon loads form one chain that
                    // starts from a transparent root background.
                    var requests = PopupImageLoader.paintBackground(context, R.color.transparent, view.findViewById<View>(R.id.root), context)
                    requests = PopupImageLoader.loadDrawable(R.drawable.icdigiemojidigirecentdigiwhite, requests, tab0Recents, context)
                    requests = PopupImageLoader.loadDrawable(R.drawable.icdigiemojidigipeopledigiwhite, requests, tab1People, context)
                    requests = PopupImageLoader.loadDrawable(R.drawable.icdigiemojidiginaturedigiwhite, requests, tab2Nature, context)
                    requests = PopupImageLoader.loadDrawable(R.drawable.icdigiemojidigiobjectsdigiwhite, requests, tab3Objects, context)
                    requests = PopupImageLoader.loadDrawable(R.drawable.icdigiemojidigiplacesdigiwhite, requests, tab4Cars, context)
                    // The last loadDrawable result is chained directly with load/into to set the
                    // white backspace icon.
                    PopupImageLoader.loadDrawable(R.drawable.icdigiemojidigisymbolsdigiwhite, requests, tab5Punctuation, context)
                        .load(R.drawable.digibackspacedigiwhite)
                        .into(backspace)
                    // Theme ids 0 to 8 map to gradients 1 to 9; for example, id 3 picks
                    // theme_grd_4. Any other id leaves bgView's background as inflated.
                    when (ThemePreferences.getInstance(context).selectedThemeId()) {
                        0 -> R.drawable.theme_grd_1
                        1 -> R.drawable.theme_grd_2
                        2 -> R.drawable.theme_grd_3
                        3 -> R.drawable.theme_grd_4
                        4 -> R.drawable.theme_grd_5
                        5 -> R.drawable.theme_grd_6
                        6 -> R.drawable.theme_grd_7
                        7 -> R.drawable.theme_grd_8
                        8 -> R.drawable.theme_grd_9
                        else -> null
                    }?.let { bgView.background = ContextCompat.getDrawable(context, it) }
                }
                "SolidThemeFragment" -> {
                    val rootView = view.findViewById<View>(R.id.root) // Get root view
                    val themeIndex = ThemePreferences.getInstance(context).selectedThemeId()
                    // These solid colors get white icons, all others black icons
                    val usedColor = when (themeIndex) {
                        // For example, themeIndex 4 gives t5bb and the white icon set; themeIndex
                        // 2 gives null here and falls to the black branch.
                        1 -> R.color.t2bb
                        3 -> R.color.t4bb
                        4 -> R.color.t5bb
                        5 -> R.color.t6bb
                        6 -> R.color.t7bb
                        8 -> R.color.t9bb
                        9 -> R.color.t10bb
                        10 -> R.color.t11bb
                        11 -> R.color.t12bb
                        12 -> R.color.t13bb
                        13 -> R.color.t14bb
                        16 -> R.color.t17bb
                        17 -> R.color.t18bb
                        18 -> R.color.t19bb
                        19 -> R.color.t20bb
                        23 -> R.color.t24bb
                        else -> null
                    }
                    if (usedColor != null) {
                        var requests = PopupImageLoader.paintBackground(context, usedColor, rootView, context)
                        requests = PopupImageLoader.loadDrawable(R.drawable.icdigiemojidigirecentdigiwhite, requests, tab0Recents, context)
                        requests = PopupImageLoader.loadDrawable(R.drawable.icdigiemojidigipeopledigiwhite, requests, tab1People, context)
                        requests = PopupImageLoader.loadDrawable(R.drawable.icdigiemojidiginaturedigiwhite, requests, tab2Nature, context)
                        requests = PopupImageLoader.loadDrawable(R.drawable.icdigiemojidigiobjectsdigiwhite, requests, tab3Objects, context)
                        requests = PopupImageLoader.loadDrawable(R.drawable.icdigiemojidigiplacesdigiwhite, requests, tab4Cars, context)
                        requests = PopupImageLoader.loadDrawable(R.drawable.icdigiemojidigisymbolsdigiwhite, requests, tab5Punctuation, context)
                        // The backspace icon is set through BackspaceIconHelper here, rather than
                        // the load/into chain the other branches use.
                        BackspaceIconHelper.setBackspaceIcon(R.drawable.digibackspacedigiwhite, requests, backspace)

                    } else {                 // Black icons
                        // Unlisted ids, such as 0 or anything above 23, fall to the else branch
                        // and get t1bb with black icons.
                        val usedBlackColor = when (themeIndex) {
                            2 -> R.color.t3bb
                            7 -> R.color.t8bb
                            14 -> R.color.t15bb
                            15 -> R.color.t16bb
                            20 -> R.color.t21bb
                            21 -> R.color.t22bb
                            22 -> R.color.t23bb

                            else -> R.color.t1bb
                        }
                        var requests = PopupImageLoader.paintBackground(context, usedBlackColor, rootView, context)
                        requests = PopupImageLoader.loadDrawable(R.drawable.icdigiemojidigirecentdigiblack, requests, tab0Recents, context)
                        requests = PopupImageLoader.loadDrawable(R.drawable.icdigiemojidigipeopledigiblack, requests, tab1People, context)
                        requests = PopupImageLoader.loadDrawable(R.drawable.digiicdigiemojidiginaturedigiblack, requests, tab2Nature, context)
                        requests = PopupImageLoader.loadDrawable(R.drawable.icdigiemojidigiobjectsdigiblack, requests, tab3Objects, context)
                        requests = PopupImageLoader.loadDrawable(R.drawable.icdigiemojidigiplacesdigiblack, requests, tab4Cars, context)
                        requests = PopupImageLoader.loadDrawable(R.drawable.icdigiemojidigisymbolsdigiblack, requests, tab5Punctuation, context)
                        // The black set uses the plain backspace drawable rather than a themed
                        // variant.
                        BackspaceIconHelper.setBackspaceIcon(R.drawable.backspace, requests, backspace)
                    }
                }

                "BackgroundThemeFragment" -> {
                    val rootView = view.findViewById<View>(R.id.root) // Get root view
                    // Like the gradient branch, this paints the root transparent so the background
                    // image view behind it shows through.
                    var requests = PopupImageLoader.paintBackground(context, R.color.transparent, rootView, context)
                    requests = PopupImageLoader.loadDrawable(R.drawable.icdigiemojidigirecentdigiwhite, requests, tab0Recents, context)
                    requests = PopupImageLoader.loadDrawable(R.drawable.icdigiemojidigipeopledigiwhite, requests, tab1People, context)
                    requests = PopupImageLoader.loadDrawable(R.drawable.icdigiemojidiginaturedigiwhite, requests, tab2Nature, context)
                    requests = PopupImageLoader.loadDrawable(R.drawable.icdigiemojidigiobjectsdigiwhite, requests, tab3Objects, context)
                    requests = PopupImageLoader.loadDrawable(R.drawable.icdigiemojidigiplacesdigiwhite, requests, tab4Cars, context)
                    PopupImageLoader.loadDrawable(R.drawable.icdigiemojidigisymbolsdigiwhite, requests, tab5Punctuation, context)
                        .load(R.drawable.digibackspacedigiwhite)
                        .into(backspace)
                    // The image view is shown before the theme id is checked, so an id outside 0
                    // to 8 leaves it visible but empty.
                    imageView.visibility = View.VISIBLE
                    // Pick the background image for the theme index
                    val defaultImageRes = when (ThemePreferences.getInstance(context).selectedThemeId()) {
                        0 -> R.drawable.background_theme_1
                        1 -> R.drawable.background_theme_2
                        2 -> R.drawable.background_theme_3
                        3 -> R.drawable.background_theme_4
                        4 -> R.drawable.background_theme_5
                        5 -> R.drawable.background_theme_6
                        6 -> R.drawable.background_theme_7
                        7 -> R.drawable.background_theme_8
                        8 -> R.drawable.background_theme_9
                        else -> null
                    }
                    // For example, theme id 2 loads background_theme_3 and also uses it as its own
                    // placeholder.
                    if (defaultImageRes != null) {
                        PopupImageLoader.loadImage(defaultImageRes, Glide.with(context), transition)
                            .centerCrop()
                            .placeholder(defaultImageRes)
                            .into(imageView)
                    }
                }


                "ImageThemeFragment" -> {
                    val rootView = view.findViewById<View>(R.id.root)

                    // Set white icons for tabs
                    var requests = PopupImageLoader.paintBackground(context, R.color.transparent, rootView, context)
                    requests = PopupImageLoader.loadDrawable(R.drawable.icdigiemojidigirecentdigiwhite, requests, tab0Recents, context)
                    requests = PopupImageLoader.loadDrawable(R.drawable.icdigiemojidigipeopledigiwhite, requests, tab1People, context)
                    requests = PopupImageLoader.loadDrawable(R.drawable.icdigiemojidiginaturedigiwhite, requests, tab2Nature, context)
                    requests = PopupImageLoader.loadDrawable(R.drawable.icdigiemojidigiobjectsdigiwhite, requests, tab3Objects, context)
                    requests = PopupImageLoader.loadDrawable(R.drawable.icdigiemojidigiplacesdigiwhite, requests, tab4Cars, context)
                    PopupImageLoader.loadDrawable(R.drawable.icdigiemojidigisymbolsdigiwhite, requests, tab5Punctuation, context)
                        .load(R.drawable.digibackspacedigiwhite)
                        .into(backspace)
                    // Make the image visible
                    imageView.visibility = View.VISIBLE

                    // Load selected image or fallback
                    if (selectedImageUri != "") {
                        // Glide loads the stored URI, showing background_theme_1 as a placeholder
                        // while the image loads.
                        val uri = Uri.parse(selectedImageUri)
                        Glide.with(context)
                            .load(uri)
                            .transition(transition)
                            .centerCrop()
                            .placeholder(R.drawable.background_theme_1)
                            .into(imageView)
                    } else {
                        // With no stored URI, background_theme_1 is shown directly, without a
                        // placeholder.
                        PopupImageLoader.loadImage(R.drawable.background_theme_1, Glide.with(context), transition)
                            .centerCrop()
                            .into(imageView)
                    }
                }
            }
        }

        // Code 0 is the keyboard-switch action on the abc key; backspace below uses code 1 through
        // the same listener class.
        abcKeyboard.setOnClickListener(PopupClickListener(this, 0))
        // init emoji views
        emojisPager = view.findViewById<View>(R.id.emojis_pager) as ViewPager
        // The popup is registered through the single-listener setter, and EmojiHelper is added
        // separately below, so both get page-change callbacks.
        emojisPager!!.setOnPageChangeListener(this)
        // Every page gets this popup as its recents callback; EmojiPages also take it as the
        // second argument, so the popup handles their clicks and recents updates.
        val recentPage = RecentEmojisPage(context, this)
        val people = EmojiPage(context, PeopleEmojis.emojis, this, this)
        val nature = EmojiPage(context, NatureEmojis.getEmojis(), this, this)
        val objects = EmojiPage(context, ObjectEmojis.getEmojis(), this, this)
        val cars = EmojiPage(context, CarEmojis.getEmojis(), this, this)
        val punctuation = EmojiPage(context, PunctuationEmojis.getEmojis(), this, this)
        // The page order must match the tab order in emojiTabs, since one index picks both the
        // pager page and the tab to highlight, and onPageSelected accepts only 0 to 5.
        val emojiPages = listOf(recentPage, people, nature, objects, cars, punctuation)
        // The adapter keeps this list, and addToRecents later searches its pages for the recents
        // page.
        pagerAdapter = EmojisPagerAdapter(emojiPages)
        emojisPager!!.adapter = pagerAdapter
        emojisPager!!.addOnPageChangeListener(EmojiHelper())

        // init tabs
        emojiTabs = arrayOfNulls<View>(6)
        // Each slot index equals the pager page index of the same category.
        emojiTabs[0] = tab0Recents
        emojiTabs[1] = tab1People
        emojiTabs[2] = tab2Nature
        emojiTabs[3] = tab3Objects
        emojiTabs[4] = tab4Cars
        emojiTabs[5] = tab5Punctuation
        for (tabNum in emojiTabs.indices) {
            // Each tab listener gets its own index, so a tap can select the matching page.
            emojiTabs[tabNum]!!.setOnClickListener(TabClickListener(this, tabNum, 0))
        }

        // init backspace
        backspace.setOnTouchListener(RepeatTouchListener(PopupClickListener(this, 1) , 1))

        // Get the recent emoji store
        recentStore = RecentEmojiStore.getRecentStore(view.context)

        // Restore the last page, if any.
        var savedRecentPageIndex: Int = recentStore!!.savedPage()

        // Open the first emoji page instead of an empty recent page.
        if (savedRecentPageIndex == 0) {
            // A saved recents page with no stored emojis would open empty, so page 1 (people) is
            // used instead; for example, savedPage 0 with size 0 opens page 1.
            if (recentStore!!.size == 0) {
                savedRecentPageIndex = 1
            }
        }
        if (savedRecentPageIndex == 0) {
            // A new pager already sits at item 0, so setCurrentItem(0) would fire no page-selected
            // callback. Calling onPageSelected directly highlights tab 0 and saves the index.
            onPageSelected(savedRecentPageIndex)
        } else {
            // Show the saved page
            emojisPager!!.setCurrentItem(savedRecentPageIndex, false)
        }

        return view
    }

    /**
     * Required by OnPageChangeListener; scroll states are not used here.
     */
    override fun onPageScrollStateChanged(state: Int) {
    }

    /**
     * Required by OnPageChangeListener; scroll offsets are not used here.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }
    override fun onPageSelected(position: Int) {
        // Skipping repeats also avoids rewriting the same saved page index.
        if (selectedTab == position) {
            // nothing to do here
            return
        }
        // Only indices 0 to 5 have a tab; anything else leaves the highlight and the saved page
        // unchanged.
        if (position < 0 || position > 5) {

            // unknown position
            return
        }
        // Skips the unhighlight step on the first call, while selectedTab is still -1.
        if (selectedTab >= 0 && selectedTab < emojiTabs.size) {
            val prevTab = emojiTabs[selectedTab]
            prevTab!!.isSelected = false
        }
        // emojiTabs is lateinit, so this throws if a page is selected before createContentView
        // has run.
        val newTab = emojiTabs[position]
        // The !! throws if a tab slot was never filled in createContentView.
        newTab!!.isSelected = true

        // Kept so the next call can unhighlight this tab and skip repeats. The commit() below
        // writes to disk synchronously, unlike apply().
        selectedTab = position

        // Remember the last page the user selected.
        recentStore!!.prefs().edit().putInt("recent_page", position)
            .commit()
    }

    /**
     * Finds the first RecentEmojisPage among the adapter's pages and adds the emoji to it. It
     * throws if the pager has no adapter yet, no recents page exists, or context is null.
     */
    override fun addToRecents(context: Context?, emoji: Emoji) {
        val recentPage = (emojisPager!!.adapter as EmojisPagerAdapter).pages
            .firstOrNull { it is RecentEmojisPage } as RecentEmojisPage?
        recentPage!!.addEmoji(context!!, emoji)
    }
}
