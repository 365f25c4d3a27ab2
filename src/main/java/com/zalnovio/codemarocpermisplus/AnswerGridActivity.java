/*
 * Shows the result of a finished exam. It reads parallel per-question arrays from the launching
 * intent: images, answer choices, correct choices, the user's chosen set and explanations. It
 * counts a question as right only when the chosen set equals the correct set, then shows the score
 * and the error count. It builds one numbered button per question, green or red, and each button
 * opens ReviewActivity at that question with all the arrays. Back asks for confirmation before
 * leaving for examgridchoice.
 */
package com.zalnovio.codemarocpermisplus;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashSet;
import java.util.Set;

public class AnswerGridActivity extends AppCompatActivity {
    private static final String TAG = "AnswerGridActivity";
    private int[] questionImages;
    private int[][] answers;
    private int[][] correctAnswers;
    /**
     * One set of chosen answer ids per question. Comparing it as a set makes selection order
     * irrelevant.
     */
    private Set<Integer>[] userAnswers;
    private String[] explanations;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer_grid);

        try {
            Intent intent = getIntent();
            // Retrieve the exam data passed in the intent
            questionImages = intent.getIntArrayExtra("questionImages");
            answers = (int[][]) intent.getSerializableExtra("answers");
            correctAnswers = (int[][]) intent.getSerializableExtra("correctAnswers");
            userAnswers = (Set<Integer>[]) intent.getSerializableExtra("userAnswers");
            explanations = intent.getStringArrayExtra("explanations");

            int correctAnswersCount = calculateCorrectAnswers();
            // Every question not counted as correct is an error, unanswered ones included; for
            // example, 40 questions with 33 correct gives 7 errors. The count relies on
            // questionImages and correctAnswers having the same length.
            int errorsCount = questionImages.length - correctAnswersCount;

            TextView tvResult = findViewById(R.id.tvResult);
            tvResult.setText("نتيجتك هي: " + correctAnswersCount + "/" + questionImages.length);

            TextView tvErrors = findViewById(R.id.tvErrors);
            tvErrors.setText("عدد الأخطاء: " + errorsCount);

            setupAnswerGrid();
            // Show in-app review dialog if needed
            RatingHelper.checkAndShowInAppReview(this);
        } catch (Exception e) {
            Log.e(TAG, "Error in onCreate: ", e);
        }
    }

    /**
     * Builds a set from each question's correct choices and compares it with the user's set by
     * equality, so a partial answer scores nothing. For example, correct {2,3} against chosen
     * {3,2} counts, while chosen {2} or {2,3,4} does not.
     */
    private int calculateCorrectAnswers() {
        int correctCount = 0;
        for (int i = 0; i < correctAnswers.length; i++) {
            Set<Integer> correctSet = new HashSet<>();
            for (int correctAnswer : correctAnswers[i]) {
                correctSet.add(correctAnswer);
            }
            if (userAnswers[i].equals(correctSet)) {
                correctCount++;
            }
        }
        return correctCount;
    }

    private void setupAnswerGrid() {
        GridLayout gridLayout = findViewById(R.id.answerGrid);

        for (int i = 0; i < questionImages.length; i++) {
            Button button = new Button(this);
            button.setText(String.valueOf(i + 1));
            final int questionIndex = i; // Create a final variable for use in the anonymous inner class

            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent intent = new Intent(AnswerGridActivity.this,ReviewActivity.class);
                        intent.putExtra("questionImages", questionImages);
                        intent.putExtra("answers", answers);
                        intent.putExtra("correctAnswers", correctAnswers);
                        intent.putExtra("userAnswers", userAnswers); // No need to convert

                        intent.putExtra("explanations", explanations); // Pass the explanations
                        // The review screen receives every array plus this index, so it can open
                        // at the tapped question and still move between questions.
                        intent.putExtra("questionIndex", questionIndex);

                        startActivity(intent);
                    } catch (Exception e) {
                        Log.e(TAG, "Error in button click: ", e);
                    }
                }
            });

            // Uses the same set-equality rule as calculateCorrectAnswers, so the number of green
            // buttons equals the displayed score.
            Set<Integer> correctSet = new HashSet<>();
            for (int correctAnswer : correctAnswers[i]) {
                correctSet.add(correctAnswer);
            }

            if (userAnswers[i].equals(correctSet)) {
                button.setBackgroundColor(Color.GREEN);
            } else {
                button.setBackgroundColor(Color.RED);
            }

            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            // A width of 0 with a column weight of 1 lets GridLayout stretch the buttons so they
            // share the row width equally.
            params.width = 0;
            params.height = GridLayout.LayoutParams.WRAP_CONTENT;
            params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f);
            // These margins are raw pixels, not dp.
            params.setMargins(8, 8, 8, 8);

            button.setLayoutParams(params);
            gridLayout.addView(button);
        }
    }
    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour. "No" only closes the dialog, and "Yes" leaves
        // through the chosen screen instead of returning to the exam.
        new AlertDialog.Builder(this)
                .setMessage("هل تريد حقاً الخروج من عملية التصحيح؟")
                .setPositiveButton("نعم", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Navigate to the exam grid choice screen
                        Intent intent = new Intent(AnswerGridActivity.this, examgridchoice.class);
                        startActivity(intent);
                        // Removes this result screen from the back stack, so back from
                        // examgridchoice does not come here.
                        finish();
                    }
                })
                .setNegativeButton("لا", null)
                .show();
    }

}
