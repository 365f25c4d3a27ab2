/*
 * Gives ExamActivity the data for exam 7, and the base class does the rest. Each array is read
 * with the current question index, so entry i of all four describes question i. Keep them at 40
 * entries and in step.
 */
package com.zalnovio.codemarocpermisplus;

/**
 * Practice exam 7: the question images examm7_1 to examm7_40. The answers offered, the key and the
 * explanations are placeholder data.
 */
public class Exam7Activity extends ExamActivity {

    /**
     * Images in question order; this length fixes the number of questions and the total shown in
     * the counter.
     */
    private static final int[] QUESTION_IMAGES = {
            R.drawable.examm7_1, R.drawable.examm7_2, R.drawable.examm7_3, R.drawable.examm7_4,
            R.drawable.examm7_5, R.drawable.examm7_6, R.drawable.examm7_7, R.drawable.examm7_8,
            R.drawable.examm7_9, R.drawable.examm7_10, R.drawable.examm7_11, R.drawable.examm7_12,
            R.drawable.examm7_13, R.drawable.examm7_14, R.drawable.examm7_15, R.drawable.examm7_16,
            R.drawable.examm7_17, R.drawable.examm7_18, R.drawable.examm7_19, R.drawable.examm7_20,
            R.drawable.examm7_21, R.drawable.examm7_22, R.drawable.examm7_23, R.drawable.examm7_24,
            R.drawable.examm7_25, R.drawable.examm7_26, R.drawable.examm7_27, R.drawable.examm7_28,
            R.drawable.examm7_29, R.drawable.examm7_30, R.drawable.examm7_31, R.drawable.examm7_32,
            R.drawable.examm7_33, R.drawable.examm7_34, R.drawable.examm7_35, R.drawable.examm7_36,
            R.drawable.examm7_37, R.drawable.examm7_38, R.drawable.examm7_39, R.drawable.examm7_40
    };
    /**
     * Buttons offered per question, numbers 1 to 4 matching answerButtons[answer - 1]. Question 4
     * shows only two buttons; question 14 shows all four.
     */
    private static final int[][] ANSWERS = {
            {1, 2, 3}, {1, 2}, {1, 2}, {1, 2}, {1, 2, 3}, {1, 2}, {1, 2}, {1, 2},
            {1, 2, 3}, {1, 2}, {1, 2}, {1, 2, 3}, {1, 2}, {1, 2, 3, 4}, {1, 2, 3}, {1, 2, 3},
            {1, 2, 3}, {1, 2, 3, 4}, {1, 2}, {1, 2, 3}, {1, 2, 3, 4}, {1, 2, 3}, {1, 2, 3, 4}, {1, 2},
            {1, 2}, {1, 2, 3, 4}, {1, 2, 3}, {1, 2, 3}, {1, 2, 3, 4}, {1, 2, 3}, {1, 2, 3, 4}, {1, 2, 3, 4},
            {1, 2, 3, 4}, {1, 2, 3, 4}, {1, 2, 3}, {1, 2, 3}, {1, 2, 3, 4}, {1, 2, 3}, {1, 2, 3}, {1, 2, 3}
    };
    /**
     * Exact-set keys. Question 2 scores only when both its offered answers are chosen, question 4
     * only for answer 1 alone, and question 18 for 2 and 4 together, not either one. A key number
     * the question doesn't offer would leave it unscorable.
     */
    private static final int[][] CORRECT_ANSWERS = {
            {1, 2}, {1, 2}, {1, 2}, {1}, {2}, {1, 2}, {2}, {1, 2}, {3}, {1},
            {1}, {3}, {1}, {4}, {2}, {1}, {2}, {2, 4}, {2}, {1, 2},
            {1}, {2}, {4}, {1, 2}, {2}, {4}, {2}, {1}, {3}, {2, 3},
            {4}, {2}, {3, 4}, {1, 4}, {1}, {1}, {2, 4}, {2}, {2}, {3}
    };
    /**
     * Read only by the correction screen; question 18's text names 2 and 4, matching its key.
     */
    private static final String[] EXPLANATIONS = {
            "الجواب الصحيح: 1 و 2", "الجواب الصحيح: 1 و 2", "الجواب الصحيح: 1 و 2", "الجواب الصحيح: 1",
            "الجواب الصحيح: 2", "الجواب الصحيح: 1 و 2", "الجواب الصحيح: 2", "الجواب الصحيح: 1 و 2",
            "الجواب الصحيح: 3", "الجواب الصحيح: 1", "الجواب الصحيح: 1", "الجواب الصحيح: 3",
            "الجواب الصحيح: 1", "الجواب الصحيح: 4", "الجواب الصحيح: 2", "الجواب الصحيح: 1",
            "الجواب الصحيح: 2", "الجواب الصحيح: 2 و 4", "الجواب الصحيح: 2", "الجواب الصحيح: 1 و 2",
            "الجواب الصحيح: 1", "الجواب الصحيح: 2", "الجواب الصحيح: 4", "الجواب الصحيح: 1 و 2",
            "الجواب الصحيح: 2", "الجواب الصحيح: 4", "الجواب الصحيح: 2", "الجواب الصحيح: 1",
            "الجواب الصحيح: 3", "الجواب الصحيح: 2 و 3", "الجواب الصحيح: 4", "الجواب الصحيح: 2",
            "الجواب الصحيح: 3 و 4", "الجواب الصحيح: 1 و 4", "الجواب الصحيح: 1", "الجواب الصحيح: 1",
            "الجواب الصحيح: 2 و 4", "الجواب الصحيح: 2", "الجواب الصحيح: 2", "الجواب الصحيح: 3"
    };

    public Exam7Activity() {
        // Exam number 7 is forwarded only to ResultActivity.
        super(7, QUESTION_IMAGES, ANSWERS, CORRECT_ANSWERS, EXPLANATIONS);
    }
}
