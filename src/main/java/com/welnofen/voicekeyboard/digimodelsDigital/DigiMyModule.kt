/*
 * Builds the Koin module that wires the app's object graph: a Room database and its three DAOs,
 * preference and dictionary singletons, a configured Firebase Remote Config, one shared
 * AppRepository built from those singletons, a speech helper, and the view models. Singletons are
 * created on first request and then shared, while a view model is created for each owner. Most
 * view models receive the repository through a property set inside apply and then call init() on
 * it. The module must be loaded with an Android context set, since the database builder calls
 * androidContext().
 */
package com.welnofen.voicekeyboard.digimodelsDigital

import androidx.lifecycle.MutableLiveData
import androidx.room.Room
import app.resources2.XmlIds
import com.welnofen.voicekeyboard.ApplicationClass
import com.welnofen.voicekeyboard.digidataDigital.digiroomDigital.DigiMyDatabase
import com.welnofen.voicekeyboard.digiutilsDigital.DigiSpeechHelper
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import dictionary.FontList
import dictionary.LanguageList
import dictionary.SliderImages
import dictionary.WordList
import data.AppRepository
import dictionary.ThemePreferences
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
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

object DigiMyModule {
    fun getModule(applicationClass: ApplicationClass): Module {
        return module {

            // fallbackToDestructiveMigration makes Room drop and recreate the tables when the
            // schema version changes with no migration given, so stored conversations,
            // translations and favorites are lost rather than the app failing to open.
            single {
                Room.databaseBuilder(
                    androidContext(),
                    DigiMyDatabase::class.java,
                    "ArabicDigitaldatabase"
                ).fallbackToDestructiveMigration().build()
            }


            // Each DAO single resolves the database single, so all three DAOs share one Room
            // instance.
            single { get<DigiMyDatabase>().conversationTblDao() }
            single { get<DigiMyDatabase>().translationTblDao() }
            single { get<DigiMyDatabase>().favoriteTblDao() }






            // The argument is resolved from the graph by the parameter type of getInstance, and
            // the result is cached like any other single.
            single{
                ThemePreferences.getInstance(get())

            }



            // These bindings return the existing shared instances, so every get() yields the same
            // objects and Koin never constructs new ones.
            single<LanguageList> {
                LanguageList.INSTANCE
            }
            single<SliderImages> {
                SliderImages.INSTANCE
            }
            single<WordList> {
                WordList
            }
            single<FontList> {
                FontList
            }




            single<FirebaseRemoteConfig> {
                val remoteConfig = FirebaseRemoteConfig.getInstance()

                // Cached values count as stale after 3 seconds, so nearly every fetch reaches the
                // server, and a fetch gives up after 60 seconds.
                val remoteConfigSettings = FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(3)
                    .setFetchTimeoutInSeconds(60)
                    .build()

                // Both setters run asynchronously and are not awaited, so the instance is returned
                // before the settings and defaults are guaranteed to be applied.
                remoteConfig.setConfigSettingsAsync(remoteConfigSettings)

                // Defaults come from the bundled XML resource
                remoteConfig.setDefaultsAsync(XmlIds.remote_config_defaults)
                remoteConfig
            }





            single {
                // Each get() is resolved by its parameter type, so this list must match the
                // AppRepository constructor in order and type.
                AppRepository(
                    applicationClass,
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                    get()




                )
            }


            // The helper's dependency is resolved by its constructor parameter type.
            single {
                DigiSpeechHelper(get())
            }






            viewModel {
                // AppRepository is a single, so init() runs again on the same shared instance each
                // time one of these view models is created.
                SettingsViewModel().apply {
                    repository = get()
                    repository.init()
                }
            }
            viewModel {
                SetupViewModel().apply {
                    repository = get()
                    // Until userChangeSetting is stored as true, each creation of this view model
                    // switches key preview and prediction back on.
                    if (!repository.prefs.sharedPreferences.getBoolean("userChangeSetting", false)) {
                        repository.prefs.putBoolean("prefKeyPreview", true)
                        repository.prefs.putBoolean("prefPrediction", true)
                    }

                    repository.prefs.sharedPreferences.getBoolean("show_install_dialog_box", false)
                    // The install-dialog flag is stored as true on every creation, before the
                    // repository is initialised.
                    repository.prefs.putBoolean("show_install_dialog_box", true)
                    repository.init()
                }
            }





            // DictionaryViewModel and KeyboardViewModel take the repository through their
            // constructors, and this module does not call init() for them.
            viewModel {
                DictionaryViewModel(
                    repository = get()
                )
            }


            viewModel {
                ConversationViewModel().apply {
                    repository = get()
                    repository.init()
                }
            }



            viewModel {
                KeyboardViewModel(repository = get())
            }


            viewModel {
                LanguageViewModel().apply {
                repository= get()
                    repository.init()
                }
            }
            viewModel {
                FavoriteViewModel().apply {
                    repository= get()
                    repository.init()
                }
            }
            viewModel{
                ThemeViewModel().apply {
                    repository = get<AppRepository>()
                    repository.init()
                }

            }




            viewModel{
                TranslationViewModel().apply {
                    repository= get()
                    MutableLiveData<Any>()
                    repository.init()
                }
            }


            // Follows the same pattern as the other property-injected view models: assign the
            // shared repository, then run init() on it.
            viewModel {
                AppViewModel().apply {
                    repository = get()
                    repository.init()
                }
            }


        }

    }
}
