/*
 * Awards 10 points for this lesson page one time only, remembered through the
 * "points_received_buttonnhayat" flag kept in UserManager's SharedPreferences. On the first press
 * it adds points, plays a short sound, sets the "+10" label and fades the button; each later
 * press, across restarts too, only swaps in the already-received text and fades.
 */
package com.zalnovio.codemarocpermisplus;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.animation.AlphaAnimation;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class nhayat extends AppCompatActivity {
    private UserManager userManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nhayat);

        Button saveButton = findViewById(R.id.save_button);
        userManager = new UserManager(this);

        saveButton.setOnClickListener(v -> {
            // Defaults to false when the flag was never written, meaning no reward yet.
            boolean pointsReceived = userManager.getSharedPreferences().getBoolean("points_received_buttonnhayat", false);

            if (!pointsReceived) {
                userManager.addPoints(10);
                MediaPlayer mediaPlayer = MediaPlayer.create(this, R.raw.nicepoint);
                // The player is local to this click, so it is released when playback completes.
                mediaPlayer.setOnCompletionListener(MediaPlayer::release);
                mediaPlayer.start(); // Start the sound
                saveButton.setText("+10 نقاط");
                fadeButton(saveButton);

                // Save that points have been received for this button
                userManager.getSharedPreferences().edit().putBoolean("points_received_buttonnhayat", true).apply();
            } else {
                // If points have already been received for this page, just update the button text
                saveButton.setText("لقد حصلت بالفعل على النقاط");
                fadeButton(saveButton);
            }
        });
    }
    /**
     * Fade-out covers 0 to 500 ms; fade-in is posted at 500 ms with a 500 ms start offset, putting
     * its visible ramp at roughly 1000 to 1500 ms.
     */
    private void fadeButton(Button button) {
        AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0.0f);
        fadeOut.setDuration(500);
        AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
        fadeIn.setDuration(500);
        fadeIn.setStartOffset(500);

        button.startAnimation(fadeOut);
        button.postDelayed(() -> button.startAnimation(fadeIn), 500);
    }
}
