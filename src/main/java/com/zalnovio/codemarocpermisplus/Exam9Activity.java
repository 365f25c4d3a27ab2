/*
 * Hands exam 9's data to ExamActivity, which runs the exam. The four arrays share one index per
 * question, so entry i of each is read together for question i. They must stay at 40 entries and
 * in the same order.
 */
package com.zalnovio.codemarocpermisplus;

/**
 * Practice exam 9: the question images examm9_1 to examm9_40. The answers offered, the key and the
 * explanations are placeholder data.
 */
public class Exam9Activity extends ExamActivity {

    /**
     * Question images; their count is the exam's length and the total in the counter.
     */
    private static final int[] QUESTION_IMAGES = {
            R.drawable.examm9_1, R.drawable.examm9_2, R.drawable.examm9_3, R.drawable.examm9_4,
            R.drawable.examm9_5, R.drawable.examm9_6, R.drawable.examm9_7, R.drawable.examm9_8,
            R.drawable.examm9_9, R.drawable.examm9_10, R.drawable.examm9_11, R.drawable.examm9_12,
            R.drawable.examm9_13, R.drawable.examm9_14, R.drawable.examm9_15, R.drawable.examm9_16,
            R.drawable.examm9_17, R.drawable.examm9_18, R.drawable.examm9_19, R.drawable.examm9_20,
            R.drawable.examm9_21, R.drawable.examm9_22, R.drawable.examm9_23, R.drawable.examm9_24,
            R.drawable.examm9_25, R.drawable.examm9_26, R.drawable.examm9_27, R.drawable.examm9_28,
            R.drawable.examm9_29, R.drawable.examm9_30, R.drawable.examm9_31, R.drawable.examm9_32,
            R.drawable.examm9_33, R.drawable.examm9_34, R.drawable.examm9_35, R.drawable.examm9_36,
            R.drawable.examm9_37, R.drawable.examm9_38, R.drawable.examm9_39, R.drawable.examm9_40
    };
    /**
     * Buttons shown per question, numbered 1 to 4 to fit answerButtons[answer - 1]. Question 1
     * offers all four; questions 3 and 4 offer only {1, 2}.
     */
    private static final int[][] ANSWERS = {
            {1, 2, 3, 4}, {1, 2, 3}, {1, 2}, {1, 2}, {1, 2, 3, 4}, {1, 2, 3, 4}, {1, 2}, {1, 2, 3, 4},
            {1, 2, 3}, {1, 2, 3, 4}, {1, 2, 3, 4}, {1, 2, 3}, {1, 2}, {1, 2}, {1, 2}, {1, 2, 3},
            {1, 2, 3}, {1, 2}, {1, 2, 3, 4}, {1, 2}, {1, 2}, {1, 2, 3}, {1, 2}, {1, 2, 3},
            {1, 2, 3}, {1, 2, 3}, {1, 2, 3}, {1, 2, 3}, {1, 2, 3, 4}, {1, 2, 3, 4}, {1, 2, 3, 4}, {1, 2, 3},
            {1, 2}, {1, 2, 3, 4}, {1, 2}, {1, 2}, {1, 2, 3}, {1, 2, 3}, {1, 2}, {1, 2, 3}
    };
    /**
     * Exact-set keys. Question 8 needs both 1 and 2, question 10 needs 1 and 3, and question 1
     * counts only for 3 alone, so a partial or extra choice scores nothing. A key number missing
     * from the offered set would make the question unscorable.
     */
    private static final int[][] CORRECT_ANSWERS = {
            {3}, {3}, {2}, {1}, {4}, {2}, {1}, {1, 2}, {3}, {1, 3},
            {1}, {1, 2}, {1, 2}, {1}, {1}, {1}, {1}, {1}, {2}, {1, 2},
            {1}, {1, 3}, {1, 2}, {1}, {1, 3}, {3}, {2}, {1, 3}, {1, 3}, {2},
            {1}, {1}, {2}, {2}, {1}, {1, 2}, {2}, {2}, {1}, {1, 3}
    };
    /**
     * Used only by the correction screen; question 10's text names 1 and 3, as its key does.
     */
    private static final String[] EXPLANATIONS = {
            "الجواب الصحيح: 3", "الجواب الصحيح: 3", "الجواب الصحيح: 2", "الجواب الصحيح: 1",
            "الجواب الصحيح: 4", "الجواب الصحيح: 2", "الجواب الصحيح: 1", "الجواب الصحيح: 1 و 2",
            "الجواب الصحيح: 3", "الجواب الصحيح: 1 و 3", "الجواب الصحيح: 1", "الجواب الصحيح: 1 و 2",
            "الجواب الصحيح: 1 و 2", "الجواب الصحيح: 1", "الجواب الصحيح: 1", "الجواب الصحيح: 1",
            "الجواب الصحيح: 1", "الجواب الصحيح: 1", "الجواب الصحيح: 2", "الجواب الصحيح: 1 و 2",
            "الجواب الصحيح: 1", "الجواب الصحيح: 1 و 3", "الجواب الصحيح: 1 و 2", "الجواب الصحيح: 1",
            "الجواب الصحيح: 1 و 3", "الجواب الصحيح: 3", "الجواب الصحيح: 2", "الجواب الصحيح: 1 و 3",
            "الجواب الصحيح: 1 و 3", "الجواب الصحيح: 2", "الجواب الصحيح: 1", "الجواب الصحيح: 1",
            "الجواب الصحيح: 2", "الجواب الصحيح: 2", "الجواب الصحيح: 1", "الجواب الصحيح: 1 و 2",
            "الجواب الصحيح: 2", "الجواب الصحيح: 2", "الجواب الصحيح: 1", "الجواب الصحيح: 1 و 3"
    };

    public Exam9Activity() {
        // The 9 goes only to ResultActivity, beside the score.
        super(9, QUESTION_IMAGES, ANSWERS, CORRECT_ANSWERS, EXPLANATIONS);
    }
}
