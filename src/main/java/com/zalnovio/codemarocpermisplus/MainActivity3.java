/*
 * Pages through 65 drawable images with next and previous buttons and shows a "n / 65" counter. It
 * also runs a banner ad, and an interstitial that can appear on every tenth forward step, with a
 * 30-second cooldown. currentImageIndex is shared by both click handlers and updateImageAndCount.
 * Reaching the last image grants 60 points through UserManager once, plays a sound and shows a
 * trophy dialog that animates and then closes; a flag in UserManager's preferences blocks repeats.
 * The interstitial field is filled asynchronously by loadInterstitialAd and reloaded after each
 * dismissal or show failure.
 */
package com.zalnovio.codemarocpermisplus;

import android.app.AlertDialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.snackbar.Snackbar;

public class MainActivity3 extends AppCompatActivity {

    private ImageView imageView;
    private Button nextButton;
    private Button prevButton;
    private TextView countTextView;
    private ImageView rewardImageView;
    /**
     * Zero-based index into imageResources, kept within 0..totalImages-1 because next wraps with a
     * modulo and previous stops at 0.
     */
    private int currentImageIndex = 0;
    /**
     * Serves as both the wrap modulus and the counter's denominator, so it has to equal the length
     * of imageResources (65 entries).
     */
    private int totalImages = 65;

    private InterstitialAd mInterstitialAd;
    private UserManager userManager;
    /**
     * elapsedRealtime of the last ad trigger, in milliseconds; starting at 0 means the first
     * cooldown check compares against boot time.
     */
    private long lastAdTime = 0;
    private static final long AD_COOLDOWN_TIME = 30000; // تأخر إضافي بين الإعلانات
    /**
     * An ad is considered only when the new index is a multiple of this value.
     */
    private static final int AD_TRIGGER_IMAGES = 10; // مضاعف صور لإظهار الإعلان

    /**
     * Key in UserManager's shared preferences recording that the last-image reward was granted.
     */
    private static final String KEY_POINTS_RECEIVED = "points_received";

    // مصفوفة الأرقام للموارد
    private int[] imageResources = {
            R.drawable.res1, R.drawable.res2, R.drawable.res3, R.drawable.res4, R.drawable.res5,
            R.drawable.res6, R.drawable.res7, R.drawable.res8, R.drawable.res9, R.drawable.res10,
            R.drawable.res11, R.drawable.res12, R.drawable.res13, R.drawable.res14, R.drawable.res15,
            R.drawable.res16, R.drawable.res17, R.drawable.res18, R.drawable.res19, R.drawable.res20,
            R.drawable.res21, R.drawable.res22, R.drawable.res23, R.drawable.res24, R.drawable.res25,
            R.drawable.res26, R.drawable.res27, R.drawable.res28, R.drawable.res29, R.drawable.res30,
            R.drawable.res31, R.drawable.res32, R.drawable.res33, R.drawable.res34, R.drawable.res35,
            R.drawable.res36, R.drawable.res37, R.drawable.res38, R.drawable.res39, R.drawable.res40,
            R.drawable.res41, R.drawable.res42, R.drawable.res43, R.drawable.res44, R.drawable.res45,
            R.drawable.res46, R.drawable.res47, R.drawable.res48, R.drawable.res49, R.drawable.res50,
            R.drawable.res51, R.drawable.res52, R.drawable.res53, R.drawable.res54, R.drawable.res55,
            R.drawable.res56, R.drawable.res57, R.drawable.res58, R.drawable.res59, R.drawable.res60,
            R.drawable.res61, R.drawable.res62, R.drawable.res63, R.drawable.res64, R.drawable.res65
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dorossnadaria);

        MobileAds.initialize(this, initializationStatus -> {});
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Starts loading early so an interstitial is likely ready by the tenth forward step.
        loadInterstitialAd();

        // Has to exist before updateImageAndCount runs below, because that method reads its
        // preferences.
        userManager = new UserManager(this);

        imageView = findViewById(R.id.imageView);
        nextButton = findViewById(R.id.nextButton);
        prevButton = findViewById(R.id.prevButton);
        countTextView = findViewById(R.id.countTextView);
        rewardImageView = findViewById(R.id.trophy);
        // The trophy view in the page layout stays hidden; the reward animation uses the dialog's
        // own image instead.
        rewardImageView.setVisibility(View.GONE);

