/*
 * Declares a Retrofit GET call that fetches dictionary entries, with the language and the word
 * filling the URL path.
 */
package dictionary;

import com.welnofen.voicekeyboard.digimodelsDigital.DigiMyDictionary;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface DictionaryApi {

    @GET("entries/{lang}/{word}")
    Call<List<DigiMyDictionary>> lookup(@Path("lang") String lang, @Path("word") String word);
}
