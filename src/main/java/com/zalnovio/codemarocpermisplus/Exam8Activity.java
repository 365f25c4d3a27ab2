/*
 * Supplies exam 8 to ExamActivity, which displays, scores and corrects it. The arrays are parallel
 * by question index, so position i in each describes the same question. All four must keep 40
 * entries in one order.
 */
package com.zalnovio.codemarocpermisplus;

/**
 * Practice exam 8: the question images examm8_1 to examm8_40. The answers offered, the key and the
 * explanations are placeholder data.
 */
public class Exam8Activity extends ExamActivity {

    /**
     * One image per question; ExamActivity takes the question total from this length.
     */
    private static final int[] QUESTION_IMAGES = {
            R.drawable.examm8_1, R.drawable.examm8_2, R.drawable.examm8_3, R.drawable.examm8_4,
            R.drawable.examm8_5, R.drawable.examm8_6, R.drawable.examm8_7, R.drawable.examm8_8,
            R.drawable.examm8_9, R.drawable.examm8_10, R.drawable.examm8_11, R.drawable.examm8_12,
            R.drawable.examm8_13, R.drawable.examm8_14, R.drawable.examm8_15, R.drawable.examm8_16,
            R.drawable.examm8_17, R.drawable.examm8_18, R.drawable.examm8_19, R.drawable.examm8_20,
            R.drawable.examm8_21, R.drawable.examm8_22, R.drawable.examm8_23, R.drawable.examm8_24,
            R.drawable.examm8_25, R.drawable.examm8_26, R.drawable.examm8_27, R.drawable.examm8_28,
            R.drawable.examm8_29, R.drawable.examm8_30, R.drawable.examm8_31, R.drawable.examm8_32,
            R.drawable.examm8_33, R.drawable.examm8_34, R.drawable.examm8_35, R.drawable.examm8_36,
            R.drawable.examm8_37, R.drawable.examm8_38, R.drawable.examm8_39, R.drawable.examm8_40
    };
    /**
     * Offered button numbers, each from 1 to 4 since ExamActivity indexes answerButtons with
     * answer - 1. Question 3 offers {1, 2}; questions 4 and 5 offer all four.
     */
    private static final int[][] ANSWERS = {
            {1, 2, 3}, {1, 2, 3}, {1, 2}, {1, 2, 3, 4}, {1, 2, 3, 4}, {1, 2, 3}, {1, 2, 3, 4}, {1, 2, 3},
            {1, 2, 3, 4}, {1, 2}, {1, 2}, {1, 2, 3}, {1, 2, 3}, {1, 2}, {1, 2, 3, 4}, {1, 2, 3, 4},
            {1, 2, 3}, {1, 2, 3}, {1, 2, 3}, {1, 2, 3}, {1, 2, 3}, {1, 2, 3}, {1, 2, 3}, {1, 2},
            {1, 2, 3}, {1, 2, 3, 4}, {1, 2, 3}, {1, 2}, {1, 2, 3}, {1, 2, 3}, {1, 2, 3, 4}, {1, 2},
            {1, 2}, {1, 2, 3}, {1, 2, 3, 4}, {1, 2}, {1, 2}, {1, 2, 3}, {1, 2, 3}, {1, 2}
    };
    /**
     * Keys matched as exact sets. Question 6 needs 1 and 2 together, question 9 needs 1 and 3, and
     * question 1 counts only for 2 alone. Each key number must be among the buttons its question
     * offers, or that question can never score.
     */
    private static final int[][] CORRECT_ANSWERS = {
            {2}, {1}, {1}, {4}, {4}, {1, 2}, {1}, {2}, {1, 3}, {2},
            {2}, {2}, {1}, {1}, {2, 3}, {2, 4}, {1, 2}, {1, 2}, {1, 2}, {3},
            {1}, {1}, {2}, {2}, {1, 2}, {1}, {1, 2}, {2}, {2, 3}, {3},
            {1}, {1}, {1}, {3}, {1, 4}, {1, 2}, {1, 2}, {2}, {3}, {1, 2}
    };
    /**
     * Given unchanged to the correction screen; question 9's text names 1 and 3, like its key.
     */
    private static final String[] EXPLANATIONS = {
            "الجواب الصحيح: 2", "الجواب الصحيح: 1", "الجواب الصحيح: 1", "الجواب الصحيح: 4",
            "الجواب الصحيح: 4", "الجواب الصحيح: 1 و 2", "الجواب الصحيح: 1", "الجواب الصحيح: 2",
            "الجواب الصحيح: 1 و 3", "الجواب الصحيح: 2", "الجواب الصحيح: 2", "الجواب الصحيح: 2",
            "الجواب الصحيح: 1", "الجواب الصحيح: 1", "الجواب الصحيح: 2 و 3", "الجواب الصحيح: 2 و 4",
            "الجواب الصحيح: 1 و 2", "الجواب الصحيح: 1 و 2", "الجواب الصحيح: 1 و 2", "الجواب الصحيح: 3",
            "الجواب الصحيح: 1", "الجواب الصحيح: 1", "الجواب الصحيح: 2", "الجواب الصحيح: 2",
            "الجواب الصحيح: 1 و 2", "الجواب الصحيح: 1", "الجواب الصحيح: 1 و 2", "الجواب الصحيح: 2",
            "الجواب الصحيح: 2 و 3", "الجواب الصحيح: 3", "الجواب الصحيح: 1", "الجواب الصحيح: 1",
            "الجواب الصحيح: 1", "الجواب الصحيح: 3", "الجواب الصحيح: 1 و 4", "الجواب الصحيح: 1 و 2",
            "الجواب الصحيح: 1 و 2", "الجواب الصحيح: 2", "الجواب الصحيح: 3", "الجواب الصحيح: 1 و 2"
    };

    public Exam8Activity() {
        // The 8 reaches only ResultActivity.
        super(8, QUESTION_IMAGES, ANSWERS, CORRECT_ANSWERS, EXPLANATIONS);
    }
}
