package com.valdelin;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;

/**
 * Does the device's part for the tests and the start: builds the activities that the app starts and
 * lets its background work finish.
 */
public class Screens {
    /** AsyncTask work runs here, on the test thread, when the screen settles. */
    private static final PausedExecutorService background = new PausedExecutorService();

    /**
     * Lets the main looper, AsyncTasks and other threads (filters, network) finish their work; the
     * main looper's clock moves on by a frame each round, so that layouts and animations run.
     */
    public static void settle() {
        for (int i = 0; i < 20; i++) {
            background.runAll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        ShadowPausedAsyncTask.overrideExecutor(background);
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    /** Builds the app's activity that the intent names. */
    @SuppressWarnings("unchecked")
    public static Activity launch(Intent intent) throws ClassNotFoundException {
        return launch((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    /** Builds the activity that the app started last. */
    public static Activity next(Activity from) throws ClassNotFoundException {
        settle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        return launch(intent);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
