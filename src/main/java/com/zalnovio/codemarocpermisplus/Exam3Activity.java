/*
 * Hands exam 3's fixed data to ExamActivity, which runs the whole exam from it. The four arrays
 * are parallel: entry i of each belongs to question i, and ExamActivity shows, offers, scores and
 * explains that question by the same index. All four must therefore hold 40 entries in one
 * question order, or images, buttons, keys and texts fall out of step.
 */
package com.zalnovio.codemarocpermisplus;

/**
 * Practice exam 3: the question images quizimo_1_1 to quizimo_1_40. The answers offered, the key and the
 * explanations are placeholder data.
 */
public class Exam3Activity extends ExamActivity {

    /**
     * Image IDs in question order; ExamActivity sizes the stored answers, the "i / n" counter and
     * the last-question test from this length.
     */
    private static final int[] QUESTION_IMAGES = {
            R.drawable.quizimo_1_1, R.drawable.quizimo_1_2, R.drawable.quizimo_1_3, R.drawable.quizimo_1_4,
            R.drawable.quizimo_1_5, R.drawable.quizimo_1_6, R.drawable.quizimo_1_7, R.drawable.quizimo_1_8,
            R.drawable.quizimo_1_9, R.drawable.quizimo_1_10, R.drawable.quizimo_1_11, R.drawable.quizimo_1_12,
            R.drawable.quizimo_1_13, R.drawable.quizimo_1_14, R.drawable.quizimo_1_15, R.drawable.quizimo_1_16,
            R.drawable.quizimo_1_17, R.drawable.quizimo_1_18, R.drawable.quizimo_1_19, R.drawable.quizimo_1_20,
            R.drawable.quizimo_1_21, R.drawable.quizimo_1_22, R.drawable.quizimo_1_23, R.drawable.quizimo_1_24,
            R.drawable.quizimo_1_25, R.drawable.quizimo_1_26, R.drawable.quizimo_1_27, R.drawable.quizimo_1_28,
            R.drawable.quizimo_1_29, R.drawable.quizimo_1_30, R.drawable.quizimo_1_31, R.drawable.quizimo_1_32,
            R.drawable.quizimo_1_33, R.drawable.quizimo_1_34, R.drawable.quizimo_1_35, R.drawable.quizimo_1_36,
            R.drawable.quizimo_1_37, R.drawable.quizimo_1_38, R.drawable.quizimo_1_39, R.drawable.quizimo_1_40
    };
    /**
     * Buttons each question reveals. Every number must lie in 1 to 4 because ExamActivity picks
     * the button with answer - 1. Question 3 offers {1, 2}, so buttons 3 and 4 stay hidden there.
     */
    private static final int[][] ANSWERS = {
            {1, 2, 3}, {1, 2, 3}, {1, 2}, {1, 2, 3}, {1, 2, 3, 4}, {1, 2, 3, 4}, {1, 2, 3}, {1, 2, 3, 4},
            {1, 2}, {1, 2, 3}, {1, 2, 3, 4}, {1, 2, 3, 4}, {1, 2}, {1, 2, 3}, {1, 2, 3, 4}, {1, 2, 3, 4},
            {1, 2, 3}, {1, 2, 3}, {1, 2, 3}, {1, 2, 3}, {1, 2, 3}, {1, 2, 3, 4}, {1, 2, 3}, {1, 2},
            {1, 2}, {1, 2, 3, 4}, {1, 2, 3}, {1, 2, 3}, {1, 2}, {1, 2, 3}, {1, 2, 3}, {1, 2, 3, 4},
            {1, 2}, {1, 2, 3, 4}, {1, 2, 3}, {1, 2, 3}, {1, 2, 3, 4}, {1, 2, 3, 4}, {1, 2}, {1, 2, 3, 4}
    };
    /**
     * Key per question, compared as a whole set with the confirmed choice. Question 2 counts only
     * when exactly 1 and 2 are chosen, in any tap order, and choosing just 1 scores nothing. A key
     * number absent from that question's offered set could never be chosen.
     */
    private static final int[][] CORRECT_ANSWERS = {
            {1}, {1, 2}, {1, 2}, {3}, {4}, {2}, {3}, {1, 4}, {1}, {3},
            {2, 4}, {2, 4}, {2}, {3}, {2, 3}, {4}, {1, 3}, {1, 3}, {1, 3}, {3},
            {1}, {1, 4}, {1, 2}, {2}, {1}, {3, 4}, {1}, {1}, {1, 2}, {1},
            {1}, {4}, {2}, {2}, {2}, {1}, {1, 3}, {2}, {2}, {3}
    };
    /**
     * Read only by the correction screen, unchanged; question 8's text names 1 and 4, matching key
     * entry {1, 4}.
     */
    private static final String[] EXPLANATIONS = {
            "الجواب الصحيح: 1", "الجواب الصحيح: 1 و 2", "الجواب الصحيح: 1 و 2", "الجواب الصحيح: 3",
            "الجواب الصحيح: 4", "الجواب الصحيح: 2", "الجواب الصحيح: 3", "الجواب الصحيح: 1 و 4",
            "الجواب الصحيح: 1", "الجواب الصحيح: 3", "الجواب الصحيح: 2 و 4", "الجواب الصحيح: 2 و 4",
            "الجواب الصحيح: 2", "الجواب الصحيح: 3", "الجواب الصحيح: 2 و 3", "الجواب الصحيح: 4",
            "الجواب الصحيح: 1 و 3", "الجواب الصحيح: 1 و 3", "الجواب الصحيح: 1 و 3", "الجواب الصحيح: 3",
            "الجواب الصحيح: 1", "الجواب الصحيح: 1 و 4", "الجواب الصحيح: 1 و 2", "الجواب الصحيح: 2",
            "الجواب الصحيح: 1", "الجواب الصحيح: 3 و 4", "الجواب الصحيح: 1", "الجواب الصحيح: 1",
            "الجواب الصحيح: 1 و 2", "الجواب الصحيح: 1", "الجواب الصحيح: 1", "الجواب الصحيح: 4",
            "الجواب الصحيح: 2", "الجواب الصحيح: 2", "الجواب الصحيح: 2", "الجواب الصحيح: 1",
            "الجواب الصحيح: 1 و 3", "الجواب الصحيح: 2", "الجواب الصحيح: 2", "الجواب الصحيح: 3"
    };

    public Exam3Activity() {
        // ExamActivity forwards the exam number only to ResultActivity, next to the score.
        super(3, QUESTION_IMAGES, ANSWERS, CORRECT_ANSWERS, EXPLANATIONS);
    }
}
