/*
 * A ViewModel holding an AppRepository that must be set before any read.
 */
package viewmodel

import data.AppRepository
import androidx.lifecycle.ViewModel

/** Main, intro and theme-suggestion screens. */
class SetupViewModel : ViewModel() {
    lateinit var repository: AppRepository
}
