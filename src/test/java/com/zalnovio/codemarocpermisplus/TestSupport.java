package com.zalnovio.codemarocpermisplus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** What the host does for every test: it knows the app's sounds, as a device would. */
final class TestSupport {

    private TestSupport() {
    }

    static void setUp() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    /**
     * Starts the app at MainActivity, taps the home button with this label and returns the intent
     * that it started.
     */
    static Intent fromHome(String label) {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        button(home.getWindow().getDecorView(), label).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    /** The button with this label under the given view, or null. */
    static Button button(View view, String label) {
        if (view instanceof Button && label.contentEquals(((Button) view).getText())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                Button found = button(group.getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits (at most 10 s) for work of a background task to post a dialog to the main thread. */
    static Dialog awaitDialog() {
        long end = System.currentTimeMillis() + 10_000;
        while (ShadowDialog.getLatestDialog() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        return ShadowDialog.getLatestDialog();
    }
}
