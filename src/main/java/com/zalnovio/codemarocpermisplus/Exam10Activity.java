/*
 * Supplies exam 10 to ExamActivity as four parallel 40-entry arrays, where index i describes
 * question i + 1, plus the exam number. The class has no methods of its own. When editing, keep
 * the four arrays the same length and in the same question order.
 */
package com.zalnovio.codemarocpermisplus;

/**
 * Practice exam 10: the question images examm10_1 to examm10_40. The answers offered, the key and the
 * explanations are placeholder data.
 */
public class Exam10Activity extends ExamActivity {

    /**
     * Drawable ids in question order: index 0 is examm10_1 and index 39 is examm10_40. Inserting
     * or removing one entry shifts every later image against the other three arrays.
     */
    private static final int[] QUESTION_IMAGES = {
            R.drawable.examm10_1, R.drawable.examm10_2, R.drawable.examm10_3, R.drawable.examm10_4,
            R.drawable.examm10_5, R.drawable.examm10_6, R.drawable.examm10_7, R.drawable.examm10_8,
            R.drawable.examm10_9, R.drawable.examm10_10, R.drawable.examm10_11, R.drawable.examm10_12,
            R.drawable.examm10_13, R.drawable.examm10_14, R.drawable.examm10_15, R.drawable.examm10_16,
            R.drawable.examm10_17, R.drawable.examm10_18, R.drawable.examm10_19, R.drawable.examm10_20,
            R.drawable.examm10_21, R.drawable.examm10_22, R.drawable.examm10_23, R.drawable.examm10_24,
            R.drawable.examm10_25, R.drawable.examm10_26, R.drawable.examm10_27, R.drawable.examm10_28,
            R.drawable.examm10_29, R.drawable.examm10_30, R.drawable.examm10_31, R.drawable.examm10_32,
            R.drawable.examm10_33, R.drawable.examm10_34, R.drawable.examm10_35, R.drawable.examm10_36,
            R.drawable.examm10_37, R.drawable.examm10_38, R.drawable.examm10_39, R.drawable.examm10_40
    };
    /**
     * Option numbers offered for each question, counted from 1. Index 0 is {1, 2}, a two-option
     * question, while index 9 is {1, 2, 3, 4}.
     */
    private static final int[][] ANSWERS = {
            {1, 2}, {1, 2, 3}, {1, 2, 3}, {1, 2}, {1, 2}, {1, 2}, {1, 2, 3}, {1, 2, 3},
            {1, 2, 3}, {1, 2, 3, 4}, {1, 2, 3, 4}, {1, 2, 3}, {1, 2, 3}, {1, 2, 3, 4}, {1, 2, 3}, {1, 2, 3, 4},
            {1, 2, 3, 4}, {1, 2}, {1, 2, 3}, {1, 2, 3, 4}, {1, 2, 3}, {1, 2, 3, 4}, {1, 2, 3}, {1, 2},
            {1, 2, 3}, {1, 2, 3}, {1, 2, 3}, {1, 2}, {1, 2, 3}, {1, 2, 3, 4}, {1, 2, 3, 4}, {1, 2, 3},
            {1, 2, 3, 4}, {1, 2, 3, 4}, {1, 2, 3}, {1, 2, 3}, {1, 2, 3, 4}, {1, 2}, {1, 2, 3}, {1, 2, 3, 4}
    };
    /**
     * Right option numbers per question, on the same 1-based scale as ANSWERS; an entry may hold
     * two numbers. Index 9 (question 10) is {2, 4} out of four options offered, and index 12 is
     * {1, 2} out of three.
     */
    private static final int[][] CORRECT_ANSWERS = {
            {1}, {2}, {1}, {2}, {2}, {1}, {2}, {3}, {1}, {2, 4},
            {1}, {2}, {1, 2}, {1}, {1, 3}, {1}, {1}, {2}, {1}, {2},
            {2}, {3}, {1}, {2}, {1}, {2}, {1}, {2}, {2}, {4},
            {2}, {3}, {4}, {2, 4}, {2}, {1}, {1, 2}, {1}, {2}, {4}
    };
    /**
     * Arabic line per question naming the correct options, with two numbers joined by و. Index 9
     * ends in 2 و 4, the same as CORRECT_ANSWERS[9], so a key change needs the matching text
     * change here.
     */
    private static final String[] EXPLANATIONS = {
            "الجواب الصحيح: 1", "الجواب الصحيح: 2", "الجواب الصحيح: 1", "الجواب الصحيح: 2",
            "الجواب الصحيح: 2", "الجواب الصحيح: 1", "الجواب الصحيح: 2", "الجواب الصحيح: 3",
            "الجواب الصحيح: 1", "الجواب الصحيح: 2 و 4", "الجواب الصحيح: 1", "الجواب الصحيح: 2",
            "الجواب الصحيح: 1 و 2", "الجواب الصحيح: 1", "الجواب الصحيح: 1 و 3", "الجواب الصحيح: 1",
            "الجواب الصحيح: 1", "الجواب الصحيح: 2", "الجواب الصحيح: 1", "الجواب الصحيح: 2",
            "الجواب الصحيح: 2", "الجواب الصحيح: 3", "الجواب الصحيح: 1", "الجواب الصحيح: 2",
            "الجواب الصحيح: 1", "الجواب الصحيح: 2", "الجواب الصحيح: 1", "الجواب الصحيح: 2",
            "الجواب الصحيح: 2", "الجواب الصحيح: 4", "الجواب الصحيح: 2", "الجواب الصحيح: 3",
            "الجواب الصحيح: 4", "الجواب الصحيح: 2 و 4", "الجواب الصحيح: 2", "الجواب الصحيح: 1",
            "الجواب الصحيح: 1 و 2", "الجواب الصحيح: 1", "الجواب الصحيح: 2", "الجواب الصحيح: 4"
    };

    /**
     * Needs no arguments: the number 10 and the four arrays are fixed in this class and handed up
     * in a single call.
     */
    public Exam10Activity() {
        super(10, QUESTION_IMAGES, ANSWERS, CORRECT_ANSWERS, EXPLANATIONS);
    }
}
