package com.zalnovio.codemarocpermisplus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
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
        withText(home.getWindow().getDecorView(), label).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    /** The first view under root (a text, a button) whose text is this text, or null. */
    static View withText(View root, String text) {
        return find(root, view -> view instanceof TextView && text.contentEquals(((TextView) view).getText()));
    }

    /** The first view under root, root included, that matches, or null. */
    static View find(View root, Predicate<View> matches) {
        if (matches.test(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), matches);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The drawable resource that an ImageView shows. */
    static int image(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    static int points() {
        return new UserManager(RuntimeEnvironment.getApplication()).getPoints();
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
