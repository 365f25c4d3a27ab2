/*
 * Feeds exam 13 into ExamActivity through its constructor: the exam number plus four parallel
 * arrays of 40 entries each. Index i holds question i + 1 in every array. There is no other logic,
 * so correctness rests on the arrays staying aligned and equally long.
 */
package com.zalnovio.codemarocpermisplus;

/**
 * Practice exam 13: the question images examm13_1 to examm13_40. The answers offered, the key and the
 * explanations are placeholder data.
 */
public class Exam13Activity extends ExamActivity {

    /**
     * Question pictures from examm13_1 to examm13_40, in that order. Removing or reordering one
     * would pair later images with the wrong key.
     */
    private static final int[] QUESTION_IMAGES = {
            R.drawable.examm13_1, R.drawable.examm13_2, R.drawable.examm13_3, R.drawable.examm13_4,
            R.drawable.examm13_5, R.drawable.examm13_6, R.drawable.examm13_7, R.drawable.examm13_8,
            R.drawable.examm13_9, R.drawable.examm13_10, R.drawable.examm13_11, R.drawable.examm13_12,
            R.drawable.examm13_13, R.drawable.examm13_14, R.drawable.examm13_15, R.drawable.examm13_16,
            R.drawable.examm13_17, R.drawable.examm13_18, R.drawable.examm13_19, R.drawable.examm13_20,
            R.drawable.examm13_21, R.drawable.examm13_22, R.drawable.examm13_23, R.drawable.examm13_24,
            R.drawable.examm13_25, R.drawable.examm13_26, R.drawable.examm13_27, R.drawable.examm13_28,
            R.drawable.examm13_29, R.drawable.examm13_30, R.drawable.examm13_31, R.drawable.examm13_32,
            R.drawable.examm13_33, R.drawable.examm13_34, R.drawable.examm13_35, R.drawable.examm13_36,
            R.drawable.examm13_37, R.drawable.examm13_38, R.drawable.examm13_39, R.drawable.examm13_40
    };
    /**
     * Option numbers per question, starting at 1. Entry 2 is {1, 2, 3} with three choices, and
     * entry 9 is {1, 2, 3, 4} with four.
     */
    private static final int[][] ANSWERS = {
            {1, 2, 3}, {1, 2, 3}, {1, 2, 3}, {1, 2, 3}, {1, 2, 3}, {1, 2}, {1, 2, 3}, {1, 2, 3},
            {1, 2, 3}, {1, 2, 3, 4}, {1, 2, 3}, {1, 2, 3}, {1, 2, 3}, {1, 2, 3, 4}, {1, 2, 3}, {1, 2, 3},
            {1, 2, 3}, {1, 2, 3, 4}, {1, 2, 3}, {1, 2, 3, 4}, {1, 2, 3, 4}, {1, 2}, {1, 2, 3, 4}, {1, 2, 3, 4},
            {1, 2, 3}, {1, 2, 3}, {1, 2, 3, 4}, {1, 2}, {1, 2, 3}, {1, 2}, {1, 2, 3, 4}, {1, 2, 3, 4},
            {1, 2}, {1, 2}, {1, 2}, {1, 2}, {1, 2, 3, 4}, {1, 2, 3}, {1, 2}, {1, 2, 3}
    };
    /**
     * Key for each question, in the same 1-based option numbers as ANSWERS. Entry 2 (question 3)
     * is {1, 3}: options 1 and 3 are both right out of three. Entry 9 (question 10) is {4}, the
     * last of four.
     */
    private static final int[][] CORRECT_ANSWERS = {
            {3}, {3}, {1, 3}, {1}, {1}, {1, 2}, {2, 3}, {2, 3}, {3}, {4},
            {2}, {3}, {3}, {3}, {2}, {2}, {1}, {2}, {1, 3}, {4},
            {4}, {2}, {2}, {2, 3}, {2, 3}, {1, 3}, {1}, {2}, {1}, {1, 2},
            {1}, {1, 3}, {2}, {2}, {1, 2}, {1}, {4}, {2}, {1}, {3}
    };
    /**
     * Explanation line per question in Arabic, naming the correct options. Entry 2 ends in 1 و 3
     * and entry 9 in 4, in step with CORRECT_ANSWERS.
     */
    private static final String[] EXPLANATIONS = {
            "الجواب الصحيح: 3", "الجواب الصحيح: 3", "الجواب الصحيح: 1 و 3", "الجواب الصحيح: 1",
            "الجواب الصحيح: 1", "الجواب الصحيح: 1 و 2", "الجواب الصحيح: 2 و 3", "الجواب الصحيح: 2 و 3",
            "الجواب الصحيح: 3", "الجواب الصحيح: 4", "الجواب الصحيح: 2", "الجواب الصحيح: 3",
            "الجواب الصحيح: 3", "الجواب الصحيح: 3", "الجواب الصحيح: 2", "الجواب الصحيح: 2",
            "الجواب الصحيح: 1", "الجواب الصحيح: 2", "الجواب الصحيح: 1 و 3", "الجواب الصحيح: 4",
            "الجواب الصحيح: 4", "الجواب الصحيح: 2", "الجواب الصحيح: 2", "الجواب الصحيح: 2 و 3",
            "الجواب الصحيح: 2 و 3", "الجواب الصحيح: 1 و 3", "الجواب الصحيح: 1", "الجواب الصحيح: 2",
            "الجواب الصحيح: 1", "الجواب الصحيح: 1 و 2", "الجواب الصحيح: 1", "الجواب الصحيح: 1 و 3",
            "الجواب الصحيح: 2", "الجواب الصحيح: 2", "الجواب الصحيح: 1 و 2", "الجواب الصحيح: 1",
            "الجواب الصحيح: 4", "الجواب الصحيح: 2", "الجواب الصحيح: 1", "الجواب الصحيح: 3"
    };

    /**
     * Called without arguments. It hands 13 and the four arrays to the superclass constructor.
     */
    public Exam13Activity() {
        super(13, QUESTION_IMAGES, ANSWERS, CORRECT_ANSWERS, EXPLANATIONS);
    }
}
