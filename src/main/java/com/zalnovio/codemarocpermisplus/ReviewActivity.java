/*
 * Shows one answered quiz question at a time for review: its image, the user's chosen answers, the
 * correct answers and an explanation. The title is tinted green when the choices match exactly and
 * red otherwise. All data arrives as intent extras in parallel arrays that share one index, and
 * the previous and next buttons move currentQuestionIndex through them, always by way of
 * loadReview, which also refreshes the buttons. Forward steps are counted, and a Google
 * interstitial may appear on every eleventh one if 40 seconds have passed since the last; the back
 * key may also show it first.
 */
package com.zalnovio.codemarocpermisplus;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Set;

public class ReviewActivity extends AppCompatActivity {

    private TextView pageTitle;
    private ImageView questionImage;
    private TextView userAnswerText, correctAnswerText, explanationText;
    private Button previousButton, nextButton, backButton;

    /**
     * Parallel arrays indexed by question; loadReview reads the same index from each, so each must
     * have at least questionImages.length entries.
     */
    private int[] questionImages;
    /**
     * answers is never displayed here; it is only handed back to AnswerGridActivity by the back
     * button.
     */
    private int[][] answers, correctAnswers;
    private Set<Integer>[] userAnswers;
    private String[] explanations;
    /**
     * Starts from the questionIndex extra, and the button handlers then keep it within 0 to
     * length-1.
     */
    private int currentQuestionIndex = 0;

    private static final String TAG = "ReviewActivity";
    private InterstitialAd interstitialAd;
    /**
     * A value of 0 means no ad yet, so the first spacing check passes at once.
     */
    private long lastInterstitialShownTime = 0;
    /**
     * Minimum gap between interstitials, in milliseconds (40 seconds).
     */
    private static final long MIN_TIME_BETWEEN_INTERSTITIALS = 40000;
    /**
     * An ad is considered on forward-step counts 11, 22, 33 and so on.
     */
    private static final int QUESTIONS_BEFORE_AD = 11;
    private int nextButtonClickCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review);

        // The first ad is requested here so one may already be loaded by the eleventh forward
        // step.
        AudienceNetworkAds.initialize(this);
        loadInterstitialAd();

        pageTitle = findViewById(R.id.pageTitle);
        questionImage = findViewById(R.id.questionImage);
        userAnswerText = findViewById(R.id.userAnswerText);
        correctAnswerText = findViewById(R.id.correctAnswerText);
        explanationText = findViewById(R.id.explanationText);
        previousButton = findViewById(R.id.previousButton);
        nextButton = findViewById(R.id.nextButton);
        backButton = findViewById(R.id.backButton);

        // A failure reading or casting an extra, or in the first loadReview, is only logged, and
        // the listeners below are still attached.
        try {
            questionImages = getIntent().getIntArrayExtra("questionImages");
            // Nested arrays travel as Serializable extras and come back as Object, so they must be
            // cast; the Set array cast is unchecked.
            answers = (int[][]) getIntent().getSerializableExtra("answers");
            correctAnswers = (int[][]) getIntent().getSerializableExtra("correctAnswers");
            userAnswers = (Set<Integer>[]) getIntent().getSerializableExtra("userAnswers");
            explanations = getIntent().getStringArrayExtra("explanations");
            // Falls back to the first question when the extra is absent.
            currentQuestionIndex = getIntent().getIntExtra("questionIndex", 0);

            loadReview(currentQuestionIndex);
        } catch (Exception e) {
            Log.e(TAG, "Error in onCreate: ", e);
        }

        previousButton.setOnClickListener(view -> {
            if (currentQuestionIndex > 0) {
                currentQuestionIndex--;
                loadReview(currentQuestionIndex);
            }
        });

        nextButton.setOnClickListener(view -> {
            if (currentQuestionIndex < questionImages.length - 1) {
                currentQuestionIndex++;
                loadReview(currentQuestionIndex);
                // The count grows only after an actual move, so a tap on the last question never
                // advances it.
                nextButtonClickCount++;
                checkAndShowInterstitialAd();
            }
        });

        backButton.setOnClickListener(view -> {
            // The five arrays go back under the same keys this activity read them from.
            Intent intent = new Intent(ReviewActivity.this, AnswerGridActivity.class);
            intent.putExtra("questionImages", questionImages);
            intent.putExtra("answers", answers);
            intent.putExtra("correctAnswers", correctAnswers);
            intent.putExtra("userAnswers", userAnswers);
            intent.putExtra("explanations", explanations);
            startActivity(intent);
        });

        // Sets the buttons for the opening index; for example, index 0 disables Previous.
        updateButtonState();
    }

    /**
     * True only if at least 40 000 ms have passed and a loaded ad is held; for example, with a
     * last show at t=100 000, a call at t=130 000 returns false.
     */
    private boolean canShowInterstitial() {
        return System.currentTimeMillis() - lastInterstitialShownTime >= MIN_TIME_BETWEEN_INTERSTITIALS && interstitialAd != null;
    }

    /**
     * The recorded time is what the 40-second gate measures from, and a replacement ad is
     * requested right after each show.
     */
    private void showInterstitialAd() {
        if (canShowInterstitial()) {
            interstitialAd.show(this);
            lastInterstitialShownTime = System.currentTimeMillis();
            // The shown ad is spent; dropping it lets the load below replace it.
            interstitialAd = null;
            loadInterstitialAd();
        }
    }

    /**
     * Qualifies when the step count is a positive multiple of 11 and the gap has passed. For
     * example, count 22 at 45 s since the last ad shows one, while count 22 at 30 s does not, and
     * count 23 is not a multiple, so that chance is skipped until 33.
     */
    private void checkAndShowInterstitialAd() {
        long timeSinceLastAd = System.currentTimeMillis() - lastInterstitialShownTime;
        if (nextButtonClickCount % QUESTIONS_BEFORE_AD == 0 && nextButtonClickCount > 0 && timeSinceLastAd >= MIN_TIME_BETWEEN_INTERSTITIALS) {
            showInterstitialAd();
        }
    }

    /**
     * Requests an ad only when none is held. The result arrives asynchronously, so
     * canShowInterstitial stays false until onAdLoaded stores it.
     */
    private void loadInterstitialAd() {
    if (interstitialAd == null) {
        InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        ReviewActivity.this.interstitialAd = interstitialAd;
                        Log.d(TAG, "Ad loaded successfully");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // loadInterstitialAd is not called again from here; the next request only
                        // follows a successful show.
                        ReviewActivity.this.interstitialAd = null;
                        Log.d(TAG, "Failed to load ad: " + loadAdError.getMessage());
                    }
                });
            }
        }

    /**
     * The back key goes through at once unless an ad is ready and the gap has passed. Otherwise
     * the ad is shown first, and the real back navigation runs from its dismiss or show-failure
     * callback.
     */
    @Override
