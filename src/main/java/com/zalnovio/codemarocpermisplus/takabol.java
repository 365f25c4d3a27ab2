/*
 * Shows a fixed series of fifty overtaking-and-warning road scenes, each pairing a drawable with
 * an explanation at the same array index, and lets the user step through them one at a time with
 * next and previous buttons. Every display refreshes the image, the text and a "position / total"
 * counter, and also advances a running count of displays that decides when a full-screen ad is
 * offered. A banner ad loads once when the screen is created, and the full-screen ad is reloaded
 * after each time it is shown. The first time the user reaches the last scene, 50 points are added
 * through UserManager, a sound plays and a trophy dialog animates and then closes. A stored flag
 * keeps that reward from being given again.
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
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class takabol extends AppCompatActivity {

    /**
     * Preference key whose true value marks the reward as already given, so later visits to the
     * last scene skip the reward block.
     */
    private static final String KEY_POINTS_RECEIVED_TAKABOL = "points_received_takabol";
    private ImageView imageView;
    private TextView texto20, countTextView;
    private Button nextButton, prevButton;
    private UserManager userManager;
    private InterstitialAd interstitialAd;
    private AdView adView;
    private int currentImageIndex = 0;
    /**
     * Counts calls to updateImageAndText, not distinct images: the first display in onCreate
     * counts as 1, and every next or previous press adds 1, even on a scene seen before.
     */
    private int imageCounter = 0; // Counter to track number of images shown
    private boolean isInterstitialReady = false; // Flag to track if interstitial ad is ready

    // Array of strings for text messages
    private String[] texts = {"هذه في الاصل صورة متحركة كتكون فيها السيارة لي قدامي شاعلة اضواء تغيير الاتجاه على اليسار، و بما انها غادي دور على اليسار فمسموح ليا انني نتجازها من اليمين",
            "قدامي كاين منعرج جايا منو عربة، الا بغيت نتجاوز الراجلين او نتقابل معاهم غيخصني نخلي مسافة امان كافية بيني و بينهم، الشيء للي ميمكنش لأنه جايا عربة قدامي و لا خليت مسافة امان مع الراجلين غادي نخرج للطريق ديالها",
            "على اليسار ديالي كاين 2 خطوط : واحد متقطع و واحد متصل، الخط لي كيهمني هو للي من جيهتي، يعني الخط المتصل، و بما انه متصل يعني ممنوع عليا نتجاوزو",
            "عندي خط متقطع و الطريق مسرحة، و ماكين حتا واحد ورايا، اذن معندي حتا مانع انني نتجاوز",
            "للتقابل مع الراجلين خارج المدينة كنخلي مسافة مكتقلش على متر",
            "على اليسار ديالي كاين 2 خطوط : واحد متقطع و واحد متصل، الخط لي كيهمني هو للي من جيهتي، يعني الخط المتصل، و بما انه متصل يعني ممنوع عليا نتجاوزو",
            "الليل و كاين راجل قدامي، ممنوع عليا نستعمل المنبه الصوتي على الراجلين + لأن الوقت هو الليل، و ننقص من السرعة لانني غادي نتقابل مع سيارة",
            "كاينا سيارة جايا من المسار المعاكس، نتسناها حتا دوز عاد يمكن ليا نتجاوز",
            "كاين منعرج قدامي + منحدر، ميمكنش ليا نشوف شكون جاي من المسار المعاكس، يعني مامسموحش ليا نتجاوز",
            "إلا بغيت نتجاوز الراجلين غادي يخصني نخلي بيني و بينهم مسافة امان كافية، مايمكنش ليا لأنه السيارة لي ورايا كتستعد باش تتجاوزني",
            " كاين سائق دراجة جاي من المسار المعاكس، يعني ميمكنش ليا نتجاوز",
            "ماكاين حتا واحد ورايا + الطريق ذات اتجاه واحد يعني يمكن ليا ناخد المسار ديال التجاوز باش نتجاوز الشاحنة",
            "كاينا سيارة جايا من الخلف ديالي غادي تتجاوزني، نشد اليمين ديالي و نتسنا باش نتجاوز",
            "كاينا سيارة جايا من المسار المعاكس، نتسناها حتا دوز عاد يمكن ليا نتجاوز",
            "الراجلين و الفرسان فقط لي معنديش الحق ننبههم بالمنبه الصوتي، راكبي الدراجات نقدر ننبههم بالمنبه الصوتي",
            "كاينا سيارة اسعاف ورايا، خاصني نعطيها الطريق لأنها عندها الاسبقية",
            "كاينا شاحنة جايا من المسار المعاكس، نتسناها حتا دوز عاد يمكن ليا نتجاوز",
            "العلامة لي عندنا كتمنع التجاوز على اي عربة كتمشي على 4 العجلات، يعني الدراجات مامعنيينش بهاد المنع",
            "الوقت هو الليل، فالليل مسموح ليا ننبه فقط باستعمال الأضواء (ضوء الطريق)، مامسوحش ليا نستعمل المنبه الصوتي",
            "عندنا طريق مسرحة ذات اتجاه واحد و ماكين حتا واحد ورايا، يعني ماكين حتا مانع انني نتجاوز",
            "دائما قبل مانتجاوز كيخصني ننبه لي قدامي سواء بإشارة ضوئية فالليل او المنبه الصوتي فالنهار",
            "ماعنديش الحق نتجاوز اكثر من سيارة مرة وحدة و فالصورة عندنا 4 سيارات قراب لبعضياتهم يعني معنديش مسافة كافية للتجاوز، اذن ميمكنش ليا نتجاوز",
            "التشوير الطرقي في الصورة عندنا هو الخط المتقطع في الطريق لي كيسمح ليا بالتجاوز، لكن ميمكنش ليا نتجاوز لانه كاين راجل كيقطع الطريق قدامي",
            "عندنا فالصورة خط متقطع غادي يولي خط متصل في الامتار القادمة، يعني ماعنديش مسافة كافية باش نتجاوز بلا مانقطع الخط المتصل، اذن ميمكنش ليا نتجاوز",
            "عندنا طريق ذات اتجاه واحد (طريق سيار)، و ماكين حتا واحد ورايا و الطريق مسرحة، يمكن ليا نتجاوز ولكن خاصني نشعل اضواء تغيير الاتجاه لليسار باش نعلم بلي غادي نتجاوز، و ننبه مول الشاحنة لي قدامي بالمنبه الصوتي",
            "دائما قبل التجاوز كننبهو مستعمل الطريق لي قدامنا بالمنبه الصوتي بالنهار او ضوء الطريق بالليل",
            "ننقس من السرعة لانني غادي نتقابل مع مستعمل طريق جاي من المسار المعاكس، كيشوفني و كنشوفو، يعني ماكين لاش ننبهو بالمنبه الصوتي و ميمكنش ليا نستعمل الفران بقوة لأن مستعمل الطريق لي ورايا يقدر يخرج فيا",
            "عندي خط متصل، يعني مامسموحش ليا نتجاوز",
            "الطريق مسرحة، الخط متقطع، ماكين حتا واحد ورايا، يعني ماكين حتا مانع انني نتجاوز",
            "كاين منعرج امامي + الطريق مضيق، مامسموحش ليا نتجاوز",
            "فالأصل الصورة هي صورة متحركة كايبان فيها مستعمل الطريق لي ورايا شاعل اضواء تغيير الاتجاه، يعني كيستاعد باش يتجاوزني، يعني خاصني نشد ليمن و نبقا فنفس السرعة ",
            " فالأصل الصورة هي صورة متحركة كايبان فيها مستعمل الطريق لي ورايا شاعل اضواء تغيير الاتجاه، يعني كيستاعد باش يتجاوزني، يعني خاصني نشد ليمن و نبقا فنفس السرعة     ",
            " السيارة لي قدامي مقابلة معايا كتشوفني، يعني ماكين لاش نستعمل المنبه الصوتي، يكفي فقط ننبه بإشارة ضوئية",
            " فالأصل الصورة هي صورة متحركة كايبان فيها مستعمل الطريق لي ورايا شاعل اضواء تغيير الاتجاه، يعني كيستاعد باش يتجاوزني، يعني خاصني نشد ليمن و نبقا فنفس السرعة     ",
            "عندي خط متصل، يعني مامسموحش ليا نتجاوز",
            "الطريق مسرحة و الخط على الطريق متقطع و ماكين حد ورايا و الراجلين غاديين فوق الرصيف، يعني ماكين حتا مانع انني نتجاوز ",
            "فالأصل الصورة هي صورة متحركة كايبان فيها مستعمل الطريق لي ورايا شاعل اضواء تغيير الاتجاه، يعني كيستاعد باش يتجاوزني، يعني خاصني نشد ليمن و نبقا فنفس السرعة ",
            "الراجلين ماكانستعملوش ابدا المنبه الصوتي باش ننبهوهم، الطريق خاوية غادي نميل على اليسار شوية باش نخلي بيني و بينهم لسافة امان كافية، و ننقس من السرعة باش نتقابل معاهم و نتجاوزهم ",
            "الراجلين ماكانستعملوش ابدا المنبه الصوتي باش ننبهوهم، الطريق خاوية غادي نميل على اليسار شوية باش نخلي بيني و بينهم لسافة امان كافية، و ننقس من السرعة باش نتقابل معاهم و نتجاوزهم",
            "عندنا علامة انهاء منع التجاوز و الخط على الارص متقطع، يعني مسموح ليا نتجاوز في حالة توفرت الشروط الاخرى، و لكن عندنا الضبابة و الرؤية ماواضحاش لذلك ميمكنش ليا نتجاوز",
            "فالليل دائما التنبيه كيكون عبر اشارة ضوئية، ممنوع نستعمل المنبه الصوتي بالليل",
            "بما ان الطريق ذات اتجاه واحد (طريق سيار)، يمكن ليا نتجاوز في المنعرج",
            "فالنهار يمكن ليا استعمال المنبه الصوتي للتنبيه و كذلك الضوء، لكن من الافضل المنبه الصوتي لأن الضوء يقدر مايبانش في ضوء النهار",
            "مستعمل الطريق لي ورايا شاعل اضواء تغيير الاتجاه، يعني كيستاعد باش يتجاوزني، يعني خاصني نشد ليمن و نبقا فنفس السرعة ",
            "مستعمل الطريق لي ورايا شاعل اضواء تغيير الاتجاه، يعني كيستاعد باش يتجاوزني، يعني خاصني نشد ليمن و نبقا فنفس السرعة ",
            " الطريق مسرحة، الخط متقطع، ماكين حتا واحد ورايا، يعني ماكين حتا مانع انني نتجاوز ",
            "للتقابل مع الراجلين خارج المدينة كنخلي مسافة مكتقلش على متر",
            "كاينين مستعملي طريق في جايين من المسار المعاكس، يعني ميمكنش ليا نتجاوز",
            " الطريق مسرحة، الخط متقطع، ماكين حتا واحد ورايا، يعني ماكين حتا مانع انني نتجاوز",
            "فالنهار يمكن ليا استعمال المنبه الصوتي للتنبيه و كذلك الضوء، لكن من الافضل المنبه الصوتي لأن الضوء يقدر مايبانش في ضوء النهار"};
    /**
     * Parallel to texts: index i of both arrays describes the same scene, and both hold 50 entries
     * (indexes 0 to 49), so a scene added to one array must be added to the other at the same
     * index.
     */
    private int[] images = {R.drawable.takabol0, R.drawable.takabol1, R.drawable.takabol2, R.drawable.takabol3, R.drawable.takabol4, R.drawable.takabol5,
            R.drawable.takabol6, R.drawable.takabol7, R.drawable.takabol8, R.drawable.takabol9, R.drawable.takabol10, R.drawable.takabol11,
            R.drawable.takabol12, R.drawable.takabol13, R.drawable.takabol14, R.drawable.takabol15, R.drawable.takabol16, R.drawable.takabol17,
            R.drawable.takabol18, R.drawable.takabol19, R.drawable.takabol20, R.drawable.takabol21, R.drawable.takabol22, R.drawable.takabol23,
            R.drawable.takabol24, R.drawable.takabol25, R.drawable.takabol26, R.drawable.takabol27, R.drawable.takabol28, R.drawable.takabol29,
            R.drawable.takabol30, R.drawable.takabol31, R.drawable.takabol32, R.drawable.takabol33, R.drawable.takabol34, R.drawable.takabol35,
            R.drawable.takabol36, R.drawable.takabol37, R.drawable.takabol38, R.drawable.takabol39, R.drawable.takabol40, R.drawable.takabol41,
            R.drawable.takabol42, R.drawable.takabol43, R.drawable.takabol44, R.drawable.takabol45, R.drawable.takabol46, R.drawable.takabol47,
            R.drawable.takabol48, R.drawable.takabol49,};

    /**
     * Minimum gap between two full-screen ad shows; with lastAdShownTime starting at 0, the first
     * show always passes this check because the current clock time is far larger than 45000.
     */
    private static final long AD_INTERVAL = 45000; // 45 seconds in milliseconds
    private long lastAdShownTime = 0;

    /**
     * Bounds both navigation buttons and the displayed total, and it is taken from images, so
     * texts must have at least this many entries or the text lookup will go out of range.
     */
    private int totalImages = images.length; // Total number of images

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_takabol);
        // Initializes the Meta Audience Network SDK, which the rest of this activity does not call
        // directly.
        AudienceNetworkAds.initialize(this);

        // Initialize views
        imageView = findViewById(R.id.imageView);
        texto20 = findViewById(R.id.texto20);
        countTextView = findViewById(R.id.countTextView);
        nextButton = findViewById(R.id.nextButton);
        prevButton = findViewById(R.id.prevButton);

        adView = findViewById(R.id.adView);
        // The banner loads once here and is not reloaded while the user navigates.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // Load the Interstitial Ad
        loadInterstitialAd();

        // Start displaying images and text
        updateImageAndText();

        // Initialize UserManager
        userManager = new UserManager(this);

        // Set click listener for next button
        nextButton.setOnClickListener(v -> {
            // Stops at the last index (49) instead of wrapping, so pressing next on the last scene
            // does nothing and does not count as a display.
            if (currentImageIndex < totalImages - 1) {
                currentImageIndex++;
                updateImageAndText();
            }
        });

        // Set click listener for previous button
        prevButton.setOnClickListener(v -> {
            // Stops at index 0, so pressing previous on the first scene neither changes the screen
            // nor advances imageCounter.
            if (currentImageIndex > 0) {
                currentImageIndex--;
                updateImageAndText();
            }
        });
    }

    // Method to load the interstitial ad
    private void loadInterstitialAd() {
        // Loading is asynchronous: the fields below are set later, from the callback, so a trigger
        // that arrives before onAdLoaded finds no ad ready.
        InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        isInterstitialReady = true;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Clearing both fields makes showInterstitialAd skip until a later load
                        // succeeds; nothing here retries after a failed load.
                        interstitialAd = null;
                        isInterstitialReady = false;
                    }
                });
    }

    // Method to display the interstitial ad
    private void showInterstitialAd() {
        long currentTime = System.currentTimeMillis();
        // All three conditions must hold at the moment of a trigger; if any fails, that trigger is
        // simply passed by, since imageCounter moves on and will not equal the same number again.
        if (isInterstitialReady && interstitialAd != null && (currentTime - lastAdShownTime) >= AD_INTERVAL) {
            interstitialAd.show(this);
            lastAdShownTime = currentTime;  // Update the last ad show time
            isInterstitialReady = false;  // Reset ad ready flag
            // Starts loading the next ad right away, so the 34th-display trigger can use a fresh
            // one; the 45-second gap still has to pass since this show.
            loadInterstitialAd();  // Load a new ad
        }
    }

    // Method to update the image and text
    private void updateImageAndText() {
        // Update the image
        imageView.setImageResource(images[currentImageIndex]);

        // Update the text
        texto20.setText(texts[currentImageIndex]);

        // Update the count (current image number / total images)
        countTextView.setText((currentImageIndex + 1) + " / " + totalImages);

        // Increment the image counter
        imageCounter++;

        // Show the interstitial ad when the 12th and 34th image is shown
        int[] adTriggerIndexes = {12, 34};
        for (int triggerIndex : adTriggerIndexes) {
            if (imageCounter == triggerIndex) {
                showInterstitialAd();
                break;
            }
        }

        // Runs on every arrival at the last scene, including returning to it after going back; the
        // stored flag below limits the reward to once.
        if (currentImageIndex == totalImages - 1) {
            if (!userManager.getSharedPreferences().getBoolean(KEY_POINTS_RECEIVED_TAKABOL, false)) {
                // Points are added before the flag is saved at the end of this block.
                userManager.addPoints(50);
                // The trophy animation waits on this sound: it starts only from the completion
                // listener below, which also releases the player.
                MediaPlayer mediaPlayer = MediaPlayer.create(this, R.raw.nicepoint);
                mediaPlayer.start();

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                View dialogView = getLayoutInflater().inflate(R.layout.dialog_reward, null);
                ImageView rewardImageView = dialogView.findViewById(R.id.rewardImageView);
                TextView messageTextView = dialogView.findViewById(R.id.messageTextView);

                rewardImageView.setImageResource(R.drawable.trophy);
                messageTextView.setText("عمل رائع! لقد حصلت على 50 نقطة إضافية. استمر في التعلم!");

                builder.setView(dialogView);
                // The dialog is kept in a final local so the animation listener can dismiss it
                // once the trophy has finished moving.
                final AlertDialog alertDialog = builder.create();
                alertDialog.show();

                // The height is resolved when the animation starts, once the trophy is laid out. A
                // negative Y moves the trophy upward by that many pixels.
                TranslateAnimation animation = new TranslateAnimation(Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 0.0f,
                        Animation.ABSOLUTE, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f);
                // The upward movement takes 1.5 seconds; with fill-after set, the trophy stays at
                // its raised position instead of jumping back before the dialog closes.
                animation.setDuration(1500);
                animation.setFillAfter(true);

                // Runs when playback ends: the player is released first, then the trophy starts to
                // rise.
                mediaPlayer.setOnCompletionListener(mp -> {
                    mp.release();
                    rewardImageView.startAnimation(animation);
                });

                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {}
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Dismissal is driven by the animation, so the dialog closes without user
                        // action about 1.5 seconds after the sound ends.
                        alertDialog.dismiss();
                    }
                    @Override
                    public void onAnimationRepeat(Animation animation) {}
                });

                // apply() writes the flag in the background; from this point the reward branch is
                // skipped on every later arrival at the last scene, including in later sessions.
                userManager.getSharedPreferences().edit().putBoolean(KEY_POINTS_RECEIVED_TAKABOL, true).apply();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The banner is released before the activity itself is torn down; the full-screen ad needs
        // no matching call here.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
