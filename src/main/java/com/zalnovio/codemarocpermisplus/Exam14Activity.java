/*
 * Packages exam 14 for ExamActivity: the constructor passes the exam number and four arrays, each
 * 40 long, in which the same index refers to the same question. Index 0 is question 1 and index 39
 * is question 40. No other code reads or changes the arrays here, so their alignment is the whole
 * contract.
 */
package com.zalnovio.codemarocpermisplus;

/**
 * Practice exam 14: the question images examm14_1 to examm14_40. The answers offered, the key and the
 * explanations are placeholder data.
 */
public class Exam14Activity extends ExamActivity {

    /**
     * examm14_1 through examm14_40 in question order. The array index, not the name, links an
     * image to its options and key.
     */
    private static final int[] QUESTION_IMAGES = {
            R.drawable.examm14_1, R.drawable.examm14_2, R.drawable.examm14_3, R.drawable.examm14_4,
            R.drawable.examm14_5, R.drawable.examm14_6, R.drawable.examm14_7, R.drawable.examm14_8,
            R.drawable.examm14_9, R.drawable.examm14_10, R.drawable.examm14_11, R.drawable.examm14_12,
            R.drawable.examm14_13, R.drawable.examm14_14, R.drawable.examm14_15, R.drawable.examm14_16,
            R.drawable.examm14_17, R.drawable.examm14_18, R.drawable.examm14_19, R.drawable.examm14_20,
            R.drawable.examm14_21, R.drawable.examm14_22, R.drawable.examm14_23, R.drawable.examm14_24,
            R.drawable.examm14_25, R.drawable.examm14_26, R.drawable.examm14_27, R.drawable.examm14_28,
            R.drawable.examm14_29, R.drawable.examm14_30, R.drawable.examm14_31, R.drawable.examm14_32,
            R.drawable.examm14_33, R.drawable.examm14_34, R.drawable.examm14_35, R.drawable.examm14_36,
            R.drawable.examm14_37, R.drawable.examm14_38, R.drawable.examm14_39, R.drawable.examm14_40
    };
    /**
     * Numbered options for each question, from 1 up. Entry 0 offers {1, 2}, entry 1 offers three
     * and entry 2 offers four.
     */
    private static final int[][] ANSWERS = {
            {1, 2}, {1, 2, 3}, {1, 2, 3, 4}, {1, 2, 3, 4}, {1, 2, 3}, {1, 2, 3}, {1, 2, 3}, {1, 2, 3},
            {1, 2}, {1, 2}, {1, 2, 3, 4}, {1, 2}, {1, 2, 3}, {1, 2, 3}, {1, 2, 3}, {1, 2, 3},
            {1, 2, 3}, {1, 2, 3}, {1, 2, 3, 4}, {1, 2, 3, 4}, {1, 2, 3, 4}, {1, 2, 3}, {1, 2, 3, 4}, {1, 2, 3},
            {1, 2, 3, 4}, {1, 2, 3, 4}, {1, 2, 3, 4}, {1, 2, 3}, {1, 2, 3, 4}, {1, 2}, {1, 2}, {1, 2, 3},
            {1, 2, 3}, {1, 2, 3}, {1, 2, 3}, {1, 2}, {1, 2, 3}, {1, 2, 3}, {1, 2, 3, 4}, {1, 2, 3, 4}
    };
    /**
     * Right option numbers per question. Entry 1 is {1, 2}, two correct out of three. Entry 2 is
     * {4} out of four. Entry 22 (question 23) is {1, 4}, where the first and last of four options
     * are both correct.
     */
    private static final int[][] CORRECT_ANSWERS = {
            {1}, {1, 2}, {4}, {1, 2}, {2, 3}, {3}, {3}, {3}, {2}, {1},
            {4}, {1, 2}, {2, 3}, {3}, {2}, {1}, {1}, {1, 3}, {2}, {4},
            {1}, {1}, {1, 4}, {2}, {4}, {3}, {3}, {3}, {1, 2}, {2},
            {1, 2}, {1}, {2}, {1}, {2}, {1}, {2}, {2, 3}, {1, 4}, {3}
    };
    /**
     * Arabic line per question naming the correct options, two joined by و. Entry 1 ends in 1 و 2
     * and entry 22 in 1 و 4, mirroring CORRECT_ANSWERS.
     */
    private static final String[] EXPLANATIONS = {
            "الجواب الصحيح: 1", "الجواب الصحيح: 1 و 2", "الجواب الصحيح: 4", "الجواب الصحيح: 1 و 2",
            "الجواب الصحيح: 2 و 3", "الجواب الصحيح: 3", "الجواب الصحيح: 3", "الجواب الصحيح: 3",
            "الجواب الصحيح: 2", "الجواب الصحيح: 1", "الجواب الصحيح: 4", "الجواب الصحيح: 1 و 2",
            "الجواب الصحيح: 2 و 3", "الجواب الصحيح: 3", "الجواب الصحيح: 2", "الجواب الصحيح: 1",
            "الجواب الصحيح: 1", "الجواب الصحيح: 1 و 3", "الجواب الصحيح: 2", "الجواب الصحيح: 4",
            "الجواب الصحيح: 1", "الجواب الصحيح: 1", "الجواب الصحيح: 1 و 4", "الجواب الصحيح: 2",
            "الجواب الصحيح: 4", "الجواب الصحيح: 3", "الجواب الصحيح: 3", "الجواب الصحيح: 3",
            "الجواب الصحيح: 1 و 2", "الجواب الصحيح: 2", "الجواب الصحيح: 1 و 2", "الجواب الصحيح: 1",
            "الجواب الصحيح: 2", "الجواب الصحيح: 1", "الجواب الصحيح: 2", "الجواب الصحيح: 1",
            "الجواب الصحيح: 2", "الجواب الصحيح: 2 و 3", "الجواب الصحيح: 1 و 4", "الجواب الصحيح: 3"
    };

    /**
     * Needs no arguments. Exam number 14 and the arrays come from this class and go to the
     * superclass in one call.
     */
    public Exam14Activity() {
        super(14, QUESTION_IMAGES, ANSWERS, CORRECT_ANSWERS, EXPLANATIONS);
    }
}
