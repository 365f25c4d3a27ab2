/*
 * Keeps a running point total and a rank label in private SharedPreferences, deriving the rank
 * from the total each time points are added. The rank is stored rather than computed on read, so
 * it changes only through addPoints.
 */
package com.zalnovio.codemarocpermisplus;

import android.content.Context;
import android.content.SharedPreferences;

public class UserManager {

    private SharedPreferences sharedPreferences;
    private static final String PREF_NAME = "user_manager_prefs";
    private static final String KEY_POINTS = "user_points";
    private static final String KEY_RANK = "user_rank";

    public UserManager(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    // إضافة نقاط وتحديث الرتبة
    public void addPoints(int points) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // getPoints call right after sees the new total. Negative points lower the total, and the
        // rank follows.
        int currentPoints = getPoints();
        currentPoints += points;
        sharedPreferences.edit().putInt(KEY_POINTS, currentPoints).apply();
        updateRank(currentPoints);
    }

    public int getPoints() {
        return sharedPreferences.getInt(KEY_POINTS, 0);
    }

    // تحديث الرتبة بناءً على النقاط
    private void updateRank(int points) {
        // Each tier's upper bound is exclusive. For example, 49 gets the first label, 50 the
        // second, 999 the fifth, 1000 the sixth, and 3500 or more the last; negative totals get
        // the first.
        String newRank;
        if (points < 50) {
            newRank = "مبتدئ"; 
        } else if (points < 200) {
            newRank = "متدرب"; 
        } else if (points < 500) {
            newRank = "متمرس"; 
        } else if (points < 900) {
            newRank = "خبير"; 
        } else if (points < 1000) {
            newRank = "خبير ممتاز"; 
        } else if (points < 1500) {
            newRank = "محترف"; 
        } else if (points < 2500) {
            newRank = "نجم "; 
        } else if (points < 3500) {
            newRank = "  بطل السياقة"; 
        } else  {
            newRank = "أسطورة "; 
        }

        sharedPreferences.edit().putString(KEY_RANK, newRank).apply();
    }

    // الحصول على الرتبة
    public String getRank() {
        // Until points are first added, no rank is stored and the first-tier label is returned.
        return sharedPreferences.getString(KEY_RANK, "مبتدئ");
    }

    // الحصول على SharedPreferences بشكل عام
    public SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }
}
