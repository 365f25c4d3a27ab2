/*
 * Runs an about screen whose buttons open the Play Store listing, share a fixed store link through
 * the system chooser, open PrivacyPolicyActivity, show a donation dialog with copy buttons, and
 * open a WhatsApp chat. OnlineStatusService is started in onCreate, onResume and onPause, so each
 * of those lifecycle steps sends it another start command.
 */
package com.zalnovio.codemarocpermisplus;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

public class aboutapp extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aboutapp);

        Intent intent = new Intent(this, OnlineStatusService.class);
        startService(intent);
        Button btnRate = findViewById(R.id.btn_rate);
        Button btnShare = findViewById(R.id.btn_share);
        Button btnPrivacyPolicy = findViewById(R.id.btn_privacy_policy);
        Button btnDonate = findViewById(R.id.btn_donate);
        Button btnContactUs = findViewById(R.id.btn_contact_us);

        btnRate.setOnClickListener(v -> openAppInPlayStore());

        btnShare.setOnClickListener(v -> {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, "جرب هذا التطبيق الرائع لتعليم السياقة: https://play.google.com/store/apps/details?id=com.zalnovio.exampermisdeconduirenarsa");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "تطبيق رائع لتعليم السياقة");
            startActivity(Intent.createChooser(shareIntent, "مشاركة التطبيق عبر"));
        });

        btnPrivacyPolicy.setOnClickListener(v -> {
            Intent intentPrivacy = new Intent(aboutapp.this, PrivacyPolicyActivity.class);
            startActivity(intentPrivacy);
        });

        btnDonate.setOnClickListener(v -> {
            // Inflated without a parent because the dialog supplies its own container; the close
            // button's null listener simply dismisses the dialog.
            View dialogView = LayoutInflater.from(aboutapp.this).inflate(R.layout.dialog_donate, null);
            new AlertDialog.Builder(aboutapp.this)
                    .setView(dialogView)
                    .setPositiveButton("إغلاق", null)
                    .show();

            // These are wired after show(). Each one reads its TextView at click time, so it
            // copies whatever the layout currently displays.
            Button btnCopyBankName = dialogView.findViewById(R.id.btn_copy_bank_name);
            Button btnCopyAccountNumber = dialogView.findViewById(R.id.btn_copy_account_number);
            Button btnCopySwiftCode = dialogView.findViewById(R.id.btn_copy_swift_code);
            Button btnCopyBeneficiaryName = dialogView.findViewById(R.id.btn_copy_beneficiary_name);

            btnCopyBankName.setOnClickListener(btnView -> copyToClipboard("اسم البنك", ((TextView) dialogView.findViewById(R.id.text_bank_name)).getText().toString()));
            btnCopyAccountNumber.setOnClickListener(btnView -> copyToClipboard("رقم الحساب", ((TextView) dialogView.findViewById(R.id.text_account_number)).getText().toString()));
            btnCopySwiftCode.setOnClickListener(btnView -> copyToClipboard("رمز السويفت", ((TextView) dialogView.findViewById(R.id.text_swift_code)).getText().toString()));
            btnCopyBeneficiaryName.setOnClickListener(btnView -> copyToClipboard("اسم المستفيد", ((TextView) dialogView.findViewById(R.id.text_beneficiary_name)).getText().toString()));
        });

        // تنفيذ زر "تواصل معنا"
        btnContactUs.setOnClickListener(v -> {
            String phoneNumber = "+212000000000";
            // The number is checked against the pattern before any intent is built; a failing
            // number only gets a toast.
            if (isValidPhoneNumber(phoneNumber)) {
                openWhatsApp(phoneNumber); // فتح المحادثة مباشرة
            } else {
                Toast.makeText(this, "الرقم غير صالح!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Tries the market: scheme first, which the Play Store app handles. If nothing can open it,
     * the ActivityNotFoundException falls back to the web listing for the same package name.
     */
    private void openAppInPlayStore() {
        final String appPackageName = getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    // إعادة تشغيل خدمة التحديث عند فتح التطبيق
    @Override
    protected void onResume() {
        super.onResume();
        // startService on a service that is already running only delivers another onStartCommand,
        // so repeated calls do not create a second instance.
        Intent intent = new Intent(this, OnlineStatusService.class);
        startService(intent);
    }

    // إعادة تشغيل خدمة التحديث عند الإغلاق
    @Override
    protected void onPause() {
        super.onPause();
        Intent intent = new Intent(this, OnlineStatusService.class);
        startService(intent);
    }

    /**
     * resolveActivity checks that some app can open the wa.me link before starting it; if none
     * can, a toast is shown instead.
     */
    private void openWhatsApp(String phoneNumber) {
        String url = "https://wa.me/" + phoneNumber;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));

        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        } else {
            Toast.makeText(this, "واتساب غير مثبت أو الرابط غير صحيح!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Accepts an optional leading + and then 10 to 13 digits with nothing else; for example, +
     * followed by 12 digits passes, while a string with spaces or dashes, or only 9 digits, fails.
     */
    private boolean isValidPhoneNumber(String phoneNumber) {
        return phoneNumber.matches("^\\+?[0-9]{10,13}$"); // يمكنك تعديلها حسب الصيغ المطلوبة
    }

    /**
     * The label serves as the clip's description and appears in the toast, and the new clip
     * replaces whatever was on the clipboard.
     */
    private void copyToClipboard(String label, String text) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(label, text);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(this, "تم نسخ " + label + " إلى الحافظة", Toast.LENGTH_SHORT).show();
    }
}
