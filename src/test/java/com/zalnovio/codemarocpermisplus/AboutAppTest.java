/*
 * Robolectric tests for the about screen and the service it starts. Each test opens aboutapp the
 * way the home screen does, clicks a button and inspects what was started, the dialog, the
 * clipboard or the latest toast. handleLinks decides whether a view intent can resolve, and one
 * test turns on activity checking to force the rate fallback. A separate test follows the online
 * status that OnlineStatusService writes to Firebase, and another reaches the private phone check
 * by reflection.
 */
package com.zalnovio.codemarocpermisplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.provider.Settings;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
public class AboutAppTest {

    private final Application application = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestSupport.setUp();
    }

    private aboutapp openAbout() {
        // Goes through the home screen entry with this label. The returned intent must name
        // aboutapp before setup() creates, starts and resumes the activity.
        Intent intent = TestSupport.fromHome("حول التطبيق");
        assertEquals(aboutapp.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(aboutapp.class, intent).setup().get();
    }

    /** Lets the system resolve ACTION_VIEW links of this scheme and host to a (pretend) app. */
    private void handleLinks(String scheme, String host) {
        // Registers a pretend viewer whose filter accepts ACTION_VIEW for the given scheme and
        // host, so such links resolve during the test; without it no app matches them.
        ComponentName viewer = new ComponentName("com.example.viewer", "com.example.viewer.View");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        filter.addDataAuthority(host, null);
        shadowOf(application.getPackageManager()).addActivityIfNotPresent(viewer);
        shadowOf(application.getPackageManager()).addIntentFilterForActivity(viewer, filter);
    }

    @Test
    public void aboutScreenStartsTheServiceAndEachButtonDoesItsJob() throws Exception {
        aboutapp about = openAbout();
        // Opening the screen must already have started OnlineStatusService.
        assertEquals(OnlineStatusService.class.getName(),
                shadowOf(application).getNextStartedService().getComponent().getClassName());

        about.findViewById(R.id.btn_rate).performClick();
        // Activity checking is off here, so the store intent is recorded even though nothing
        // handles it.
        assertEquals(Uri.parse("market://details?id=com.zalnovio.codemarocpermisplus"),
                shadowOf(about).getNextStartedActivity().getData());

        about.findViewById(R.id.btn_share).performClick();
        Intent chooser = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real share intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("جرب هذا التطبيق الرائع"));

        about.findViewById(R.id.btn_privacy_policy).performClick();
        Intent privacy = shadowOf(about).getNextStartedActivity();
        // Feeds the started intent into PrivacyPolicyActivity to check that it loads the bundled
        // page.
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class, privacy).setup().get();
        WebView webView = policy.findViewById(R.id.privacyPolicyWebView);
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf(webView).getLastLoadedUrl());
        // read() returns the first byte, or -1 for an empty file, so this needs a non-empty asset
        // whose first byte is nonzero.
        assertTrue(policy.getAssets().open("privacy_policy.html").read() > 0);

        about.findViewById(R.id.btn_donate).performClick();
        android.app.Dialog donate = ShadowDialog.getLatestDialog();
        ClipboardManager clipboard = (ClipboardManager) application.getSystemService(Context.CLIPBOARD_SERVICE);
        // Each row pairs a copy button with the text view it copies; the loop checks the clipboard
        // text and the toast prefix for every row.
        int[][] rows = {{R.id.btn_copy_bank_name, R.id.text_bank_name},
                {R.id.btn_copy_account_number, R.id.text_account_number},
                {R.id.btn_copy_swift_code, R.id.text_swift_code},
                {R.id.btn_copy_beneficiary_name, R.id.text_beneficiary_name}};
        for (int[] row : rows) {
            donate.findViewById(row[0]).performClick();
            assertEquals(((TextView) donate.findViewById(row[1])).getText().toString(),
                    clipboard.getPrimaryClip().getItemAt(0).getText().toString());
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("تم نسخ "));
        }

        // Makes wa.me links resolvable so the contact button starts its view intent.
        handleLinks("https", "wa.me");
        about.findViewById(R.id.btn_contact_us).performClick();
        assertEquals(Uri.parse("https://wa.me/+212000000000"), shadowOf(about).getNextStartedActivity().getData());
    }

    @Test
    public void contactWithNoAppForTheLinkShowsAToast() {
        aboutapp about = openAbout();
        // No handler is registered here, so the screen starts nothing and shows the toast instead.
        about.findViewById(R.id.btn_contact_us).performClick();
        assertNull(shadowOf(about).getNextStartedActivity());
        assertEquals("واتساب غير مثبت أو الرابط غير صحيح!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rateFallsBackToTheWebPageWhenNoStoreAppHandlesIt() {
        aboutapp about = openAbout();
        // With checking on, starting an intent that no activity matches throws. The store link
        // therefore fails, and the screen must fall back to the web link, which handleLinks makes
        // resolvable.
        shadowOf(application).checkActivities(true);
        handleLinks("https", "play.google.com");
        about.findViewById(R.id.btn_rate).performClick();
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.zalnovio.codemarocpermisplus"),
                shadowOf(about).getNextStartedActivity().getData());
    }

    @Test
    public void serviceWritesOnlineWhenCreatedAndOfflineWhenDestroyed() {
        // The status is read at the path built from the device's ANDROID_ID.
        String id = Settings.Secure.getString(application.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A one-element array lets the anonymous listener store the value it receives.
        Object[] status = new Object[1];
        FirebaseDatabase.getInstance().getReference("users/" + id + "/status").addValueEventListener(
                new com.google.firebase.database.ValueEventListener() {
                    @Override
                    public void onDataChange(com.google.firebase.database.DataSnapshot snapshot) {
                        status[0] = snapshot.getValue(Object.class);
                    }

                    @Override
                    public void onCancelled(com.google.firebase.database.DatabaseError error) {
                    }
                });
        ServiceController<OnlineStatusService> service = Robolectric.buildService(OnlineStatusService.class).create();
        // Asserted right after create() and destroy(), so the listener must have delivered each
        // value by then.
        assertEquals("online", status[0]);
        service.destroy();
        assertEquals("offline", status[0]);
    }

    @Test
    public void phoneNumberCheckTakesTenToThirteenDigitsWithAnOptionalPlus() throws Exception {
        // isValidPhoneNumber is private, so the test reaches it by reflection.
        Method check = aboutapp.class.getDeclaredMethod("isValidPhoneNumber", String.class);
        check.setAccessible(true);
        // Only an instance is needed, so the activity is built without setup() and onCreate never
        // runs.
        aboutapp about = Robolectric.buildActivity(aboutapp.class).get();
        // Accepted inputs: a plus with 12 digits, plain 10 digits and plain 13 digits.
        for (String valid : new String[]{"+212000000000", "0612345678", "1234567890123"}) {
            // The input doubles as the assert message, so a failure names it.
            assertTrue(valid, (Boolean) check.invoke(about, valid));
        }
        // Rejected inputs: 9 digits, a plus with 14 digits, one with a space, one with a dash, and
        // the empty string.
        for (String invalid : new String[]{"061234567", "+12345678901234", "+212 600000000", "06-12345678", ""}) {
            assertFalse(invalid, (Boolean) check.invoke(about, invalid));
        }
    }
}
