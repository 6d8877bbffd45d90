package viewmodel

import ads.AdsConfig
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnofen.voicekeyboard.digidataDigital.digiroomDigital.digientityDigital.DigiFavoriteTable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Favourites screen. */
class FavoriteViewModel : ViewModel() {
    lateinit var repository: AdsConfig

    var adsConfig: AdsConfig
        get() = repository
        set(value) {
            repository = value
        }

    /** Removes these favourites and clears the star on their translations. */
    fun deleteAllFavorites(list: List<DigiFavoriteTable>) {
        val favorites = ArrayList(list)
        viewModelScope.launch(Dispatchers.IO) {
            for (favorite in favorites) {
                repository.translationDao.updateFavorite(false, favorite.id)
            }
            repository.favoriteDao.delete(favorites)
        }
    }
}
