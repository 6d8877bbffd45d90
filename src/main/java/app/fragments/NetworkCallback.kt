/*
 * Retrofit callback for one dictionary lookup. A successful body hides the progress, shows the
 * first entry's word and phonetic, and passes the meanings of every entry to MeaningsCallback.
 * Every other outcome is reduced to one message for fail.
 */
package app.fragments

import android.view.View
import com.google.gson.Gson
import com.welnofen.voicekeyboard.digimodelsDigital.DigiErrorFromApi
import com.welnofen.voicekeyboard.digimodelsDigital.DigiMyDictionary
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Answer of one dictionary lookup. Meanings go to MeaningsCallback on the host activity; an error
 * body (DigiErrorFromApi) or a failed call goes to handleErrorResponse when showErrors is set.
 */
class NetworkCallback(
    val fragment: DictionaryFragment,
    val showErrors: Boolean
) : Callback<List<DigiMyDictionary>> {
    override fun onResponse(call: Call<List<DigiMyDictionary>>, response: Response<List<DigiMyDictionary>>) {
        // The answer can arrive after the fragment has left the screen; with no view there is
        // nothing to update.
        if (!fragment.isAdded || fragment.view == null) return
        val body = response.body()
        if (response.isSuccessful && body != null) {
            fragment.binding.layoutProgress.visibility = View.GONE
            val entry = body.firstOrNull()
            // Null parts drop out, so hello with no phonetic shows just hello, and an empty body
            // shows empty text.
            fragment.binding.tvWord.text = listOfNotNull(entry?.word, entry?.phonetic).joinToString("  ")
            // The meanings of every entry are joined in order, not only the first entry's.
            val meanings = body.flatMap { it.meanings ?: emptyList() }
            fragment.activity?.let { MeaningsCallback(fragment, meanings, showErrors).invoke(it) }
        } else {
            // Parsing the error body may throw or give null. Either way the message falls back
            // from its message to its title and then to the HTTP status message.
            val error = try {
                Gson().fromJson(response.errorBody()?.string(), DigiErrorFromApi::class.java)
            } catch (e: Exception) {
                null
            }
            fail(error?.message ?: error?.title ?: response.message())
        }
    }

    override fun onFailure(call: Call<List<DigiMyDictionary>>, t: Throwable) {
        if (!fragment.isAdded || fragment.view == null) return
        fail(t.message ?: t.toString())
    }

    private fun fail(message: String) {
        // Without showErrors, only the progress is hidden and no message is shown.
        if (showErrors) {
            DictionaryFragment.handleErrorResponse(fragment, message)
        } else {
            fragment.binding.layoutProgress.visibility = View.GONE
        }
    }
}
