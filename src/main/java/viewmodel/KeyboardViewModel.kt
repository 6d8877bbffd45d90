/*
 * Takes its repository through the constructor. Its LiveData holds no value until a code is set or
 * posted.
 */
package viewmodel

import data.AppRepository
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** Language picker and target-language onboarding; selectedLanguageCode holds the picked code. */
class KeyboardViewModel(@JvmField val repository: AppRepository) : ViewModel() {

    @JvmField
    val selectedLanguageCode = MutableLiveData<String>()
}
