/*
 * Presents a 16-step illustrated lesson on what to do at and after a road accident, showing one
 * picture and one Arabic caption at a time. The next and previous buttons move a shared index, and
 * every move runs updateImageAndText. That method refreshes the picture, caption and position
 * label, may trigger a full-screen ad on its twelfth run, and grants a one-time reward of 16
 * points when the last step is reached. The reward is guarded by a boolean kept in the preferences
 * exposed by UserManager. Its dialog closes through a chain: the sound finishing starts an
 * animation, and the animation ending dismisses the dialog.
 */
package com.zalnovio.codemarocpermisplus;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class hwadit extends AppCompatActivity {

    private ImageView imageView;
    private TextView textViewhwadit, countTextView,texto20;
    private Button nextButton, prevButton;
    private InterstitialAd interstitialAd;
    /**
     * Set only by the load callback and cleared after each show, so the same ad object is never
     * shown twice.
     */
    private boolean isInterstitialReady = false;
    /**
     * Because lastAdShownTime starts at 0, the first show always passes this gap check; the check
     * only limits later shows.
     */
    private static final long AD_INTERVAL = 50000; // 50 ثانية بالميلي ثانية
    /**
     * Counts every call to updateImageAndText, including the first one in onCreate, and is never
     * reset, so it equals 12 only once per activity instance.
     */
    private int imageCounter = 0; // عداد الصور
    private UserManager userManager;
    private AdView adView;
    /**
     * Preference key recording that this lesson's reward was granted; once it is true, the
     * last-step reward is skipped on every later visit.
     */
    private static final String KEY_POINTS_RECEIVED_HWADIT = "points_received_hwadit";

    // النصوص المرتبطة بالصور (16 نص)
    private String[] texts = {
            " فحالة وقوع حادثة، فإن شركة التأمين ديالك او ديال السائق لي درتي معاه حادثة كتبعث شخص مسؤول لمعاينة الأضرار، كيملأ استمارة كتسمى معاينة ودية على حسب الأقوال ديالكم حول الحادثة، كتوقع نتا و الشخص الآخر عليها و كتدفعها لشركة التأمين ديالك ",
            " وصلات الاسعاف مسبقا و هوما غادي يتكلفوا، ماكين لاش توقف ",
            " في حالة تلاقيتي مع حادثة سير في الطريق، واجب عليك تهبط تقدم الاغاثة للمصابين ",
            "الشخص لي كياخد التعويض هو الشخص الغير مسؤول على الحادثة ",
            " المعاينة الودية خاصك تقراها قبل ماتوقع عليها باش تتأكد انه دكشي لي قلتي هو لي مكتوب فيها، باش ماتضيعش في التعويض ديالك اذا كنتي ماشي نتا المسؤول على الحادثة ",
            " في حالة الحادثة، يقدر يتسرب البنزين خارج السيارة و يتسبب في حريق في حالة كانت شي سيجارة شاعلة، أو في حالة بقا المحرك كيدور و سخن بزاف ",
            " خاص ضروري نوقف نقدم الإغاثة للمصابين و لكن ناخد الاحتياطات ديالي قبل ما نوقف",
            " أول حاجة نديرها فور نزولي من السيارة لمكان الحادثة خاص نحمي مكان الحادثة و ننبه ليه باش ماتتسببش ساحة الحادثة في وقوع حوادث أخرى ",
            " المعاينة الودية تقدر تتكتب ب اللغتين الفرنسية و العربية، و المحتوى خاصو يكون متشابه ",
            " المصاب ماخاصكش تعطيه اشرب الماء، يقدر يسبب ليه هاد الأمر مضاعفات خطيرة",
            " التنبيه لمكان الحادثة عندو القواعد ديالو، خاص التنبيه مايكونش بطرق لي فيها خطر على مستعملي الطريق ",
            "مانحاولش نوقف المصاب على رجليه، بحيث تقدر تكون الإصابة خطيرة و يشكل عليه الوقوف خطر",
            " من بعد ما نحمي و ننبه مكان الحادثة و نغيث المصابين، كيخصني نطلب الإغاثة من الجهات المسؤولة",
            " المعاينة الودية هي خاصة بالاضرار المادية، يعني الاضرار لي كيوقعو للعربات ",
            "اول حاجة نديرها في حالة حادثة هي نحمي المكان و ننبه ليه باش مايتسببش في حوادث أخرى ",
            " الشخص لي كياخد التعويض هو الشخص الغير مسؤول على الحادثة يعني الضحية "
    };

    /**
     * Parallel to texts: entry i of each array forms step i, so both arrays must keep the same
     * length and order, while totalImages is taken from this array alone.
     */
    private int[] images = {
            R.drawable.sos0,
            R.drawable.sos1,
            R.drawable.sos2,
            R.drawable.sos3,
            R.drawable.sos4,
            R.drawable.sos5,
            R.drawable.sos6,
            R.drawable.sos7,
            R.drawable.sos8,
            R.drawable.sos9,
            R.drawable.sos10,
            R.drawable.sos11,
            R.drawable.sos12,
            R.drawable.sos13,
            R.drawable.sos14,
            R.drawable.sos15
    };

    private long lastAdShownTime = 0; // متغير لتخزين آخر وقت ظهار الإعلان
    private int currentImageIndex = 0;
    /**
     * Here this is 16, so the last valid index is 15, which is both the stop for the next button
     * and the trigger for the reward.
     */
    private int totalImages = images.length;

    /**
     * Requests one interstitial asynchronously; the callback either stores the ad and marks it
     * ready or clears both, so after a failed load showInterstitialAd does nothing until a later
     * load succeeds.
     */
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad; // حفظ الإعلان بعد التحميل
                        isInterstitialReady = true;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        interstitialAd = null;
                        isInterstitialReady = false;
                    }
                });
    }

    /**
     * Shows the stored ad only when a load has succeeded, the reference is non-null and at least
     * AD_INTERVAL ms have passed; after showing, it records the time, drops the ready flag and
     * starts loading the next ad.
     */
    private void showInterstitialAd() {
        long currentTime = System.currentTimeMillis();
        if (isInterstitialReady && interstitialAd != null && (currentTime - lastAdShownTime) >= AD_INTERVAL) {
            interstitialAd.show(this); // عرض الإعلان
            lastAdShownTime = currentTime; // تحديث آخر وقت ظهار الإعلان
            isInterstitialReady = false; // تحديث حالة الإعلان بعد العرض
            loadInterstitialAd(); // إعادة تحميل الإعلان
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hwadit);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AudienceNetworkAds.initialize(this);
        imageView = findViewById(R.id.imageView);
        textViewhwadit = findViewById(R.id.textViewhwadit);
        texto20 = findViewById(R.id.texto20);
        countTextView = findViewById(R.id.countTextView);
        nextButton = findViewById(R.id.nextButton);
        prevButton = findViewById(R.id.prevButton);
        // تحميل إعلان البانر
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // تحميل الإعلان البيني
        loadInterstitialAd(); // تحميل الإعلان البيني لأول مرة



        // تحديث البيانات في الواجهة
        updateImageAndText();
        // Assigned after the first updateImageAndText call, which works only because index 0 is
        // not the last index, so the reward condition stops before it touches userManager.
        userManager = new UserManager(this);
        // Moves forward only while a later step exists; at index 15 a tap changes nothing and does
        // not rerun updateImageAndText.
        nextButton.setOnClickListener(v -> {
            if (currentImageIndex < totalImages - 1) {
                currentImageIndex++;
                updateImageAndText();
            }
        });

        // Mirrors the next button, stopping at index 0 so the array index never goes negative.
        prevButton.setOnClickListener(v -> {
            if (currentImageIndex > 0) {
                currentImageIndex--;
                updateImageAndText();
            }
        });



    }

    /**
     * Example: at index 3 this shows images[3], texts[3] and the label "4 / 16", then updates the
     * counter and checks for an ad and the reward.
     */
    private void updateImageAndText() {
        // عرض الصورة
        imageView.setImageResource(images[currentImageIndex]);

        // عرض النص
        texto20.setText(texts[currentImageIndex]);

        // عرض الرقم الحالي / العدد الكلي
        countTextView.setText((currentImageIndex + 1) + " / " + totalImages);

        // تحديث العداد
        imageCounter++;

        // عرض الإعلان البيني عند الصورة المعروضة رقم 12
        if (imageCounter == 12) {
            // Reached on the twelfth call, for example the first display plus eleven taps in
            // either direction; if no ad is ready at that moment, later calls never retry because
            // the counter has moved past 12.
            showInterstitialAd();  // عرض الإعلان
        }

        // The index test runs first, so the preference is read only on the last step, and the flag
        // makes the reward happen once.
        if (currentImageIndex == totalImages - 1 && !userManager.getSharedPreferences().getBoolean(KEY_POINTS_RECEIVED_HWADIT, false)) {
            // إضافة 16 نقطة
            userManager.addPoints(16);

            // تشغيل صوت المكافأة
            MediaPlayer mediaPlayer = MediaPlayer.create(this, R.raw.nicepoint);
            // The player is released in the completion listener set below, which also starts the
            // trophy animation.
            mediaPlayer.start();

            // إنشاء AlertDialog للمكافأة
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View dialogView = getLayoutInflater().inflate(R.layout.dialog_reward, null);
            ImageView rewardImageView = dialogView.findViewById(R.id.rewardImageView);
            TextView messageTextView = dialogView.findViewById(R.id.messageTextView);

            // ضبط الصورة والنص


            rewardImageView.setImageResource(R.drawable.trophy);

            messageTextView.setText("عمل رائع! لقد حصلت على 16 نقاط إضافية. استمر في التعلم!");

            // ضبط الـ Dialog
            builder.setView(dialogView);
            final AlertDialog congratsDialog = builder.create();
            // Shown immediately; the preference write at the end of this block does not wait for
            // the sound or the animation, so the reward is recorded even if the user leaves while
            // the dialog is open.
            congratsDialog.show();

            // إنشاء الأنيميشن لصعود الصورة إلى الأعلى
            TranslateAnimation slideUp = new TranslateAnimation(
                    Animation.ABSOLUTE, 0f,
                    Animation.ABSOLUTE, 0f,
                    Animation.ABSOLUTE, 0f,
                    Animation.RELATIVE_TO_SELF, -1 // its own height, once laid out
            );
            slideUp.setDuration(1500); // مدة الأنيميشن (1.5 ثانية)
            slideUp.setFillAfter(true); // للبقاء في النهاية بعد الأنيميشن

            // بدء الأنيميشن عندما ينتهي الصوت
            mediaPlayer.setOnCompletionListener(mp -> {
                // The player is not used again, so it is released before the slide starts; the
                // dialog therefore stays up for the length of the sound plus 1.5 s of animation.
                mp.release();
                rewardImageView.startAnimation(slideUp);
            });

            // إغلاق الـ Dialog عندما ينتهي الأنيميشن
            slideUp.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {}

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Ends the chain started by the sound: the dialog closes once the trophy has
                    // finished sliding up.
                    congratsDialog.dismiss(); // إغلاق الـ AlertDialog بعد انتهاء الأنيميشن
                }

                @Override
                public void onAnimationRepeat(Animation animation) {}
            });

            // تحديث حالة الاستلام (حتى لا يتم إضافة النقاط مرة أخرى)
            userManager.getSharedPreferences().edit()
                    .putBoolean(KEY_POINTS_RECEIVED_HWADIT, true)
                    .apply();
        }
    }






    @Override
    protected void onDestroy() {
        if (adView != null) {
            // Frees the banner's resources before the activity's own teardown in super.onDestroy.
            adView.destroy();
        }
        super.onDestroy();
    }
}
