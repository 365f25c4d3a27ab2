/*
 * Grants a one-time 10-point reward from the save button. The first tap adds points through
 * UserManager, plays a sound, shows "+10" and stores a flag in UserManager's shared preferences.
 * Later taps see the flag and only show an already-received message, and both paths fade the
 * button.
 */
package com.zalnovio.codemarocpermisplus;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.animation.AlphaAnimation;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class IjbarActivity extends AppCompatActivity {

    private UserManager userManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ijbari);

        Button saveButton = findViewById(R.id.save_button);
        userManager = new UserManager(this);

        saveButton.setOnClickListener(v -> {
            // The flag defaults to false, so the first tap ever on this device rewards.
            boolean alreadyReceivedPoints = userManager.getSharedPreferences().getBoolean("points_received_buttokkn", false);

            if (!alreadyReceivedPoints) {
                userManager.addPoints(10);
                MediaPlayer mediaPlayer = MediaPlayer.create(this, R.raw.nicepoint);
                // Releases the player once the sound ends, so each rewarded tap does not leave a
                // player behind.
                mediaPlayer.setOnCompletionListener(MediaPlayer::release);
                mediaPlayer.start();

                saveButton.setText("+10 نقاط");
                fadeButton(saveButton);

                // The flag is written after the points are added, and apply() saves it
                // asynchronously.
                userManager.getSharedPreferences().edit().putBoolean("points_received_buttokkn", true).apply();
            } else {
                saveButton.setText("لقد حصلت بالفعل على النقاط");
                fadeButton(saveButton);
            }
        });
    }

    /**
     * Fades the button out over 500 ms. The fade-in is posted 500 ms later and waits another 500
     * ms through its start offset, so the button stays hidden from about 500 to 1000 ms and
     * reappears by about 1500 ms.
     */
    private void fadeButton(final Button button) {
        AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0.0f);
        fadeOut.setDuration(500);
        AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
        fadeIn.setDuration(500);
        fadeIn.setStartOffset(500);

        button.startAnimation(fadeOut);
        button.postDelayed(() -> button.startAnimation(fadeIn), 500);
    }
}
