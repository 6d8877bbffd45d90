/*
 * Shared Robolectric helpers for page tests. They start a local TranslationServer on a free port
 * and point translation.baseUrl at it, fake connectivity and the microphone permission, and host a
 * fragment under the tag 'page'. They also pump the main looper until a condition holds, answer
 * speech requests, and dump a Room table as string maps. server is shared state, so startServer
 * and stopServer must pair in each test; stopServer also clears the property, so
 * TranslationService falls back to its default.
 */
package app.conversation

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.welnofen.voicekeyboard.digidataDigital.digiroomDigital.DigiMyDatabase
import org.junit.Assert.assertTrue
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities
import translation.TranslationServer

/** The stand-in translation server on a free port, the app pointed at it, and a host activity. */
object PageTestSupport {
    var server: TranslationServer? = null

    fun startServer() {
        val s = TranslationServer(TranslationServer.defaultWordList())
        // start(0) asks for any free port and its result becomes the port in the URL. The trailing
        // '/' is needed because TranslationService appends 'translate' directly.
        System.setProperty("translation.baseUrl", "http://localhost:" + s.start(0) + "/")
        server = s
    }

    fun stopServer() {
        server?.stop()
        // The property is cleared even when no server was started, so later tests see the default
        // base URL.
        System.clearProperty("translation.baseUrl")
    }

    fun online(on: Boolean) {
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        if (on) {
            // Online means capabilities with Wi-Fi transport on the active network. Offline means
            // no default network and no active NetworkInfo.
            val caps = ShadowNetworkCapabilities.newInstance()
            shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        } else {
            shadowOf(cm).setDefaultNetworkActive(false)
            shadowOf(cm).setActiveNetworkInfo(null)
        }
    }

    fun grantMic() = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)

    fun host(fragment: Fragment): ActivityController<AppCompatActivity> {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The Material3 theme is set before setup() creates the activity's views, so the
        // fragment's Material widgets can inflate.
        controller.get().setTheme(com.google.android.material.R.style.Theme_Material3_DayNight_NoActionBar)
        controller.setup()
        // commitNow attaches the fragment synchronously, so its binding is ready when host
        // returns; the 'page' tag finds it again after recreate.
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment, "page").commitNow()
        return controller
    }

    /** Runs the main looper until cond holds (the translation and Room work on other threads). */
    fun waitUntil(cond: () -> Boolean) {
        // A 10-second budget. Each round idles the main looper so results posted from worker
        // threads get delivered, then checks cond. It fails once time runs out, otherwise it
        // sleeps 20 ms so background threads can progress.
        val end = System.currentTimeMillis() + 10000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (cond()) return
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }

    /** Answers the recognizer request the page started, as Android's recognizer does. */
    fun speak(activity: Activity, text: String) {
        val request = shadowOf(activity).nextStartedActivityForResult
        assertTrue(request.intent.action == "android.speech.action.RECOGNIZE_SPEECH")
        // The results list holds the text and an uppercase copy; the tests expect the page to use
        // the first entry.
        val data = Intent().putStringArrayListExtra("android.speech.extra.RESULTS", arrayListOf(text, text.uppercase()))
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, data)
    }

    fun rows(table: String): List<Map<String, String?>> {
        val db = KoinJavaComponent.get<DigiMyDatabase>(DigiMyDatabase::class.java)
        val out = ArrayList<Map<String, String?>>()
        // Reads raw SQLite through Room's open helper. Ordering by id makes index 0 the earliest
        // insert. Every column comes back as a string, so a true flag reads as '1'.
        db.openHelper.readableDatabase.query("select * from $table order by id").use { c: Cursor ->
            while (c.moveToNext()) out.add(c.columnNames.associateWith { c.getString(c.getColumnIndexOrThrow(it)) })
        }
        return out
    }
}
