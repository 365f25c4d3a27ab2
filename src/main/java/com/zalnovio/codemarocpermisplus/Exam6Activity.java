/*
 * Passes exam 6's content to ExamActivity, which shows, scores and corrects it. The four arrays
 * are indexed together, entry i of each belonging to question i. Each keeps 40 entries in one
 * order; changing one array alone would pair an image with the wrong buttons, key or text.
 */
package com.zalnovio.codemarocpermisplus;

/**
 * Practice exam 6: the question images examnarsa_1 to examnarsa_40. The answers offered, the key and the
 * explanations are placeholder data.
 */
public class Exam6Activity extends ExamActivity {

    /**
     * One image per question; ExamActivity counts the questions by this array's length.
     */
    private static final int[] QUESTION_IMAGES = {
            R.drawable.examnarsa_1, R.drawable.examnarsa_2, R.drawable.examnarsa_3, R.drawable.examnarsa_4,
            R.drawable.examnarsa_5, R.drawable.examnarsa_6, R.drawable.examnarsa_7, R.drawable.examnarsa_8,
            R.drawable.examnarsa_9, R.drawable.examnarsa_10, R.drawable.examnarsa_11, R.drawable.examnarsa_12,
            R.drawable.examnarsa_13, R.drawable.examnarsa_14, R.drawable.examnarsa_15, R.drawable.examnarsa_16,
            R.drawable.examnarsa_17, R.drawable.examnarsa_18, R.drawable.examnarsa_19, R.drawable.examnarsa_20,
            R.drawable.examnarsa_21, R.drawable.examnarsa_22, R.drawable.examnarsa_23, R.drawable.examnarsa_24,
            R.drawable.examnarsa_25, R.drawable.examnarsa_26, R.drawable.examnarsa_27, R.drawable.examnarsa_28,
            R.drawable.examnarsa_29, R.drawable.examnarsa_30, R.drawable.examnarsa_31, R.drawable.examnarsa_32,
            R.drawable.examnarsa_33, R.drawable.examnarsa_34, R.drawable.examnarsa_35, R.drawable.examnarsa_36,
            R.drawable.examnarsa_37, R.drawable.examnarsa_38, R.drawable.examnarsa_39, R.drawable.examnarsa_40
    };
    /**
     * Visible buttons per question, each number 1 to 4 since the button is found at answer - 1.
     * Many questions here offer only {1, 2}; question 24 offers all four.
     */
    private static final int[][] ANSWERS = {
            {1, 2}, {1, 2}, {1, 2, 3}, {1, 2, 3}, {1, 2, 3, 4}, {1, 2, 3}, {1, 2}, {1, 2, 3},
            {1, 2}, {1, 2}, {1, 2, 3}, {1, 2}, {1, 2, 3, 4}, {1, 2}, {1, 2}, {1, 2, 3},
            {1, 2, 3}, {1, 2}, {1, 2}, {1, 2, 3}, {1, 2, 3}, {1, 2}, {1, 2}, {1, 2, 3, 4},
            {1, 2}, {1, 2, 3}, {1, 2, 3}, {1, 2, 3, 4}, {1, 2}, {1, 2, 3}, {1, 2, 3, 4}, {1, 2, 3, 4},
            {1, 2, 3, 4}, {1, 2, 3, 4}, {1, 2, 3, 4}, {1, 2, 3}, {1, 2, 3, 4}, {1, 2, 3}, {1, 2, 3}, {1, 2, 3, 4}
    };
    /**
     * Key sets, scored only on an exact match. Question 7 requires both 1 and 2, question 5
     * requires 1 and 4, and question 24 accepts 4 alone. Keys must use offered numbers, or the
     * question could never be answered right.
     */
    private static final int[][] CORRECT_ANSWERS = {
            {2}, {2}, {1}, {1}, {1, 4}, {3}, {1, 2}, {2, 3}, {1, 2}, {1},
            {1}, {1}, {1}, {1}, {2}, {2, 3}, {1}, {1}, {2}, {2},
            {2}, {2}, {1, 2}, {4}, {2}, {1, 2}, {2, 3}, {1, 2}, {2}, {3},
            {3}, {3, 4}, {4}, {4}, {4}, {1}, {3}, {2}, {1, 2}, {1, 2}
    };
    /**
     * Handed unchanged to the correction screen; the fifth text names 1 and 4, as key entry 5
     * does.
     */
    private static final String[] EXPLANATIONS = {
            "الجواب الصحيح: 2", "الجواب الصحيح: 2", "الجواب الصحيح: 1", "الجواب الصحيح: 1",
            "الجواب الصحيح: 1 و 4", "الجواب الصحيح: 3", "الجواب الصحيح: 1 و 2", "الجواب الصحيح: 2 و 3",
            "الجواب الصحيح: 1 و 2", "الجواب الصحيح: 1", "الجواب الصحيح: 1", "الجواب الصحيح: 1",
            "الجواب الصحيح: 1", "الجواب الصحيح: 1", "الجواب الصحيح: 2", "الجواب الصحيح: 2 و 3",
            "الجواب الصحيح: 1", "الجواب الصحيح: 1", "الجواب الصحيح: 2", "الجواب الصحيح: 2",
            "الجواب الصحيح: 2", "الجواب الصحيح: 2", "الجواب الصحيح: 1 و 2", "الجواب الصحيح: 4",
            "الجواب الصحيح: 2", "الجواب الصحيح: 1 و 2", "الجواب الصحيح: 2 و 3", "الجواب الصحيح: 1 و 2",
            "الجواب الصحيح: 2", "الجواب الصحيح: 3", "الجواب الصحيح: 3", "الجواب الصحيح: 3 و 4",
            "الجواب الصحيح: 4", "الجواب الصحيح: 4", "الجواب الصحيح: 4", "الجواب الصحيح: 1",
            "الجواب الصحيح: 3", "الجواب الصحيح: 2", "الجواب الصحيح: 1 و 2", "الجواب الصحيح: 1 و 2"
    };

    public Exam6Activity() {
        // The 6 is forwarded only to ResultActivity.
        super(6, QUESTION_IMAGES, ANSWERS, CORRECT_ANSWERS, EXPLANATIONS);
    }
}
