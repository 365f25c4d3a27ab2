/*
 * Provides the content of exam 12 to ExamActivity: four 40-long arrays read in parallel, where
 * position i holds question i + 1's image, options, key and explanation. The constructor passes
 * them up together with the exam number. Any edit must keep all four arrays aligned by index.
 */
package com.zalnovio.codemarocpermisplus;

/**
 * Practice exam 12: the question images examm12_1 to examm12_40. The answers offered, the key and the
 * explanations are placeholder data.
 */
public class Exam12Activity extends ExamActivity {

    /**
     * examm12_1 to examm12_40 in order; entry i is the picture for question i + 1.
     */
    private static final int[] QUESTION_IMAGES = {
            R.drawable.examm12_1, R.drawable.examm12_2, R.drawable.examm12_3, R.drawable.examm12_4,
            R.drawable.examm12_5, R.drawable.examm12_6, R.drawable.examm12_7, R.drawable.examm12_8,
            R.drawable.examm12_9, R.drawable.examm12_10, R.drawable.examm12_11, R.drawable.examm12_12,
            R.drawable.examm12_13, R.drawable.examm12_14, R.drawable.examm12_15, R.drawable.examm12_16,
            R.drawable.examm12_17, R.drawable.examm12_18, R.drawable.examm12_19, R.drawable.examm12_20,
            R.drawable.examm12_21, R.drawable.examm12_22, R.drawable.examm12_23, R.drawable.examm12_24,
            R.drawable.examm12_25, R.drawable.examm12_26, R.drawable.examm12_27, R.drawable.examm12_28,
            R.drawable.examm12_29, R.drawable.examm12_30, R.drawable.examm12_31, R.drawable.examm12_32,
            R.drawable.examm12_33, R.drawable.examm12_34, R.drawable.examm12_35, R.drawable.examm12_36,
            R.drawable.examm12_37, R.drawable.examm12_38, R.drawable.examm12_39, R.drawable.examm12_40
    };
    /**
     * Options offered, as numbers starting at 1. Entry 0 is {1, 2, 3, 4}, entry 4 is {1, 2, 3} and
     * entry 6 is {1, 2}, giving four, three and two choices.
     */
    private static final int[][] ANSWERS = {
            {1, 2, 3, 4}, {1, 2, 3}, {1, 2, 3, 4}, {1, 2, 3}, {1, 2, 3}, {1, 2, 3}, {1, 2}, {1, 2, 3, 4},
            {1, 2}, {1, 2, 3, 4}, {1, 2, 3, 4}, {1, 2, 3}, {1, 2}, {1, 2, 3, 4}, {1, 2}, {1, 2, 3},
            {1, 2, 3}, {1, 2, 3}, {1, 2, 3}, {1, 2, 3}, {1, 2}, {1, 2, 3, 4}, {1, 2}, {1, 2},
            {1, 2, 3, 4}, {1, 2}, {1, 2, 3}, {1, 2, 3, 4}, {1, 2, 3}, {1, 2, 3}, {1, 2, 3}, {1, 2, 3},
            {1, 2}, {1, 2, 3}, {1, 2}, {1, 2, 3}, {1, 2, 3, 4}, {1, 2, 3, 4}, {1, 2, 3}, {1, 2, 3}
    };
    /**
     * Right answers per question in the numbering of ANSWERS. Entry 0 is {3}, one of four options.
     * Entry 4 is {1, 2} out of three, and entry 7 (question 8) is {1, 4} out of four, so one
     * question can have two correct options.
     */
    private static final int[][] CORRECT_ANSWERS = {
            {3}, {2}, {4}, {3}, {1, 2}, {1, 3}, {2}, {1, 4}, {1, 2}, {1, 3},
            {3, 4}, {1, 3}, {2}, {4}, {1}, {2, 3}, {2, 3}, {1}, {3}, {2},
            {1}, {2}, {1, 2}, {1}, {3}, {2}, {2}, {4}, {1, 2}, {3},
            {1, 2}, {1}, {1}, {1, 3}, {1, 2}, {2, 3}, {3}, {2, 4}, {1}, {3}
    };
    /**
     * Arabic explanation per question naming the right option numbers. Entry 4 ends in 1 و 2 and
     * entry 7 in 1 و 4, the same pairs as CORRECT_ANSWERS[4] and [7].
     */
    private static final String[] EXPLANATIONS = {
            "الجواب الصحيح: 3", "الجواب الصحيح: 2", "الجواب الصحيح: 4", "الجواب الصحيح: 3",
            "الجواب الصحيح: 1 و 2", "الجواب الصحيح: 1 و 3", "الجواب الصحيح: 2", "الجواب الصحيح: 1 و 4",
            "الجواب الصحيح: 1 و 2", "الجواب الصحيح: 1 و 3", "الجواب الصحيح: 3 و 4", "الجواب الصحيح: 1 و 3",
            "الجواب الصحيح: 2", "الجواب الصحيح: 4", "الجواب الصحيح: 1", "الجواب الصحيح: 2 و 3",
            "الجواب الصحيح: 2 و 3", "الجواب الصحيح: 1", "الجواب الصحيح: 3", "الجواب الصحيح: 2",
            "الجواب الصحيح: 1", "الجواب الصحيح: 2", "الجواب الصحيح: 1 و 2", "الجواب الصحيح: 1",
            "الجواب الصحيح: 3", "الجواب الصحيح: 2", "الجواب الصحيح: 2", "الجواب الصحيح: 4",
            "الجواب الصحيح: 1 و 2", "الجواب الصحيح: 3", "الجواب الصحيح: 1 و 2", "الجواب الصحيح: 1",
            "الجواب الصحيح: 1", "الجواب الصحيح: 1 و 3", "الجواب الصحيح: 1 و 2", "الجواب الصحيح: 2 و 3",
            "الجواب الصحيح: 3", "الجواب الصحيح: 2 و 4", "الجواب الصحيح: 1", "الجواب الصحيح: 3"
    };

    /**
     * No-argument constructor; the exam number 12 and the arrays are constants of this class,
     * passed up in one call.
     */
    public Exam12Activity() {
        super(12, QUESTION_IMAGES, ANSWERS, CORRECT_ANSWERS, EXPLANATIONS);
    }
}
