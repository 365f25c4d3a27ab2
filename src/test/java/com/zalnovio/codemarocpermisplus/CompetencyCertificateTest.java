/*
 * Robolectric tests for the competency points and certificate flow. MawakifbotoActivity's numbered
 * buttons award points once each, Howtogetic lets the user through to chhada only at 3500 points
 * or more, and chhada validates a name before it draws, saves and shares the certificate image.
 * Each test first runs TestSupport.setUp(). Points and saved state are read back through
 * UserManager, SharedPreferences and the external pictures directory. That stored state outlives
 * rebuilt activities, which is what the disabled-button and saved-path checks rely on.
 */
package com.zalnovio.codemarocpermisplus;

import static com.zalnovio.codemarocpermisplus.TestSupport.points;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CompetencyCertificateTest {

    /**
     * Toast text expected for a rejected name, including its trailing space, because the assertion
     * compares the whole string exactly.
     */
    private static final String NAME_ERROR = "يرجى إدخال اسم صالح لايحتوي على ارقام او علامات ";

    /**
     * Application context used to reach the same UserManager, "CertificatePrefs" preferences and
     * external files directory that the app under test writes to.
     */
    private Context context;

    @Before
    public void setUp() {
        TestSupport.setUp();
        context = RuntimeEnvironment.getApplication();
    }

    /**
     * Clicks the view whose text matches buttonText and returns the Intent Robolectric recorded
     * for it; getNextStartedActivity removes that Intent from the queue, so a second call for the
     * same click returns null.
     */
    private static Intent clickAndFollow(Activity activity, String buttonText) {
        TestSupport.withText(activity.getWindow().getDecorView(), buttonText).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Types name into the certificate screen's name dialog and confirms it. */
    private static void enterName(Activity certificate, String name) {
        // Opens the name dialog, so getLatestAlertDialog on the next line returns that dialog and
        // not an earlier one.
        certificate.findViewById(R.id.btn_show_certificate).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) TestSupport.find(dialog.getWindow().getDecorView(), EditText.class::isInstance)).setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Drains the main looper so the work triggered by the positive button (validation,
        // drawing, saving, visibility changes) has finished before callers assert on it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Location where the certificate PNG is expected: certificate.png under the app's external
     * Pictures directory.
     */
    private File certificateFile() {
        return new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "certificate.png");
    }

    /**
     * Returns null while no certificate has been saved; the validation test uses that to prove a
     * bad name stored nothing.
     */
    private String storedPath() {
        return context.getSharedPreferences("CertificatePrefs", Context.MODE_PRIVATE)
                .getString("certificatePath", null);
    }

    private static int visibility(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void aCompetencyButtonBringsThePointsTo3500AndTheCertificateIsDrawnSavedAndShared() {
        // 3490 plus the 10 points from one competency button gives exactly 3500, the lowest total
        // the gate accepts.
        new UserManager(context).addPoints(3490);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        Intent competency = clickAndFollow(main, "الكفاءة");
        Activity buttons = Robolectric.buildActivity(MawakifbotoActivity.class, competency).setup().get();
        buttons.findViewById(R.id.button1).performClick();
        TextView award = buttons.findViewById(R.id.pointsTextView1);
        assertEquals("+10 نقاط", award.getText().toString());
        assertEquals(View.VISIBLE, award.getVisibility());
        // 1100 ms covers the award label's animation, after which the label must be GONE.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100)); // it rises and fades, then hides
        assertEquals(View.GONE, award.getVisibility());
        assertEquals(3500, points());

        // The same MainActivity instance is reused, so this click's Intent is the next one queued
        // after the competency screen's.
        Intent howTo = clickAndFollow(main, "كيف أحصل على النقاط والشهادة");
        Activity gate = Robolectric.buildActivity(Howtogetic.class, howTo).setup().get();
        gate.findViewById(R.id.get_certificate_button).performClick();
        Intent next = shadowOf(gate).getNextStartedActivity();
        assertEquals(chhada.class.getName(), next.getComponent().getClassName());

        Activity certificate = Robolectric.buildActivity(chhada.class, next).setup().get();
        // Before a name is entered the share button and congratulation text are hidden; they
        // appear only once a certificate exists.
        assertEquals(View.GONE, visibility(certificate, R.id.btn_share_whatsapp));
        assertEquals(View.GONE, visibility(certificate, R.id.txt_congratulations));
        enterName(certificate, "Sara Alami");

        ImageView image = certificate.findViewById(R.id.img_certificate);
        assertEquals(View.VISIBLE, image.getVisibility());
        // The drawn bitmap is checked to be 2400 pixels wide.
        assertEquals(2400, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        assertTrue(certificateFile().length() > 0);
        assertEquals(certificateFile().getAbsolutePath(), storedPath());
        // The two share buttons and the two texts must each become visible and carry non-empty
        // text.
        for (int id : new int[] {R.id.btn_share_whatsapp, R.id.btn_share_facebook,
                R.id.txt_congratulations, R.id.txt_share_prompt}) {
            TextView shown = certificate.findViewById(id);
            assertEquals(View.VISIBLE, shown.getVisibility());
            assertTrue(shown.getText().length() > 0);
        }

        // Android 13 and later never grant the storage permission, and sharing needs none there:
        // each button shares the image and its text with its own app
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertShared(certificate, R.id.btn_share_whatsapp, "com.whatsapp");
        assertShared(certificate, R.id.btn_share_facebook, "com.facebook.katana");
    }

    private static void assertShared(Activity certificate, int button, String app) {
        certificate.findViewById(button).performClick();
        Intent chooser = shadowOf(certificate).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("لقد حصلت على شهادة كفاءة لاجتياز الامتحان الفعلي! ", share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(app, share.getPackage());
    }

    @Test
    public void onlyNamesOfLettersAndSpacesMakeACertificate() {
        Activity certificate = Robolectric.buildActivity(chhada.class).setup().get();
        // Covers a digit, Latin punctuation, Arabic punctuation and the empty string; each must be
        // rejected.
        for (String bad : new String[] {"Ali 2", "Ali.", "سارة!", ""}) {
            enterName(certificate, bad);
            // The input itself is the assertion message, so a failure names the string that
            // slipped through.
            assertEquals(bad, NAME_ERROR, ShadowToast.getTextOfLatestToast());
            assertEquals(bad, View.GONE, visibility(certificate, R.id.img_certificate));
            assertEquals(bad, View.GONE, visibility(certificate, R.id.btn_share_whatsapp));
            assertEquals(bad, View.GONE, visibility(certificate, R.id.txt_share_prompt));
            assertFalse(bad, certificateFile().exists());
            assertNull(bad, storedPath());
        }

        // Clears earlier toasts so the null check below proves the valid Arabic name with a space
        // raised none.
        ShadowToast.reset();
        enterName(certificate, "محمد أمين");
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, visibility(certificate, R.id.img_certificate));
        assertEquals(certificateFile().getAbsolutePath(), storedPath());
    }

    @Test
    public void theCertificateScreenOpensFrom3500PointsOnly() {
        // 3499 is one point short of 3500: the gate must show its insufficient-points dialog and
        // start nothing.
        new UserManager(context).addPoints(3499);
        Activity gate = Robolectric.buildActivity(Howtogetic.class).setup().get();
        gate.findViewById(R.id.get_certificate_button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(TestSupport.withText(dialog.getWindow().getDecorView(), "نقاط غير كافية"));
        assertNull(shadowOf(gate).getNextStartedActivity());

        // Adding 1 reaches 3500, and a new gate activity is built so the check runs against the
        // updated total.
        new UserManager(context).addPoints(1);
        gate = Robolectric.buildActivity(Howtogetic.class).setup().get();
        gate.findViewById(R.id.get_certificate_button).performClick();
        assertEquals(chhada.class.getName(), shadowOf(gate).getNextStartedActivity().getComponent().getClassName());
    }

    private View button(Activity screen, int i) {
        // Button ids are looked up by the name "button" plus i, so the loops can address button1
        // to button28 by number.
        return screen.findViewById(context.getResources().getIdentifier("button" + i, "id", context.getPackageName()));
    }

    @Test
    public void eachCompetencyButtonAwardsTenPointsOnceAndStaysDisabled() {
        Activity screen = Robolectric.buildActivity(MawakifbotoActivity.class).setup().get();
        // The second click on the same button must add nothing: points stay at 10 and the button
        // is disabled.
        button(screen, 1).performClick();
        button(screen, 1).performClick();
        assertEquals(10, points());
        assertFalse(button(screen, 1).isEnabled());

        // A new screen instance still shows button1 disabled, so the award is remembered outside
        // the activity.
        screen = Robolectric.buildActivity(MawakifbotoActivity.class).setup().get();
        assertFalse(button(screen, 1).isEnabled());
        for (int i = 2; i <= 28; i++) {
            assertTrue("button" + i, button(screen, i).isEnabled());
            button(screen, i).performClick();
            // After button i, buttons 1 to i have each paid 10 once, so the total is 10 * i, for
            // example 150 after button 15.
            assertEquals(10 * i, points());
            assertFalse("button" + i, button(screen, i).isEnabled());
            TextView message = screen.findViewById(context.getResources()
                    .getIdentifier("pointsTextView" + i, "id", context.getPackageName()));
            assertEquals("+10 نقاط", message.getText().toString());
            assertEquals(View.VISIBLE, message.getVisibility());
        }

        // On a third instance all 28 buttons are disabled, and clicking every one leaves the total
        // at 28 * 10 = 280.
        screen = Robolectric.buildActivity(MawakifbotoActivity.class).setup().get();
        for (int i = 1; i <= 28; i++) {
            assertFalse("button" + i, button(screen, i).isEnabled());
            button(screen, i).performClick();
        }
        assertEquals(280, points());
    }
}
