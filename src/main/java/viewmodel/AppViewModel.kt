package viewmodel

import ads.AdsConfig
import androidx.lifecycle.ViewModel

class AppViewModel : ViewModel() {
    lateinit var adsConfig: AdsConfig
}
