/*
 * Shows a get-ready message in Arabic and French. Two seconds later it opens the exam activity
 * chosen by the "examNumber" extra and finishes itself. The delayed start goes through a Handler
 * kept as a field, so onDestroy can cancel it.
 */
package com.zalnovio.codemarocpermisplus;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class ExamStartActivity extends AppCompatActivity {

    /**
     * Created during activity construction on the main thread, so the posted Runnable runs on the
     * UI thread.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_start);

        TextView messageTextViewArabic = findViewById(R.id.messageTextViewArabic);
        TextView messageTextViewFrench = findViewById(R.id.messageTextViewFrench);

        messageTextViewArabic.setText("إستعد(ي)، سيبدأ الإمتحان بعد قليل");
        messageTextViewFrench.setText("L'examen va commencer dans quelques secondes");

        int examNumber = getIntent().getIntExtra("examNumber", 1); // Set default value to 1 if examNumber is not found

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The lookup runs when the delay ends, using the exam number captured in onCreate.
                Class<?> examActivityClass = getExamActivityClass(examNumber);
                Intent examIntent = new Intent(ExamStartActivity.this, examActivityClass);
                startActivity(examIntent);
                // Finishing here means back from the exam skips this countdown screen.
                finish();
            }
        }, 2000); // Delay of 2 seconds (2000ms)
    }

    /** Leaving during the countdown (back) cancels the pending exam start. */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Maps 1 through 17 to Exam1Activity through Exam17Activity. Any other value, such as 0 or 18,
     * opens Exam1Activity.
     */
    private Class<?> getExamActivityClass(int examNumber) {
        switch (examNumber) {
        case 1:
                return Exam1Activity.class;
            case 2:
                return Exam2Activity.class;
            case 3:
                return Exam3Activity.class;
            case 4:
                return Exam4Activity.class;
            case 5:
                return Exam5Activity.class;
            case 6:
                return Exam6Activity.class;
            case 7:
                return Exam7Activity.class;
            case 8:
                return Exam8Activity.class;
            case 9:
                return Exam9Activity.class;
            case 10:
                return Exam10Activity.class;
            case 11:
                return Exam11Activity.class;
            case 12:
                return Exam12Activity.class;
            case 13:
                return Exam13Activity.class;
            case 14:
                return Exam14Activity.class;
            case 15:
                return Exam15Activity.class;
            case 16:
                return Exam16Activity.class;
            case 17:
                return Exam17Activity.class;
            default:
                return Exam1Activity.class; // Default to Exam1Activity if the exam number is unknown
        }
    }



}
