/*
 * A ViewModel holding an AppRepository that must be set before any read.
 */
package viewmodel

import data.AppRepository
import androidx.lifecycle.ViewModel

class AppViewModel : ViewModel() {
    lateinit var repository: AppRepository
}
