/*
 * Gives ExamActivity exam 11's content: 40 images, 40 option lists, 40 keys and 40 explanation
 * lines, matched by array index, with index 0 being question 1. Nothing else happens here beyond
 * the constructor call, so the data's position is all that links an image to its key.
 */
package com.zalnovio.codemarocpermisplus;

/**
 * Practice exam 11: the question images examm11_1 to examm11_40. The answers offered, the key and the
 * explanations are placeholder data.
 */
public class Exam11Activity extends ExamActivity {

    /**
     * Image ids ordered examm11_1 through examm11_40. Position, not the number in the name, ties
     * each image to the entry at the same index in the other arrays.
     */
    private static final int[] QUESTION_IMAGES = {
            R.drawable.examm11_1, R.drawable.examm11_2, R.drawable.examm11_3, R.drawable.examm11_4,
            R.drawable.examm11_5, R.drawable.examm11_6, R.drawable.examm11_7, R.drawable.examm11_8,
            R.drawable.examm11_9, R.drawable.examm11_10, R.drawable.examm11_11, R.drawable.examm11_12,
            R.drawable.examm11_13, R.drawable.examm11_14, R.drawable.examm11_15, R.drawable.examm11_16,
            R.drawable.examm11_17, R.drawable.examm11_18, R.drawable.examm11_19, R.drawable.examm11_20,
            R.drawable.examm11_21, R.drawable.examm11_22, R.drawable.examm11_23, R.drawable.examm11_24,
            R.drawable.examm11_25, R.drawable.examm11_26, R.drawable.examm11_27, R.drawable.examm11_28,
            R.drawable.examm11_29, R.drawable.examm11_30, R.drawable.examm11_31, R.drawable.examm11_32,
            R.drawable.examm11_33, R.drawable.examm11_34, R.drawable.examm11_35, R.drawable.examm11_36,
            R.drawable.examm11_37, R.drawable.examm11_38, R.drawable.examm11_39, R.drawable.examm11_40
    };
    /**
     * 1-based option numbers each question offers. Index 0 is {1, 2, 3, 4} and index 3 is {1, 2},
     * so questions here range from two to four options.
     */
    private static final int[][] ANSWERS = {
            {1, 2, 3, 4}, {1, 2, 3}, {1, 2, 3, 4}, {1, 2}, {1, 2}, {1, 2, 3, 4}, {1, 2}, {1, 2},
            {1, 2}, {1, 2, 3}, {1, 2, 3}, {1, 2}, {1, 2, 3, 4}, {1, 2, 3}, {1, 2, 3}, {1, 2},
            {1, 2, 3, 4}, {1, 2}, {1, 2, 3, 4}, {1, 2, 3, 4}, {1, 2, 3}, {1, 2, 3}, {1, 2}, {1, 2},
            {1, 2, 3}, {1, 2, 3, 4}, {1, 2, 3, 4}, {1, 2, 3, 4}, {1, 2}, {1, 2}, {1, 2}, {1, 2, 3},
            {1, 2, 3}, {1, 2}, {1, 2}, {1, 2, 3, 4}, {1, 2, 3}, {1, 2, 3}, {1, 2, 3}, {1, 2, 3}
    };
    /**
     * Correct options per question, drawn from the numbers in ANSWERS at the same index. Index 0
     * (question 1) is {2, 4}, two right options among four, and index 3 is {1} out of two.
     */
    private static final int[][] CORRECT_ANSWERS = {
            {2, 4}, {3}, {2}, {1}, {1}, {2, 3}, {1, 2}, {1}, {1, 2}, {3},
            {3}, {2}, {1, 3}, {1}, {3}, {2}, {1}, {1}, {4}, {2},
            {2}, {2}, {1}, {2}, {1}, {2}, {1}, {2}, {2}, {2},
            {1}, {1}, {1, 2}, {1}, {2}, {4}, {1, 3}, {1, 3}, {3}, {2}
    };
    /**
     * Per-question Arabic text listing the correct options. Entry 0 ends in 2 و 4 and entry 3 in
     * 1, agreeing with CORRECT_ANSWERS at those indexes; edits to the key should be mirrored here.
     */
    private static final String[] EXPLANATIONS = {
            "الجواب الصحيح: 2 و 4", "الجواب الصحيح: 3", "الجواب الصحيح: 2", "الجواب الصحيح: 1",
            "الجواب الصحيح: 1", "الجواب الصحيح: 2 و 3", "الجواب الصحيح: 1 و 2", "الجواب الصحيح: 1",
            "الجواب الصحيح: 1 و 2", "الجواب الصحيح: 3", "الجواب الصحيح: 3", "الجواب الصحيح: 2",
            "الجواب الصحيح: 1 و 3", "الجواب الصحيح: 1", "الجواب الصحيح: 3", "الجواب الصحيح: 2",
            "الجواب الصحيح: 1", "الجواب الصحيح: 1", "الجواب الصحيح: 4", "الجواب الصحيح: 2",
            "الجواب الصحيح: 2", "الجواب الصحيح: 2", "الجواب الصحيح: 1", "الجواب الصحيح: 2",
            "الجواب الصحيح: 1", "الجواب الصحيح: 2", "الجواب الصحيح: 1", "الجواب الصحيح: 2",
            "الجواب الصحيح: 2", "الجواب الصحيح: 2", "الجواب الصحيح: 1", "الجواب الصحيح: 1",
            "الجواب الصحيح: 1 و 2", "الجواب الصحيح: 1", "الجواب الصحيح: 2", "الجواب الصحيح: 4",
            "الجواب الصحيح: 1 و 3", "الجواب الصحيح: 1 و 3", "الجواب الصحيح: 3", "الجواب الصحيح: 2"
    };

    /**
     * Passes 11 and the four static arrays to the superclass constructor, so the class is created
     * without arguments.
     */
    public Exam11Activity() {
        super(11, QUESTION_IMAGES, ANSWERS, CORRECT_ANSWERS, EXPLANATIONS);
    }
}