public void onBackPressed() {
    long currentTime = System.currentTimeMillis();
    if (!canShowInterstitial() || (currentTime - lastInterstitialShownTime < MIN_TIME_BETWEEN_INTERSTITIALS)) {
        super.onBackPressed();  // السماح بالرجوع مباشرة
        return;
    }

    // Installed before showing, so navigation completes only once the ad closes or fails to
    // appear.
    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
        @Override
        public void onAdDismissedFullScreenContent() {
            // عند إغلاق الإعلان، السماح بالرجوع
            ReviewActivity.super.onBackPressed();
        }

        @Override
        public void onAdFailedToShowFullScreenContent(AdError adError) {
            // إذا فشل عرض الإعلان، السماح بالرجوع
            ReviewActivity.super.onBackPressed();
        }

        @Override
        public void onAdShowedFullScreenContent() {
            // بعد إظهار الإعلان، قم بتحديث interstitialAd
            interstitialAd = null; // إعادة تعيين الإعلان
        }
    });

    // canShowInterstitial already passed above, so this shows the ad and starts loading a
    // replacement.
    showInterstitialAd();
}


    private void loadReview(int questionIndex) {
        // An out-of-range index is ignored and the screen keeps its previous content.
        if (questionIndex < 0 || questionIndex >= questionImages.length) {
            return;
        }

        questionImage.setImageResource(questionImages[questionIndex]);
        userAnswerText.setText(userAnswersToString(userAnswers[questionIndex]));
        correctAnswerText.setText(answersToString(correctAnswers[questionIndex]));
        // The explanation is shown after a fixed Arabic label.
        explanationText.setText("شرح السؤال: " + explanations[questionIndex]);
        // The title tint is recomputed for every question, so it always reflects the question now
        // shown.
        setPageTitleBackgroundColor(userAnswers[questionIndex], correctAnswers[questionIndex]);

        updateButtonState();
    }

    /**
     * Previous is off on the first question and Next on the last; with a single question, both are
     * off.
     */
    private void updateButtonState() {
        previousButton.setEnabled(currentQuestionIndex > 0);
        nextButton.setEnabled(currentQuestionIndex < questionImages.length - 1);
    }

    /**
     * Joins the chosen numbers with spaces and trims the trailing one. Order follows the Set's
     * iteration order, and an empty set gives an empty string.
     */
    private String userAnswersToString(Set<Integer> userAnswers) {
        StringBuilder answerText = new StringBuilder();
        for (Integer answer : userAnswers) {
            answerText.append(answer).append(" ");
        }
        return answerText.toString().trim();
    }

    /**
     * Joins the correct answers in array order; for example, {1, 3} gives "1 3".
     */
    private String answersToString(int[] correctAns) {
        StringBuilder correctText = new StringBuilder();
        for (int ans : correctAns) {
            correctText.append(ans).append(" ");
        }
        return correctText.toString().trim();
    }

    /**
     * Green requires the same count and every correct answer chosen. For example, chosen {1,2}
     * against correct {1,3} turns red at the 3, and chosen {1,2,3} against {1,3} is red by size
     * alone.
     */
    private void setPageTitleBackgroundColor(Set<Integer> userAnswers, int[] correctAnswers) {
        if (userAnswers.size() == correctAnswers.length) {
            boolean allCorrect = true;
            for (int answer : correctAnswers) {
                if (!userAnswers.contains(answer)) {
                    allCorrect = false;
                    break;
                }
            }
            if (allCorrect) {
                pageTitle.setBackgroundColor(Color.GREEN);
            } else {
                pageTitle.setBackgroundColor(Color.RED);
            }
        } else {
            pageTitle.setBackgroundColor(Color.RED);
        }
    }
}