        updateImageAndCount();

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Wraps past the end, for example from index 64: (64 + 1) % 65 = 0, back to the
                // first image.
                currentImageIndex = (currentImageIndex + 1) % totalImages;
                updateImageAndCount();

                long now = SystemClock.elapsedRealtime();
                // Indexes 10, 20 … 60 qualify, and so does the wrap to 0. lastAdTime is updated
                // even when no ad is loaded, so the 30-second cooldown restarts either way.
                if (currentImageIndex % AD_TRIGGER_IMAGES == 0 && now - lastAdTime >= AD_COOLDOWN_TIME) {
                    showInterstitialAd();
                    lastAdTime = now;
                }
            }
        });

        prevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike next, previous does not wrap; at index 0 it shows a snackbar saying the
                // user is already on the first image.
                if (currentImageIndex > 0) {
                    currentImageIndex = (currentImageIndex - 1) % totalImages;
                    updateImageAndCount();
                } else {
                    Snackbar.make(v, "أنت في الصورة الأولى بالفعل", Snackbar.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Index 0 shows "1 / 65". After updating the display, this decides whether the one-time reward
     * applies.
     */
    private void updateImageAndCount() {
        imageView.setImageResource(imageResources[currentImageIndex]);
        countTextView.setText((currentImageIndex + 1) + " / " + totalImages);

        // Fires only at index 64 and only while the flag is unset; the flag is written at the end
        // of this block, so later visits skip it.
        if (currentImageIndex == totalImages - 1 && !userManager.getSharedPreferences().getBoolean(KEY_POINTS_RECEIVED, false)) {
            userManager.addPoints(60);
            MediaPlayer rewardSound = MediaPlayer.create(this, R.raw.nicepoint);
            rewardSound.start();

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View customView = getLayoutInflater().inflate(R.layout.dialog_reward, null);
            ImageView dialogRewardImageView = customView.findViewById(R.id.rewardImageView);
            TextView dialogMessageTextView = customView.findViewById(R.id.messageTextView);

            dialogRewardImageView.setImageResource(R.drawable.trophy);
            dialogMessageTextView.setText("تهانينا! لقد أحرزت 60 نقطة بجدارة. استمر في التفوق!");

            builder.setView(customView);
            AlertDialog alertDialog = builder.create();
            alertDialog.show();

            // Moves the dialog trophy up by its own height over 1.5 s; fillAfter keeps it in the
            // end position until the dialog closes.
            TranslateAnimation animation = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0,
                    Animation.ABSOLUTE, 0, Animation.RELATIVE_TO_SELF, -1); // its own height, once laid out
            animation.setDuration(1500);
            animation.setFillAfter(true);

            // The steps run in a chain: sound completes, the player is released, the animation
            // starts, and when it ends the dialog is dismissed. The dialog therefore stays open
            // for the sound's length plus 1.5 s.
            rewardSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                    dialogRewardImageView.startAnimation(animation);
                }
            });

            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {}
                @Override
                public void onAnimationRepeat(Animation animation) {}
                @Override
                public void onAnimationEnd(Animation animation) {
                    alertDialog.dismiss();
                }
            });

            userManager.getSharedPreferences().edit().putBoolean(KEY_POINTS_RECEIVED, true).apply();
        }
    }

    /**
     * On success the ad is stored and its callbacks are attached. On failure the field is cleared
     * so showInterstitialAd does nothing.
     */
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                setInterstitialCallbacks();
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                mInterstitialAd = null;
            }
        });
    }

    /**
     * An interstitial in the Google Mobile Ads SDK is single-use, so a new one is requested after
     * each dismissal or failed show.
     */
    private void setInterstitialCallbacks() {
        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                loadInterstitialAd();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                loadInterstitialAd();
            }
        });
    }

    /**
     * Does nothing when no ad has loaded yet.
     */
    private void showInterstitialAd() {
        if (mInterstitialAd != null) {
            mInterstitialAd.show(MainActivity3.this);
        }
    }
}
