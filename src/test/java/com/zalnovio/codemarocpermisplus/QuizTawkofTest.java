/*
 * Drives the practice quiz reached from the home screen. setUp checks that the home button's
 * intent names quiztawkof and builds the quiz from that intent. Taps on option buttons are scored
 * through toasts: one toast per scored tap, and a final toast with the count. The clear and
 * confirm buttons decide when a question can be scored again.
 */
package com.zalnovio.codemarocpermisplus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuizTawkofTest {

    private quiztawkof quiz;

    @Before
    public void setUp() {
        TestSupport.setUp();
        Intent intent = TestSupport.fromHome("اختبار تجريبي");
        assertEquals(quiztawkof.class.getName(), intent.getComponent().getClassName());
        // Rebuilt before each test, so each test starts at the first question with no score.
        quiz = Robolectric.buildActivity(quiztawkof.class, intent).setup().get();
    }

    private void tap(int id) {
        quiz.findViewById(id).performClick();
    }

    private int shownImage() {
        return TestSupport.image(quiz.findViewById(R.id.question_image));
    }

    @Test
    public void practiceTestCountsTheRightTapsOverFiveImages() {
        int[] images = {R.drawable.twkof1, R.drawable.twkof2, R.drawable.twkof3, R.drawable.twkof4, R.drawable.twkof5};
        // the key is 1, 3, 1, 3, 1: right on the first, third and fifth image, wrong on the others
        int[] taps = {R.id.option_1, R.id.option_1, R.id.option_1, R.id.option_4, R.id.option_1};
        // One toast per tap; confirm then moves on. After the fifth confirm the last image stays
        // on screen, and a toast reports 3 correct.
        String[] toasts = {"Correct!", "Incorrect!", "Correct!", "Incorrect!", "Correct!"};
        for (int i = 0; i < images.length; i++) {
            assertEquals(images[i], shownImage());
            tap(taps[i]);
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            tap(R.id.confirm_button);
        }
        assertEquals(R.drawable.twkof5, shownImage());
        assertEquals("Quiz finished. Correct answers: 3", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aQuestionIsScoredOnceUntilClearOrConfirm() {
        // Trace: option 1 is right on question 1 (toast 1), option 2 is ignored, clear takes the
        // point back, and option 1 scores again (toast 2). Confirm moves to question 2, where
        // option 3 is right. Four confirms then pass questions 3, 4 and 5 and finish, leaving 2
        // correct answers.
        tap(R.id.option_1);
        tap(R.id.option_2);
        assertEquals("a second tap is ignored", 1, ShadowToast.shownToastCount());
        tap(R.id.clear_button); // takes back the point of the first tap
        tap(R.id.option_1);
        assertEquals(2, ShadowToast.shownToastCount());
        tap(R.id.confirm_button);
        tap(R.id.option_3);
        for (int i = 0; i < 4; i++) {
            tap(R.id.confirm_button);
        }
        assertEquals("Quiz finished. Correct answers: 2", ShadowToast.getTextOfLatestToast());
    }
}
