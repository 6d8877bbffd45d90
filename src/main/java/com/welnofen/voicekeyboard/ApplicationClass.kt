/*
 * Starts Firebase and then Koin when the process starts, giving Koin the application as its
 * Android context and the app's module. Koin is stopped again in onTerminate.
 */
package com.welnofen.voicekeyboard

import android.app.Application
import com.google.firebase.FirebaseApp
import com.welnofen.voicekeyboard.digimodelsDigital.DigiMyModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

class ApplicationClass : Application() {
    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
        startKoin {
            androidContext(this@ApplicationClass)
            modules(DigiMyModule.getModule(this@ApplicationClass))
        }
    }

    override fun onTerminate() {
        stopKoin()
        super.onTerminate()
    }
}
