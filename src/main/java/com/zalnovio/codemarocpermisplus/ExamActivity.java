/*
 * Drives one exam through shared state. currentQuestionIndex selects the entry of every array,
 * chosen holds the live selection, and userAnswers keeps a copy per confirmed question.
 * showQuestion resets chosen and the visible buttons, the button listeners edit chosen, and
 * showChoice repaints after each change. confirm stores the copy, then either advances or sets
 * finished and opens the end dialog, so score only runs once every question has been stored.
 * Subclasses must pass arrays of equal length, since one index reads them all.
 */
package com.zalnovio.codemarocpermisplus;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.util.HashSet;
import java.util.Set;

/**
 * Runs one practice exam: one question at a time with its image, "i / n" and the answer buttons
 * that the question offers. A tap toggles an answer, clear empties the choice, and confirm records
 * the chosen set (even an empty one) and moves on. After the last question a dialog opens the
 * result (ResultActivity) or the correction (AnswerGridActivity). Exam1Activity to Exam17Activity
 * only hand in their data; all arrays line up by question index.
 */
public abstract class ExamActivity extends AppCompatActivity {

    /**
     * Backgrounds set by showChoice: the first marks answers in the current choice, the second the
     * others.
     */
    private static final int CHOSEN_COLOR = 0xFF1E88E5;
    private static final int NOT_CHOSEN_COLOR = 0xFFE0E0E0;

    private final int examNumber;
    private final int[] questionImages;
    /** The answer numbers (1 to 4) that each question offers. */
    private final int[][] answers;
    /**
     * Key per question, turned into a set by score.
     */
    private final int[][] correctAnswers;
    private final String[] explanations;

    /**
     * One set per question, written by confirm in index order. An entry stays null until its
     * question is confirmed, which is why score must wait for the end.
     */
    private Set<Integer>[] userAnswers;
    /**
     * Selection for the current question only; showQuestion empties it, so a choice never carries
     * over to the next question.
     */
    private final Set<Integer> chosen = new HashSet<>();
    private int currentQuestionIndex = 0;
    /**
     * Set after the last confirm, so later confirm taps reopen the dialog instead of overwriting
     * the last answer or stepping past the end.
     */
    private boolean finished = false;

    private ImageView questionImage;
    private TextView countTextView;
    private Button[] answerButtons;

    protected ExamActivity(int examNumber, int[] questionImages, int[][] answers, int[][] correctAnswers,
                           String[] explanations) {
        this.examNumber = examNumber;
        this.questionImages = questionImages;
        this.answers = answers;
        this.correctAnswers = correctAnswers;
        this.explanations = explanations;
    }

    /**
     * Creating the generic userAnswers array is an unchecked operation, hence the suppression.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All exams share one screen layout.
        setContentView(R.layout.examactivity1);

        userAnswers = new HashSet[questionImages.length];
        questionImage = findViewById(R.id.questionImage);
        countTextView = findViewById(R.id.countTextView);
        // Position k holds the button for answer number k + 1; showQuestion and showChoice rely on
        // that mapping.
        answerButtons = new Button[]{findViewById(R.id.answer1), findViewById(R.id.answer2),
                findViewById(R.id.answer3), findViewById(R.id.answer4)};

        for (int i = 0; i < answerButtons.length; i++) {
            final int answer = i + 1;
            answerButtons[i].setOnClickListener(v -> {
                // remove returns false when the answer was not chosen, so one call toggles: absent
                // answers are added, present ones removed.
                if (!chosen.remove(answer)) {
                    chosen.add(answer);
                }
                showChoice();
            });
        }
        findViewById(R.id.clearButton).setOnClickListener(v -> {
            chosen.clear();
            showChoice();
        });
        findViewById(R.id.confirmButton).setOnClickListener(v -> confirm());

        showQuestion();
    }

    private void showQuestion() {
        questionImage.setImageResource(questionImages[currentQuestionIndex]);
        // Example: index 0 of 40 questions reads "1 / 40".
        countTextView.setText((currentQuestionIndex + 1) + " / " + questionImages.length);
        chosen.clear();
        // Hide all four first so buttons left visible by the previous question disappear, then
        // reveal only the offered ones. A number outside 1 to 4 would throw at
        // answerButtons[answer - 1].
        for (Button button : answerButtons) {
            button.setVisibility(View.GONE);
        }
        for (int answer : answers[currentQuestionIndex]) {
            answerButtons[answer - 1].setVisibility(View.VISIBLE);
        }
        showChoice();
    }

    /**
     * Repaints all four buttons from chosen, so selected state and color always agree.
     */
    private void showChoice() {
        for (int i = 0; i < answerButtons.length; i++) {
            boolean isChosen = chosen.contains(i + 1);
            answerButtons[i].setSelected(isChosen);
            answerButtons[i].setBackgroundColor(isChosen ? CHOSEN_COLOR : NOT_CHOSEN_COLOR);
        }
    }

    private void confirm() {
        if (finished) {
            showEndDialog();
            return;
        }
        // Stores a copy because the next showQuestion clears chosen. An empty choice is stored as
        // an empty set and never matches a non-empty key.
        userAnswers[currentQuestionIndex] = new HashSet<>(chosen);
        // With 40 questions, indexes 0 to 38 advance and index 39 ends the exam.
        if (currentQuestionIndex < questionImages.length - 1) {
            currentQuestionIndex++;
            showQuestion();
        } else {
            finished = true;
            showEndDialog();
        }
    }

    /**
     * Uses the rule of AnswerGridActivity: a question counts only when the chosen set equals the
     * correct set.
     */
    private int score() {
        int score = 0;
        for (int i = 0; i < correctAnswers.length; i++) {
            Set<Integer> correctSet = new HashSet<>();
            for (int answer : correctAnswers[i]) {
                correctSet.add(answer);
            }
            // Set equality ignores order but needs both sets to hold the same members. Key {1, 4}
            // counts for the choice {4, 1}, not for {1} or {1, 2, 4}.
            if (userAnswers[i].equals(correctSet)) {
                score++;
            }
        }
        return score;
    }

    /**
     * Not cancelable, so only its two buttons close it. After the user comes back, a confirm tap
     * shows it again because finished stays true.
     */
    private void showEndDialog() {
        new AlertDialog.Builder(this)
                .setTitle("انتهى الامتحان")
                .setMessage("اختر عرض النتيجة أو التصحيح")
                .setCancelable(false)
                .setPositiveButton("النتيجة", (dialog, which) -> {
                    Intent intent = new Intent(this, ResultActivity.class);
                    intent.putExtra("score", score());
                    intent.putExtra("totalQuestions", questionImages.length);
                    intent.putExtra("examNumber", examNumber);
                    startActivity(intent);
                })
                .setNegativeButton("التصحيح", (dialog, which) -> {
                    Intent intent = new Intent(this, AnswerGridActivity.class);
                    // The whole exam is sent, so the correction screen can rebuild every question
                    // with its key, the user's set and its explanation.
                    intent.putExtra("questionImages", questionImages);
                    intent.putExtra("answers", answers);
                    intent.putExtra("correctAnswers", correctAnswers);
                    intent.putExtra("userAnswers", userAnswers);
                    intent.putExtra("explanations", explanations);
                    startActivity(intent);
                })
                .show();
    }
}
