/*
 * A ViewModel holding an AppRepository that must be set before any read.
 */
package viewmodel

import data.AppRepository
import androidx.lifecycle.ViewModel

/** History and keyboard-setup screens. */
class LanguageViewModel : ViewModel() {
    lateinit var repository: AppRepository
}
