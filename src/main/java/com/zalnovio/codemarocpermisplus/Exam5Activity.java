/*
 * Provides exam 5's data to ExamActivity, which does everything else with it. Entry i of every
 * array belongs to question i and is read by that same index for display, scoring and correction.
 * Each array must therefore keep 40 entries in one shared order.
 */
package com.zalnovio.codemarocpermisplus;

/**
 * Practice exam 5: the question images quizooo5_1 to quizooo5_40. The answers offered, the key and the
 * explanations are placeholder data.
 */
public class Exam5Activity extends ExamActivity {

    /**
     * Question images in order; ExamActivity derives the question count, the "i / n" text and the
     * final index from this length.
     */
    private static final int[] QUESTION_IMAGES = {
            R.drawable.quizooo5_1, R.drawable.quizooo5_2, R.drawable.quizooo5_3, R.drawable.quizooo5_4,
            R.drawable.quizooo5_5, R.drawable.quizooo5_6, R.drawable.quizooo5_7, R.drawable.quizooo5_8,
            R.drawable.quizooo5_9, R.drawable.quizooo5_10, R.drawable.quizooo5_11, R.drawable.quizooo5_12,
            R.drawable.quizooo5_13, R.drawable.quizooo5_14, R.drawable.quizooo5_15, R.drawable.quizooo5_16,
            R.drawable.quizooo5_17, R.drawable.quizooo5_18, R.drawable.quizooo5_19, R.drawable.quizooo5_20,
            R.drawable.quizooo5_21, R.drawable.quizooo5_22, R.drawable.quizooo5_23, R.drawable.quizooo5_24,
            R.drawable.quizooo5_25, R.drawable.quizooo5_26, R.drawable.quizooo5_27, R.drawable.quizooo5_28,
            R.drawable.quizooo5_29, R.drawable.quizooo5_30, R.drawable.quizooo5_31, R.drawable.quizooo5_32,
            R.drawable.quizooo5_33, R.drawable.quizooo5_34, R.drawable.quizooo5_35, R.drawable.quizooo5_36,
            R.drawable.quizooo5_37, R.drawable.quizooo5_38, R.drawable.quizooo5_39, R.drawable.quizooo5_40
    };
    /**
     * Buttons shown per question, numbered 1 to 4 to fit answerButtons[answer - 1]. Question 39
     * offers all four, question 3 just the first two.
     */
    private static final int[][] ANSWERS = {
            {1, 2, 3}, {1, 2, 3, 4}, {1, 2}, {1, 2, 3, 4}, {1, 2}, {1, 2, 3}, {1, 2, 3, 4}, {1, 2, 3},
            {1, 2, 3}, {1, 2, 3}, {1, 2, 3}, {1, 2, 3}, {1, 2, 3}, {1, 2}, {1, 2, 3}, {1, 2, 3},
            {1, 2, 3}, {1, 2, 3}, {1, 2, 3}, {1, 2, 3}, {1, 2, 3}, {1, 2, 3}, {1, 2, 3, 4}, {1, 2, 3},
            {1, 2, 3, 4}, {1, 2, 3}, {1, 2, 3}, {1, 2, 3}, {1, 2, 3}, {1, 2}, {1, 2, 3}, {1, 2, 3},
            {1, 2, 3}, {1, 2}, {1, 2, 3}, {1, 2, 3}, {1, 2}, {1, 2, 3}, {1, 2, 3, 4}, {1, 2, 3}
    };
    /**
     * Key sets compared for exact equality. Question 1 needs 1 and 3 together, question 4 needs 3
     * and 4, and question 39 counts only for answer 4 alone. A key number the question does not
     * offer would make it impossible to score.
     */
    private static final int[][] CORRECT_ANSWERS = {
            {1, 3}, {2, 3}, {1, 2}, {3, 4}, {1}, {1}, {1}, {2}, {1}, {1, 3},
            {1}, {3}, {2, 3}, {1}, {2}, {1, 3}, {2}, {2}, {3}, {1},
            {1, 2}, {1}, {2}, {1}, {3}, {1, 2}, {1}, {3}, {2, 3}, {2},
            {1}, {2, 3}, {1, 2}, {2}, {2}, {3}, {1, 2}, {1, 3}, {4}, {2}
    };
    /**
     * Read only by the correction screen; the first text names 1 and 3, as the first key does.
     */
    private static final String[] EXPLANATIONS = {
            "الجواب الصحيح: 1 و 3", "الجواب الصحيح: 2 و 3", "الجواب الصحيح: 1 و 2", "الجواب الصحيح: 3 و 4",
            "الجواب الصحيح: 1", "الجواب الصحيح: 1", "الجواب الصحيح: 1", "الجواب الصحيح: 2",
            "الجواب الصحيح: 1", "الجواب الصحيح: 1 و 3", "الجواب الصحيح: 1", "الجواب الصحيح: 3",
            "الجواب الصحيح: 2 و 3", "الجواب الصحيح: 1", "الجواب الصحيح: 2", "الجواب الصحيح: 1 و 3",
            "الجواب الصحيح: 2", "الجواب الصحيح: 2", "الجواب الصحيح: 3", "الجواب الصحيح: 1",
            "الجواب الصحيح: 1 و 2", "الجواب الصحيح: 1", "الجواب الصحيح: 2", "الجواب الصحيح: 1",
            "الجواب الصحيح: 3", "الجواب الصحيح: 1 و 2", "الجواب الصحيح: 1", "الجواب الصحيح: 3",
            "الجواب الصحيح: 2 و 3", "الجواب الصحيح: 2", "الجواب الصحيح: 1", "الجواب الصحيح: 2 و 3",
            "الجواب الصحيح: 1 و 2", "الجواب الصحيح: 2", "الجواب الصحيح: 2", "الجواب الصحيح: 3",
            "الجواب الصحيح: 1 و 2", "الجواب الصحيح: 1 و 3", "الجواب الصحيح: 4", "الجواب الصحيح: 2"
    };

    public Exam5Activity() {
        // Exam number 5 goes only to ResultActivity.
        super(5, QUESTION_IMAGES, ANSWERS, CORRECT_ANSWERS, EXPLANATIONS);
    }
}
