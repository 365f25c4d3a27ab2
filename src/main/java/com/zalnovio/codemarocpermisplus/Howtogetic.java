package com.zalnovio.codemarocpermisplus;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

/**
 * Opens the certificate screen only once the user has at least 3500 points.
 */
public class Howtogetic extends AppCompatActivity {

    // Declare the UserManager instance
    private UserManager userManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hwotogetic);

        // Initialize the "Get Certificate" button
        Button getCertificateButton = findViewById(R.id.get_certificate_button);

        // Initialize the UserManager
        userManager = new UserManager(this);

        // Get the current points from UserManager
        int currentPoints = userManager.getPoints();

        // The click handler uses currentPoints as read in onCreate. Points earned while this
        // screen stays open are not seen until it is recreated.
        getCertificateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Open the certificate screen only when enough points were collected
                if (currentPoints >= 3500) {
                    Intent intent = new Intent(Howtogetic.this, chhada.class);
                    startActivity(intent);
                } else {
                    // Show a professional and friendly AlertDialog if points are insufficient
                    showProfessionalPointsDialog();
                }
            }
        });
    }

    // Professional & Friendly Dialog
    private void showProfessionalPointsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // setCancelable(false) also blocks the Back button, so the dialog closes only through one
        // of its two buttons. Both buttons only dismiss it.
        builder.setTitle("نقاط غير كافية") // Title
                .setMessage("أنت بحاجة إلى جمع 3500 نقطة للوصول إلى الشهادة. نوصيك بمواصلة الدراسة لإكمال الدروس المتبقية وزيادة نقاطك.") // Detailed message
                .setIcon(ContextCompat.getDrawable(this, R.drawable.warning)) // Set an icon for the dialog
                .setCancelable(false) // Prevent dismissing the dialog by tapping outside
                .setPositiveButton("أكمل الدراسة", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Handle the action when the user decides to keep studying
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("إغلاق", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Handle the close button (cancelling the dialog)
                        dialog.dismiss();
                    }
                });

        // Show the dialog
        builder.create().show();
    }
}
