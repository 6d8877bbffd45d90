package com.welnofen.voicekeyboard

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import ads.AdsConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.welnofen.voicekeyboard.digidataDigital.digiroomDigital.DigiMyDatabase
import com.welnofen.voicekeyboard.digidataDigital.digiroomDigital.digideoDigital.DigiConversationTblDao
import com.welnofen.voicekeyboard.digidataDigital.digiroomDigital.digideoDigital.DigiFavoriteTblDao
import com.welnofen.voicekeyboard.digidataDigital.digiroomDigital.digideoDigital.DigiTranslationTblDao
import com.welnofen.voicekeyboard.digidataDigital.digiroomDigital.digientityDigital.DigiFavoriteTable
import com.welnofen.voicekeyboard.digidataDigital.digiroomDigital.digientityDigital.DigiTranslationTable
import com.welnofen.voicekeyboard.digiutilsDigital.DigiSpeechHelper
import dictionary.FontList
import dictionary.LanguageList
import dictionary.SliderImages
import dictionary.ThemePreferences
import dictionary.WordList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import viewmodel.AppViewModel
import viewmodel.ConversationViewModel
import viewmodel.DictionaryViewModel
import viewmodel.FavoriteViewModel
import viewmodel.KeyboardViewModel
import viewmodel.LanguageViewModel
import viewmodel.SettingsViewModel
import viewmodel.SetupViewModel
import viewmodel.ThemeViewModel
import viewmodel.ToggleFavoriteJob
import viewmodel.TranslationToggleJob
import viewmodel.TranslationViewModel
import kotlin.reflect.KClass

@RunWith(RobolectricTestRunner::class)
class ApplicationClassTest {

    @OptIn(KoinInternalApi::class)
    @Test
    fun applicationFromManifestResolvesEveryRegistration() {
        assertTrue(RuntimeEnvironment.getApplication() is ApplicationClass)
        val koin = GlobalContext.get()
        listOf(
            DigiMyDatabase::class, DigiConversationTblDao::class, DigiTranslationTblDao::class,
            DigiFavoriteTblDao::class, ThemePreferences::class, LanguageList::class, SliderImages::class,
            WordList::class, FontList::class, FirebaseRemoteConfig::class, AdsConfig::class, DigiSpeechHelper::class
        ).forEach { assertNotNull(it.simpleName, koin.get<Any>(it)) }
        val viewModels: List<KClass<out androidx.lifecycle.ViewModel>> = listOf(
            SettingsViewModel::class, SetupViewModel::class, DictionaryViewModel::class, ConversationViewModel::class,
            KeyboardViewModel::class, LanguageViewModel::class, FavoriteViewModel::class, ThemeViewModel::class,
            TranslationViewModel::class, AppViewModel::class
        )
        for (vmClass in viewModels) {
            val vm = resolveViewModel(vmClass, ViewModelStore(), null, CreationExtras.Empty, null, koin.scopeRegistry.rootScope, null)
            assertTrue(vmClass.isInstance(vm))
        }
        // The repository's placements come from res/xml/remote_config_defaults through the stand-in.
        val adsConfig = koin.get<AdsConfig>()
        assertTrue(adsConfig.favouriteBackpressAd.enabled)
        assertEquals("interstitial", adsConfig.favouriteBackpressAd.admobId)
        assertEquals("English (En)", adsConfig.getLanguageName("en"))
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun starredTranslationIsListedInFavouritesUntilUnstarred() {
        val koin = GlobalContext.get()
        val setup = koin.get<LanguageViewModel>()
        val row = DigiTranslationTable("hello", "مرحبا", "en", "ar", false)
        Thread { row.id = setup.repository.translationDao.insert(row).toInt() }.apply { start(); join() }
        assertEquals(1, awaitValue(setup.repository.translationDao.getAllTranslations()).size)

        row.isFavorite = true
        runBlocking { (TranslationToggleJob(setup, row, null) as suspend CoroutineScope.() -> Unit)(this) }
        val favorites = awaitValue(setup.repository.favoriteDao.getAllFavorite())
        assertEquals(listOf("hello"), favorites.map { it.inputString })

        val favorite: DigiFavoriteTable = favorites[0]
        favorite.isFavorite = false
        runBlocking { (ToggleFavoriteJob(koin.get(), favorite, null) as suspend CoroutineScope.() -> Unit)(this) }
        assertTrue(awaitValue(setup.repository.favoriteDao.getAllFavorite()).isEmpty())
        assertFalse(awaitValue(setup.repository.translationDao.getAllTranslations())[0].isFavorite)
    }

    /** Room computes a LiveData on its own executor and posts it to the main looper. */
    private fun <T> awaitValue(live: LiveData<T>): T {
        var value: T? = null
        val observer = androidx.lifecycle.Observer<T> { value = it }
        live.observeForever(observer)
        val deadline = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (value != null) break
            Thread.sleep(10)
        }
        live.removeObserver(observer)
        return value!!
    }
}
