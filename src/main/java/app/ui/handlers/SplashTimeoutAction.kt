/*
 * Waits delayMillis in a coroutine, then calls showTimeout with "time_out". Cancelling during the
 * wait skips the call.
 */
package app.ui.handlers

import com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital.DigiSplashActivityDigital

class SplashTimeoutAction(val delayMillis: Long, val activity: DigiSplashActivityDigital) {
    suspend fun runAction() {
        kotlinx.coroutines.delay(this.delayMillis);
        DigiSplashActivityDigital.showTimeout(this.activity, "time_out");
    }
}
