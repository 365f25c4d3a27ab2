/*
 * Decides whether to show a rating dialog, keeping its state in the "MyPrefssir" preferences. A
 * declined flag stops all future prompts. A last-prompt timestamp enforces a six-hour gap between
 * prompts, and a counter grows on each check that passes both gates. The dialog's buttons open the
 * store page, mark the prompt as declined, or postpone it. All three record the prompt time.
 */
package com.zalnovio.codemarocpermisplus;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.util.concurrent.TimeUnit;

public class RatingHelper {
    private static final String PREFS_NAME = "MyPrefssir";
    private static final String HAS_DECLINED_RATING_KEY = "hasDeclinedRatings";
    private static final String LAST_PROMPT_TIME_KEY = "lastPromptTime";
    private static final String RATE_COUNT_KEY = "rateCountsir";
    /**
     * With a threshold of 1, the first counted check already qualifies, so every check that passes
     * the gates shows the dialog.
     */
    private static final int LAUNCHES_UNTIL_PROMPT = 1;
    private static final long HOURS_6_IN_MILLIS = TimeUnit.HOURS.toMillis(6);

    public static void checkAndShowInAppReview(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

        if (prefs.getBoolean(HAS_DECLINED_RATING_KEY, false)) {
            return;  // لا تعرض شيئًا إذا تم الرفض سابقًا
        }

        long lastPromptTime = prefs.getLong(LAST_PROMPT_TIME_KEY, 0);
        // The timestamp defaults to 0, so the first check passes. For example, after a prompt at
        // time t, a check at t + 5 h returns early and one at t + 6 h proceeds.
        if (System.currentTimeMillis() - lastPromptTime < HOURS_6_IN_MILLIS) {
            return;  // لا تعرض شيئًا إذا لم يكن قد مرت 6 ساعات منذ آخر عرض
        }

        // Counted only after both gates pass, and stored before the threshold test.
        int rateCount = prefs.getInt(RATE_COUNT_KEY, 0) + 1;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(RATE_COUNT_KEY, rateCount);
        editor.apply();

        if (rateCount >= LAUNCHES_UNTIL_PROMPT) {
            showRatingDialog(context);
        }
    }

    private static void showRatingDialog(Context context) {
        View customDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_rating, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(customDialogView);

        builder.setPositiveButton("حسنًا", (dialog, which) -> {
            openAppInPlayStore(context);
            // The time is saved only from button handlers; closing the dialog another way leaves
            // the old time, so the next check can prompt again.
            saveLastPromptTime(context);  // تحديث وقت آخر ظهور
        });
        builder.setNegativeButton("لا, شكرًا", (dialog, which) -> {
            markAsDeclined(context);
            saveLastPromptTime(context);  // تحديث وقت آخر ظهور
            dialog.dismiss();
        });
        builder.setNeutralButton("لاحقًا", (dialog, which) -> {
            saveLastPromptTime(context);  // تحديث وقت آخر ظهور
            dialog.dismiss();
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    private static void openAppInPlayStore(Context context) {
        String packageName = context.getPackageName();
        try {
            // The market: URI targets the store app. If no activity handles it, the code falls
            // back to the web page, whose startActivity is not wrapped in a try block.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    private static void markAsDeclined(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(HAS_DECLINED_RATING_KEY, true);
        editor.apply();
    }

    /**
     * Wall-clock time is stored here and compared by checkAndShowInAppReview against the six-hour
     * gap.
     */
    private static void saveLastPromptTime(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(LAST_PROMPT_TIME_KEY, System.currentTimeMillis());
        editor.apply();
    }
}
