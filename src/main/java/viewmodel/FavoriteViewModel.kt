/*
 * The bulk delete snapshots the given ids and, on IO, clears each translation's favourite flag and
 * deletes the matching favourite row, one id at a time.
 */
package viewmodel

import data.AppRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Favourites screen. */
class FavoriteViewModel : ViewModel() {
    lateinit var repository: AppRepository

    /** Removes the favourites with these ids and clears the star on their translations. */
    fun deleteAllFavorites(ids: List<*>) {
        val favorites = ArrayList(ids)
        viewModelScope.launch(Dispatchers.IO) {
            for (id in favorites) {
                // Each id must be an Int, or the cast throws. The calls are separate, so ids
                // handled before a failure stay done.
                repository.translationDao.updateFavorite(false, id as Int)
                repository.favoriteDao.deleteById(id)
            }
        }
    }
}
