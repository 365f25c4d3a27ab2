/*
 * Builds the exam selection screen, which shows a banner ad, the last stored score for each of
 * seventeen exams, and a launch button for each exam. Everything happens once in onCreate: the ad
 * SDKs are initialized, one default SharedPreferences instance is opened, and then seventeen
 * blocks run, each reading the key "lastExamScore_N", writing "…/40" into that exam's TextView,
 * choosing a 0 to 5 star rating from fixed score bands, and wiring a button that starts
 * ExamStartActivity with the "examNumber" extra set to N. The back key is overridden so that it
 * opens MainActivity and closes this screen.
 */
package com.zalnovio.codemarocpermisplus;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

/**
 * Activity with no fields. Every view lookup, preference read and listener lives as a local inside
 * onCreate, so the values shown reflect the preferences only at the moment the activity is created
 * and are not refreshed if it is later resumed without being recreated.
 */
public class examgridchoice extends AppCompatActivity {

    /**
     * Runs the whole screen setup in one pass. The order matters: the layout must be inflated
     * before any findViewById call, and the preferences are opened once and reused by all
     * seventeen score blocks below.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass call must come first so that AppCompatActivity can restore its own state
        // before the layout is set.
        super.onCreate(savedInstanceState);
        // Inflates the layout that must hold adView, scoreTextView_1 to _17, ratingBar_1 to _17
        // and button_exam_1 to _17; every lookup below depends on these ids.
        setContentView(R.layout.activity_examgridchoice);



        // Starts the Audience Network SDK with this activity as its context. Nothing else in this
        // class calls into that SDK.
        AudienceNetworkAds.initialize(examgridchoice.this);

        // The completion callback is empty, so the banner request below is issued right away
        // without waiting for the Mobile Ads SDK to report that it has finished starting.
        MobileAds.initialize(this, initializationStatus -> {});
        // adView is used without a null check, unlike the score and button views, so the layout is
        // expected to always contain it.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();

        // Starts the asynchronous banner load; the screen goes on being built while the ad is
        // fetched.
        mAdView.loadAd(adRequest);

        // The default SharedPreferences file is shared across the app, so the scores read here are
        // whatever other screens have stored under these keys.
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        // A missing key yields 0, so an exam that has never been taken shows "0/40" and zero
        // stars. If the key holds a non-int value, SharedPreferences.getInt throws
        // ClassCastException.
        int score1 = sharedPref.getInt("lastExamScore_1", 0); // جلب النتيجة لامتحان 1
        // The score label and its rating bar are looked up in pairs by the same suffix; exam N
        // always uses scoreTextView_N and ratingBar_N.
        TextView scoreTextView = findViewById(R.id.scoreTextView_1);
        RatingBar ratingBar = findViewById(R.id.ratingBar_1);

        // Only the TextView is checked for null; the rating bar is then set inside this block on
        // the assumption that it exists whenever the label does.
        if (scoreTextView != null) {
            // The label is the fixed text followed by the raw score and "/40", so a stored 38
            // appears as "…38/40".
            scoreTextView.setText("نتيجتك الأخيرة هي: " + score1 + "/40");

            if (score1 == 40) {

                // A perfect 40 out of 40 is the only score that earns five stars.
                ratingBar.setRating(5.0f);
                scoreTextView.setTextColor(Color.GREEN);

            } else if (score1 >= 37 && score1 <= 39) {

                // Band 37 to 39 gives four stars; for example, a score of 38 fails the == 40 test,
                // matches this range, and shows four green stars.
                ratingBar.setRating(4.0f);
                scoreTextView.setTextColor(Color.GREEN);

            } else if (score1 == 36) {

                // Exactly 36 earns three stars.
                ratingBar.setRating(3.0f);
                scoreTextView.setTextColor(Color.GREEN);

            } else if (score1 == 35) {

                // Exactly 35 earns two stars, the same rating and color as the 32 to 34 band that
                // follows.
                ratingBar.setRating(2.0f);
                scoreTextView.setTextColor(Color.GREEN);

            } else if (score1 >= 32 && score1 <= 34) {

                // The lowest green band: 32, 33 or 34 gives two stars, so for example 33 passes
                // every earlier test as false and lands here.
                ratingBar.setRating(2.0f);
                scoreTextView.setTextColor(Color.GREEN);

            } else {
                // Any score below 32, including the default 0 for an exam never taken, and any
                // value above 40, clears the stars. The text color is not set in this branch, so
                // it stays as the layout defines it.
                ratingBar.setRating(0.0f);
            }
        }

        // Each exam button is looked up independently, so a missing button disables only that
        // exam's launch and leaves the rest of the screen working.
        Button examButton = findViewById(R.id.button_exam_1);
        if (examButton != null) {
            // The anonymous listener captures nothing but the activity reference, so it always
            // sends the fixed exam number written in its body.
            examButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Intent لفتح شاشة امتحان 1
                    Intent intent = new Intent(examgridchoice.this, ExamStartActivity.class);
                    // The exam is identified to ExamStartActivity only through this int extra;
                    // both activities must agree on the key "examNumber".
                    intent.putExtra("examNumber", 1); // تمرير رقم الامتحان 1
                    // Launches the exam on top of this screen without finishing it, so it stays in
                    // the back stack behind the exam.
                    startActivity(intent);
                }
            });
        }

        // Exam 2 repeats the same steps: key "lastExamScore_2", default 0 when absent.
        int score2 = sharedPref.getInt("lastExamScore_2", 0); // جلب النتيجة لامتحان 2
        TextView scoreTextView2 = findViewById(R.id.scoreTextView_2);
        RatingBar ratingBar2 = findViewById(R.id.ratingBar_2);

        // The same score bands apply: 40 gives 5 stars, 37 to 39 gives 4, 36 gives 3, 32 to 35
        // gives 2, and anything else gives 0.
        if (scoreTextView2 != null) {
            scoreTextView2.setText("نتيجتك الأخيرة هي: " + score2 + "/40");

            if (score2 == 40) {

                ratingBar2.setRating(5.0f);
                scoreTextView2.setTextColor(Color.GREEN);

            } else if (score2 >= 37 && score2 <= 39) {

                ratingBar2.setRating(4.0f);
                scoreTextView2.setTextColor(Color.GREEN);

            } else if (score2 == 36) {

                ratingBar2.setRating(3.0f);
                scoreTextView2.setTextColor(Color.GREEN);

            } else if (score2 == 35) {

                ratingBar2.setRating(2.0f);
                scoreTextView2.setTextColor(Color.GREEN);

            } else if (score2 >= 32 && score2 <= 34) {

                ratingBar2.setRating(2.0f);
                scoreTextView2.setTextColor(Color.GREEN);

            } else {
                ratingBar2.setRating(0.0f);
            }
        }

        Button examButton2 = findViewById(R.id.button_exam_2);
        if (examButton2 != null) {
            examButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Intent لفتح شاشة امتحان 2
                    Intent intent2 = new Intent(examgridchoice.this, ExamStartActivity.class);
                    // Sends 2, which matches the "_2" suffix of the key and view ids used above;
                    // changing one without the other would show one exam's score while launching a
                    // different one.
                    intent2.putExtra("examNumber", 2); // تمرير رقم الامتحان 2
                    startActivity(intent2);
                }
            });
        }

        // Exam 3 reads "lastExamScore_3" into scoreTextView_3 and ratingBar_3.
        int score3 = sharedPref.getInt("lastExamScore_3", 0); // جلب النتيجة لامتحان 3
        TextView scoreTextView3 = findViewById(R.id.scoreTextView_3);
        RatingBar ratingBar3 = findViewById(R.id.ratingBar_3);

        if (scoreTextView3 != null) {
            scoreTextView3.setText("نتيجتك الأخيرة هي: " + score3 + "/40");

            // A stored 36 for this exam skips the first two tests and takes the three-star branch
            // below.
            if (score3 == 40) {

                ratingBar3.setRating(5.0f);
                scoreTextView3.setTextColor(Color.GREEN);

            } else if (score3 >= 37 && score3 <= 39) {

                ratingBar3.setRating(4.0f);
                scoreTextView3.setTextColor(Color.GREEN);

            } else if (score3 == 36) {

                ratingBar3.setRating(3.0f);
                scoreTextView3.setTextColor(Color.GREEN);

            } else if (score3 == 35) {

                ratingBar3.setRating(2.0f);
                scoreTextView3.setTextColor(Color.GREEN);

            } else if (score3 >= 32 && score3 <= 34) {

                ratingBar3.setRating(2.0f);
                scoreTextView3.setTextColor(Color.GREEN);

            } else {
                ratingBar3.setRating(0.0f);
            }
        }

        Button examButton3 = findViewById(R.id.button_exam_3);
        if (examButton3 != null) {
            examButton3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Intent لفتح شاشة امتحان 3
                    Intent intent3 = new Intent(examgridchoice.this, ExamStartActivity.class);
                    // Exam number 3 is passed to the started activity.
                    intent3.putExtra("examNumber", 3); // تمرير رقم الامتحان 3
                    startActivity(intent3);
                }
            });
        }

        // Exam 4: absent key gives 0, which shows "0/40" and falls through to the zero-star
        // branch.
        int score4 = sharedPref.getInt("lastExamScore_4", 0); // جلب النتيجة لامتحان 4
        TextView scoreTextView4 = findViewById(R.id.scoreTextView_4);
        RatingBar ratingBar4 = findViewById(R.id.ratingBar_4);

        if (scoreTextView4 != null) {
            scoreTextView4.setText("نتيجتك الأخيرة هي: " + score4 + "/40");

            if (score4 == 40) {

                ratingBar4.setRating(5.0f);
                scoreTextView4.setTextColor(Color.GREEN);

            } else if (score4 >= 37 && score4 <= 39) {

                ratingBar4.setRating(4.0f);
                scoreTextView4.setTextColor(Color.GREEN);

            } else if (score4 == 36) {

                ratingBar4.setRating(3.0f);
                scoreTextView4.setTextColor(Color.GREEN);

            } else if (score4 == 35) {

                ratingBar4.setRating(2.0f);
                scoreTextView4.setTextColor(Color.GREEN);

            } else if (score4 >= 32 && score4 <= 34) {

                ratingBar4.setRating(2.0f);
                scoreTextView4.setTextColor(Color.GREEN);

            } else {
                ratingBar4.setRating(0.0f);
            }
        }

        // As with every exam button, a null lookup silently skips wiring this one.
        Button examButton4 = findViewById(R.id.button_exam_4);
        if (examButton4 != null) {
            examButton4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Intent لفتح شاشة امتحان 4
                    Intent intent4 = new Intent(examgridchoice.this, ExamStartActivity.class);
                    // Exam number 4 is passed to the started activity.
                    intent4.putExtra("examNumber", 4); // تمرير رقم الامتحان 4
                    startActivity(intent4);
                }
            });
        }

        // Exam 5 reads "lastExamScore_5".
        int score5 = sharedPref.getInt("lastExamScore_5", 0); // جلب النتيجة لامتحان 5
        TextView scoreTextView5 = findViewById(R.id.scoreTextView_5);
        RatingBar ratingBar5 = findViewById(R.id.ratingBar_5);

        if (scoreTextView5 != null) {
            scoreTextView5.setText("نتيجتك الأخيرة هي: " + score5 + "/40");

            // A stored 35 for this exam reaches the two-star branch, the same result as 32 to 34.
            if (score5 == 40) {

                ratingBar5.setRating(5.0f);
                scoreTextView5.setTextColor(Color.GREEN);

            } else if (score5 >= 37 && score5 <= 39) {

                ratingBar5.setRating(4.0f);
                scoreTextView5.setTextColor(Color.GREEN);

            } else if (score5 == 36) {

                ratingBar5.setRating(3.0f);
                scoreTextView5.setTextColor(Color.GREEN);

            } else if (score5 == 35) {

                ratingBar5.setRating(2.0f);
                scoreTextView5.setTextColor(Color.GREEN);

            } else if (score5 >= 32 && score5 <= 34) {

                ratingBar5.setRating(2.0f);
                scoreTextView5.setTextColor(Color.GREEN);

            } else {
                ratingBar5.setRating(0.0f);
            }
        }

        Button examButton5 = findViewById(R.id.button_exam_5);
        if (examButton5 != null) {
            examButton5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Intent لفتح شاشة امتحان 5
                    Intent intent5 = new Intent(examgridchoice.this, ExamStartActivity.class);
                    // Exam number 5 is passed to the started activity.
                    intent5.putExtra("examNumber", 5); // تمرير رقم الامتحان 5
                    startActivity(intent5);
                }
            });
        }

        // Exam 6 reads "lastExamScore_6" into the sixth label and rating bar.
        int score6 = sharedPref.getInt("lastExamScore_6", 0); // جلب النتيجة لامتحان 6
        TextView scoreTextView6 = findViewById(R.id.scoreTextView_6);
        RatingBar ratingBar6 = findViewById(R.id.ratingBar_6);

        if (scoreTextView6 != null) {
            scoreTextView6.setText("نتيجتك الأخيرة هي: " + score6 + "/40");

            if (score6 == 40) {

                ratingBar6.setRating(5.0f);
                scoreTextView6.setTextColor(Color.GREEN);

            } else if (score6 >= 37 && score6 <= 39) {

                ratingBar6.setRating(4.0f);
                scoreTextView6.setTextColor(Color.GREEN);

            } else if (score6 == 36) {

                ratingBar6.setRating(3.0f);
                scoreTextView6.setTextColor(Color.GREEN);

            } else if (score6 == 35) {

                ratingBar6.setRating(2.0f);
                scoreTextView6.setTextColor(Color.GREEN);

            } else if (score6 >= 32 && score6 <= 34) {

                ratingBar6.setRating(2.0f);
                scoreTextView6.setTextColor(Color.GREEN);

            } else {
                // A score of 31 or below leaves exam 6 with no stars and the layout's text color.
                ratingBar6.setRating(0.0f);
            }
        }

        Button examButton6 = findViewById(R.id.button_exam_6);
        if (examButton6 != null) {
            examButton6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Intent لفتح شاشة امتحان 6
                    Intent intent6 = new Intent(examgridchoice.this, ExamStartActivity.class);
                    // Exam number 6 is passed to the started activity.
                    intent6.putExtra("examNumber", 6); // تمرير رقم الامتحان 6
                    startActivity(intent6);
                }
            });
        }

        // Exam 7 reads "lastExamScore_7".
        int score7 = sharedPref.getInt("lastExamScore_7", 0); // جلب النتيجة لامتحان 7
        TextView scoreTextView7 = findViewById(R.id.scoreTextView_7);
        RatingBar ratingBar7 = findViewById(R.id.ratingBar_7);

        // The rating bar for exam 7 is updated only when its label exists.
        if (scoreTextView7 != null) {
            scoreTextView7.setText("نتيجتك الأخيرة هي: " + score7 + "/40");

            if (score7 == 40) {

                ratingBar7.setRating(5.0f);
                scoreTextView7.setTextColor(Color.GREEN);

            } else if (score7 >= 37 && score7 <= 39) {

                ratingBar7.setRating(4.0f);
                scoreTextView7.setTextColor(Color.GREEN);

            } else if (score7 == 36) {

                ratingBar7.setRating(3.0f);
                scoreTextView7.setTextColor(Color.GREEN);

            } else if (score7 == 35) {

                ratingBar7.setRating(2.0f);
                scoreTextView7.setTextColor(Color.GREEN);

            } else if (score7 >= 32 && score7 <= 34) {

                ratingBar7.setRating(2.0f);
                scoreTextView7.setTextColor(Color.GREEN);

            } else {
                ratingBar7.setRating(0.0f);
            }
        }

        Button examButton7 = findViewById(R.id.button_exam_7);
        if (examButton7 != null) {
            examButton7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Intent لفتح شاشة امتحان 7
                    Intent intent7 = new Intent(examgridchoice.this, ExamStartActivity.class);
                    // Exam number 7 is passed to the started activity.
                    intent7.putExtra("examNumber", 7); // تمرير رقم الامتحان 7
                    startActivity(intent7);
                }
            });
        }

        // Exam 8 reads "lastExamScore_8".
        int score8 = sharedPref.getInt("lastExamScore_8", 0); // جلب النتيجة لامتحان 8
        TextView scoreTextView8 = findViewById(R.id.scoreTextView_8);
        RatingBar ratingBar8 = findViewById(R.id.ratingBar_8);

        if (scoreTextView8 != null) {
            scoreTextView8.setText("نتيجتك الأخيرة هي: " + score8 + "/40");

            // For exam 8, 40 yields five stars and green text, the top band.
            if (score8 == 40) {

                ratingBar8.setRating(5.0f);
                scoreTextView8.setTextColor(Color.GREEN);

            } else if (score8 >= 37 && score8 <= 39) {

                ratingBar8.setRating(4.0f);
                scoreTextView8.setTextColor(Color.GREEN);

            } else if (score8 == 36) {

                ratingBar8.setRating(3.0f);
                scoreTextView8.setTextColor(Color.GREEN);

            } else if (score8 == 35) {

                ratingBar8.setRating(2.0f);
                scoreTextView8.setTextColor(Color.GREEN);

            } else if (score8 >= 32 && score8 <= 34) {

                ratingBar8.setRating(2.0f);
                scoreTextView8.setTextColor(Color.GREEN);

            } else {
                ratingBar8.setRating(0.0f);
            }
        }

        Button examButton8 = findViewById(R.id.button_exam_8);
        if (examButton8 != null) {
            examButton8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Intent لفتح شاشة امتحان 8
                    Intent intent8 = new Intent(examgridchoice.this, ExamStartActivity.class);
                    // Exam number 8 is passed to the started activity.
                    intent8.putExtra("examNumber", 8); // تمرير رقم الامتحان 8
                    startActivity(intent8);
                }
            });
        }

        // Exam 9 reads "lastExamScore_9".
        int score9 = sharedPref.getInt("lastExamScore_9", 0); // جلب النتيجة لامتحان 9
        TextView scoreTextView9 = findViewById(R.id.scoreTextView_9);
        RatingBar ratingBar9 = findViewById(R.id.ratingBar_9);

        if (scoreTextView9 != null) {
            scoreTextView9.setText("نتيجتك الأخيرة هي: " + score9 + "/40");

            if (score9 == 40) {

                ratingBar9.setRating(5.0f);
                scoreTextView9.setTextColor(Color.GREEN);

            } else if (score9 >= 37 && score9 <= 39) {

                ratingBar9.setRating(4.0f);
                scoreTextView9.setTextColor(Color.GREEN);

            } else if (score9 == 36) {

                ratingBar9.setRating(3.0f);
                scoreTextView9.setTextColor(Color.GREEN);

            } else if (score9 == 35) {

                ratingBar9.setRating(2.0f);
                scoreTextView9.setTextColor(Color.GREEN);

            } else if (score9 >= 32 && score9 <= 34) {

                ratingBar9.setRating(2.0f);
                scoreTextView9.setTextColor(Color.GREEN);

            } else {
                ratingBar9.setRating(0.0f);
            }
        }

        // Exam 9's button opens the same ExamStartActivity as every other exam; only the extra
        // differs.
        Button examButton9 = findViewById(R.id.button_exam_9);
        if (examButton9 != null) {
            examButton9.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Intent لفتح شاشة امتحان 9
                    Intent intent9 = new Intent(examgridchoice.this, ExamStartActivity.class);
                    // Exam number 9 is passed to the started activity.
                    intent9.putExtra("examNumber", 9); // تمرير رقم الامتحان 9
                    startActivity(intent9);
                }
            });
        }

        // Exam 10 reads "lastExamScore_10"; the two-digit suffix follows the same naming as single
        // digits.
        int score10 = sharedPref.getInt("lastExamScore_10", 0); // جلب النتيجة لامتحان 10
        TextView scoreTextView10 = findViewById(R.id.scoreTextView_10);
        RatingBar ratingBar10 = findViewById(R.id.ratingBar_10);

        if (scoreTextView10 != null) {
            scoreTextView10.setText("نتيجتك الأخيرة هي: " + score10 + "/40");

            if (score10 == 40) {

                ratingBar10.setRating(5.0f);
                scoreTextView10.setTextColor(Color.GREEN);

            } else if (score10 >= 37 && score10 <= 39) {

                // For exam 10, 37, 38 or 39 each gives four stars.
                ratingBar10.setRating(4.0f);
                scoreTextView10.setTextColor(Color.GREEN);

            } else if (score10 == 36) {

                ratingBar10.setRating(3.0f);
                scoreTextView10.setTextColor(Color.GREEN);

            } else if (score10 == 35) {

                ratingBar10.setRating(2.0f);
                scoreTextView10.setTextColor(Color.GREEN);

            } else if (score10 >= 32 && score10 <= 34) {

                ratingBar10.setRating(2.0f);
                scoreTextView10.setTextColor(Color.GREEN);

            } else {
                ratingBar10.setRating(0.0f);
            }
        }

        Button examButton10 = findViewById(R.id.button_exam_10);
        if (examButton10 != null) {
            examButton10.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Intent لفتح شاشة امتحان 10
                    Intent intent10 = new Intent(examgridchoice.this, ExamStartActivity.class);
                    // Exam number 10 is passed to the started activity.
                    intent10.putExtra("examNumber", 10); // تمرير رقم الامتحان 10
                    startActivity(intent10);
                }
            });
        }

        // Exam 11 reads "lastExamScore_11".
        int score11 = sharedPref.getInt("lastExamScore_11", 0); // جلب النتيجة لامتحان 11
        TextView scoreTextView11 = findViewById(R.id.scoreTextView_11);
        RatingBar ratingBar11 = findViewById(R.id.ratingBar_11);

        if (scoreTextView11 != null) {
            scoreTextView11.setText("نتيجتك الأخيرة هي: " + score11 + "/40");

            if (score11 == 40) {

                ratingBar11.setRating(5.0f);
                scoreTextView11.setTextColor(Color.GREEN);

            } else if (score11 >= 37 && score11 <= 39) {

                ratingBar11.setRating(4.0f);
                scoreTextView11.setTextColor(Color.GREEN);

            } else if (score11 == 36) {

                ratingBar11.setRating(3.0f);
                scoreTextView11.setTextColor(Color.GREEN);

            } else if (score11 == 35) {

                ratingBar11.setRating(2.0f);
                scoreTextView11.setTextColor(Color.GREEN);

            } else if (score11 >= 32 && score11 <= 34) {

                ratingBar11.setRating(2.0f);
                scoreTextView11.setTextColor(Color.GREEN);

            } else {
                // Exam 11 with fewer than 32 points shows zero stars.
                ratingBar11.setRating(0.0f);
            }
        }

        Button examButton11 = findViewById(R.id.button_exam_11);
        if (examButton11 != null) {
            examButton11.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Intent لفتح شاشة امتحان 11
                    Intent intent11 = new Intent(examgridchoice.this, ExamStartActivity.class);
                    // Exam number 11 is passed to the started activity.
                    intent11.putExtra("examNumber", 11); // تمرير رقم الامتحان 11
                    startActivity(intent11);
                }
            });
        }

        // Exam 12 reads "lastExamScore_12".
        int score12 = sharedPref.getInt("lastExamScore_12", 0); // جلب النتيجة لامتحان 12
        TextView scoreTextView12 = findViewById(R.id.scoreTextView_12);
        RatingBar ratingBar12 = findViewById(R.id.ratingBar_12);

        if (scoreTextView12 != null) {
            // Exam 12's label uses the same "/40" denominator, so the bands above assume a
            // forty-question exam here too.
            scoreTextView12.setText("نتيجتك الأخيرة هي: " + score12 + "/40");

            if (score12 == 40) {

                ratingBar12.setRating(5.0f);
                scoreTextView12.setTextColor(Color.GREEN);

            } else if (score12 >= 37 && score12 <= 39) {

                ratingBar12.setRating(4.0f);
                scoreTextView12.setTextColor(Color.GREEN);

            } else if (score12 == 36) {

                ratingBar12.setRating(3.0f);
                scoreTextView12.setTextColor(Color.GREEN);

            } else if (score12 == 35) {

                ratingBar12.setRating(2.0f);
                scoreTextView12.setTextColor(Color.GREEN);

            } else if (score12 >= 32 && score12 <= 34) {

                ratingBar12.setRating(2.0f);
                scoreTextView12.setTextColor(Color.GREEN);

            } else {
                ratingBar12.setRating(0.0f);
            }
        }

        Button examButton12 = findViewById(R.id.button_exam_12);
        if (examButton12 != null) {
            examButton12.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Intent لفتح شاشة امتحان 12
                    Intent intent12 = new Intent(examgridchoice.this, ExamStartActivity.class);
                    // Exam number 12 is passed to the started activity.
                    intent12.putExtra("examNumber", 12); // تمرير رقم الامتحان 12
                    startActivity(intent12);
                }
            });
        }

        // Exam 13 reads "lastExamScore_13".
        int score13 = sharedPref.getInt("lastExamScore_13", 0); // جلب النتيجة لامتحان 13
        TextView scoreTextView13 = findViewById(R.id.scoreTextView_13);
        RatingBar ratingBar13 = findViewById(R.id.ratingBar_13);

        if (scoreTextView13 != null) {
            scoreTextView13.setText("نتيجتك الأخيرة هي: " + score13 + "/40");

            if (score13 == 40) {

                ratingBar13.setRating(5.0f);
                scoreTextView13.setTextColor(Color.GREEN);

            } else if (score13 >= 37 && score13 <= 39) {

                ratingBar13.setRating(4.0f);
                scoreTextView13.setTextColor(Color.GREEN);

            } else if (score13 == 36) {

                ratingBar13.setRating(3.0f);
                scoreTextView13.setTextColor(Color.GREEN);

            } else if (score13 == 35) {

                ratingBar13.setRating(2.0f);
                scoreTextView13.setTextColor(Color.GREEN);

            } else if (score13 >= 32 && score13 <= 34) {

                // Exam 13 scores of 32 to 34 give two green stars.
                ratingBar13.setRating(2.0f);
                scoreTextView13.setTextColor(Color.GREEN);

            } else {
                ratingBar13.setRating(0.0f);
            }
        }

        Button examButton13 = findViewById(R.id.button_exam_13);
        if (examButton13 != null) {
            examButton13.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Intent لفتح شاشة امتحان 13
                    Intent intent13 = new Intent(examgridchoice.this, ExamStartActivity.class);
                    // Exam number 13 is passed to the started activity.
                    intent13.putExtra("examNumber", 13); // تمرير رقم الامتحان 13
                    startActivity(intent13);
                }
            });
        }

        // Exam 14 reads "lastExamScore_14".
        int score14 = sharedPref.getInt("lastExamScore_14", 0); // جلب النتيجة لامتحان 14
        TextView scoreTextView14 = findViewById(R.id.scoreTextView_14);
        RatingBar ratingBar14 = findViewById(R.id.ratingBar_14);

        if (scoreTextView14 != null) {
            scoreTextView14.setText("نتيجتك الأخيرة هي: " + score14 + "/40");

            if (score14 == 40) {

                ratingBar14.setRating(5.0f);
                scoreTextView14.setTextColor(Color.GREEN);

            } else if (score14 >= 37 && score14 <= 39) {

                ratingBar14.setRating(4.0f);
                scoreTextView14.setTextColor(Color.GREEN);

            } else if (score14 == 36) {

                ratingBar14.setRating(3.0f);
                scoreTextView14.setTextColor(Color.GREEN);

            } else if (score14 == 35) {

                ratingBar14.setRating(2.0f);
                scoreTextView14.setTextColor(Color.GREEN);

            } else if (score14 >= 32 && score14 <= 34) {

                ratingBar14.setRating(2.0f);
                scoreTextView14.setTextColor(Color.GREEN);

            } else {
                // Exam 14 falls back to zero stars for any score outside the listed bands.
                ratingBar14.setRating(0.0f);
            }
        }

        Button examButton14 = findViewById(R.id.button_exam_14);
        if (examButton14 != null) {
            examButton14.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Intent لفتح شاشة امتحان 14
                    Intent intent14 = new Intent(examgridchoice.this, ExamStartActivity.class);
                    // Exam number 14 is passed to the started activity.
                    intent14.putExtra("examNumber", 14); // تمرير رقم الامتحان 14
                    startActivity(intent14);
                }
            });
        }

        // Exam 15 reads "lastExamScore_15".
        int score15 = sharedPref.getInt("lastExamScore_15", 0); // جلب النتيجة لامتحان 15
        TextView scoreTextView15 = findViewById(R.id.scoreTextView_15);
        RatingBar ratingBar15 = findViewById(R.id.ratingBar_15);

        if (scoreTextView15 != null) {
            scoreTextView15.setText("نتيجتك الأخيرة هي: " + score15 + "/40");

            if (score15 == 40) {

                ratingBar15.setRating(5.0f);
                scoreTextView15.setTextColor(Color.GREEN);

            } else if (score15 >= 37 && score15 <= 39) {

                ratingBar15.setRating(4.0f);
                scoreTextView15.setTextColor(Color.GREEN);

            } else if (score15 == 36) {

                // Exactly 36 for exam 15 gives three stars.
                ratingBar15.setRating(3.0f);
                scoreTextView15.setTextColor(Color.GREEN);

            } else if (score15 == 35) {

                ratingBar15.setRating(2.0f);
                scoreTextView15.setTextColor(Color.GREEN);

            } else if (score15 >= 32 && score15 <= 34) {

                ratingBar15.setRating(2.0f);
                scoreTextView15.setTextColor(Color.GREEN);

            } else {
                ratingBar15.setRating(0.0f);
            }
        }

        Button examButton15 = findViewById(R.id.button_exam_15);
        if (examButton15 != null) {
            examButton15.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Intent لفتح شاشة امتحان 15
                    Intent intent15 = new Intent(examgridchoice.this, ExamStartActivity.class);
                    // Exam number 15 is passed to the started activity.
                    intent15.putExtra("examNumber", 15); // تمرير رقم الامتحان 15
                    startActivity(intent15);
                }
            });
        }

        // Exam 16 reads "lastExamScore_16".
        int score16 = sharedPref.getInt("lastExamScore_16", 0); // جلب النتيجة لامتحان 16
        TextView scoreTextView16 = findViewById(R.id.scoreTextView_16);
        RatingBar ratingBar16 = findViewById(R.id.ratingBar_16);

        if (scoreTextView16 != null) {
            scoreTextView16.setText("نتيجتك الأخيرة هي: " + score16 + "/40");

            if (score16 == 40) {

                ratingBar16.setRating(5.0f);
                scoreTextView16.setTextColor(Color.GREEN);

            } else if (score16 >= 37 && score16 <= 39) {

                ratingBar16.setRating(4.0f);
                scoreTextView16.setTextColor(Color.GREEN);

            } else if (score16 == 36) {

                ratingBar16.setRating(3.0f);
                scoreTextView16.setTextColor(Color.GREEN);

            } else if (score16 == 35) {

                ratingBar16.setRating(2.0f);
                scoreTextView16.setTextColor(Color.GREEN);

            } else if (score16 >= 32 && score16 <= 34) {

                ratingBar16.setRating(2.0f);
                scoreTextView16.setTextColor(Color.GREEN);

            } else {
                ratingBar16.setRating(0.0f);
            }
        }

        // Exam 16's launch button is wired only when present in the layout.
        Button examButton16 = findViewById(R.id.button_exam_16);
        if (examButton16 != null) {
            examButton16.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Intent لفتح شاشة امتحان 16
                    Intent intent16 = new Intent(examgridchoice.this, ExamStartActivity.class);
                    // Exam number 16 is passed to the started activity.
                    intent16.putExtra("examNumber", 16); // تمرير رقم الامتحان 16
                    startActivity(intent16);
                }
            });
        }

        // Exam 17, the last block, reads "lastExamScore_17"; adding an exam means adding another
        // key, another set of views with the matching suffix, and another block like this one.
        int score17 = sharedPref.getInt("lastExamScore_17", 0); // جلب النتيجة لامتحان 17
        TextView scoreTextView17 = findViewById(R.id.scoreTextView_17);
        RatingBar ratingBar17 = findViewById(R.id.ratingBar_17);

        if (scoreTextView17 != null) {
            scoreTextView17.setText("نتيجتك الأخيرة هي: " + score17 + "/40");

            if (score17 == 40) {

                ratingBar17.setRating(5.0f);
                scoreTextView17.setTextColor(Color.GREEN);

            } else if (score17 >= 37 && score17 <= 39) {

                ratingBar17.setRating(4.0f);
                scoreTextView17.setTextColor(Color.GREEN);

            } else if (score17 == 36) {

                ratingBar17.setRating(3.0f);
                scoreTextView17.setTextColor(Color.GREEN);

            } else if (score17 == 35) {

                ratingBar17.setRating(2.0f);
                scoreTextView17.setTextColor(Color.GREEN);

            } else if (score17 >= 32 && score17 <= 34) {

                ratingBar17.setRating(2.0f);
                scoreTextView17.setTextColor(Color.GREEN);

            } else {
                // Exam 17 below 32 points shows no stars.
                ratingBar17.setRating(0.0f);
            }
        }

        Button examButton17 = findViewById(R.id.button_exam_17);
        if (examButton17 != null) {
            examButton17.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Intent لفتح شاشة امتحان 17
                    Intent intent17 = new Intent(examgridchoice.this, ExamStartActivity.class);
                    // Exam number 17 is passed to the started activity; this is the highest exam
                    // number this screen can launch.
                    intent17.putExtra("examNumber", 17); // تمرير رقم الامتحان 17
                    startActivity(intent17);
                }
            });
        }
    }

    //----------------Back Button Activity-------------------

    @Override
    public void onBackPressed() {
        // Return to the main screen instead of the default back behaviour
        Intent intent = new Intent(examgridchoice.this, MainActivity.class);
        // Back opens MainActivity explicitly instead of returning to whatever screen lies beneath
        // this one in the back stack.
        startActivity(intent);
        // Finishing after the start removes this screen, so pressing back from MainActivity does
        // not return here.
        finish();
    }

}
