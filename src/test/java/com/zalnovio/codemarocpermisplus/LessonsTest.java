/*
 * Robolectric tests that walk the lesson screens the way a user does. Each step finds a view by
 * its visible label, clicks it, takes the intent that the click started and builds the activity it
 * names, so the tests follow the app's own navigation. Each test starts from the home screen with
 * no network, which keeps requests out of the flow. Points are read through UserManager. The
 * rating prompt's timing is driven by moving the time stored in the "MyPrefss" preferences. Every
 * MediaPlayer the app creates is collected, so the reward sound can be checked.
 */
package com.zalnovio.codemarocpermisplus;

import static com.zalnovio.codemarocpermisplus.TestSupport.image;
import static com.zalnovio.codemarocpermisplus.TestSupport.points;
import static com.zalnovio.codemarocpermisplus.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LessonsTest {

    /**
     * Shadows of every MediaPlayer the app creates, in creation order; the last entry is the most
     * recent sound, and its size tells how many sounds played in a test.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    /**
     * The application context, used both for the connectivity shadow and for the preferences that
     * hold the rating prompt's time.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Gives every media source a 500 ms duration, so the app's sounds can be prepared and
        // started under Robolectric.
        TestSupport.setUp();
        // Registered per test, so the list only holds players created during the current test.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // no network: the home screen shows its offline dialog at once and sends no request
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
    }

    // ---- helpers: find and click what a user sees ----

    private static void click(Activity activity, String label) {
        // withText returns null when no view carries the label, so a wrong label fails here with a
        // NullPointerException. Idling runs the work the click posted, such as dialogs and
        // activity starts, before the caller asserts anything.
        TestSupport.withText(activity.getWindow().getDecorView(), label).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks the label, then builds whatever activity the started intent names, passing the intent
     * so its extras reach the new screen. If the click started nothing, next is null and this
     * throws.
     */
    private static Activity open(Activity from, String label) throws Exception {
        click(from, label);
        // getNextStartedActivity removes the intent from the shadow's queue, so successive clicks
        // on the same screen are read in order.
        Intent next = shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> cls =
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    /** A launch of the lessons menu as a user makes it: home screen, then its lessons button. */
    private static MainActivity2 openMenu() throws Exception {
        // Each call builds a fresh home screen, so each call counts as one launch for the rating
        // prompt. The cast fails if the lessons button leads anywhere other than MainActivity2.
        return (MainActivity2) open(Robolectric.buildActivity(MainActivity.class).setup().get(), "الدروس");
    }

    /**
     * Clicks are handled synchronously; a single idle after the loop runs everything they posted.
     */
    private static void press(Activity activity, int id, int times) {
        for (int i = 0; i < times; i++) {
            activity.findViewById(id).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The rating prompt if the latest dialog is it and it is showing. */
    private static AlertDialog ratingPrompt() {
        // The latest dialog may be null or may be a different dialog; neither is treated as the
        // prompt.
        Dialog latest = ShadowDialog.getLatestDialog();
        if (latest instanceof AlertDialog && latest.isShowing()) {
            AlertDialog dialog = (AlertDialog) latest;
            // The prompt is recognised by the label on its neutral button, which no other dialog
            // in these tests is checked for.
            if ("لاحقًا".contentEquals(dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText())) {
                return dialog;
            }
        }
        return null;
    }

    private static void answer(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Makes the 24-hour wait look elapsed without waiting: a stored 1,000,000,000 ms becomes
     * 1,000,000,000 − 90,000,000 = 910,000,000. commit writes synchronously, so the next launch
     * reads the shifted value.
     */
    private void moveLastPromptBack25Hours() {
        SharedPreferences prefs = context.getSharedPreferences("MyPrefss", Context.MODE_PRIVATE);
        long last = prefs.getLong("lastPromptTime", 0);
        prefs.edit().putLong("lastPromptTime", last - Duration.ofHours(25).toMillis()).commit();
    }

    /**
     * Checks the reward as a whole: the latest dialog is showing the given message and the trophy
     * image, and the most recent player holds the reward sound and is started.
     */
    private void assertRewardDialog(String message) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(message, ((TextView) dialog.findViewById(R.id.messageTextView)).getText().toString());
        assertEquals(R.drawable.trophy, image(dialog.findViewById(R.id.rewardImageView)));
        // Throws if no player was created, since index size − 1 is then −1.
        ShadowMediaPlayer sound = players.get(players.size() - 1);
        assertEquals(R.raw.nicepoint, sound.getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, sound.getState());
    }

    // ---- the jobs, as a user goes through them ----

    @Test
    public void theMenuOpensEachLessonAtItsFirstSlideAndTheMaintenanceButtonOpensNothing() throws Exception {
        MainActivity2 menu = openMenu();
        // The first launch in a fresh test never prompts; the rating test below shows the second
        // one does.
        assertNull("no rating prompt on the first launch", ratingPrompt());

        // Each row holds the button label, the expected screen class, its slide count, its first
        // image and the opening words of its first text. The theory lesson has null here and skips
        // the text check.
        Object[][] lessons = {
                {"دروس نظرية", MainActivity3.class, 65, R.drawable.res1, null},
                {"التشوير الطرقي", tachwir.class, 50, R.drawable.altashwir_0, "كما تلاحظ كاينا علامة"},
                {"التوقف والوقوف", twkof.class, 31, R.drawable.twkof0, "هذه طريق ذات اتجاهين"},
                {"التقابل والتجاوز", takabol.class, 50, R.drawable.takabol0, "هذه في الاصل صورة"},
                {"قواعد السير", sorra.class, 62, R.drawable.sora0, "فالسير العادي"},
                {"السائق", driver.class, 33, R.drawable.dri0, "تناول بعض انواع الادوية"},
                {"معلومات عامة", info.class, 33, R.drawable.info0, "الاطفال أقل من 10 سنوات"},
                {"الأضواء", lighto.class, 25, R.drawable.lighto0, "الوقت هو الليل"},
                {"الحوادث", hwadit.class, 16, R.drawable.sos0, "فحالة وقوع حادثة"},
        };
        for (Object[] lesson : lessons) {
            // Every lesson is opened from the same menu instance; its queue of started intents is
            // read one intent per click.
            Activity screen = open(menu, (String) lesson[0]);
            assertSame(lesson[1], screen.getClass());
            // The counter reads "position / total", e.g. "1 / 50" for the signs lesson.
            assertEquals("1 / " + lesson[2], text(screen, R.id.countTextView));
            assertEquals(lesson[3], image(screen.findViewById(R.id.imageView)));
            // The text is trimmed before startsWith, so leading whitespace in the resource does
            // not fail the check.
            if (lesson[4] != null) {
                assertTrue(screen.getClass().getSimpleName(),
                        text(screen, R.id.texto20).trim().startsWith((String) lesson[4]));
            }
        }

        click(menu, "أسئلة الامتحان الحقيقية");
        // The maintenance button starts no screen and shows a notice dialog instead.
        assertNull(shadowOf(menu).getNextStartedActivity());
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        assertTrue(((TextView) notice.findViewById(android.R.id.message)).getText().toString()
                .startsWith("يتم صيانة هدا القسم"));
    }

    @Test
    public void aLessonTakenToItsEndGivesItsPointsWithSoundAndTrophyOnce() throws Exception {
        Activity sorra = open(openMenu(), "قواعد السير");
        // Previous on the first slide stays at 1; this lesson does not wrap backwards.
        press(sorra, R.id.prevButton, 1);
        assertEquals("1 / 62", text(sorra, R.id.countTextView));

        // 61 presses move from slide 1 to 62. Images are numbered from 0, so slide 62 shows
        // sora61, and the points awarded equal the slide count.
        press(sorra, R.id.nextButton, 61);
        assertEquals("62 / 62", text(sorra, R.id.countTextView));
        assertEquals(R.drawable.sora61, image(sorra.findViewById(R.id.imageView)));
        assertEquals(62, points());
        assertRewardDialog("عمل رائع! لقد حصلت على 62 نقطة إضافية. استمر في التعلم!");

        // the sound ends, the trophy slides up and the dialog closes
        Dialog reward = ShadowDialog.getLatestDialog();
        // Three seconds covers the 500 ms sound from TestSupport and the 1500 ms the trophy test
        // uses for the rise.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(reward.isShowing());

        // Next on the last slide does nothing. Previous and then next return to the end without a
        // second award: the points stay at 62 and no new dialog is created.
        press(sorra, R.id.nextButton, 1);
        assertEquals("the last slide stops next", "62 / 62", text(sorra, R.id.countTextView));
        press(sorra, R.id.prevButton, 1);
        assertEquals("61 / 62", text(sorra, R.id.countTextView));
        press(sorra, R.id.nextButton, 1);
        assertEquals(62, points());
        // The same dialog object is still the latest, so no second reward dialog was built.
        assertSame(reward, ShadowDialog.getLatestDialog());
    }

    // ---- the rules they rest on ----

    @Test
    public void whenTheSoundEndsTheTrophyRisesByItsOwnHeight() throws Exception {
        // 50 slides, so 49 presses reach the end.
        Activity takabol = open(openMenu(), "التقابل والتجاوز");
        press(takabol, R.id.nextButton, 49);
        assertRewardDialog("عمل رائع! لقد حصلت على 50 نقطة إضافية. استمر في التعلم!");
        View trophy = ShadowDialog.getLatestDialog().findViewById(R.id.rewardImageView);
        View box = (View) trophy.getParent();
        // The trophy must be laid out; its height is the distance the rise is expected to cover.
        assertTrue(trophy.getHeight() > 0);

        // Simulates the sound ending; the app reacts by starting an animation on the trophy.
        players.get(players.size() - 1).invokeCompletionListener();
        Animation rise = trophy.getAnimation();
        // initialize gives the animation the sizes it needs to turn relative values into pixels.
        // The call at time 0 fixes the start time, and the call at 1500 ms is read as the end of
        // the rise.
        rise.initialize(trophy.getWidth(), trophy.getHeight(), box.getWidth(), box.getHeight());
        Transformation moved = new Transformation();
        rise.getTransformation(0, moved);
        rise.getTransformation(1500, moved);
        float[] values = new float[9];
        moved.getMatrix().getValues(values);
        // MTRANS_Y is the vertical translation; it should equal minus the trophy's height, within
        // half a pixel.
        assertEquals(-trophy.getHeight(), values[Matrix.MTRANS_Y], 0.5f);
    }

    @Test
    public void ratingPromptComesOnTheSecondCountedLaunchThenWaits24HoursAfterOkOrLater() throws Exception {
        // Launch one: no prompt. Launch two: the prompt appears.
        openMenu();
        assertNull(ratingPrompt());
        openMenu();
        AlertDialog prompt = ratingPrompt();
        assertNotNull("second launch prompts", prompt);

        // back closes it without saving a time: the next launch asks again
        prompt.onBackPressed();
        // Idling lets the dismissal finish before the next launch is made.
        shadowOf(Looper.getMainLooper()).idle();
        // The third launch prompts again. Its positive button opens a view intent on the store URI
        // built from the app's package.
        MainActivity2 menu = openMenu();
        answer(ratingPrompt(), DialogInterface.BUTTON_POSITIVE);
        Intent store = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.zalnovio.codemarocpermisplus", store.getDataString());

        // OK stores a time, so a launch within 24 h shows nothing. Shifting the time back 25 h
        // brings the prompt back, and this time it is answered with later.
        openMenu();
        assertNull("within 24 h of OK", ratingPrompt());
        moveLastPromptBack25Hours();
        answer(openMenuAndPrompt(), DialogInterface.BUTTON_NEUTRAL);

        // Later also stores a time: nothing within 24 h, and the prompt returns after a 25 h
        // shift.
        openMenu();
        assertNull("within 24 h of later", ratingPrompt());
        moveLastPromptBack25Hours();
        assertNotNull(openMenuAndPrompt());
    }

    /**
     * One launch that must show the prompt; a missing prompt fails the test here rather than later
     * with a null.
     */
    private AlertDialog openMenuAndPrompt() throws Exception {
        openMenu();
        AlertDialog prompt = ratingPrompt();
        assertNotNull(prompt);
        return prompt;
    }

    @Test
    public void declineStopsTheRatingPromptForGood() throws Exception {
        openMenu();
        // Declining on the second launch stops the prompt at every later launch, even after the
        // stored time is shifted.
        answer(openMenuAndPrompt(), DialogInterface.BUTTON_NEGATIVE);
        openMenu();
        assertNull(ratingPrompt());
        moveLastPromptBack25Hours();
        openMenu();
        assertNull("not even after 25 h", ratingPrompt());
    }

    @Test
    public void theTheoryLessonWrapsForwardAndNoticesPreviousOnItsFirstImage() {
        // Built directly, without the menu, since only the lesson's own paging is under test here.
        MainActivity3 lesson = Robolectric.buildActivity(MainActivity3.class).setup().get();
        String notice = "أنت في الصورة الأولى بالفعل";
        // The notice is found as a view in the window, not as a toast. It is absent before
        // previous is pressed and present after, while the counter stays at 1.
        assertNull(TestSupport.withText(lesson.getWindow().getDecorView(), notice));
        press(lesson, R.id.prevButton, 1);
        assertNotNull(TestSupport.withText(lesson.getWindow().getDecorView(), notice));
        assertEquals("1 / 65", text(lesson, R.id.countTextView));

        // 64 presses reach slide 65. This lesson awards a fixed 60 points, not its slide count.
        press(lesson, R.id.nextButton, 64);
        assertEquals("65 / 65", text(lesson, R.id.countTextView));
        assertEquals(60, points());
        assertRewardDialog("تهانينا! لقد أحرزت 60 نقطة بجدارة. استمر في التفوق!");

        // Next on the last slide wraps forward to slide 1 and its first image.
        press(lesson, R.id.nextButton, 1);
        assertEquals("1 / 65", text(lesson, R.id.countTextView));
        assertEquals(R.drawable.res1, image(lesson.findViewById(R.id.imageView)));
        // Next then previous returns from slide 2 to 1; previous only shows the notice on the
        // first slide.
        press(lesson, R.id.nextButton, 1);
        press(lesson, R.id.prevButton, 1);
        assertEquals("previous steps back from 2", "1 / 65", text(lesson, R.id.countTextView));
    }

    @Test
    public void realExamQuestionsPagesItsImagesAndRewardsOnceEvenAfterWrapAndRestart() {
        // Images are numbered from 1 here: examr_1 through examr_34.
        RealExamQuestions exam = Robolectric.buildActivity(RealExamQuestions.class).setup().get();
        assertEquals("1 / 34", text(exam, R.id.countTextView));
        assertEquals(R.drawable.examr_1, image(exam.findViewById(R.id.imageView)));

        press(exam, R.id.nextButton, 33);
        assertEquals("34 / 34", text(exam, R.id.countTextView));
        assertEquals(R.drawable.examr_34, image(exam.findViewById(R.id.imageView)));
        assertEquals(60, points());
        assertRewardDialog("تهانينا! لقد أحرزت 60 نقطة بجدارة. استمر في التفوق!");
        Dialog reward = ShadowDialog.getLatestDialog();

        // 34 presses from slide 34 wrap once and land on 34 again (34→1, then 33 more). A fresh
        // instance paged to its end earns nothing either, so the award is remembered beyond one
        // activity instance. A single player across the whole test confirms the sound played once.
        press(exam, R.id.nextButton, 34);
        assertEquals("34 / 34", text(exam, R.id.countTextView));
        RealExamQuestions again = Robolectric.buildActivity(RealExamQuestions.class).setup().get();
        press(again, R.id.nextButton, 33);
        assertEquals(60, points());
        assertSame(reward, ShadowDialog.getLatestDialog());
        assertEquals(1, players.size());
    }
}
