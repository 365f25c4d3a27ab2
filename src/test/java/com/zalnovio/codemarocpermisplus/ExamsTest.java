/*
 * Robolectric tests for the exam flow. It runs from the examgridchoice menu through
 * ExamStartActivity's two-second wait and an exam screen to ResultActivity, then to the
 * AnswerGridActivity correction and ReviewActivity. A separate test covers RatingHelper's prompt
 * throttling. setUp reads Exam3Activity's static CORRECT_ANSWERS by reflection, so tests can
 * answer questions right or wrong without copying the key. Navigation is checked with follow(),
 * which asserts on the next started Intent and builds that activity from it. Dialogs are driven
 * with press(), which clicks a button of the latest dialog and then drains the main looper.
 */
package com.zalnovio.codemarocpermisplus;

import static com.zalnovio.codemarocpermisplus.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class ExamsTest {

    /**
     * Maps a 1-based answer number to its button id: answer 3 is ANSWER_BUTTONS[2], R.id.answer3.
     */
    private static final int[] ANSWER_BUTTONS = {R.id.answer1, R.id.answer2, R.id.answer3, R.id.answer4};
    /**
     * key[i] lists the correct 1-based answers for question i + 1 of exam 3, as read from the
     * activity.
     */
    private int[][] key;

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
        // getDeclaredField and setAccessible reach the field even if it is private; get(null)
        // works because the field is static.
        Field field = Exam3Activity.class.getDeclaredField("CORRECT_ANSWERS");
        field.setAccessible(true);
        key = (int[][]) field.get(null);
    }

    /**
     * Resolves numbered view ids such as scoreTextView_3 or ratingBar_3 by name, since the tests
     * loop over slot numbers.
     */
    private static int id(String name) {
        return RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(name, "id", "com.zalnovio.codemarocpermisplus");
    }

    private static int image(Activity activity, int id) {
        return TestSupport.image(activity.findViewById(id));
    }

    private static int colour(View view) {
        // Reads the background as a ColorDrawable, as grid cells and the review title use, and
        // returns ARGB: 0xFFFF0000 is opaque red, 0xFF00FF00 opaque green.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    private static float stars(Activity activity, int slot) {
        return ((RatingBar) activity.findViewById(id("ratingBar_" + slot))).getRating();
    }

    /** Checks that `from` started `cls` and starts it with that intent. */
    private static <T extends Activity> T follow(Activity from, Class<T> cls) {
        // Consuming the Intent here means each follow() call checks only the navigation caused
        // since the previous one.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Taps the given answer buttons of the current question, then confirm. */
    private static void answer(Activity exam, int... choice) {
        for (int a : choice) {
            // Each tap toggles a button, so listing the same answer twice would deselect it;
            // callers pass each answer once.
            exam.findViewById(ANSWER_BUTTONS[a - 1]).performClick();
        }
        // Confirming with nothing selected records an empty answer, which is how question 5 is
        // left blank below.
        exam.findViewById(R.id.confirmButton).performClick();
    }

    /** Presses a button (android.R.id.button1 yes/result, button2 correction) of the latest dialog. */
    private static void press(int button) {
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        // Idling lets the dialog button's click handling run, so any started activity is recorded
        // before follow() looks for it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void exam3FromTheHomeScreenToResultCorrectionReviewAndBackToTheMenu() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.awaitDialog(); // the home screen's offline dialog (no network here)
        ArrayList<View> found = new ArrayList<>();
        // The exams entry on the home screen is found by its visible text rather than by id.
        main.getWindow().getDecorView().findViewsWithText(found, "الامتحانات", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();

        examgridchoice menu = follow(main, examgridchoice.class);
        // On a fresh install every one of the 17 slots shows 0/40 and zero stars.
        for (int n = 1; n <= 17; n++) {
            assertEquals("نتيجتك الأخيرة هي: 0/40", text(menu, id("scoreTextView_" + n)));
            assertEquals(0f, stars(menu, n), 0f);
        }
        menu.findViewById(R.id.button_exam_3).performClick();
        ExamStartActivity start = follow(menu, ExamStartActivity.class);
        assertEquals("إستعد(ي)، سيبدأ الإمتحان بعد قليل", text(start, R.id.messageTextViewArabic));
        assertEquals("L'examen va commencer dans quelques secondes", text(start, R.id.messageTextViewFrench));
        // Nothing starts before the delay; after two seconds the start screen opens the exam and
        // finishes itself.
        assertNull(shadowOf(start).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(start.isFinishing());

        Exam3Activity exam = follow(start, Exam3Activity.class);
        assertEquals("1 / 40", text(exam, R.id.countTextView));
        assertEquals(R.drawable.quizimo_1_1, image(exam, R.id.questionImage));
        // questions 5 left empty, 7 and 9 answered wrong, the rest right: 37/40
        for (int i = 0; i < 40; i++) {
            if (i == 4) {
                answer(exam);
            } else if (i == 6 || i == 8) {
                // Gives one wrong answer: 2 when the key starts with 1, otherwise 1. For question
                // 7 this records 1 against a correct 3, as the review checks below.
                answer(exam, key[i][0] == 1 ? 2 : 1);
            } else {
                // key[i] is passed as the varargs array, so every correct answer of the question
                // is tapped.
                answer(exam, key[i]);
            }
        }
        // 37 of 40 right: questions 5, 7 and 9 are wrong.
        press(android.R.id.button1);
        ResultActivity result = follow(exam, ResultActivity.class);
        assertEquals("انتهى الاختبار! نتيجتك: 37/40.", text(result, R.id.resultText));
        assertEquals(R.drawable.encouragement_medal, image(result, R.id.medalImage));
        assertEquals("جيد جداً، لكن يمكنك تحسين مستواك قليلاً.", text(result, R.id.evaluationText));
        // The score is stored under lastExamScore_3 for exam 3 and added to the user's points,
        // which start at 0 here, so both read 37.
        assertEquals(37, PreferenceManager.getDefaultSharedPreferences(result).getInt("lastExamScore_3", -1));
        assertEquals(37, new UserManager(result).getPoints());
        // Back on the result asks for confirmation, and yes opens the exam menu.
        result.onBackPressed();
        press(android.R.id.button1);
        assertEquals(examgridchoice.class.getName(),
                shadowOf(result).getNextStartedActivity().getComponent().getClassName());

        // back on the exam screen, confirm opens the dialog again: the correction this time
        exam.findViewById(R.id.confirmButton).performClick();
        // The dialog's second button opens the correction grid instead of the result.
        press(android.R.id.button2);
        AnswerGridActivity grid = follow(exam, AnswerGridActivity.class);
        assertTrue(ShadowDialog.getLatestDialog().isShowing()); // the rating prompt
        assertEquals("نتيجتك هي: 37/40", text(grid, R.id.tvResult));
        assertEquals("عدد الأخطاء: 3", text(grid, R.id.tvErrors));
        ViewGroup cells = grid.findViewById(R.id.answerGrid);
        assertEquals(40, cells.getChildCount());
        for (int i = 0; i < 40; i++) {
            boolean wrong = i == 4 || i == 6 || i == 8;
            // Cells are indexed from 0, so questions 5, 7 and 9 are cells 4, 6 and 8 and are red;
            // all others are green.
            assertEquals(wrong ? 0xFFFF0000 : 0xFF00FF00, colour(cells.getChildAt(i)));
        }

        // Cell 6 is question 7, the one answered 1 instead of 3, so the review title is red.
        cells.getChildAt(6).performClick();
        ReviewActivity review = follow(grid, ReviewActivity.class);
        assertEquals(R.drawable.quizimo_1_7, image(review, R.id.questionImage));
        assertEquals("1", text(review, R.id.userAnswerText));
        assertEquals("3", text(review, R.id.correctAnswerText));
        assertEquals("شرح السؤال: الجواب الصحيح: 3", text(review, R.id.explanationText));
        assertEquals(Color.RED, colour(review.findViewById(R.id.pageTitle)));
        review.findViewById(R.id.nextButton).performClick();
        assertEquals(R.drawable.quizimo_1_8, image(review, R.id.questionImage));
        // Question 8 has two correct answers; both lists are shown space-separated, and an exact
        // match turns the title green.
        assertEquals("1 4", text(review, R.id.userAnswerText));
        assertEquals("1 4", text(review, R.id.correctAnswerText));
        assertEquals(Color.GREEN, colour(review.findViewById(R.id.pageTitle)));
        // Two steps back from question 8 land on question 6.
        review.findViewById(R.id.previousButton).performClick();
        review.findViewById(R.id.previousButton).performClick();
        assertEquals(R.drawable.quizimo_1_6, image(review, R.id.questionImage));
        // The back button starts a new grid activity, and the score and all 40 cells carry over to
        // it.
        review.findViewById(R.id.backButton).performClick();
        grid = follow(review, AnswerGridActivity.class);
        assertEquals("نتيجتك هي: 37/40", text(grid, R.id.tvResult));
        assertEquals(40, ((ViewGroup) grid.findViewById(R.id.answerGrid)).getChildCount());

        // Back on the grid confirms, then returns to the menu, where slot 3 now shows 37/40.
        grid.onBackPressed();
        press(android.R.id.button1);
        menu = follow(grid, examgridchoice.class);
        TextView slot3 = menu.findViewById(R.id.scoreTextView_3);
        assertEquals("نتيجتك الأخيرة هي: 37/40", slot3.getText().toString());
        // 37 gives 4 stars and green text.
        assertEquals(4f, stars(menu, 3), 0f);
        assertEquals(Color.GREEN, slot3.getCurrentTextColor());
    }

    @Test
    public void eachMenuSlotShowsItsOwnScoreWithStarsAndGreenAndOpensItsExam() {
        // Scores for slots 1 to 11; the paired stars show the bands: 40 gives 5, 39 and 37 give 4,
        // 36 gives 3, 35 to 32 give 2. 31, 0 and the out-of-range 41 and -1 give none.
        int[] scores = {40, 39, 37, 36, 35, 34, 32, 31, 0, 41, -1};
        float[] expected = {5, 4, 4, 3, 2, 2, 2, 0, 0, 0, 0};
        SharedPreferences.Editor editor =
                PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit();
        for (int k = 0; k < scores.length; k++) {
            editor.putInt("lastExamScore_" + (k + 1), scores[k]);
        }
        editor.commit();

        examgridchoice menu = Robolectric.buildActivity(examgridchoice.class).setup().get();
        for (int n = 1; n <= 17; n++) {
            // Slots 12 to 17 have no stored score and show 0.
            int score = n <= scores.length ? scores[n - 1] : 0;
            TextView text = menu.findViewById(id("scoreTextView_" + n));
            assertEquals("نتيجتك الأخيرة هي: " + score + "/40", text.getText().toString());
            assertEquals("slot " + n, n <= scores.length ? expected[n - 1] : 0f, stars(menu, n), 0f);
            // Text is green only for scores from 32 to 40; 41, although above 40, is not green.
            assertEquals("slot " + n, score >= 32 && score <= 40, text.getCurrentTextColor() == Color.GREEN);

            menu.findViewById(id("button_exam_" + n)).performClick();
            // Each slot's button passes its own slot number as examNumber.
            assertEquals(n, shadowOf(menu).getNextStartedActivity().getIntExtra("examNumber", 0));
        }
    }

    @Test
    public void theStartScreenOpensTheChosenExamAtItsFirstQuestion() {
        // First question images of exams 1 to 6, whose names follow no common pattern; exams 7 to
        // 17 use "examm" plus the number plus "_1".
        String[] firstImages = {"examm1_1", "quiz2001", "quizimo_1_1", "quizoo4_1", "quizooo5_1", "examnarsa_1"};
        for (int n = 0; n <= 17; n++) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExamStartActivity.class);
            ExamStartActivity start = Robolectric.buildActivity(ExamStartActivity.class,
                    intent.putExtra("examNumber", n)).setup().get();
            // Two seconds pass the start screen's delay so it launches the exam.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            int exam = n == 0 ? 1 : n; // an unknown number opens exam 1
            // The expected exam class is looked up by name as Exam plus the number plus Activity.
            Activity activity = follow(start, examClass(exam));
            String first = exam <= 6 ? firstImages[exam - 1] : "examm" + exam + "_1";
            assertEquals("1 / 40", text(activity, R.id.countTextView));
            assertEquals(activity.getResources().getIdentifier(first, "drawable", activity.getPackageName()),
                    image(activity, R.id.questionImage));
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> examClass(int n) {
        try {
            return (Class<? extends Activity>) Class.forName("com.zalnovio.codemarocpermisplus.Exam" + n + "Activity");
        } catch (ClassNotFoundException e) {
            // A missing exam class becomes an AssertionError, so the test fails instead of
            // throwing a checked exception.
            throw new AssertionError(e);
        }
    }

    @Test
    public void theResultGivesMedalMessageAndSoundByScoreAndCreditsEachScore() {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Collects the shadow of every MediaPlayer created; the last one is the sound of the
        // result just shown.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        int gold = R.drawable.gold_medal, silver = R.drawable.silver_medal, bronze = R.drawable.bronze_medal;
        int other = R.drawable.encouragement_medal, none = R.drawable.nonmedal;
        // Each score lines up with the medal, sound and message arrays: 40 gold, 39 silver, 38
        // bronze, 37 to 30 encouragement, 29 and 41 no medal.
        int[] scores = {40, 39, 38, 37, 36, 35, 34, 33, 32, 31, 30, 29, 41};
        int[] medals = {gold, silver, bronze, other, other, other, other, other, other, other, other, none, none};
        int top = R.raw.success_39, pass = R.raw.sucs, fail = R.raw.failresult;
        // 40 and 39 play success_39, 38 to 32 play sucs, and 31 and below as well as 41 play
        // failresult.
        int[] sounds = {top, top, pass, pass, pass, pass, pass, pass, pass, fail, fail, fail, fail};
        String noMedal = "للأسف، لم تحقق النجاح هذه المرة. نوصي بمراجعة القواعد الأساسية والتركيز على تعزيز فهمك، "
                + "لتحسين أدائك في المحاولات القادمة اليك السر .السر في فهم القواعد.";
        String[] messages = {
                "أنت متمكن جداً من قواعد السياقة! أنا معجب بك!",
                "نتيجة رائعة! اقتربت جداً من الكمال.",
                "أداء ممتاز! أنت على الطريق الصحيح.",
                "جيد جداً، لكن يمكنك تحسين مستواك قليلاً.",
                "جيد جداً، استمر في المحاولة.",
                "أداء جيد، لكن هناك مجال للتحسين.",
                "أداء مقبول، حاول التركيز أكثر.",
                "نتيجة مقبولة، لكن تحتاج إلى مراجعة بعض القواعد.",
                "نجحت بفارق بسيط جدا، لكن تحتاج إلى المزيد من المراجعة.",
                "أنت على الطريق الصحيح، لم تنجح ولكن عليك تحسين فهمك للقواعد السر في فهم القواعد.",
                "لاسف لم تنجح ، تحتاج إلى المزيد من المراجعة  سر النجاح في فهم القواعد وليس الحفظ.",
                noMedal, noMedal};
        // Running total of credited points: each result adds its score once, so after all 13 it is
        // 414 for 29 to 40 plus 41, which is 455.
        int total = 0;
        for (int k = 0; k < scores.length; k++) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class)
                    .putExtra("score", scores[k]).putExtra("totalQuestions", 40).putExtra("examNumber", 5);
            ActivityController<ResultActivity> controller = Robolectric.buildActivity(ResultActivity.class, intent).setup();
            ResultActivity result = controller.get();
            String at = "score " + scores[k];
            assertEquals(at, medals[k], image(result, R.id.medalImage));
            assertEquals(at, messages[k], text(result, R.id.evaluationText));
            assertEquals(at, sounds[k], players.get(players.size() - 1).getSourceResId());
            assertEquals(at, scores[k], PreferenceManager.getDefaultSharedPreferences(result)
                    .getInt("lastExamScore_5", -1));
            total += scores[k];
            assertEquals(at, total, new UserManager(result).getPoints());
            controller.recreate(); // the device turns: the same result is not credited again
            assertEquals(at, total, new UserManager(result).getPoints());
        }
    }

    @Test
    public void theExamAndTheGridCountOnlyExactSetsOfChosenAnswers() {
        // Uses exam 3, whose first four keys the comments below rely on: {1}, {1, 2}, {1, 2}, {3}.
        Exam3Activity exam = Robolectric.buildActivity(Exam3Activity.class).setup().get();
        View one = exam.findViewById(R.id.answer1), two = exam.findViewById(R.id.answer2);
        assertEquals(View.GONE, exam.findViewById(R.id.answer4).getVisibility()); // question 1 offers 1-3
        assertEquals(View.VISIBLE, exam.findViewById(R.id.answer3).getVisibility());
        one.performClick();
        assertTrue(one.isSelected()); // drawn in the chosen colour
        one.performClick(); // a second tap takes it back
        assertFalse(one.isSelected());
        two.performClick();
        // The clear button deselects every chosen answer.
        exam.findViewById(R.id.clearButton).performClick();
        assertFalse(two.isSelected());
        answer(exam, 1); // question 1: {1} after toggles and clear, right
        assertFalse("the choice starts empty again", one.isSelected());
        // The order of taps does not matter; only the set of chosen answers is compared.
        answer(exam, 2, 1); // question 2, key {1, 2}: any order, right
        answer(exam, 1); // question 3, key {1, 2}: part of it, wrong
        answer(exam, 3, 1); // question 4, key {3}: more than it, wrong
        for (int i = 4; i < 40; i++) {
            answer(exam, key[i]);
        }
        press(android.R.id.button1);
        // Questions 3 and 4 are wrong, so the score passed to the result is 38.
        assertEquals(38, shadowOf(exam).getNextStartedActivity().getIntExtra("score", -1));

        // Confirming again reopens the end dialog, and its second button opens the correction.
        exam.findViewById(R.id.confirmButton).performClick();
        press(android.R.id.button2);
        AnswerGridActivity grid = follow(exam, AnswerGridActivity.class);
        assertEquals("نتيجتك هي: 38/40", text(grid, R.id.tvResult));
        assertEquals("عدد الأخطاء: 2", text(grid, R.id.tvErrors));
        ViewGroup cells = grid.findViewById(R.id.answerGrid);
        for (int i = 0; i < 40; i++) {
            // Only cells 2 and 3 (questions 3 and 4) are red.
            assertEquals("question " + (i + 1), i == 2 || i == 3 ? 0xFFFF0000 : 0xFF00FF00,
                    colour(cells.getChildAt(i)));
        }
    }

    @Test
    public void theReviewTitleIsGreenOnlyWhenYourAnswersAreExactlyTheCorrectOnes() {
        // Question 1 matches as a set ({3, 1} against {1, 3}). The others fail for a wrong extra
        // answer, a subset, a superset, and an empty choice against {2}.
        int[][] correct = {{1, 3}, {1, 3}, {1, 3}, {1, 3}, {2}};
        List<Set<Integer>> chosen = Arrays.asList(new HashSet<>(Arrays.asList(3, 1)),
                new HashSet<>(Arrays.asList(1, 2)), new HashSet<>(Arrays.asList(1)),
                new HashSet<>(Arrays.asList(1, 2, 3)), new HashSet<Integer>());
        int[] titles = {Color.GREEN, Color.RED, Color.RED, Color.RED, Color.RED};
        int[] images = {R.drawable.examm1_1, R.drawable.examm1_2, R.drawable.examm1_3, R.drawable.examm1_4,
                R.drawable.examm1_5};
        // Builds ReviewActivity straight from its extras: the arrays are indexed by question, and
        // userAnswers is an array of HashSet.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReviewActivity.class)
                .putExtra("questionImages", images)
                .putExtra("answers", new int[][]{{1, 2, 3}, {1, 2, 3}, {1, 2, 3}, {1, 2, 3}, {1, 2}})
                .putExtra("correctAnswers", correct)
                .putExtra("userAnswers", chosen.toArray(new HashSet[0]))
                .putExtra("explanations", new String[]{"a", "b", "c", "d", "e"});
        ReviewActivity review = Robolectric.buildActivity(ReviewActivity.class, intent).setup().get();
        View previous = review.findViewById(R.id.previousButton), next = review.findViewById(R.id.nextButton);
        for (int i = 0; i < titles.length; i++) {
            assertEquals("question " + (i + 1), titles[i], colour(review.findViewById(R.id.pageTitle)));
            // Previous is disabled on the first question and next on the last.
            assertEquals(i > 0, previous.isEnabled());
            assertEquals(i < titles.length - 1, next.isEnabled());
            next.performClick();
        }
        assertEquals("شرح السؤال: e", text(review, R.id.explanationText)); // no step past the last
    }

    @Test
    public void theCorrectionsRatingPromptPausesSixHoursAndStopsAfterNoThanks() {
        Activity activity = Robolectric.buildActivity(examgridchoice.class).setup().get();
        SharedPreferences prefs = activity.getSharedPreferences("MyPrefssir", Activity.MODE_PRIVATE);
        // Seven hours back is past the six-hour pause, so backdating lastPromptTime makes the
        // helper due again.
        long sevenHoursAgo = System.currentTimeMillis() - Duration.ofHours(7).toMillis();

        // The first call shows the rating prompt.
        RatingHelper.checkAndShowInAppReview(activity);
        Dialog first = ShadowDialog.getLatestDialog();
        press(android.R.id.button3); // later
        RatingHelper.checkAndShowInAppReview(activity);
        // Within six hours no new dialog is created, so the latest dialog is still the first one.
        assertEquals("none within 6 h", first, ShadowDialog.getLatestDialog());

        // Backdating the stored prompt time in the MyPrefssir preferences lets a new prompt
        // appear.
        prefs.edit().putLong("lastPromptTime", sevenHoursAgo).apply();
        RatingHelper.checkAndShowInAppReview(activity);
        Dialog second = ShadowDialog.getLatestDialog();
        assertTrue(second != first && second.isShowing());
        press(android.R.id.button2); // no, thanks
        // After a decline, even a backdated time brings no new prompt.
        prefs.edit().putLong("lastPromptTime", sevenHoursAgo).apply();
        RatingHelper.checkAndShowInAppReview(activity);
        assertEquals("never after a decline", second, ShadowDialog.getLatestDialog());
    }
}
