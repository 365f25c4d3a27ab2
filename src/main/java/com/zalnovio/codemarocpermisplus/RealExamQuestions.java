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

/**
 * Shows a fixed sequence of exam images one at a time, with a banner ad, an interstitial shown at
 * most every 30 seconds, and a one-time 60-point reward for reaching the last image.
 */
public class RealExamQuestions extends AppCompatActivity {

    private ImageView imageView;
    private Button nextButton;
    private Button prevButton;
    private TextView countTextView;

    private int currentImageIndex = 0;
    /**
     * Must equal imageResources.length (34). The index is wrapped modulo this value and then used
     * to index the array, so a larger value would step past the array's end.
     */
    private int totalImages = 34; // Change this to match the actual number of images

    private InterstitialAd mInterstitialAd; // Interstitial ad object

    private static final int AD_TRIGGER_IMAGES = 10; // Trigger ad every 10 images
    private static final long AD_COOLDOWN_TIME = 30000; // 30 seconds cooldown in milliseconds

    /**
     * Compared against SystemClock.elapsedRealtime(), which counts from boot, so starting at 0
     * lets the first ad through once the device has been up for 30 seconds.
     */
    private long lastAdTime = 0; // Track the last time an ad was shown

    private static final String KEY_POINTS_RECEIVED = "points_receivedexam";
    private ImageView rewardImageView; // ImageView for the trophy

    private UserManager userManager; // Centralized UserManager instance

    // Array of drawable resource IDs
    private int[] imageResources = {
            R.drawable.examr_1, R.drawable.examr_2, R.drawable.examr_3, R.drawable.examr_4,
            R.drawable.examr_5, R.drawable.examr_6, R.drawable.examr_7, R.drawable.examr_8,
            R.drawable.examr_9, R.drawable.examr_10, R.drawable.examr_11, R.drawable.examr_12,
            R.drawable.examr_13, R.drawable.examr_14, R.drawable.examr_15, R.drawable.examr_16,
            R.drawable.examr_17, R.drawable.examr_18, R.drawable.examr_19, R.drawable.examr_20,
            R.drawable.examr_21, R.drawable.examr_22, R.drawable.examr_23, R.drawable.examr_24,
            R.drawable.examr_25, R.drawable.examr_26, R.drawable.examr_27, R.drawable.examr_28,
            R.drawable.examr_29, R.drawable.examr_30, R.drawable.examr_31, R.drawable.examr_32,
            R.drawable.examr_33, R.drawable.examr_34
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_exam_questions);

        // Initialize the Mobile Ads SDK
        MobileAds.initialize(this, initializationStatus -> {});

        // Load the banner ad
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // Load the interstitial ad once
        loadInterstitialAd();

        userManager = new UserManager(this); // Initialize UserManager


        // Initialize views
        imageView = findViewById(R.id.imageView);
        nextButton = findViewById(R.id.nextButton);
        prevButton = findViewById(R.id.prevButton);
        countTextView = findViewById(R.id.countTextView);

        // Initialize rewardImageView
        rewardImageView = findViewById(R.id.trophy);
        rewardImageView.setVisibility(View.GONE); // Hide trophy initially

// Set initial image and count display
        updateImageAndCount();

        // Set up button listeners
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                        // Move to the next image in a cycle
                        currentImageIndex = (currentImageIndex + 1) % totalImages;
                        updateImageAndCount();

                        // Get the current time
                        long currentTime = SystemClock.elapsedRealtime();

                        // Check if the user has reached a multiple of 10 images and cooldown time has passed
                        if (currentImageIndex % AD_TRIGGER_IMAGES == 0 && (currentTime - lastAdTime) >= AD_COOLDOWN_TIME) {
                            showInterstitialAd();
                            // The cooldown restarts even when showInterstitialAd() had no loaded
                            // ad to show.
                            lastAdTime = currentTime; // Update the last ad time after showing the ad
                        }
                    }
        });

        prevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                        // Move to the previous image, if possible
                        if (currentImageIndex > 0) {
                            // Guarded by currentImageIndex > 0, so the result is always in
                            // 0..totalImages-2. Unlike next, previous never wraps.
                            currentImageIndex = (currentImageIndex - 1) % totalImages;
                            updateImageAndCount();
                        } else {
                            Snackbar.make(v, "أنت في الصورة الأولى بالفعل", Snackbar.LENGTH_SHORT).show();
                        }
                    }
        });
    }

    // Method to update the ImageView with the current image and update the count display
    private void updateImageAndCount() {
        // currentImageIndex must be in 0..totalImages-1 here.
        imageView.setImageResource(imageResources[currentImageIndex]);
        countTextView.setText((currentImageIndex + 1) + " / " + totalImages);

        // Check if the last image is displayed and points were not added before
        if (currentImageIndex == (totalImages - 1) && !(userManager.getSharedPreferences().getBoolean(KEY_POINTS_RECEIVED, false))) {
            // Points are added before the flag is saved further down, so both happen in the same
            // call.
            userManager.addPoints(60);

            // Show dialog with animated trophy and heartfelt message
            MediaPlayer mediaPlayer = MediaPlayer.create(this, R.raw.nicepoint);
            mediaPlayer.start();

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View dialogView = getLayoutInflater().inflate(R.layout.dialog_reward, null);
            ImageView rewardImageView = dialogView.findViewById(R.id.rewardImageView);
            TextView messageTextView = dialogView.findViewById(R.id.messageTextView);
            rewardImageView.setImageResource(R.drawable.trophy);
            messageTextView.setText("تهانينا! لقد أحرزت 60 نقطة بجدارة. استمر في التفوق!");

            builder.setView(dialogView);
            final AlertDialog dialog = builder.create();
            dialog.show();

            // Create a TranslateAnimation to move the trophy upwards
            TranslateAnimation animation = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0,
                    Animation.ABSOLUTE, 0, Animation.RELATIVE_TO_SELF, -1); // its own height, once laid out
            animation.setDuration(1500); // 1.5 seconds
            animation.setFillAfter(true); // Keep result of animation

            // Start the animation once the sound finishes playing
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                    // Start the animation for the trophy
                    rewardImageView.startAnimation(animation);
                }
            });

            // Dismiss the dialog when the animation ends
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {}

                @Override
                public void onAnimationRepeat(Animation animation) {}

                @Override
                public void onAnimationEnd(Animation animation) {
                    dialog.dismiss(); // Dismiss the dialog when animation ends
                }
            });

            // Set points received flag in SharedPreferences
            userManager.getSharedPreferences().edit().putBoolean(KEY_POINTS_RECEIVED, true).apply();
        }

    }

    // Method to load the interstitial ad
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The ad was loaded successfully, store it for later use
                        mInterstitialAd = interstitialAd;

                        // Set the callback for ad dismissal
                        setInterstitialCallbacks();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // The ad failed to load, handle the failure here
                        mInterstitialAd = null;
                    }
                });
    }

    // Method to set callbacks for the interstitial ad
    private void setInterstitialCallbacks() {
        // Reloading after both dismissal and a failed show keeps one ad pending for the next
        // trigger.
        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Reload the ad after it is dismissed

                loadInterstitialAd();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Handle the failed ad display, and reload the ad
                loadInterstitialAd();
            }
        });
    }

    // Method to show the interstitial ad
    private void showInterstitialAd() {
        // If no ad has loaded yet, or the last load failed, nothing is shown.
        if (mInterstitialAd != null) {
            mInterstitialAd.show(RealExamQuestions.this);
        }
    }



}
