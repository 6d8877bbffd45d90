/*
 * Drives app screens from a test JVM and keeps their preferences across runs. A caller restores
 * saved preferences once Robolectric has built the application, launches a first activity, and
 * lets run follow any activities it starts while closing dialogs. It can then tap views by id
 * name, show the front activity, and save preferences before the JVM exits. OUT and STATE are the
 * only state shared between these steps and between runs. Runner must be the test runner so that
 * the graphics choice is made before Robolectric reads it.
 */
package com.welnofen.voicekeyboard;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Android's part of the start command: launches activities as the system would, runs the main
 * looper, prints the front activity with its visible texts and, where Robolectric's native
 * graphics load, writes a PNG of its window under target/start/. The app's preferences are kept
 * in target/start/state between runs, so a later run starts where the last one left off.
 */
public final class StartScreen {
    /**
     * Relative to the test JVM's working directory, so the folder follows where the build runs.
     */
    static final File OUT = new File("target/start");
    static final File STATE = new File(OUT, "state");

    /** Native graphics only on x86-64 Linux, where Robolectric ships them. */
    public static final class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            // Robolectric reads the graphics mode as a system property while it sets up. An
            // argument to super is the only code that can run before the parent constructor, so
            // the property is set there.
            super(pickGraphics(testClass));
        }
    }

    static Class<?> pickGraphics(Class<?> testClass) {
        String arch = System.getProperty("os.arch");
        boolean native_ = System.getProperty("os.name").startsWith("Linux") && (arch.equals("amd64") || arch.equals("x86_64"));
        // A mode given on the command line is kept. On other platforms the property stays unset
        // and Robolectric keeps its default mode, so show writes no PNG.
        if (native_ && System.getProperty("robolectric.graphicsMode") == null) {
            System.setProperty("robolectric.graphicsMode", "NATIVE");
        }
        // The class passes through unchanged; the call is made only to set the property.
        return testClass;
    }

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Puts the preferences of an earlier run back, or clears them with -Dstart.fresh. */
    static void restoreState() throws IOException {
        // The app's preference folder inside its data directory, where the copies must land for
        // getSharedPreferences to find them.
        File prefs = new File(context().getDataDir(), "shared_prefs");
        if (System.getProperty("start.fresh") != null) {
            // Only the files directly in STATE are removed and the folder itself stays, so the
            // listing below finds an empty folder and copies nothing.
            deleteAll(STATE);
        }
        File[] saved = STATE.listFiles();
        // STATE does not exist yet, as on a first run, so the app keeps whatever preferences it
        // already has.
        if (saved == null) {
            return;
        }
        prefs.mkdirs();
        for (File f : saved) {
            // The copy has to come before the getSharedPreferences call below, because that call
            // is what reads the file into memory.
            Files.copy(f.toPath(), new File(prefs, f.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
            // The preference name is the file name without its .xml ending, so settings.xml
            // becomes settings.
            String name = f.getName().replaceFirst("\\.xml$", "");
            // MODE_MULTI_PROCESS makes an already loaded file be read again.
            context().getSharedPreferences(name, Context.MODE_MULTI_PROCESS).getAll();
        }
    }

    static void saveState() throws IOException {
        // This is null when the app never wrote preferences. STATE is created anyway, so the next
        // restore finds a folder.
        File[] prefs = new File(context().getDataDir(), "shared_prefs").listFiles();
        STATE.mkdirs();
        if (prefs != null) {
            for (File f : prefs) {
                // Files already in STATE are overwritten. A file there with no counterpart in the
                // app keeps its earlier contents.
                Files.copy(f.toPath(), new File(STATE, f.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteAll(File dir) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                // Not recursive: a subfolder that is not empty stays, and a failed delete is not
                // reported.
                f.delete();
            }
        }
    }

    /** Starts an activity for the intent as the system would: created, started, resumed, shown. */
    @SuppressWarnings("unchecked")
    static Activity launch(Intent intent) throws ClassNotFoundException {
        // The intent must name its component explicitly, because the class is loaded by that name.
        // A class that does not exist ends in ClassNotFoundException.
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().visible().get();
    }

    /**
     * Runs the main looper (and lets background work finish) for up to the given time; when the
     * front activity starts another, that one comes to the front. Returns the front activity.
     */
    static Activity run(Activity front, Duration upTo) throws Exception {
        Application app = (Application) context();
        // Each pass moves the looper's clock 100 ms but real time only by the pass's own cost, so
        // the limit is measured in wall-clock time.
        long end = System.nanoTime() + upTo.toNanos();
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Gives background threads real time, which the looper's clock does not move.
            Thread.sleep(5);
            Dialog ad = ShadowDialog.getLatestDialog();
            if (ad != null && ad.isShowing()) {
                // A full-screen ad from the stand-in: closed, as the user would.
                System.out.println("ad shown, closed");
                ad.dismiss();
            }
            // Each started intent is taken from the queue once. One without a component, such as
            // an implicit intent, is dropped without being launched.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                front = launch(next);
                // Each launch resets the deadline to two seconds from now, so a chain of launches
                // can run past upTo. With upTo at 5 s and a launch at 4.9 s, the loop ends near
                // 6.9 s. The activity that was replaced is left as it was.
                end = System.nanoTime() + Duration.ofSeconds(2).toNanos();
            }
        }
        return front;
    }

    /** Clicks the view with this id name in the front activity. */
    static void tap(Activity front, String idName) {
        // getIdentifier gives 0 for a name with no id. That case is mapped to null, so a missing
        // id and a missing view throw the same error.
        int id = front.getResources().getIdentifier(idName, "id", front.getPackageName());
        View view = id == 0 ? null : front.findViewById(id);
        if (view == null) {
            throw new IllegalArgumentException("no view " + idName + " in " + front.getClass().getSimpleName());
        }
        System.out.println("tap " + idName);
        view.performClick();
    }

    /** Prints the activity's name and the texts of its visible views, then writes its PNG. */
    static void show(Activity front) throws IOException {
        System.out.println("front: " + front.getClass().getName());
        printTexts(front.getWindow().getDecorView());
        if ("NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
            View root = front.getWindow().getDecorView();
            // The bitmap takes the decor view's laid-out size, so the window must already be
            // measured, which launch's visible step does.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            OUT.mkdirs();
            // Named by the activity's simple name, so a later show of the same activity overwrites
            // the file.
            File png = new File(OUT, front.getClass().getSimpleName() + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("png: " + png.getPath());
        }
    }

    static void printTexts(View view) {
        // A view that is not shown hides its whole subtree, so its children are not visited.
        if (!view.isShown()) {
            return;
        }
        // TextView also covers subclasses such as buttons and edit fields. The visible-rect check
        // drops a text that is shown but clipped fully out of view.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && view.getGlobalVisibleRect(new Rect())) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Depth-first in child order, so texts print in layout order.
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }

    /**
     * The class has only static members and is never instantiated.
     */
    private StartScreen() {
    }
}
