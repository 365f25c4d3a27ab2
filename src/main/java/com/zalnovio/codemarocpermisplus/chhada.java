package com.zalnovio.codemarocpermisplus;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Lets the user stamp their name and today's date onto the certificate template, saves the result,
 * and shares it. The share buttons stay hidden until a certificate bitmap exists, so sharing never
 * runs before certificateBitmap is set.
 */
public class chhada extends AppCompatActivity {

    private static final String PREFS_NAME = "CertificatePrefs";
    private static final String KEY_IS_CERTIFICATE_CREATED = "isCertificateCreated";
    /**
     * Request code for the storage permission request. onRequestPermissionsResult matches on it.
     */
    private static final int STORAGE_PERMISSION_CODE = 100;
    private static final String KEY_CERTIFICATE_PATH = "certificatePath";  // Key to store certificate path

    private Button btnShowCertificate, btnShareWhatsApp, btnShareFacebook;
    private ImageView imgCertificate;
    private ProgressBar progressBar;
    private TextView txtCongratulations;
    private TextView txtSharePrompt;
    private Bitmap certificateBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chhada);

        // Initialize UI components
        btnShowCertificate = findViewById(R.id.btn_show_certificate);
        btnShareWhatsApp = findViewById(R.id.btn_share_whatsapp);
        btnShareFacebook = findViewById(R.id.btn_share_facebook);
        imgCertificate = findViewById(R.id.img_certificate);
        progressBar = findViewById(R.id.progress_bar);
        txtCongratulations = findViewById(R.id.txt_congratulations); // Congratulations Text
        txtSharePrompt = findViewById(R.id.txt_share_prompt);

        // SharedPreferences for checking whether the certificate exists
        SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        boolean isCertificateCreated = prefs.getBoolean(KEY_IS_CERTIFICATE_CREATED, false);

        // Initial UI setup, always show the certificate button
        btnShowCertificate.setVisibility(View.VISIBLE); // Show this button
        btnShareWhatsApp.setVisibility(View.GONE); // Hide sharing buttons initially
        btnShareFacebook.setVisibility(View.GONE); // Hide sharing buttons initially

        // Button to display the certificate
        btnShowCertificate.setOnClickListener(v -> {
            EditText input = new EditText(this);
            input.setInputType(InputType.TYPE_CLASS_TEXT); // Plain text input

            new AlertDialog.Builder(this)
                    .setTitle("أدخل اسمك الكامل لطبعه في الشهادة  ")
                    .setView(input)
                    .setPositiveButton("موافق", (dialog, which) -> {
                        // Accepts letters from any script plus whitespace. Digits and punctuation
                        // are rejected with a toast, and nothing is drawn or saved.
                        String name = input.getText().toString();

                        // Validate that the input contains only letters or spaces
                        if (!name.trim().isEmpty() && name.matches("[\\p{L}\\s]+")) {
                            // Create certificate and display it

                            certificateBitmap = createCertificateWithNameAndDate(name);
                            imgCertificate.setImageBitmap(certificateBitmap);
                            imgCertificate.setVisibility(View.VISIBLE);

                            // Returns null if the PNG could not be written. In that case the
                            // certificate is still shown and shareable, but the preferences are
                            // left unchanged.
                            String certificatePath = saveCertificateToFile(certificateBitmap);

                            // Save certificate creation status and path
                            if (certificatePath != null) {
                                SharedPreferences.Editor editor = prefs.edit();
                                editor.putBoolean(KEY_IS_CERTIFICATE_CREATED, true);
                                editor.putString(KEY_CERTIFICATE_PATH, certificatePath);  // Save the certificate path
                                editor.apply();
                            }

                            // Show sharing options and message after certificate is created
                            btnShareWhatsApp.setVisibility(View.VISIBLE);
                            btnShareFacebook.setVisibility(View.VISIBLE);
                            txtCongratulations.setVisibility(View.VISIBLE); // Show the congratulatory message
                            txtSharePrompt.setVisibility(View.VISIBLE); // Show the share prompt
                        } else {
                            // Show error message if the input is invalid
                            Toast.makeText(chhada.this, "يرجى إدخال اسم صالح لايحتوي على ارقام او علامات ", Toast.LENGTH_SHORT).show();
                        }
                    })
                    .setNegativeButton("إلغاء", null)
                    .show();
        });

        // Share on WhatsApp
        btnShareWhatsApp.setOnClickListener(v -> checkStoragePermission(true));

        // Share on Facebook
        btnShareFacebook.setOnClickListener(v -> checkStoragePermission(false));
    }


    /**
     * Before Android 13, sharing goes ahead only when the storage permission is already held.
     * Otherwise this shows an explanation dialog and, if the user agrees, requests the permission.
     * From Android 13 that permission is never granted and the MediaStore insert needs none.
     */
    private void checkStoragePermission(boolean shareOnWhatsApp) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            new AlertDialog.Builder(this)
                    .setTitle("طلب إذن الوصول للتخزين")
                    .setMessage("نحتاج إلى إذن الوصول للتخزين لحفظ الشهادة على جهازك ومشاركتها عبر "
                            + (shareOnWhatsApp ? "WhatsApp" : "Facebook") +
                            ". هذا الإذن ضروري لضمان حفظ ومشاركة الشهادة بشكل سليم وآمن.")
                    .setPositiveButton("السماح", (dialog, which) -> {
                        // Request the storage permission if the user allows it
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_PERMISSION_CODE);
                    })
                    .setNegativeButton("رفض", (dialog, which) -> {
                        // Inform the user about the consequences of denying the permission
                        Toast.makeText(this, "لا يمكن مشاركة الشهادة بدون إذن التخزين", Toast.LENGTH_SHORT).show();
                    })
                    .show();
        } else {
            // Permission already granted, proceed with saving and sharing
            saveAndShareCertificate(shareOnWhatsApp);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == STORAGE_PERMISSION_CODE) {
            // An empty grantResults array counts as a denial. On a grant this only shows a toast,
            // so sharing runs on the user's next tap of a share button.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "تم منح إذن التخزين", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "يجب منح إذن التخزين لحفظ الصورة", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void saveAndShareCertificate(boolean shareOnWhatsApp) {
        try {
            // Save the bitmap to the device and get the URI
            Uri certificateUri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), certificateBitmap, "Certificate", null));

            // Prepare the share intent
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/*");
            shareIntent.putExtra(Intent.EXTRA_STREAM, certificateUri);
            shareIntent.putExtra(Intent.EXTRA_TEXT, "لقد حصلت على شهادة كفاءة لاجتياز الامتحان الفعلي! ");

            if (shareOnWhatsApp) {
                // Setting a package makes the intent target that one app rather than every image
                // handler.
                shareIntent.setPackage("com.whatsapp");
                startActivity(Intent.createChooser(shareIntent, "مشاركة عبر WhatsApp"));
            } else {
                shareIntent.setPackage("com.facebook.katana");
                startActivity(Intent.createChooser(shareIntent, "مشاركة عبر Facebook"));
            }

        } catch (Exception e) {
            Toast.makeText(this, "حدث خطأ أثناء المشاركة", Toast.LENGTH_SHORT).show();
        }
    }

    private Bitmap createCertificateWithNameAndDate(String name) {
        // Load the template image
        Bitmap certificateBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.certificate).copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(certificateBitmap);

        // Create paint for the text
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
        paint.setTextSize(180);
        paint.setTextAlign(Paint.Align.CENTER);

        // Draw the name horizontally centered, slightly below the vertical center
        float nameXPosition = canvas.getWidth() / 2;
        // ascent is negative, so subtracting (descent + ascent) / 2 puts the text's visual middle
        // on the line. On a 2000 px tall template, the middle is at y = 1000 plus that offset plus
        // 200.
        float nameYPosition = (canvas.getHeight() / 2) - ((paint.descent() + paint.ascent()) / 2) + 200.0f;
        canvas.drawText(name, nameXPosition, nameYPosition, paint);

        // Get and draw the current date
        String currentDate = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date());
        paint.setTextSize(95);
        // With RIGHT alignment, x is the right edge of the text. The date therefore ends 50 px
        // from the right border, and its baseline sits 50 px above the bottom.
        paint.setTextAlign(Paint.Align.RIGHT);
        float dateXPosition = canvas.getWidth() - 50;
        float dateYPosition = canvas.getHeight() - 50;
        canvas.drawText(currentDate, dateXPosition, dateYPosition, paint);

        // Add watermark
        addProfessionalWatermark(canvas, certificateBitmap);

        return certificateBitmap;
    }


    // Draws rotated gradient watermark text over the certificate
    private void addProfessionalWatermark(Canvas canvas, Bitmap bitmap) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(80);
        paint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
        paint.setShader(new LinearGradient(0, 0, canvas.getWidth(), canvas.getHeight(),
                new int[]{Color.LTGRAY, Color.DKGRAY}, null, Shader.TileMode.CLAMP));
        // Alpha 100 of 255 (about 39%) scales the gradient shader's output, so the watermark shows
        // the template through it.
        paint.setAlpha(100); // Slight transparency to make it look like a watermark

        // Draw the watermark text in a rotated fashion
        for (int i = 0; i < 5; i++) {
            // save/restore stops each rotation from compounding onto the next one.
            canvas.save();
            // Rotates by -30, -15, 0, 15 and 30 degrees about the centre. For a 1000 px wide
            // canvas the x positions are 0, 200, 400, 600 and 800.
            canvas.rotate(i * 15 - 30, canvas.getWidth() / 2, canvas.getHeight() / 2);
            canvas.drawText("CODE PERMINO", canvas.getWidth() / 5 * i, canvas.getHeight() / 5 * i, paint);
            canvas.restore();
        }

        // Draw additional watermark lines
        paint.setTextSize(50);
        for (int i = 1; i < 5; i++) {
            canvas.save();
            canvas.rotate(i * 10 - 15, canvas.getWidth() / 2, canvas.getHeight() / 2);
            // This second pass runs y from the bottom up (height/5 * 4 down to height/5 * 1) at
            // -5, 5, 15 and 25 degrees. It crosses the first pass.
            canvas.drawText("CODE PERMINO", canvas.getWidth() / 5 * i, canvas.getHeight() / 5 * (5 - i), paint);
            canvas.restore();
        }
    }

    private String saveCertificateToFile(Bitmap bitmap) {
        File directory = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (!directory.exists()) {
            directory.mkdirs();
        }
        // The fixed file name means each new certificate overwrites the previous one. It sits in
        // app-specific storage, so writing it needs no storage permission.
        File file = new File(directory, "certificate.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }


}
