/*
 * Sends a GET to a configurable base address with the text, source and target URL-encoded, and
 * returns the body as UTF-8 text, or null. baseUrl is read on every call, so a changed system
 * property takes effect at once. Non-200 codes and every exception, timeouts included, give null.
 */
package support

import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/** The app's translation call. */
object TranslationService {
    /**
     * Base address of the translation service: the setting "translation.baseUrl" (a system
     * property), or a server on this machine at port 8089 when unset.
     */
    @JvmStatic
    val baseUrl: String
        get() = System.getProperty("translation.baseUrl", "http://localhost:8089/")

    /**
     * Translates text from one language code to another over HTTP. Blocking: call it off the main
     * thread. Null when the service can't be reached or refuses the pair.
     */
    @JvmStatic
    fun translate(text: String, from: String, to: String): String? {
        return try {
            val url = URL(baseUrl + "translate?text=" + URLEncoder.encode(text, "UTF-8") +
                "&from=" + URLEncoder.encode(from, "UTF-8") + "&to=" + URLEncoder.encode(to, "UTF-8"))
            val connection = url.openConnection() as HttpURLConnection
            // Connecting and reading each get 10 s.
            connection.connectTimeout = 10000
            connection.readTimeout = 10000
            try {
                if (connection.responseCode != 200) null
                else connection.inputStream.use { String(it.readBytes(), Charsets.UTF_8) }
            } finally {
                // Runs whether the body was read or the code was refused.
                connection.disconnect()
            }
        } catch (e: Exception) {
            null
        }
    }
}
