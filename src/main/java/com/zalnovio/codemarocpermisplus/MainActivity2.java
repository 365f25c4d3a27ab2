/*
 * Shows a menu screen with a Google banner ad and, after enough launches, a rating prompt. The
 * prompt's state persists in the "MyPrefss" shared preferences as a launch counter, the time of
 * the last prompt answer and a declined flag. onCreate loads the ad and runs the rating check, and
 * the lifecycle overrides pass pause, resume and destroy on to the AdView. The remaining public
 * methods open other screens or show a notice.
 */
package com.zalnovio.codemarocpermisplus;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.concurrent.TimeUnit;

public class MainActivity2 extends AppCompatActivity {

    private static final String PREFS_NAME = "MyPrefss";
    private static final String LAST_PROMPT_TIME_KEY = "lastPromptTime";
    private static final String HAS_DECLINED_RATING_KEY = "hasDeclinedRatings";
    /**
     * Counts qualifying launches before the prompt appears; with 2, the first launch only records
     * 1 and the second shows the dialog.
     */
    private static final int LAUNCHES_UNTIL_PROMPT = 2;
    private static final long HOURS_24_IN_MILLIS = TimeUnit.HOURS.toMillis(24);
    private static final String RATE_COUNT_KEY = "rateCounts";
    private AdView adView;
    /**
     * Set to true here, so onCreate loads the banner; only when this is false does the other
     * branch hide the banner instead of loading it.
     */
    private boolean isAdsEnabled = true; // Default: Ads enabled

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        AudienceNetworkAds.initialize(this);
        // Initialize Google Mobile Ads
        MobileAds.initialize(this, initializationStatus -> {});

        // Adjust visibility of Google Ad based on `isAdsEnabled`
        if (isAdsEnabled) {
            adView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        } else {
            adView = findViewById(R.id.adView);
            adView.setVisibility(View.GONE);
        }

        checkAndShowInAppReview();
    }

    /**
     * Returns early after "no thanks", and also within 24 hours of the last saved prompt time.
     * Otherwise it increments the counter and prompts once the counter reaches 2. The counter is
     * never reset, so from then on every launch outside the 24-hour window prompts again. Example:
     * lastPromptTime defaults to 0, so the first launch counts 1 and the second counts 2 and
     * prompts; choosing "later" then holds the prompt off for 24 hours.
     */
    private void checkAndShowInAppReview() {
        SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);

        if (prefs.getBoolean(HAS_DECLINED_RATING_KEY, false)) {
            return;
        }

        long currentTime = System.currentTimeMillis();
        long lastPromptTime = prefs.getLong(LAST_PROMPT_TIME_KEY, 0);

        if (currentTime - lastPromptTime < HOURS_24_IN_MILLIS) {
            return;
        }

        int rateCounts = prefs.getInt(RATE_COUNT_KEY, 0);
        rateCounts++;

        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(RATE_COUNT_KEY, rateCounts);
        editor.apply();

        if (rateCounts >= LAUNCHES_UNTIL_PROMPT) {
            showRatingDialog();
        }
    }

    /**
     * "OK" opens the store and records the time, "no thanks" sets the declined flag for good, and
     * "later" records the time. Closing the dialog by back or an outside tap records nothing, so
     * the next launch can prompt again.
     */
    private void showRatingDialog() {
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_rating, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        builder.setPositiveButton("حسنًا", (dialog, which) -> {
            openAppInPlayStore();
            saveLastPromptTime();
        });
        builder.setNegativeButton("لا, شكرًا", (dialog, which) -> {
            markAsDeclined();
            dialog.dismiss();
        });
        builder.setNeutralButton("لاحقًا", (dialog, which) -> {
            saveLastPromptTime();
            dialog.dismiss();
        });
        builder.create().show();
    }

    /**
     * The market: link needs a store app; without one, the ActivityNotFoundException falls back to
     * the web page for the same package.
     */
    private void openAppInPlayStore() {
        String appPackageName = getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    private void markAsDeclined() {
        SharedPreferences.Editor editor = getSharedPreferences(PREFS_NAME, MODE_PRIVATE).edit();
        editor.putBoolean(HAS_DECLINED_RATING_KEY, true);
        editor.apply();
    }

    private void saveLastPromptTime() {
        SharedPreferences.Editor editor = getSharedPreferences(PREFS_NAME, MODE_PRIVATE).edit();
        editor.putLong(LAST_PROMPT_TIME_KEY, System.currentTimeMillis());
        editor.apply();
    }

    @Override
    protected void onPause() {
        // The ad is paused before super.onPause and destroyed before super.onDestroy, and it is
        // resumed after super.onResume.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    public void goToNewPage(View view) {
        Intent intent = new Intent(this, MainActivity3.class);
        startActivity(intent);
    }

    public void gotachwirPage(View view) {
        Intent intent = new Intent(this, tachwir.class);
        startActivity(intent);
    }

    public void gototwkof(View view) {
        Intent intent = new Intent(this, twkof.class);
        startActivity(intent);
    }

    public void gototakabol(View view) {
        Intent intent = new Intent(this, takabol.class);
        startActivity(intent);
    }

    public void gotosorra(View view) {
        Intent intent = new Intent(this, sorra.class);
        startActivity(intent);
    }

    public void gotodriver(View view) {
        Intent intent = new Intent(this, driver.class);
        startActivity(intent);
    }

    public void gotoinfo(View view) {
        Intent intent = new Intent(this, info.class);
        startActivity(intent);
    }

    public void gotolighto(View view) {
        Intent intent = new Intent(this, lighto.class);
        startActivity(intent);
    }

    public void gohwaditPage(View view) {
        Intent intent = new Intent(this, hwadit.class);
        startActivity(intent);
    }

    /**
     * Shows a maintenance notice only; this handler opens no screen.
     */
    public void goToRealExamQuestions(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("تنبيه");
        builder.setMessage("يتم صيانة هدا القسم حاليا باضافة اسئلة جديدة عد لاحقا او بعد القيام بتحديث شكرا.");
        builder.setIcon(R.drawable.warning);
        builder.setPositiveButton("موافق", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }


}
