/*
 * Supplies exam 2 to ExamActivity: the exam number plus four parallel 40-entry arrays read by
 * index, with position i being question i + 1. Unlike the examm-prefixed exams, its images use
 * quiz200-prefixed names, but they are still ordered by question. The constructor is the only code
 * here.
 */
package com.zalnovio.codemarocpermisplus;

/**
 * Practice exam 2: the question images quiz2001 to quiz20040. The answers offered, the key and the
 * explanations are placeholder data.
 */
public class Exam2Activity extends ExamActivity {

    /**
     * quiz2001 to quiz2009, then quiz20010 to quiz20040, in question order. Entry 9 is quiz20010,
     * the tenth question's picture.
     */
    private static final int[] QUESTION_IMAGES = {
            R.drawable.quiz2001, R.drawable.quiz2002, R.drawable.quiz2003, R.drawable.quiz2004,
            R.drawable.quiz2005, R.drawable.quiz2006, R.drawable.quiz2007, R.drawable.quiz2008,
            R.drawable.quiz2009, R.drawable.quiz20010, R.drawable.quiz20011, R.drawable.quiz20012,
            R.drawable.quiz20013, R.drawable.quiz20014, R.drawable.quiz20015, R.drawable.quiz20016,
            R.drawable.quiz20017, R.drawable.quiz20018, R.drawable.quiz20019, R.drawable.quiz20020,
            R.drawable.quiz20021, R.drawable.quiz20022, R.drawable.quiz20023, R.drawable.quiz20024,
            R.drawable.quiz20025, R.drawable.quiz20026, R.drawable.quiz20027, R.drawable.quiz20028,
            R.drawable.quiz20029, R.drawable.quiz20030, R.drawable.quiz20031, R.drawable.quiz20032,
            R.drawable.quiz20033, R.drawable.quiz20034, R.drawable.quiz20035, R.drawable.quiz20036,
            R.drawable.quiz20037, R.drawable.quiz20038, R.drawable.quiz20039, R.drawable.quiz20040
    };
    /**
     * Options offered per question, numbered from 1. Entry 0 is {1, 2}, entry 1 is {1, 2, 3} and
     * entry 11 is {1, 2, 3, 4}.
     */
    private static final int[][] ANSWERS = {
            {1, 2}, {1, 2, 3}, {1, 2, 3}, {1, 2}, {1, 2, 3, 4}, {1, 2, 3, 4}, {1, 2}, {1, 2, 3, 4},
            {1, 2, 3}, {1, 2, 3}, {1, 2, 3}, {1, 2, 3, 4}, {1, 2, 3}, {1, 2, 3}, {1, 2, 3}, {1, 2, 3},
            {1, 2, 3, 4}, {1, 2, 3, 4}, {1, 2, 3}, {1, 2, 3, 4}, {1, 2, 3}, {1, 2}, {1, 2, 3}, {1, 2},
            {1, 2}, {1, 2, 3}, {1, 2}, {1, 2, 3}, {1, 2}, {1, 2}, {1, 2, 3}, {1, 2, 3},
            {1, 2, 3, 4}, {1, 2, 3}, {1, 2}, {1, 2}, {1, 2, 3}, {1, 2, 3, 4}, {1, 2, 3}, {1, 2, 3}
    };
    /**
     * Correct option numbers per question. Entry 0 is {2}, the second of two. Entry 1 (question 2)
     * is {2, 3} out of three. Entry 11 (question 12) is {3, 4}, the last two of four options.
     */
    private static final int[][] CORRECT_ANSWERS = {
            {2}, {2, 3}, {3}, {1}, {3}, {1}, {2}, {2}, {1}, {1},
            {1, 3}, {3, 4}, {2}, {2, 3}, {2}, {2}, {4}, {3}, {2, 3}, {4},
            {2, 3}, {1, 2}, {1, 3}, {1}, {1, 2}, {1, 2}, {2}, {1}, {1}, {1},
            {1}, {1}, {2}, {1, 2}, {2}, {1}, {1, 3}, {1, 3}, {1, 2}, {2}
    };
    /**
     * Arabic explanation per question naming the right options. Entry 1 ends in 2 و 3 and entry 11
     * in 3 و 4, matching CORRECT_ANSWERS at the same indexes.
     */
    private static final String[] EXPLANATIONS = {
            "الجواب الصحيح: 2", "الجواب الصحيح: 2 و 3", "الجواب الصحيح: 3", "الجواب الصحيح: 1",
            "الجواب الصحيح: 3", "الجواب الصحيح: 1", "الجواب الصحيح: 2", "الجواب الصحيح: 2",
            "الجواب الصحيح: 1", "الجواب الصحيح: 1", "الجواب الصحيح: 1 و 3", "الجواب الصحيح: 3 و 4",
            "الجواب الصحيح: 2", "الجواب الصحيح: 2 و 3", "الجواب الصحيح: 2", "الجواب الصحيح: 2",
            "الجواب الصحيح: 4", "الجواب الصحيح: 3", "الجواب الصحيح: 2 و 3", "الجواب الصحيح: 4",
            "الجواب الصحيح: 2 و 3", "الجواب الصحيح: 1 و 2", "الجواب الصحيح: 1 و 3", "الجواب الصحيح: 1",
            "الجواب الصحيح: 1 و 2", "الجواب الصحيح: 1 و 2", "الجواب الصحيح: 2", "الجواب الصحيح: 1",
            "الجواب الصحيح: 1", "الجواب الصحيح: 1", "الجواب الصحيح: 1", "الجواب الصحيح: 1",
            "الجواب الصحيح: 2", "الجواب الصحيح: 1 و 2", "الجواب الصحيح: 2", "الجواب الصحيح: 1",
            "الجواب الصحيح: 1 و 3", "الجواب الصحيح: 1 و 3", "الجواب الصحيح: 1 و 2", "الجواب الصحيح: 2"
    };

    /**
     * No-argument constructor; it passes 2 and the four arrays defined above to the superclass.
     */
    public Exam2Activity() {
        super(2, QUESTION_IMAGES, ANSWERS, CORRECT_ANSWERS, EXPLANATIONS);
    }
}
