/*
 * A runnable that clears DigiMainActivityDigital.exitPending when it runs, so a later back press
 * no longer counts as the second one.
 */
package tasks;

import com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital.DigiMainActivityDigital;

/**
 * Kind 10: ends the main screen's press-back-again window.
 */
public final class ExitResetTask implements Runnable {
    public final DigiMainActivityDigital activity;
    public final int kind;

    public ExitResetTask(DigiMainActivityDigital activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.exitPending = false;
    }
}
