package com.zalnovio.codemarocpermisplus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** What the host does for every test: it knows the app's sounds, as a device would. */
final class TestSupport {

    private TestSupport() {
    }

    static void setUp() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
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
