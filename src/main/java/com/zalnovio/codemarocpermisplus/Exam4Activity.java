/*
 * Feeds exam 4 into ExamActivity, which does all display and scoring. Its four arrays run in
 * parallel, with index i of each describing question i. They must stay 40 long and in the same
 * order, or images, buttons, keys and explanations drift apart.
 */
package com.zalnovio.codemarocpermisplus;

/**
 * Practice exam 4: the question images quizoo4_1 to quizoo4_40. The answers offered, the key and the
 * explanations are placeholder data.
 */
public class Exam4Activity extends ExamActivity {

    /**
     * Image IDs per question; their count sets the total in the counter and decides when the exam
     * ends.
     */
    private static final int[] QUESTION_IMAGES = {
            R.drawable.quizoo4_1, R.drawable.quizoo4_2, R.drawable.quizoo4_3, R.drawable.quizoo4_4,
            R.drawable.quizoo4_5, R.drawable.quizoo4_6, R.drawable.quizoo4_7, R.drawable.quizoo4_8,
            R.drawable.quizoo4_9, R.drawable.quizoo4_10, R.drawable.quizoo4_11, R.drawable.quizoo4_12,
            R.drawable.quizoo4_13, R.drawable.quizoo4_14, R.drawable.quizoo4_15, R.drawable.quizoo4_16,
            R.drawable.quizoo4_17, R.drawable.quizoo4_18, R.drawable.quizoo4_19, R.drawable.quizoo4_20,
            R.drawable.quizoo4_21, R.drawable.quizoo4_22, R.drawable.quizoo4_23, R.drawable.quizoo4_24,
            R.drawable.quizoo4_25, R.drawable.quizoo4_26, R.drawable.quizoo4_27, R.drawable.quizoo4_28,
            R.drawable.quizoo4_29, R.drawable.quizoo4_30, R.drawable.quizoo4_31, R.drawable.quizoo4_32,
            R.drawable.quizoo4_33, R.drawable.quizoo4_34, R.drawable.quizoo4_35, R.drawable.quizoo4_36,
            R.drawable.quizoo4_37, R.drawable.quizoo4_38, R.drawable.quizoo4_39, R.drawable.quizoo4_40
    };
    /**
     * Button numbers each question reveals, each in 1 to 4 since ExamActivity uses
     * answerButtons[answer - 1]. Question 2 offers all four; questions 3 and 4 offer only {1, 2}.
     */
    private static final int[][] ANSWERS = {
            {1, 2, 3}, {1, 2, 3, 4}, {1, 2}, {1, 2}, {1, 2, 3}, {1, 2, 3}, {1, 2, 3}, {1, 2, 3},
            {1, 2, 3}, {1, 2, 3}, {1, 2, 3}, {1, 2, 3}, {1, 2, 3}, {1, 2, 3}, {1, 2, 3, 4}, {1, 2, 3, 4},
            {1, 2, 3}, {1, 2}, {1, 2, 3, 4}, {1, 2, 3}, {1, 2, 3, 4}, {1, 2, 3, 4}, {1, 2, 3}, {1, 2, 3},
            {1, 2, 3}, {1, 2, 3}, {1, 2, 3}, {1, 2, 3}, {1, 2, 3}, {1, 2}, {1, 2, 3, 4}, {1, 2, 3, 4},
            {1, 2, 3}, {1, 2}, {1, 2, 3}, {1, 2, 3, 4}, {1, 2}, {1, 2, 3}, {1, 2}, {1, 2, 3}
    };
    /**
     * Key per question, matched as a whole set: question 5 counts only for exactly {1, 2}, so
     * choosing 1 alone, or 1, 2 and 3, scores nothing. A key number outside that question's
     * offered buttons could never be picked.
     */
    private static final int[][] CORRECT_ANSWERS = {
            {3}, {1}, {2}, {2}, {1, 2}, {1, 2}, {2}, {3}, {3}, {3},
            {2}, {3}, {2}, {1, 3}, {3}, {2}, {1}, {2}, {2, 3}, {1},
            {3}, {3, 4}, {1, 3}, {3}, {1}, {1}, {2}, {2}, {2, 3}, {1},
            {3}, {2}, {2}, {2}, {1, 3}, {1, 4}, {1}, {1}, {1}, {1, 2}
    };
    /**
     * Passed untouched to the correction screen; question 14's text names 1 and 3, like key entry
     * {1, 3}.
     */
    private static final String[] EXPLANATIONS = {
            "الجواب الصحيح: 3", "الجواب الصحيح: 1", "الجواب الصحيح: 2", "الجواب الصحيح: 2",
            "الجواب الصحيح: 1 و 2", "الجواب الصحيح: 1 و 2", "الجواب الصحيح: 2", "الجواب الصحيح: 3",
            "الجواب الصحيح: 3", "الجواب الصحيح: 3", "الجواب الصحيح: 2", "الجواب الصحيح: 3",
            "الجواب الصحيح: 2", "الجواب الصحيح: 1 و 3", "الجواب الصحيح: 3", "الجواب الصحيح: 2",
            "الجواب الصحيح: 1", "الجواب الصحيح: 2", "الجواب الصحيح: 2 و 3", "الجواب الصحيح: 1",
            "الجواب الصحيح: 3", "الجواب الصحيح: 3 و 4", "الجواب الصحيح: 1 و 3", "الجواب الصحيح: 3",
            "الجواب الصحيح: 1", "الجواب الصحيح: 1", "الجواب الصحيح: 2", "الجواب الصحيح: 2",
            "الجواب الصحيح: 2 و 3", "الجواب الصحيح: 1", "الجواب الصحيح: 3", "الجواب الصحيح: 2",
            "الجواب الصحيح: 2", "الجواب الصحيح: 2", "الجواب الصحيح: 1 و 3", "الجواب الصحيح: 1 و 4",
            "الجواب الصحيح: 1", "الجواب الصحيح: 1", "الجواب الصحيح: 1", "الجواب الصحيح: 1 و 2"
    };

    public Exam4Activity() {
        // The 4 is only forwarded to ResultActivity with the score.
        super(4, QUESTION_IMAGES, ANSWERS, CORRECT_ANSWERS, EXPLANATIONS);
    }
}
