/*
 * Defines exam 1 for ExamActivity: the constructor passes the number 1 and four arrays, 40 entries
 * each, where the same index holds one question's image, options, key and explanation. Question n
 * sits at index n - 1 in every array. Keeping the arrays equal in length and order is the rule any
 * edit must respect.
 */
package com.zalnovio.codemarocpermisplus;

/**
 * Practice exam 1: the question images examm1_1 to examm1_40. The answers offered, the key and the
 * explanations are placeholder data.
 */
public class Exam1Activity extends ExamActivity {

    /**
     * Drawables examm1_1 through examm1_40, in question order.
     */
    private static final int[] QUESTION_IMAGES = {
            R.drawable.examm1_1, R.drawable.examm1_2, R.drawable.examm1_3, R.drawable.examm1_4,
            R.drawable.examm1_5, R.drawable.examm1_6, R.drawable.examm1_7, R.drawable.examm1_8,
            R.drawable.examm1_9, R.drawable.examm1_10, R.drawable.examm1_11, R.drawable.examm1_12,
            R.drawable.examm1_13, R.drawable.examm1_14, R.drawable.examm1_15, R.drawable.examm1_16,
            R.drawable.examm1_17, R.drawable.examm1_18, R.drawable.examm1_19, R.drawable.examm1_20,
            R.drawable.examm1_21, R.drawable.examm1_22, R.drawable.examm1_23, R.drawable.examm1_24,
            R.drawable.examm1_25, R.drawable.examm1_26, R.drawable.examm1_27, R.drawable.examm1_28,
            R.drawable.examm1_29, R.drawable.examm1_30, R.drawable.examm1_31, R.drawable.examm1_32,
            R.drawable.examm1_33, R.drawable.examm1_34, R.drawable.examm1_35, R.drawable.examm1_36,
            R.drawable.examm1_37, R.drawable.examm1_38, R.drawable.examm1_39, R.drawable.examm1_40
    };
    /**
     * Option numbers per question, starting at 1. Entry 0 is {1, 2, 3}, entry 2 is {1, 2, 3, 4}
     * and entry 6 is {1, 2}.
     */
    private static final int[][] ANSWERS = {
            {1, 2, 3}, {1, 2, 3}, {1, 2, 3, 4}, {1, 2}, {1, 2, 3, 4}, {1, 2, 3, 4}, {1, 2}, {1, 2},
            {1, 2, 3, 4}, {1, 2}, {1, 2, 3, 4}, {1, 2, 3}, {1, 2, 3}, {1, 2, 3}, {1, 2, 3}, {1, 2, 3, 4},
            {1, 2, 3}, {1, 2, 3, 4}, {1, 2, 3, 4}, {1, 2, 3, 4}, {1, 2, 3}, {1, 2}, {1, 2, 3, 4}, {1, 2, 3},
            {1, 2, 3}, {1, 2}, {1, 2, 3}, {1, 2, 3, 4}, {1, 2, 3}, {1, 2, 3}, {1, 2, 3, 4}, {1, 2, 3, 4},
            {1, 2, 3, 4}, {1, 2, 3, 4}, {1, 2, 3}, {1, 2}, {1, 2}, {1, 2, 3, 4}, {1, 2, 3}, {1, 2, 3}
    };
    /**
     * Right options per question, in the numbering used by ANSWERS. Entry 0 is {1} out of three.
     * Entry 6 (question 7) is {1, 2}, so both of its two options count as correct. Entry 22
     * (question 23) is {1, 4} out of four.
     */
    private static final int[][] CORRECT_ANSWERS = {
            {1}, {2}, {2}, {2}, {1}, {2}, {1, 2}, {1}, {4}, {2},
            {3}, {2}, {1, 2}, {3}, {2}, {2}, {2}, {1}, {4}, {3},
            {3}, {1, 2}, {1, 4}, {2, 3}, {1}, {1, 2}, {2, 3}, {1, 2}, {3}, {1},
            {2, 3}, {3}, {3}, {2}, {1}, {1, 2}, {1}, {3}, {3}, {1}
    };
    /**
     * Arabic line per question naming the correct options. Entry 6 ends in 1 و 2 and entry 22 in 1
     * و 4, so this text has to follow any change to CORRECT_ANSWERS.
     */
    private static final String[] EXPLANATIONS = {
            "الجواب الصحيح: 1", "الجواب الصحيح: 2", "الجواب الصحيح: 2", "الجواب الصحيح: 2",
            "الجواب الصحيح: 1", "الجواب الصحيح: 2", "الجواب الصحيح: 1 و 2", "الجواب الصحيح: 1",
            "الجواب الصحيح: 4", "الجواب الصحيح: 2", "الجواب الصحيح: 3", "الجواب الصحيح: 2",
            "الجواب الصحيح: 1 و 2", "الجواب الصحيح: 3", "الجواب الصحيح: 2", "الجواب الصحيح: 2",
            "الجواب الصحيح: 2", "الجواب الصحيح: 1", "الجواب الصحيح: 4", "الجواب الصحيح: 3",
            "الجواب الصحيح: 3", "الجواب الصحيح: 1 و 2", "الجواب الصحيح: 1 و 4", "الجواب الصحيح: 2 و 3",
            "الجواب الصحيح: 1", "الجواب الصحيح: 1 و 2", "الجواب الصحيح: 2 و 3", "الجواب الصحيح: 1 و 2",
            "الجواب الصحيح: 3", "الجواب الصحيح: 1", "الجواب الصحيح: 2 و 3", "الجواب الصحيح: 3",
            "الجواب الصحيح: 3", "الجواب الصحيح: 2", "الجواب الصحيح: 1", "الجواب الصحيح: 1 و 2",
            "الجواب الصحيح: 1", "الجواب الصحيح: 3", "الجواب الصحيح: 3", "الجواب الصحيح: 1"
    };

    /**
     * Called with no arguments; passes exam number 1 and the four arrays up in a single call.
     */
    public Exam1Activity() {
        super(1, QUESTION_IMAGES, ANSWERS, CORRECT_ANSWERS, EXPLANATIONS);
    }
}
