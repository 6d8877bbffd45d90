package viewmodel

import data.AppRepository
import androidx.lifecycle.ViewModel

/** Dictionary page. */
class DictionaryViewModel(@JvmField val repository: AppRepository) : ViewModel() {
}
