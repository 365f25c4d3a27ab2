/*
 * Sets up exam 16 by passing ExamActivity the number 16 and four 40-entry arrays: images, option
 * lists, keys and explanation lines. All four are read by position, so index i stands for question
 * i + 1 throughout. The class contains only this data and the constructor.
 */
package com.zalnovio.codemarocpermisplus;

/**
 * Practice exam 16: the question images examm16_1 to examm16_40. The answers offered, the key and the
 * explanations are placeholder data.
 */
public class Exam16Activity extends ExamActivity {

    /**
     * Pictures examm16_1 to examm16_40, one per question, in question order.
     */
    private static final int[] QUESTION_IMAGES = {
            R.drawable.examm16_1, R.drawable.examm16_2, R.drawable.examm16_3, R.drawable.examm16_4,
            R.drawable.examm16_5, R.drawable.examm16_6, R.drawable.examm16_7, R.drawable.examm16_8,
            R.drawable.examm16_9, R.drawable.examm16_10, R.drawable.examm16_11, R.drawable.examm16_12,
            R.drawable.examm16_13, R.drawable.examm16_14, R.drawable.examm16_15, R.drawable.examm16_16,
            R.drawable.examm16_17, R.drawable.examm16_18, R.drawable.examm16_19, R.drawable.examm16_20,
            R.drawable.examm16_21, R.drawable.examm16_22, R.drawable.examm16_23, R.drawable.examm16_24,
            R.drawable.examm16_25, R.drawable.examm16_26, R.drawable.examm16_27, R.drawable.examm16_28,
            R.drawable.examm16_29, R.drawable.examm16_30, R.drawable.examm16_31, R.drawable.examm16_32,
            R.drawable.examm16_33, R.drawable.examm16_34, R.drawable.examm16_35, R.drawable.examm16_36,
            R.drawable.examm16_37, R.drawable.examm16_38, R.drawable.examm16_39, R.drawable.examm16_40
    };
    /**
     * Option numbers offered, from 1 upward. Entry 2 is {1, 2, 3, 4}, a four-choice question, and
     * entry 7 is {1, 2}, a two-choice one.
     */
    private static final int[][] ANSWERS = {
            {1, 2, 3}, {1, 2, 3, 4}, {1, 2, 3, 4}, {1, 2, 3}, {1, 2, 3}, {1, 2, 3}, {1, 2, 3}, {1, 2},
            {1, 2, 3}, {1, 2, 3, 4}, {1, 2, 3, 4}, {1, 2, 3}, {1, 2}, {1, 2, 3}, {1, 2, 3}, {1, 2},
            {1, 2}, {1, 2}, {1, 2, 3, 4}, {1, 2}, {1, 2, 3}, {1, 2, 3, 4}, {1, 2}, {1, 2},
            {1, 2}, {1, 2}, {1, 2, 3}, {1, 2, 3}, {1, 2, 3}, {1, 2}, {1, 2, 3, 4}, {1, 2, 3, 4},
            {1, 2, 3}, {1, 2, 3}, {1, 2, 3, 4}, {1, 2}, {1, 2, 3}, {1, 2, 3}, {1, 2, 3}, {1, 2, 3, 4}
    };
    /**
     * Key per question, using ANSWERS's option numbers. Entry 2 (question 3) is {1, 3} among four.
     * Entry 7 is {2}, the second of two. Entry 31 (question 32) is {2, 4} among four options.
     */
    private static final int[][] CORRECT_ANSWERS = {
            {2}, {1}, {1, 3}, {2}, {3}, {1}, {1}, {2}, {2, 3}, {2, 3},
            {2}, {2}, {1, 2}, {2}, {2}, {2}, {2}, {1, 2}, {1, 2}, {1, 2},
            {1}, {4}, {1}, {1}, {1}, {1, 2}, {2, 3}, {1}, {1}, {2},
            {4}, {2, 4}, {1}, {2}, {2}, {1}, {2}, {1, 3}, {1, 2}, {4}
    };
    /**
     * Arabic text per question naming the right options. Entry 2 ends in 1 و 3 and entry 31 in 2 و
     * 4, in line with CORRECT_ANSWERS; the two must be edited together.
     */
    private static final String[] EXPLANATIONS = {
            "الجواب الصحيح: 2", "الجواب الصحيح: 1", "الجواب الصحيح: 1 و 3", "الجواب الصحيح: 2",
            "الجواب الصحيح: 3", "الجواب الصحيح: 1", "الجواب الصحيح: 1", "الجواب الصحيح: 2",
            "الجواب الصحيح: 2 و 3", "الجواب الصحيح: 2 و 3", "الجواب الصحيح: 2", "الجواب الصحيح: 2",
            "الجواب الصحيح: 1 و 2", "الجواب الصحيح: 2", "الجواب الصحيح: 2", "الجواب الصحيح: 2",
            "الجواب الصحيح: 2", "الجواب الصحيح: 1 و 2", "الجواب الصحيح: 1 و 2", "الجواب الصحيح: 1 و 2",
            "الجواب الصحيح: 1", "الجواب الصحيح: 4", "الجواب الصحيح: 1", "الجواب الصحيح: 1",
            "الجواب الصحيح: 1", "الجواب الصحيح: 1 و 2", "الجواب الصحيح: 2 و 3", "الجواب الصحيح: 1",
            "الجواب الصحيح: 1", "الجواب الصحيح: 2", "الجواب الصحيح: 4", "الجواب الصحيح: 2 و 4",
            "الجواب الصحيح: 1", "الجواب الصحيح: 2", "الجواب الصحيح: 2", "الجواب الصحيح: 1",
            "الجواب الصحيح: 2", "الجواب الصحيح: 1 و 3", "الجواب الصحيح: 1 و 2", "الجواب الصحيح: 4"
    };

    /**
     * Takes no arguments and passes 16 plus the four constant arrays up in one call.
     */
    public Exam16Activity() {
        super(16, QUESTION_IMAGES, ANSWERS, CORRECT_ANSWERS, EXPLANATIONS);
    }
}
