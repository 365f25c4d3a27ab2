/*
 * Holds exam 15's questions for ExamActivity: four same-length arrays of 40 entries, indexed so
 * that position i is question i + 1 in each. The exam number is passed with them to the superclass
 * constructor. Changing one array's order or size without the others breaks the pairing of image,
 * options and key.
 */
package com.zalnovio.codemarocpermisplus;

/**
 * Practice exam 15: the question images examm15_1 to examm15_40. The answers offered, the key and the
 * explanations are placeholder data.
 */
public class Exam15Activity extends ExamActivity {

    /**
     * Image ids examm15_1 to examm15_40. Entry i is shown as question i + 1's picture alongside
     * entry i of the other arrays.
     */
    private static final int[] QUESTION_IMAGES = {
            R.drawable.examm15_1, R.drawable.examm15_2, R.drawable.examm15_3, R.drawable.examm15_4,
            R.drawable.examm15_5, R.drawable.examm15_6, R.drawable.examm15_7, R.drawable.examm15_8,
            R.drawable.examm15_9, R.drawable.examm15_10, R.drawable.examm15_11, R.drawable.examm15_12,
            R.drawable.examm15_13, R.drawable.examm15_14, R.drawable.examm15_15, R.drawable.examm15_16,
            R.drawable.examm15_17, R.drawable.examm15_18, R.drawable.examm15_19, R.drawable.examm15_20,
            R.drawable.examm15_21, R.drawable.examm15_22, R.drawable.examm15_23, R.drawable.examm15_24,
            R.drawable.examm15_25, R.drawable.examm15_26, R.drawable.examm15_27, R.drawable.examm15_28,
            R.drawable.examm15_29, R.drawable.examm15_30, R.drawable.examm15_31, R.drawable.examm15_32,
            R.drawable.examm15_33, R.drawable.examm15_34, R.drawable.examm15_35, R.drawable.examm15_36,
            R.drawable.examm15_37, R.drawable.examm15_38, R.drawable.examm15_39, R.drawable.examm15_40
    };
    /**
     * Options for each question, numbered from 1. Entry 0 is {1, 2, 3}, entry 1 is {1, 2} and
     * entry 4 is {1, 2, 3, 4}.
     */
    private static final int[][] ANSWERS = {
            {1, 2, 3}, {1, 2}, {1, 2}, {1, 2, 3}, {1, 2, 3, 4}, {1, 2, 3}, {1, 2, 3}, {1, 2, 3, 4},
            {1, 2, 3, 4}, {1, 2, 3}, {1, 2, 3, 4}, {1, 2, 3, 4}, {1, 2, 3}, {1, 2}, {1, 2, 3}, {1, 2, 3, 4},
            {1, 2, 3}, {1, 2, 3}, {1, 2, 3}, {1, 2, 3}, {1, 2, 3}, {1, 2, 3}, {1, 2, 3, 4}, {1, 2, 3, 4},
            {1, 2}, {1, 2, 3, 4}, {1, 2, 3, 4}, {1, 2}, {1, 2}, {1, 2, 3}, {1, 2, 3}, {1, 2},
            {1, 2, 3, 4}, {1, 2, 3, 4}, {1, 2, 3, 4}, {1, 2, 3}, {1, 2}, {1, 2, 3, 4}, {1, 2, 3}, {1, 2, 3, 4}
    };
    /**
     * Correct options per question, in the numbering of ANSWERS. Entry 0 is {3}, the last of
     * three. Entry 4 (question 5) is {2, 3}, two right out of four. Entry 11 (question 12) is {1,
     * 4} out of four.
     */
    private static final int[][] CORRECT_ANSWERS = {
            {3}, {1}, {1}, {2}, {2, 3}, {1}, {1, 2}, {4}, {4}, {2},
            {1}, {1, 4}, {3}, {2}, {1, 3}, {4}, {3}, {3}, {2}, {3},
            {2}, {1, 2}, {4}, {3}, {1}, {1, 3}, {4}, {2}, {2}, {2, 3},
            {3}, {2}, {3}, {1}, {1, 4}, {3}, {1}, {2, 3}, {2}, {3}
    };
    /**
     * Arabic explanation per question naming the correct options. Entry 4 ends in 2 و 3 and entry
     * 11 in 1 و 4, the same numbers as CORRECT_ANSWERS[4] and [11].
     */
    private static final String[] EXPLANATIONS = {
            "الجواب الصحيح: 3", "الجواب الصحيح: 1", "الجواب الصحيح: 1", "الجواب الصحيح: 2",
            "الجواب الصحيح: 2 و 3", "الجواب الصحيح: 1", "الجواب الصحيح: 1 و 2", "الجواب الصحيح: 4",
            "الجواب الصحيح: 4", "الجواب الصحيح: 2", "الجواب الصحيح: 1", "الجواب الصحيح: 1 و 4",
            "الجواب الصحيح: 3", "الجواب الصحيح: 2", "الجواب الصحيح: 1 و 3", "الجواب الصحيح: 4",
            "الجواب الصحيح: 3", "الجواب الصحيح: 3", "الجواب الصحيح: 2", "الجواب الصحيح: 3",
            "الجواب الصحيح: 2", "الجواب الصحيح: 1 و 2", "الجواب الصحيح: 4", "الجواب الصحيح: 3",
            "الجواب الصحيح: 1", "الجواب الصحيح: 1 و 3", "الجواب الصحيح: 4", "الجواب الصحيح: 2",
            "الجواب الصحيح: 2", "الجواب الصحيح: 2 و 3", "الجواب الصحيح: 3", "الجواب الصحيح: 2",
            "الجواب الصحيح: 3", "الجواب الصحيح: 1", "الجواب الصحيح: 1 و 4", "الجواب الصحيح: 3",
            "الجواب الصحيح: 1", "الجواب الصحيح: 2 و 3", "الجواب الصحيح: 2", "الجواب الصحيح: 3"
    };

    /**
     * No-argument constructor passing 15 and this class's four arrays to the superclass.
     */
    public Exam15Activity() {
        super(15, QUESTION_IMAGES, ANSWERS, CORRECT_ANSWERS, EXPLANATIONS);
    }
}
