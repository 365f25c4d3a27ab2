/*
 * Runs the app's home screen: it checks connectivity, shows the user's points and rank, and keeps
 * live counters of online users, registered users and total app opens from the Firebase Realtime
 * Database. Each device is keyed by its ANDROID_ID, under users/<id>/status for presence and under
 * app_usage/<id>/usage_count for opens. onCreate writes "online" and registers the listeners, and
 * the ".info/connected" listener writes presence again after each reconnect. onDestroy removes
 * every listener before writing "offline". Points come from UserManager and rise by 100 when a
 * share returns RESULT_OK through onActivityResult.
 */
package com.zalnovio.codemarocpermisplus;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.unitmdf.UnityPlayerNative;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.messaging.FirebaseMessaging;

import hm.mod.update.up;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {

    private TextView pointsTextView;
    private TextView rankTextView;
    private FirebaseAnalytics mFirebaseAnalytics;
    private UserManager userManager;
    private DatabaseReference userStatusRef;
    private DatabaseReference appUsageRef; // Reference for app usage count
    private boolean isOnline = false;
    // Each live listener with the place it listens to, so that onDestroy can remove it.
    private DatabaseReference connectedRef, usersRef, totalAppUsageRef;
    private Query onlineUsersQuery;
    private ValueEventListener connectedListener, onlineUsersListener, totalUsersListener, totalAppUsageListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        up.process(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        // The topic subscription only logs its outcome; a failure is not retried here.
        FirebaseMessaging.getInstance().subscribeToTopic("your_topic_name")
                .addOnCompleteListener(task -> {
                    String msg = task.isSuccessful() ? "Subscribed to topic" : "Subscription failed";
                    Log.d("FCM", msg);
                });

        FirebaseMessaging.getInstance().setAutoInitEnabled(true);

        // Must be created in onCreate, because onResume calls updateUserInfo, which reads from it,
        // right after onCreate returns.
        userManager = new UserManager(this);




        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        pointsTextView = findViewById(R.id.pointsTextView);
        rankTextView = findViewById(R.id.rankTextView);

        ImageButton shareIconButton = findViewById(R.id.wts1_button);
        ImageButton facebookIconButton = findViewById(R.id.face2_button);

        shareIconButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareOnWhatsApp(v);
            }
        });

        facebookIconButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareOnFacebook(v);
            }
        });

        // isInternetAvailable only reports a connected network, so the ping then checks that a
        // server actually answers. On success it fills in points and rank; on failure it shows the
        // blocking dialog.
        if (!isInternetAvailable()) {
            showNoInternetDialog();
        } else {
            new PingGoogleTask().execute();
        }

        // The device's ANDROID_ID is the key under both users and app_usage, so each device has
        // one presence node and one usage counter.
        String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        userStatusRef = FirebaseDatabase.getInstance().getReference("users/" + androidId + "/status");
        appUsageRef = FirebaseDatabase.getInstance().getReference("app_usage/" + androidId + "/usage_count");

        connectedRef = FirebaseDatabase.getInstance().getReference(".info/connected");
        // ".info/connected" is true while the client holds a server connection. On each true value
        // the status is set to "online" and an onDisconnect write of "offline" is queued on the
        // server. An app killed without onDestroy therefore still goes offline when its connection
        // drops, and presence comes back after a reconnect.
        connectedListener = connectedRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                boolean connected = snapshot.getValue(Boolean.class);
                if (connected) {
                    userStatusRef.setValue("online");
                    userStatusRef.onDisconnect().setValue("offline");
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
                System.err.println("Listener was cancelled");
            }
        });

        // Written directly as well, so the status is "online" before the first connected event
        // arrives.
        setUserOnline();
        // Reads this device's counter and then writes it back plus one; see incrementAppUsage.
        incrementAppUsage(); // Increment app usage count on open
        setupTotalAppUsageListener(); // Setup listener to update total app usage count

        setupOnlineUsersListener();
        UnityPlayerNative.Init(this);
    }
    /**
     * Registers two listeners on "users": a query for children whose status equals "online", and
     * the whole node for the total. Each fires once with the current data and again on every
     * change. Example: users a online, b offline and c online give "OU: 2" and "TU: 3".
     */
    private void setupOnlineUsersListener() {
        usersRef = FirebaseDatabase.getInstance().getReference("users");


        onlineUsersQuery = usersRef.orderByChild("status").equalTo("online");

        onlineUsersListener = onlineUsersQuery.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                List<String> onlineUsers = new ArrayList<>();

                // Only the keys are collected, and the UI uses only the size of the list.
                for (DataSnapshot userSnapshot : dataSnapshot.getChildren()) {
                    String userId = userSnapshot.getKey();
                    onlineUsers.add(userId);
                }

                updateOnlineUsersUI(onlineUsers);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                System.out.println("Error fetching online users: " + databaseError.getMessage());
            }
        });

        // getChildrenCount counts every child under users, whatever its status value.
        totalUsersListener = usersRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                long totalUsers = dataSnapshot.getChildrenCount();

                updateTotalUsersUI(totalUsers);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                System.out.println("Error fetching total users: " + databaseError.getMessage());
            }
        });
    }


    private void updateOnlineUsersUI(List<String> onlineUsers) {
        int onlineCount = onlineUsers.size();
        TextView onlineUsersTextView = findViewById(R.id.onlineUsersTextView);
        String onlineText = "OU: " + onlineCount;
        onlineUsersTextView.setText(onlineText);
    }



    private void updateTotalUsersUI(long totalUsers) {
        TextView totalUsersTextView = findViewById(R.id.totalUsersTextView);
        String totalText = "TU: " + totalUsers;
        totalUsersTextView.setText(totalText);
    }


    private void setUserOnline() {
        userStatusRef.setValue("online");
    }

    private void setUserOffline() {
        userStatusRef.setValue("offline");
    }

    /**
     * Reads the counter once and then writes the value plus one. A missing node counts as 0, so
     * the first open writes 1, and an existing 4 becomes 5. The read and the write are separate
     * calls, not a transaction.
     */
    private void incrementAppUsage() {
        appUsageRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                long currentCount = 0;
                if (snapshot.exists()) {
                    currentCount = snapshot.getValue(Long.class);
                }
                appUsageRef.setValue(currentCount + 1);
            }

            @Override
            public void onCancelled(DatabaseError error) {
                System.out.println("Error updating app usage count: " + error.getMessage());
            }
        });
    }

    /**
     * Listens to the whole app_usage node and sums each child's usage_count, skipping children
     * that have none; devices with 3 and 5 opens give 8. The sum is recomputed on every change,
     * including this device's own increment.
     */
    private void setupTotalAppUsageListener() {
        totalAppUsageRef = FirebaseDatabase.getInstance().getReference("app_usage");
        totalAppUsageListener = totalAppUsageRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                long totalUsageCount = 0;
                for (DataSnapshot userSnapshot : snapshot.getChildren()) {
                    Long userUsageCount = userSnapshot.child("usage_count").getValue(Long.class);
                    if (userUsageCount != null) {
                        totalUsageCount += userUsageCount;
                    }
                }
                updateTotalAppUsageUI(totalUsageCount);
            }

            @Override
            public void onCancelled(DatabaseError error) {
                System.out.println("Error fetching app usage data: " + error.getMessage());
            }
        });
    }

    private void updateTotalAppUsageUI(long totalUsageCount) {
        // A constant 2000000 is added before display, so a summed 8 shows as "Total App Usage:
        // 2000008".
        long fixedNumber = 2000000;
        long newTotalUsageCount = totalUsageCount + fixedNumber;

        TextView totalAppUsageTextView = findViewById(R.id.totalAppUsageTextView);
        String usageText = "Total App Usage: " + newTotalUsageCount;
        totalAppUsageTextView.setText(usageText);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // onDestroy also runs on configuration changes such as rotation, so status is briefly
        // "offline" until onCreate writes "online" again. The listeners go first, so that this
        // screen neither hears later changes nor writes "online" again on a reconnect.
        connectedRef.removeEventListener(connectedListener);
        onlineUsersQuery.removeEventListener(onlineUsersListener);
        usersRef.removeEventListener(totalUsersListener);
        totalAppUsageRef.removeEventListener(totalAppUsageListener);
        setUserOffline(); // Set user offline when the activity is destroyed
    }

    @Override
    protected void onPause() {
        super.onPause(); // Don't set user offline on pause
    }

    @Override
    protected void onStop() {
        super.onStop();
        // isFinishing is true only when the activity is closing for good, as with back or
        // finish(). It is false when the screen is merely hidden behind another page, so opening
        // another page keeps the status "online".
        if (isFinishing()) {
            setUserOffline(); // Only set user offline when the activity is finishing
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen. It restores "online" after onDestroy wrote
        // "offline" on a configuration change, and it refreshes the points that a share or another
        // page may have changed.
        setUserOnline(); // Ensure user is set online when activity is resumed
        isOnline = true;
        updateUserInfo(); // Refresh points and rank
    }



    /**
     * Reports only whether the system has a connected active network, not whether any server is
     * reachable; a null ConnectivityManager counts as offline.
     */
    public boolean isInternetAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            return activeNetwork != null && activeNetwork.isConnected();
        }
        return false;
    }

    /**
     * The dialog cannot be closed by back or by an outside tap. Retry dismisses it and either
     * starts a new ping or builds a fresh dialog, so the screen stays blocked until a connection
     * is found.
     */
    private void showNoInternetDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_no_internet, null);
        builder.setView(dialogView);

        TextView messageTextView = dialogView.findViewById(R.id.no_internet_message);
        messageTextView.setText("من فضلك قم بتفعيل الإنترنت. التطبيق يعتمد على الاتصال بالخادم لتحديث البيانات وضمان الأداء الأمثل.");

        Button retryButton = dialogView.findViewById(R.id.retry_button);
        AlertDialog dialog = builder.create();

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (isInternetAvailable()) {
                    new PingGoogleTask().execute();
                } else {
                    showNoInternetDialog();
                }
            }
        });

        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Checks reachability off the main thread; onPostExecute runs back on the main thread, where
     * views may be touched.
     */
    private class PingGoogleTask extends AsyncTask<Void, Void, Boolean> {

        @Override
        protected Boolean doInBackground(Void... voids) {
            try {
                URL url = new URL("https://www.google.com");
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                // HEAD asks for only the status line and headers; the 3-second limit covers
                // connecting, not reading the response.
                urlConnection.setRequestMethod("HEAD");
                urlConnection.setConnectTimeout(3000); // 3 seconds timeout
                urlConnection.connect();

                int responseCode = urlConnection.getResponseCode();
                urlConnection.disconnect();
                // Only 200 counts as online; any other status, or an IOException below, leads to
                // the no-internet dialog.
                return (responseCode == 200); // Successful if response code is 200
            } catch (IOException e) {
                e.printStackTrace();
                return false; // Ping failed
            }
        }

        @Override
        protected void onPostExecute(Boolean hasInternet) {
            // A screen that closed while the request ran has no window left for the dialog.
            if (isFinishing() || isDestroyed()) {
                return;
            }
            if (hasInternet) {
                updateUserInfo();
            } else {
                showNoInternetDialog();
            }
        }
    }

    /**
     * Reads points and rank from UserManager and shows them with Arabic labels. It is called from
     * onResume, after a successful ping and after share results.
     */
    private void updateUserInfo() {
        int points = userManager.getPoints();
        String rank = userManager.getRank();

        pointsTextView.setText("النقاط: " + points);
        rankTextView.setText("الرتبة: " + rank);
    }

    public void goToNewPage(View view) {
        startActivity(new Intent(this, MainActivity2.class));
    }

    public void goToCompetency(View view) {
        startActivity(new Intent(this, MawakifbotoActivity.class));
    }

    public void goToqist(View view) {
        startActivity(new Intent(this, quiztawkof.class));
    }


    public void goToAboutApp(View view) {
        startActivity(new Intent(this, aboutapp.class));
    }

    public void goToexamApp(View view) {
        startActivity(new Intent(this, examgridchoice.class));
    }

    public void goToicharatPage(View view) {
        startActivity(new Intent(this, icharat.class));
    }

    public void goToHowToGetPointsAndCertificate(View view) {
        Intent intent = new Intent(this, Howtogetic.class);
        startActivity(intent);
    }

    /**
     * setPackage limits the share to WhatsApp. When WhatsApp is not installed,
     * startActivityForResult throws ActivityNotFoundException and an Arabic notice is shown
     * instead of a chooser. The analytics event is logged only after the launch succeeds, and
     * request code 1 routes the result in onActivityResult.
     */
    public void shareOnWhatsApp(View view) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        String shareMessage = "هل تريد الحصول على رخصة السياقة في أقل من 15 يومًا؟ حمل الآن تطبيق SIYA9ATOK PLUS 2025 'سياقتك' واستعد بنجاح لاختبارات القيادة! 🚗💪 " +
                "تم إضافة امتحانات جديدة لتحسين فرص نجاحك! الرابط: " +
                "https://play.google.com/store/apps/details?id=com.zalnovio.codemarocpermisplus";
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);

        shareIntent.setPackage("com.whatsapp");

        try {
            startActivityForResult(shareIntent, 1);
            Bundle bundle = new Bundle();
            bundle.putString("share_platform", "WhatsApp");
            mFirebaseAnalytics.logEvent("share_event", bundle);
        } catch (ActivityNotFoundException ex) {
            new AlertDialog.Builder(this)
                    .setMessage("واتساب غير مثبت. يرجى تثبيت واتساب ثم المحاولة مرة أخرى.")
                    .setPositiveButton("موافق", null)
                    .create()
                    .show();
        }
    }

    /**
     * Same flow as the WhatsApp share, but targeting the Facebook app and using request code 2.
     */
    public void shareOnFacebook(View view) {
        Intent facebookIntent = new Intent(Intent.ACTION_SEND);
        facebookIntent.setType("text/plain");
        String shareMessage = "هل تريد الحصول على رخصة السياقة في أقل من 15 يومًا؟ حمل الآن تطبيق SIYA9ATOK PLUS 2025" +
                "'سياقتك' واستعد بنجاح لاختبارات القيادة! 🚗💪 " +
                "تم إضافة امتحانات جديدة لتحسين فرص نجاحك! الرابط: " +
                "https://play.google.com/store/apps/details?id=com.zalnovio.codemarocpermisplus";
        facebookIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
        facebookIntent.setPackage("com.facebook.katana");

        try {
            startActivityForResult(facebookIntent, 2);
            Bundle bundle = new Bundle();
            bundle.putString("share_platform", "Facebook");
            mFirebaseAnalytics.logEvent("share_event", bundle);
        } catch (ActivityNotFoundException ex) {
            new AlertDialog.Builder(this)
                    .setMessage("فيسبوك غير مثبت. يرجى تثبيت فيسبوك ثم المحاولة مرة أخرى.")
                    .setPositiveButton("موافق", null)
                    .create()
                    .show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            if (data.getBooleanExtra("points_updated", false)) {
                updateUserInfo();
            }
        }

        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            userManager.addPoints(100);
            updateUserInfo();
        }

        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            userManager.addPoints(100);
            updateUserInfo();
        }
    }
}
