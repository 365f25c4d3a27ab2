/*
 * Shows the outcome of a finished exam from three intent extras: score, totalQuestions and
 * examNumber, which default to 0, 0 and 1 when absent. onCreate builds the score line, has
 * getResultMessage pick the evaluation text and medal, saves the score per exam, plays a sound for
 * the score band and credits the score as points through UserManager. Back presses go through a
 * confirmation dialog that opens examgridchoice and closes this screen. The MediaPlayer started by
 * playSoundForScore is kept in a field so onDestroy can release it.
 */
package com.zalnovio.codemarocpermisplus;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

public class ResultActivity extends AppCompatActivity {
    private UserManager userManager;
    private MediaPlayer mediaPlayer;  // Declare MediaPlayer
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);

        userManager = new UserManager(this);

        // Get score from intent
        int score = getIntent().getIntExtra("score", 0);
        int totalQuestions = getIntent().getIntExtra("totalQuestions", 0);
        // A missing extra falls back to exam 1, so its score is written under the key for exam 1.
        int examNumber = getIntent().getIntExtra("examNumber", 1);
        // Set the result text
        TextView resultText = findViewById(R.id.resultText);
        ImageView medalImage = findViewById(R.id.medalImage);
        TextView evaluationText = findViewById(R.id.evaluationText);

        String resultMessage = "انتهى الاختبار! نتيجتك: " + score + "/" + totalQuestions + ".";

        // Determine evaluation message and medal image based on score

        String message = getResultMessage(score, medalImage);

        resultText.setText(resultMessage);


        evaluationText.setText(message);



        // Runs on every creation, including recreation; the key is simply overwritten with the
        // same value.
        storeExamScore(score, examNumber);

        // Play sound based on result
        playSoundForScore(score);

        // Only the first creation credits the score; a recreation (rotation) brings saved state.
        if (savedInstanceState == null) {
            userManager.addPoints(score);
        }

        Toast.makeText(this, " لقد حصلت على " + score + " نقاط مكافئة.", Toast.LENGTH_LONG).show();
    }

    /**
     * Sets the medal image as a side effect and returns the message. Only the exact scores 30 to
     * 40 have their own case; anything else, such as 0 from a missing extra or 41, falls to
     * default with nonmedal. For example, 37 gives the encouragement medal and its message, while
     * 29 gives nonmedal.
     */
    private String getResultMessage(int score, ImageView medalImage) {
        String message;
        switch (score) {
            case 40:
                medalImage.setImageResource(R.drawable.gold_medal);
                message = "أنت متمكن جداً من قواعد السياقة! أنا معجب بك!";
                break;
            case 39:
                medalImage.setImageResource(R.drawable.silver_medal);
                message = "نتيجة رائعة! اقتربت جداً من الكمال.";
                break;
            case 38:
                medalImage.setImageResource(R.drawable.bronze_medal);
                message = "أداء ممتاز! أنت على الطريق الصحيح.";
                break;
            case 37:
                medalImage.setImageResource(R.drawable.encouragement_medal);
                message = "جيد جداً، لكن يمكنك تحسين مستواك قليلاً.";
                break;
            case 36:
                medalImage.setImageResource(R.drawable.encouragement_medal);
                message = "جيد جداً، استمر في المحاولة.";
                break;
            case 35:
                medalImage.setImageResource(R.drawable.encouragement_medal);
                message = "أداء جيد، لكن هناك مجال للتحسين.";
                break;
            case 34:
                medalImage.setImageResource(R.drawable.encouragement_medal);
                message = "أداء مقبول، حاول التركيز أكثر.";
                break;
            case 33:
                medalImage.setImageResource(R.drawable.encouragement_medal);
                message = "نتيجة مقبولة، لكن تحتاج إلى مراجعة بعض القواعد.";
                break;
            case 32:
                medalImage.setImageResource(R.drawable.encouragement_medal);
                message = "نجحت بفارق بسيط جدا، لكن تحتاج إلى المزيد من المراجعة.";
                break;
            case 31:
                medalImage.setImageResource(R.drawable.encouragement_medal);
                message = "أنت على الطريق الصحيح، لم تنجح ولكن عليك تحسين فهمك للقواعد السر في فهم القواعد.";
                break;
            case 30:
                medalImage.setImageResource(R.drawable.encouragement_medal);
                message = "لاسف لم تنجح ، تحتاج إلى المزيد من المراجعة  سر النجاح في فهم القواعد وليس الحفظ.";
                break;
            default:
                medalImage.setImageResource(R.drawable.nonmedal);
                message = "للأسف، لم تحقق النجاح هذه المرة. " +
                        "نوصي بمراجعة القواعد الأساسية والتركيز على تعزيز فهمك، " +
                        "لتحسين أدائك في المحاولات القادمة اليك السر .السر في فهم القواعد.";
                break;
        }
        return message;
    }

    private void storeExamScore(int score, int examNumber) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // With examNumber 3 the key is "lastExamScore_3", so each exam keeps only its latest
        // score; apply() writes in the background without blocking the UI thread.
        editor.putInt("lastExamScore_" + examNumber, score);  // Use a unique key based on examNumber
        editor.apply();
    }

    private void playSoundForScore(int score) {
        int soundResId;

        // Sound bands: 39 or 40 play success_39, 32 to 38 play sucs, and everything else plays
        // failresult. So 31 and 30 get the encouragement medal from getResultMessage but the fail
        // sound.
        if (score == 39 || score == 40) {
            soundResId = R.raw.success_39;  // Play success sound for top scores
        }
        else if (score >= 32 && score <= 38){ soundResId = R.raw.sucs;}
        else {
            soundResId = R.raw.failresult;
        }
        // Kept in the field rather than a local so onDestroy can release it.
        mediaPlayer = MediaPlayer.create(this, soundResId);  // Create MediaPlayer with the selected sound
        mediaPlayer.start();  // Start playing the sound
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour; the screen only closes if the user picks the
        // positive button.
        showConfirmDialog();
    }

    private void showConfirmDialog() {
        new AlertDialog.Builder(this)
                .setTitle("تأكيد العودة")
                .setMessage("هل تريد العودة إلى صفحة اختيار الامتحان؟")
                .setPositiveButton("نعم", (dialog, which) -> {
                    // Starting the chooser and then calling finish() removes this result screen
                    // from the back stack, so back from the chooser does not return here.
                    Intent intent = new Intent(ResultActivity.this, examgridchoice.class);
                    startActivity(intent);
                    finish();
                })
                .setNegativeButton("لا", (dialog, which) -> dialog.dismiss())
                .show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Release the MediaPlayer if one was created
        if (mediaPlayer != null) {
            // Frees the player's native resources; setting the field to null stops a second
            // release of the same object.
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
