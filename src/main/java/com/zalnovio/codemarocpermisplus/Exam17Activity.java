/*
 * Gives ExamActivity the material for exam 17: the exam number and four arrays of 40 entries
 * matched by index. Position 0 is question 1 and position 39 is question 40 in every array. There
 * are no other members, so the data's order is the only thing linking a picture to its answer.
 */
package com.zalnovio.codemarocpermisplus;

/**
 * Practice exam 17: the question images examm17_1 to examm17_40. The answers offered, the key and the
 * explanations are placeholder data.
 */
public class Exam17Activity extends ExamActivity {

    /**
     * examm17_1 to examm17_40 in order. The index here selects the matching options, key and
     * explanation.
     */
    private static final int[] QUESTION_IMAGES = {
            R.drawable.examm17_1, R.drawable.examm17_2, R.drawable.examm17_3, R.drawable.examm17_4,
            R.drawable.examm17_5, R.drawable.examm17_6, R.drawable.examm17_7, R.drawable.examm17_8,
            R.drawable.examm17_9, R.drawable.examm17_10, R.drawable.examm17_11, R.drawable.examm17_12,
            R.drawable.examm17_13, R.drawable.examm17_14, R.drawable.examm17_15, R.drawable.examm17_16,
            R.drawable.examm17_17, R.drawable.examm17_18, R.drawable.examm17_19, R.drawable.examm17_20,
            R.drawable.examm17_21, R.drawable.examm17_22, R.drawable.examm17_23, R.drawable.examm17_24,
            R.drawable.examm17_25, R.drawable.examm17_26, R.drawable.examm17_27, R.drawable.examm17_28,
            R.drawable.examm17_29, R.drawable.examm17_30, R.drawable.examm17_31, R.drawable.examm17_32,
            R.drawable.examm17_33, R.drawable.examm17_34, R.drawable.examm17_35, R.drawable.examm17_36,
            R.drawable.examm17_37, R.drawable.examm17_38, R.drawable.examm17_39, R.drawable.examm17_40
    };
    /**
     * Numbers of the options offered, counting from 1. Entry 0 is {1, 2, 3, 4}, entry 2 is {1, 2}
     * and entry 39 is {1, 2, 3, 4}.
     */
    private static final int[][] ANSWERS = {
            {1, 2, 3, 4}, {1, 2, 3}, {1, 2}, {1, 2, 3, 4}, {1, 2, 3, 4}, {1, 2, 3}, {1, 2, 3}, {1, 2},
            {1, 2, 3, 4}, {1, 2, 3, 4}, {1, 2, 3, 4}, {1, 2, 3}, {1, 2, 3}, {1, 2, 3, 4}, {1, 2, 3}, {1, 2},
            {1, 2, 3}, {1, 2, 3}, {1, 2, 3}, {1, 2, 3}, {1, 2, 3}, {1, 2, 3}, {1, 2, 3}, {1, 2, 3, 4},
            {1, 2, 3, 4}, {1, 2, 3}, {1, 2, 3}, {1, 2}, {1, 2, 3}, {1, 2}, {1, 2, 3}, {1, 2, 3, 4},
            {1, 2, 3}, {1, 2, 3}, {1, 2, 3, 4}, {1, 2, 3, 4}, {1, 2}, {1, 2, 3, 4}, {1, 2, 3}, {1, 2, 3, 4}
    };
    /**
     * Correct option numbers per question. Entry 0 is {2, 3} out of four. Entry 2 (question 3) is
     * {1, 2}, which marks both of its two options as right. Entry 39 is {3} out of four.
     */
    private static final int[][] CORRECT_ANSWERS = {
            {2, 3}, {2, 3}, {1, 2}, {3}, {1}, {1, 3}, {1}, {1}, {2}, {1, 3},
            {1}, {2}, {1}, {2}, {2}, {2}, {1, 3}, {2}, {1}, {1},
            {3}, {1}, {1}, {2}, {4}, {2}, {1}, {1, 2}, {2}, {2},
            {2}, {1}, {2}, {1, 2}, {2, 3}, {4}, {1, 2}, {2}, {3}, {3}
    };
    /**
     * Arabic explanation per question listing the right options. Entry 0 and entry 1 end in 2 و 3,
     * and entry 2 in 1 و 2, the same as CORRECT_ANSWERS at those indexes.
     */
    private static final String[] EXPLANATIONS = {
            "الجواب الصحيح: 2 و 3", "الجواب الصحيح: 2 و 3", "الجواب الصحيح: 1 و 2", "الجواب الصحيح: 3",
            "الجواب الصحيح: 1", "الجواب الصحيح: 1 و 3", "الجواب الصحيح: 1", "الجواب الصحيح: 1",
            "الجواب الصحيح: 2", "الجواب الصحيح: 1 و 3", "الجواب الصحيح: 1", "الجواب الصحيح: 2",
            "الجواب الصحيح: 1", "الجواب الصحيح: 2", "الجواب الصحيح: 2", "الجواب الصحيح: 2",
            "الجواب الصحيح: 1 و 3", "الجواب الصحيح: 2", "الجواب الصحيح: 1", "الجواب الصحيح: 1",
            "الجواب الصحيح: 3", "الجواب الصحيح: 1", "الجواب الصحيح: 1", "الجواب الصحيح: 2",
            "الجواب الصحيح: 4", "الجواب الصحيح: 2", "الجواب الصحيح: 1", "الجواب الصحيح: 1 و 2",
            "الجواب الصحيح: 2", "الجواب الصحيح: 2", "الجواب الصحيح: 2", "الجواب الصحيح: 1",
            "الجواب الصحيح: 2", "الجواب الصحيح: 1 و 2", "الجواب الصحيح: 2 و 3", "الجواب الصحيح: 4",
            "الجواب الصحيح: 1 و 2", "الجواب الصحيح: 2", "الجواب الصحيح: 3", "الجواب الصحيح: 3"
    };

    /**
     * No-argument constructor handing 17 and the four arrays to the superclass constructor.
     */
    public Exam17Activity() {
        super(17, QUESTION_IMAGES, ANSWERS, CORRECT_ANSWERS, EXPLANATIONS);
    }
}
