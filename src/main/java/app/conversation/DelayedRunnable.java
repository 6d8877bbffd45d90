package app.conversation;

import android.app.Activity;

import com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital.DigiFavoriteActivityDigital;
import com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital.DigiHistoryActivityDigital;

/**
 * Posted after a detail dialog opens: 8 (favourites) and 9 (history) let the screen open the
 * next detail dialog again.
 */
public final class DelayedRunnable implements Runnable {
    public final Activity activity;
    public final int kind;

    public DelayedRunnable(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 8:
                ((DigiFavoriteActivityDigital) activity).exitPending = false;
                break;
            case 9:
                ((DigiHistoryActivityDigital) activity).exitPending = false;
                break;
        }
    }
}
