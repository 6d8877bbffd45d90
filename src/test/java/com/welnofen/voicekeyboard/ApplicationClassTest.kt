/*
 * Checks that Robolectric builds the application class named in the manifest and that its startup
 * fills Koin's global context. Every listed dependency is then fetched from that context. Every
 * listed view model is resolved through the root scope the way an activity would, so a missing or
 * broken registration fails this test.
 */
package com.welnofen.voicekeyboard

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import data.AppRepository
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.welnofen.voicekeyboard.digidataDigital.digiroomDigital.DigiMyDatabase
import com.welnofen.voicekeyboard.digidataDigital.digiroomDigital.digideoDigital.DigiConversationTblDao
import com.welnofen.voicekeyboard.digidataDigital.digiroomDigital.digideoDigital.DigiFavoriteTblDao
import com.welnofen.voicekeyboard.digidataDigital.digiroomDigital.digideoDigital.DigiTranslationTblDao
import com.welnofen.voicekeyboard.digiutilsDigital.DigiSpeechHelper
import dictionary.FontList
import dictionary.LanguageList
import dictionary.SliderImages
import dictionary.ThemePreferences
import dictionary.WordList
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import viewmodel.AppViewModel
import viewmodel.ConversationViewModel
import viewmodel.DictionaryViewModel
import viewmodel.FavoriteViewModel
import viewmodel.KeyboardViewModel
import viewmodel.LanguageViewModel
import viewmodel.SettingsViewModel
import viewmodel.SetupViewModel
import viewmodel.ThemeViewModel
import viewmodel.TranslationViewModel
import kotlin.reflect.KClass

@RunWith(RobolectricTestRunner::class)
class ApplicationClassTest {

    @OptIn(KoinInternalApi::class)
    @Test
    fun applicationFromManifestResolvesEveryRegistration() {
        // The application must be ApplicationClass; the Koin lookups below depend on its startup
        // having run.
        assertTrue(RuntimeEnvironment.getApplication() is ApplicationClass)
        // GlobalContext.get throws when Koin was never started.
        val koin = GlobalContext.get()
        // A type with no definition makes koin.get throw, which fails the test as well; the
        // message names the class when a null comes back.
        listOf(
            DigiMyDatabase::class, DigiConversationTblDao::class, DigiTranslationTblDao::class,
            DigiFavoriteTblDao::class, ThemePreferences::class, LanguageList::class, SliderImages::class,
            WordList::class, FontList::class, FirebaseRemoteConfig::class, AppRepository::class, DigiSpeechHelper::class
        ).forEach { assertNotNull(it.simpleName, koin.get<Any>(it)) }
        // The view models are listed separately because they are resolved through a
        // ViewModelStore, not by koin.get.
        val viewModels: List<KClass<out androidx.lifecycle.ViewModel>> = listOf(
            SettingsViewModel::class, SetupViewModel::class, DictionaryViewModel::class, ConversationViewModel::class,
            KeyboardViewModel::class, LanguageViewModel::class, FavoriteViewModel::class, ThemeViewModel::class,
            TranslationViewModel::class, AppViewModel::class
        )
        for (vmClass in viewModels) {
            // Each view model gets a fresh ViewModelStore, so none comes from an earlier lookup's
            // cache; qualifier, key and parameters are all null. Reaching the root scope and
            // resolveViewModel needs the KoinInternalApi opt-in above.
            val vm = resolveViewModel(vmClass, ViewModelStore(), null, CreationExtras.Empty, null, koin.scopeRegistry.rootScope, null)
            assertTrue(vmClass.isInstance(vm))
        }
    }
}
