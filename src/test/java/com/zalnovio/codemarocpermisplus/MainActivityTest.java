/*
 * Robolectric tests of the home screen: points and rank, the live counters it reads from Firebase,
 * the offline dialog, the share reward, and what the screen stops doing once it is destroyed.
 * setUp clears FirebaseDatabase's static instance by reflection, so each test's getInstance builds
 * a new, empty database. Data written through that database before or after the activity starts
 * shows how the counters follow other devices. Background work is either waited for with
 * awaitDialog or captured through the AsyncTask executor, so the dialog's timing can be checked.
 */
package com.zalnovio.codemarocpermisplus;

import static com.zalnovio.codemarocpermisplus.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
        // one tree per process: each test starts from an empty database
        Field instance = FirebaseDatabase.class.getDeclaredField("instance");
        // setAccessible lets reflection write the field whatever its access modifier. Setting the
        // static field to null makes the next getInstance create a new instance.
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void firstStartShowsPointsRankAndLiveCountsThenTheOfflineDialog() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals("النقاط: 0", text(activity, R.id.pointsTextView));
        assertEquals("الرتبة: مبتدئ", text(activity, R.id.rankTextView));
        // With an empty database, only this device is counted as online and in total.
        assertEquals("OU: 1", text(activity, R.id.onlineUsersTextView));
        assertEquals("TU: 1", text(activity, R.id.totalUsersTextView));
        assertEquals("Total App Usage: 2000001", text(activity, R.id.totalAppUsageTextView));

        // the reachability request goes to a closed local port, fails, and the blocking dialog shows
        Dialog dialog = TestSupport.awaitDialog();
        assertTrue(dialog.isShowing());
        // The retry button is what marks this as the offline dialog.
        assertNotNull(dialog.findViewById(R.id.retry_button));
    }

    @Test
    public void countsIncludeOtherDevicesAndFollowTheirChanges() {
        // Written before the activity starts. other1 online and other2 offline give OU 2 (this
        // device plus other1) and TU 3. Usage 41 is added to the single-device total: 2000001 + 41
        // = 2000042.
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        database.getReference("users/other1/status").setValue("online");
        database.getReference("users/other2/status").setValue("offline");
        database.getReference("app_usage/other1/usage_count").setValue(41L);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("OU: 2", text(activity, R.id.onlineUsersTextView));
        assertEquals("TU: 3", text(activity, R.id.totalUsersTextView));
        assertEquals("Total App Usage: 2000042", text(activity, R.id.totalAppUsageTextView));

        // A change made after start reaches the screen: OU drops to 1, while TU stays at 3 because
        // other1 is still a user.
        database.getReference("users/other1/status").setValue("offline");
        assertEquals("OU: 1", text(activity, R.id.onlineUsersTextView));
        assertEquals("TU: 3", text(activity, R.id.totalUsersTextView));
    }

    @Test
    public void withNoNetworkTheDialogBlocksAndRetryKeepsIt() {
        ConnectivityManager connectivity = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the dialog is shown at once, without the background request.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        Robolectric.buildActivity(MainActivity.class).setup();
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());
        first.onBackPressed();
        assertTrue("back cannot close it", first.isShowing());

        // Retry replaces the dialog with a new one, which still shows because the network is still
        // absent.
        first.findViewById(R.id.retry_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog second = ShadowDialog.getLatestDialog();
        assertNotSame(first, second);
        assertTrue(second.isShowing());
    }

    @Test
    public void aWhatsAppShareThatReturnsOkAdds100Points() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The share button starts its intent for a result; only a result of RESULT_OK adds the 100
        // points.
        activity.findViewById(R.id.wts1_button).performClick();

        // Checks that the share intent is restricted to the expected package.
        Intent share = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("com.whatsapp", share.getPackage());
        // receiveResult finds the pending request by its intent and delivers the result to the
        // activity.
        shadowOf(activity).receiveResult(share, Activity.RESULT_OK, new Intent());
        assertEquals("النقاط: 100", text(activity, R.id.pointsTextView));
    }

    @Test
    public void aClosedHomeScreenNeitherFollowsCountsNorComesBackOnline() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity closed = controller.get();
        // After destroy, writes by other devices leave every counter at its single-device value,
        // so the screen's database listeners are gone.
        controller.pause().stop().destroy();

        FirebaseDatabase database = FirebaseDatabase.getInstance();
        database.getReference("users/other1/status").setValue("online");
        database.getReference("users/other2/status").setValue("online");
        database.getReference("app_usage/other1/usage_count").setValue(10L);
        assertEquals("OU: 1", text(closed, R.id.onlineUsersTextView));
        assertEquals("TU: 1", text(closed, R.id.totalUsersTextView));
        assertEquals("Total App Usage: 2000001", text(closed, R.id.totalAppUsageTextView));

        // the connection drops and comes back
        database.getReference(".info/connected").setValue(false);
        database.getReference(".info/connected").setValue(true);
        // The status is read under this device's ANDROID_ID, the key the app writes under. The
        // assertion right after relies on the callback having run by then.
        String androidId = Settings.Secure.getString(closed.getContentResolver(), Settings.Secure.ANDROID_ID);
        Object[] status = new Object[1];
        database.getReference("users/" + androidId + "/status").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                status[0] = snapshot.getValue(Object.class);
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        // After the connection comes back, the destroyed screen does not set this device online
        // again.
        assertEquals("offline", status[0]);
    }

    @Test
    public void aHomeScreenClosedWhileTheCheckRunsShowsNoDialog() {
        // Runnables handed to AsyncTask are queued here instead of running, so the check's request
        // can be finished after the screen is gone.
        List<Runnable> requests = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(requests::add);
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();

        // the request fails (a closed local port) only after the screen has gone
        requests.forEach(Runnable::run);
        shadowOf(Looper.getMainLooper()).idle();
        // Running the queued request and idling shows no dialog, because none may be shown for a
        // destroyed activity.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
