/*
 * Runs an image quiz in which each question is a drawable, and the four option buttons' labels are
 * parsed as numbers and matched against the expected answer for the current index. The answered
 * flag lets only the first option tap on a question score. Clear unlocks the question and takes
 * back a point it gave. Confirm moves to the next image and resets both flags, and on the last
 * image it shows the final score instead. A 30-second countdown, started once in onCreate, only
 * shows a toast when it ends and is cancelled in onDestroy.
 */
package com.zalnovio.codemarocpermisplus;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class quiztawkof extends AppCompatActivity implements View.OnClickListener {

    private ImageView questionImage;
    private Button option1, option2, option3, option4;
    private Button confirmButton, clearButton;

    /**
     * The length of this array sets the number of questions, because confirm stops advancing at
     * its last index.
     */
    private static final int[] questionImages = {
            R.drawable.twkof1,
            R.drawable.twkof2,
            R.drawable.twkof3,
            R.drawable.twkof4,
            R.drawable.twkof5
    };

    private int currentQuestionIndex = 0;
    private int correctAnswers = 0;
    /**
     * Locks scoring after the first option tap on a question until confirm or clear resets it.
     */
    private boolean answered = false;
    /** True while the current question's scored answer is the right one. */
    private boolean answeredCorrectly = false;
    private CountDownTimer timer;

    /**
     * Expected option number per question index, compared with the integer parsed from the tapped
     * button's label.
     */
    private static final int[] correctAnswersArray = {1, 3, 1, 3, 1, 3, 1, 3, 1, 3, 1, 3, 1, 3, 1};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiztawkof);

        questionImage = findViewById(R.id.question_image);
        option1 = findViewById(R.id.option_1);
        option2 = findViewById(R.id.option_2);
        option3 = findViewById(R.id.option_3);
        option4 = findViewById(R.id.option_4);
        confirmButton = findViewById(R.id.confirm_button);
        clearButton = findViewById(R.id.clear_button);

        option1.setOnClickListener(this);
        option2.setOnClickListener(this);
        option3.setOnClickListener(this);
        option4.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);

        showQuestion(currentQuestionIndex);

        // Start the timer
        timer = new CountDownTimer(30000, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                // Time's up!
                Toast.makeText(quiztawkof.this, "Time's up!", Toast.LENGTH_SHORT).show();
            }
        }.start();
    }

    @Override
    public void onClick(View v) {
        if (v == option1 || v == option2 || v == option3 || v == option4) {
            if (!answered) {
                Button clickedButton = (Button) v;
                // Option labels must be plain integers such as "3", or parseInt throws
                // NumberFormatException.
                int chosenAnswer = Integer.parseInt(clickedButton.getText().toString());
                // For example, at index 1 the expected value is 3, so only a tap on the button
                // labelled "3" scores.
                if (chosenAnswer == correctAnswersArray[currentQuestionIndex]) {
                    correctAnswers++;
                    answeredCorrectly = true;
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "Incorrect!", Toast.LENGTH_SHORT).show();
                }
                answered = true;
            }
        } else if (v == confirmButton) {
            // With five images this advances while the index is below 4; at index 4 confirm only
            // reports the score. Confirm does not require an answer first.
            if (currentQuestionIndex < questionImages.length - 1) {
                currentQuestionIndex++;
                showQuestion(currentQuestionIndex);
                answered = false;
                answeredCorrectly = false;
            } else {
                Toast.makeText(this, "Quiz finished. Correct answers: " + correctAnswers, Toast.LENGTH_SHORT).show();
            }
        } else if (v == clearButton) {
            // This re-arms scoring for the current question and takes back a point it gave.
            if (answeredCorrectly) {
                // Tapping the right option sets the score to 1, clear brings it back to 0, and a
                // second right tap makes it 1 again, so one question never counts twice.
                correctAnswers--;
                answeredCorrectly = false;
            }
            answered = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the countdown, so onFinish cannot show its toast after the screen is
        // gone.
        timer.cancel();
    }

    /**
     * Only the image changes; the option labels stay the same for every question.
     */
    private void showQuestion(int questionIndex) {
        questionImage.setImageResource(questionImages[questionIndex]);
    }
}
