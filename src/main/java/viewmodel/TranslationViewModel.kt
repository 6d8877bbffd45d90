/*
 * Looks up language names through the repository. It also saves a translation on IO and writes the
 * generated id back into the same object.
 */
package viewmodel

import data.AppRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnofen.voicekeyboard.digidataDigital.digiroomDigital.digientityDigital.DigiTranslationTable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Translate page. */
class TranslationViewModel : ViewModel() {
    lateinit var repository: AppRepository

    fun getLanguageName(code: String): String = repository.getLanguageName(code)

    /** Saves a translation to the history; the row's new id is written back into table. */
    fun insertTranslation(table: DigiTranslationTable) {
        viewModelScope.launch(Dispatchers.IO) {
            // The DAO's insert result is narrowed to Int. The id is written from the IO thread
            // after launch returns, so callers must wait for it to change before relying on it.
            table.id = repository.translationDao.insert(table).toInt()
        }
    }
}
