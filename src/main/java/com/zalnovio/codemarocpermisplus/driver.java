/*
 * Runs a paged slideshow of driving-theory images, each paired with the text at the same index.
 * The next and previous buttons move one shared index and redraw through updateImageAndText. A
 * banner ad is requested once at startup, and an interstitial is preloaded and shown only on the
 * 12th and 32nd redraw, and only if 45 seconds have passed since the last one. The first arrival
 * at the final image, tracked by a boolean in UserManager's shared preferences, awards 33 points
 * with a sound, a dialog and a sliding trophy. onCreate must find every view before the first
 * redraw.
 */
package com.zalnovio.codemarocpermisplus;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class driver extends AppCompatActivity {

    private AdView adView;
    private InterstitialAd interstitialAd;
    private ImageView imageView;

    /**
     * countTextView shows the 1-based position against the total, while texto20 holds the text
     * that goes with the current image.
     */
    private TextView textViewdriver,texto20,countTextView;
    private Button nextButton, prevButton;
    /**
     * Counts every redraw, including the first one in onCreate and backward moves, and is never
     * reset. Each interstitial milestone can therefore match at most once per activity instance.
     */
    private int imageCounter = 0;
    private static final long AD_INTERVAL = 45000; // 45 seconds
    /**
     * Starting at 0 makes the first interval check pass, because the current epoch time in
     * milliseconds is far larger than 45000.
     */
    private long lastAdShownTime = 0;
    /**
     * Set by the load callback and cleared right after a show, so a shown ad is never shown again.
     */
    private boolean isInterstitialReady = false;
    private int currentImageIndex = 0; // To keep track of the current image
    private int totalImages = 0; // Total number of images
    private UserManager userManager;
    /**
     * Preference key whose true value stays set across later launches, so the final-image reward
     * is granted only once.
     */
    private static final String KEY_POINTS_RECEIVED_DRIVER = "points_received_driver";

    // Array of texts corresponding to each image
    private String[] texts = {
            "تناول بعض انواع الادوية مع الكحول يمكن ليه يأثر على المزاج ديال السائق و كذلك يقدر يسبب ليه رغبة في النوم ",
            "  غير مسموح بالمرة نتجاوز الحمولة المسموح بيها للعربة ديالي",
            " حزام السلامة مهم جدا في حالة التعرض لحادثة سير لا قدر الله ",
            " شهادة الفحص التقني خاص تكون دائما مع السائق حيت يمكن يطلبها ليه شرطي المرور",
            " الحد الأقصي للركاب + الحد الأقصي للحمولة كيكونو مكتوبين في شهادة التأمين",
            "غير مسموح بالمرة نتجاوز الحد الأقصي للركاب المسموح بيه للعربة ديالي",
            "الطفل فوضعية خطيرة بحيث انه في حالة حادثة و بدون حزام السلامة كيكون خطر ديال إصابة خطيرة او الارتماء خارج السيارة",
            " شهادة التأمين خاص تكون دائما مع السائق حيت يمكن يطلبها ليه شرطي المرور",
            "حزام السلامة مهم جدا في حالة التعرض لحادثة سير لا قدر الله",
            "في حالة العياء يجب التوقف فورا لأخذ قسط من الراحة",
            " هنا فالصورة كتظهر : الضريبة، شهادة التأمين، البطاقة الرمادية، رخصة السياقة، و لكن تنقصني شهادة الفحص التقني لأن السيارات للي عمرها 5 سنين فما فوق كيلزمها تكون عندها شهادة سنوية ديال الفحص التقني",
            "تناول بعض انواع الادوية يمكن يسبب رغبة في النوم",
            " النعاس خطر حقيقي اثناء السياقة، ردو بالكم ",
            " فترة الاسترجاع بعد الابهار، هي الفترة لي كيحتاجها السائق باش يوعى بالخطر للي فاجؤو فالطريق، و التعب كيزيد من المدة الزمنية ديال هاد الفترة و كذلك كيزيد من المدة الزمنية ديال رد الفعل",
            " الأطفال ممنوع عليهم يجلسوا لقدام، كيلزمهم كرسي مخصص في المقاعد الخلفية",
            "المرض بصفة عامة كيأثر على التركيز، ماتسوقش و نتا مريض ",
            " الفترة اللي كيسولوني عليها هنا هي فترة رد الفعل و هي في المتوسط ثانية ",
            " المسؤولية المدنية إجبارية في عقد التأمين ",
            " في حالة الطقس الصعيبة، كيكون خاص السائق بزاف ديال التركيز ف الطريق، الشيء لي كيجعلو كيتعب دغيا ",
            " الأطفال ممنوع عليهم يجلسوا لقدام، كيلزمهم كرسي مخصص في المقاعد الخلفية ",
            " اذا عاد يالاه خديتي رخصة السياقة ديالك ف راه عاماين اللولة كتكون السرعة ديالك محددة في أقصى الظروف في 90 كلم/ساعة، مايمكنش ليك تفوتها",
            " التعب و النعاس خطر حقيقي اثناء السياقة، ردو بالكم ",
            " هنا فالصورة كتظهر : الضريبة، البطاقة الرمادية، رخصة السياقة، و لكن تنقصني شهادة التأمين ",
            "رخصة السياقة من صنف ب هي للعربات للي مكيتجاوزش الوزن ديالها مع الحمولة 3.5 طن يعني 3500 كلغ ",
            " الاستراحة ضرورية كل ساعتين واخا مايحسش السائق بالتعب و إلزامية فورا في حالة حس السائق بالتعب",
            "حزام السلامة مهم جدا في حالة التعرض لحادثة سير لا قدر الله",
            "الورقة الرمادية كتتبدل كلما تبدل صاحب السيارة وحاليا كتبدل كل 10 سنوات ",
            "فمدونة السير الجديدة الضريبة مابقاتش كتلسق على الزجاج الامامي للعربات، خاص السائق يحافظ عليها معاه ديما لتقديمها عند المراقبة",
            " الحد الأقصي للركاب في رخصة السياقة من صنف ب هو 8 ديال الركاب مع احتساب السائق",
            " السيارة لي قدامي معلقة علامة 90 يعني رخصة السياقة ديال السائق ديالها مازال جديدة و ممنوع عليه يتجاوز سرعة 90 كلم/ساعة، و بالنسبة ليا انا فالسرعة ديالي محددة في 100 كلم/ساعة كما تشير العلامة",
            " هنا فالصورة كتظهر : الضريبة، شهادة التأمين، رخصة السياقة، و لكن تنقصني البطاقة الرمادية  و شهادة الفحص التقني لأن السيارات للي عمرها 5 سنين فما فوق كيلزمها تكون عندها شهادة سنوية ديال الفحص التقني",
            "  الأطفال ممنوع عليهم يجلسوا لقدام، كيلزمهم كرسي مخصص في المقاعد الخلفية",
            " اذا عاد يالاه خديتي رخصة السياقة ديالك ف راه عاماين اللولة كتكون السرعة ديالك محددة في أقصى الظروف في 90 كلم/ساعة، مايمكنش ليك تفوتها",
    };

    /**
     * Must stay the same length as texts (33 entries each), because updateImageAndText reads both
     * arrays with one index. If texts were shorter, that method would throw
     * ArrayIndexOutOfBoundsException.
     */
    private int[] images = {
            R.drawable.dri0,
            R.drawable.dri1,
            R.drawable.dri2,
            R.drawable.dri3,
            R.drawable.dri4,
            R.drawable.dri5,
            R.drawable.dri6,
            R.drawable.dri7,
            R.drawable.dri8,
            R.drawable.dri9,
            R.drawable.dri10,
            R.drawable.dri11,
            R.drawable.dri12,
            R.drawable.dri13,
            R.drawable.dri14,
            R.drawable.dri15,
            R.drawable.dri16,
            R.drawable.dri17,
            R.drawable.dri18,
            R.drawable.dri19,
            R.drawable.dri20,
            R.drawable.dri21,
            R.drawable.dri22,
            R.drawable.dri23,
            R.drawable.dri24,
            R.drawable.dri25,
            R.drawable.dri26,
            R.drawable.dri27,
            R.drawable.dri28,
            R.drawable.dri29,
            R.drawable.dri30,
            R.drawable.dri31,
            R.drawable.dri32
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver);

        // Initialize the Audience Network SDK
        AudienceNetworkAds.initialize(this);

        // All these lookups must come before the redraw below, since updateImageAndText writes
        // into imageView, texto20 and countTextView.
        imageView = findViewById(R.id.imageView);
        textViewdriver = findViewById(R.id.textViewdriver);
        texto20 = findViewById(R.id.texto20);
        countTextView = findViewById(R.id.countTextView);
        nextButton = findViewById(R.id.nextButton);
        prevButton = findViewById(R.id.prevButton);
        adView = findViewById(R.id.adView);
        // With 33 images this is 33, which bounds both buttons and feeds the "n / total" label.
        totalImages = images.length; // Set the total number of images

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);


        // Preloading here gives the asynchronous load time to finish before the 12th redraw needs
        // it.
        loadInterstitialAd();



        // Shows image 0 with the label "1 / 33" and sets imageCounter to 1. This runs before
        // userManager is assigned, which works only because userManager is read at the last index,
        // and index 0 is not the last while there is more than one image.
        updateImageAndText();


        // Initialize UserManager
        userManager = new UserManager(this);

        // At the last index a tap does nothing: there is no redraw, so imageCounter does not grow
        // either.
        nextButton.setOnClickListener(v -> {

            if (currentImageIndex < totalImages - 1) {
                currentImageIndex++;
                updateImageAndText();
            }
        });

        // Mirrors the next button. At index 0 a tap changes nothing and triggers no redraw.
        prevButton.setOnClickListener(v -> {
            if (currentImageIndex > 0) {
                currentImageIndex--;
                updateImageAndText();
            }
        });


    }



    /**
     * The load is asynchronous and its result arrives through the callback, which sets both ad
     * fields. After a failure, nothing in this class starts another load, so later milestones find
     * no ad and skip it.
     */
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitial) {
                        interstitialAd = interstitial;
                        isInterstitialReady = true;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        interstitialAd = null;
                        isInterstitialReady = false;
                    }
                });
    }

    /**
     * A milestone that fails any of the three checks is skipped, not deferred. For example, if an
     * ad was shown at second 0 and the next milestone comes at second 20, no ad appears at that
     * milestone.
     */
    private void showInterstitialAd() {
        long currentTime = System.currentTimeMillis();
        if (isInterstitialReady && interstitialAd != null && (currentTime - lastAdShownTime) >= AD_INTERVAL) {
            interstitialAd.show(this);
            lastAdShownTime = currentTime;
            // Cleared before reloading so that a milestone reached while the new load is pending
            // fails the readiness check.
            isInterstitialReady = false;
            loadInterstitialAd();
        }
    }

    /**
     * Redraws the current slide, advances the redraw count that drives ad milestones, and handles
     * the one-time reward when the last slide is reached.
     */
    private void updateImageAndText() {
        imageView.setImageResource(images[currentImageIndex]);
        texto20.setText(texts[currentImageIndex]);
        // For example, index 4 gives "5 / 33".
        countTextView.setText((currentImageIndex + 1) + " / " + totalImages);

        imageCounter++;
        // These are compared with the redraw count, not the slide index. Starting fresh, 11 next
        // taps bring the count to 12 at index 11, and 31 forward taps bring it to 32 at index 31.
        int[] milestones = {12,32};
        for (int milestone : milestones) {
            if (imageCounter == milestone) {
                showInterstitialAd();
                break;
            }
        }

        // This check runs on every arrival at the last slide, and the preference flag decides
        // whether anything happens.
        if (currentImageIndex == totalImages - 1) {
            // Check if points were already received for this activity
            boolean pointsReceived = userManager.getSharedPreferences().getBoolean(KEY_POINTS_RECEIVED_DRIVER, false);

            // The flag is written right after the dialog is set up, not when the animation ends.
            // Leaving and returning to the last slide while the dialog is still open therefore
            // finds it already set and adds no points.
            if (!pointsReceived) {
                userManager.addPoints(33);

                // The player is released in the completion listener below, once the sound has
                // finished.
                MediaPlayer mediaPlayer = MediaPlayer.create(this, R.raw.nicepoint);
                mediaPlayer.start();

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                LayoutInflater inflater = getLayoutInflater();
                View dialogView = inflater.inflate(R.layout.dialog_reward, null);

                ImageView rewardImageView = dialogView.findViewById(R.id.rewardImageView);
                TextView messageTextView = dialogView.findViewById(R.id.messageTextView);

                rewardImageView.setImageResource(R.drawable.trophy);
                messageTextView.setText("عمل رائع! لقد حصلت على 33 نقطة إضافية. استمر في التعلم!");

                builder.setView(dialogView);
                AlertDialog dialog = builder.create();
                dialog.show();

                // Moves vertically from the view's own position to one view-height above it,
                // sliding the trophy upward.
                TranslateAnimation translateAnimation = new TranslateAnimation(
                        Animation.ABSOLUTE, 0f,
                        Animation.ABSOLUTE, 0f,
                        Animation.ABSOLUTE, 0f,
                        Animation.RELATIVE_TO_SELF, -1); // its own height, once laid out

                translateAnimation.setDuration(1500);
                // Keeps the trophy at its raised position after the 1500 ms run, until the dialog
                // closes.
                translateAnimation.setFillAfter(true);

                // The slide starts only after the sound ends, so the dialog stays open for the
                // length of the sound plus 1.5 seconds.
                mediaPlayer.setOnCompletionListener(mp -> {
                    mp.release();
                    rewardImageView.startAnimation(translateAnimation);
                });

                translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {}

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Closing the dialog here ties its lifetime to the end of the trophy
                        // animation.
                        dialog.dismiss();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {}
                });

                // Mark points as received for this activity
                userManager.getSharedPreferences().edit().putBoolean(KEY_POINTS_RECEIVED_DRIVER, true).apply();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Only the banner is destroyed here; the banner field can only be null if the layout
        // lookup failed.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
