/*
 * Shows 31 lessons on stopping and parking, each an image paired with an explanation, and lets the
 * user page through them with next and previous buttons. Every page change goes through
 * updateImageAndText, which updates the views, counts the view toward interstitial-ad milestones
 * and, on the last lesson, grants a one-time point reward with a sound, a dialog and an animation.
 * A banner ad loads at creation. An interstitial ad is loaded ahead of time and reloaded after
 * each showing, and showings are throttled by a time interval.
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

public class twkof extends AppCompatActivity {

    /**
     * SharedPreferences key whose true value marks that the reward for finishing these lessons has
     * already been granted, so reaching the last lesson again adds no points.
     */
    private static final String KEY_POINTS_RECEIVED_TWKOF = "points_received_twkof";
    /**
     * 35 * 1000 = 35000 ms, the minimum gap between two interstitial showings.
     */
    private static final long AD_INTERVAL = 35 * 1000; // 35 ثانية بالمللي ثانية
    private ImageView imageView;
    private UserManager userManager;
    private TextView texto20;
    private TextView countTextView;
    /**
     * Counts every call to updateImageAndText, in either direction and including the first one
     * from onCreate. It only grows and is never reset within this instance.
     */
    private int imageCounter = 0;
    private Button nextButton;
    private Button prevButton;
    private InterstitialAd interstitialAd;
    /**
     * Set only by the load callback and cleared when an ad is shown or fails to load.
     * showInterstitialAd requires both this flag and a non-null ad.
     */
    private boolean isInterstitialReady = false;
    /**
     * Parallel to images: texts[i] explains images[i]. Both arrays must keep the same length (31
     * here), because one index reads both.
     */
    private String[] texts = {
            "هذه طريق ذات اتجاهين (كتدي و كتجيب)، يعني مسموح ليا التوقف فقط على اليمين ديالي، و ماكين حتا علامة على ان التوقف بالخلاص، لذلك فهو بالمجان",
            "الرصيف لي على اليمين مسبوغ بالبيض و الحمر يعني ممنوع التوقف في هاد الطريق",
            "التوقف خاص يكون 40 متر او اكثر قبل المنعرج او 40 متر او اكثر من بعد المنعرج، مايمكنش ليا نتوقف مباشرة من بعد المنعرج خاص ضروري نخلي مسافة",
            "العلامة للي امامي كتعني ممنوع الوقوف و التوقف من عند العلامة الى ملتقى الطرق لي جاي",
            "العلامة للي امامي كتعني ممنوع التوقف من عند العلامة الى ملتقى الطرق لي جاي\nالفرق بين الوقوف و التوقف هو :\n  + التوقف كيعني نسكت السيارة ديالي و نغادرها\n  + الوقوف كيعني نوقف لمدة وجيزة بدون مغادرة السيارة لإنزال راكب مثلا",
            "ممنوع بتاتا الوقوف او التوقف على جنب الطريق في الطريق السيار إلا اذا كانت حالة استعجالية كوقوع عطب مثلا",
            "اذا سكتات ليا السيارة ديالي في الطريق فاول حاجة كنقوم بيها هي كنشعل اضواء النجدة، و كنوجه السيارة ديالي لجنب الطريق او شريط الوقوف الاستعجالي في حالة كنت ف الطريق السيار",
            "ممنوع بتاتا الوقوف او التوقف في محطة الحافلات",
            "العلامة كتعني ممنوع التوقف و ليس الوقوف، نقدر نوقف باش ننزل راكب معايا بشرط مانغادرش السيارة و مانوقفش لمدة طويلة",
            "الرصيف ملون بالابيض و الاحمر يعني ممنوع عليا نتوقف فيه + العلامة كتمنع التوقف يعني مايمكنش ليا نتوقف في هاد الطريق",
            "العلامة لي عندنا كتشير الى موقف للعربات و لكن تحت منها كاينة صورة ديال شاحنة، يعني هاد الموقف خاص بالشاحنات مايمكنش ليا نتوقف فيه",
            "بين هاد 2 سيارات كاين ممر للراجلين، و ممر الراجلين ممنوع الوقوف او التوقف فيه",
            "للتوقف على جنب الطريق خاص السيارة تكون خارجة بكامل محيطها على الطريق، هنا في الصورة كنلاحظو ان السيارة ماخارجاش مزيان من الطريق، يعني مامتوقفاش فمكان مناسب",
            "العلامة كتشير انه هاد الطريق لي فيها انا ذات اتجاه واحد (كتدي و ماكاتجيبش)، يعني نقدر نتوقف على اليمين او اليسار للي بغيت، و لكن على اليمين الرصيف ملون بالابيض و الاحمر يعني ممنوع عليا نتوقف على اليمين، و بالتالي نقدر نتوقف على اليسار فقط",
            "للتوقف على جنب الطريق خاص السيارة تكون خارجة بكامل محيطها على الطريق، هنا في الصورة كنلاحظو ان السيارة ماخارجاش مزيان من الطريق، يعني مامتوقفاش بشكل مناسب",
            "التوقف دائما خاص يكون على جنب الطريق و يكون بشكل مناسب بحيث ماتكونش السيارة داخلة فالطريق باش متعرقلش حركة السير",
            "العلامة كتمنع التوقف على الجنب ديالي من الطريق، اما الجنب الآخر فأصلا ممنوع عليا نتوقف فيه وخا متكونش العلامة",
            "على اليمين ديال الممر لي فيه انا كيتواجد ممر خاص بالدراجات كيما كتشير العلامة، يعني ممنوع عليا لا نمشي فيه والا نتوقف فيه",
            "التوقف خاص يكون 40 متر او اكثر قبل راس العقبة او 40 متر او اكثر من بعد راس العقبة، مايمكنش ليا نتوقف مباشرة من بعد راس العقبة خاص ضروري نخلي مسافة",
            "العلامة كتعلن على منع التوقف ولكن السهم للي التحت كيعني ان المنع كيتطبق قبل العلامة و ليس بعدها، يعني ممنوع التوقف قبل العلامة و ليس بعدها",
            "للتوقف على جنب الطريق خاص الشاحنة تكون خارجة بكامل محيطها على الطريق، هنا في الصورة كنلاحظو ان الشاحنة ماخارجاش مزيان من الطريق، يعني مامتوقفاش بشكل مناسب ",
            "ماكين حتا حاجة كتمنع علي انني نوقف او نتوقف بين هاد 2 سيارات ",
            "كنشوفو علامة ديال موقف سيارات بالخلاص، يعني نقدر نتوقف على الجنب ليمن ديال الطريق ولكن التوقف بالخلاص",
            "هنا كنشوفو ماعنديش مساحة كافية على شريط الوقوف الاستعجالي لذلك الطريقة باش توقفت هي افضل طريقة يمكن ليا نوقف بيها، و ضروري خاص نشعل اضواء النجدة باش السيارات الأخرى يقدرو يشوفوني و يعرفو اش واقع",
            "فهاد المكان عندنا رصيف ملون بالابيض و الاحمر + علامة كتمنع التوقف يعني ممنوع عليا غير التوقف و مسموح الوقوف، ولكن كاينا واحد العلامة خضراء وراء العلامة ديال المنع كتعلن ان هاد المكان خاص بالحافلات، يعني ميمكنش ليا نوقف فيه ايضا، و كيبان لينا راجل باغي اقطع الطريق، اذن ننقس من السرعة و نبقا فالمسار ديالي و نستعد للحصر، نخليه حتا يدوز عاد نكمل طريقي",
            "العلامة كتعلن على محطة وقوف و تحت منها كاينة صورة ديال سيارة يعني المحطة خاصة بالسيارات، يعني نقدر نتوقف فيها",
            "كنشوفو علامة ديال موقف سيارات بالخلاص، يعني نقدر نتوقف على الجنب ليسر ديال الطريق ولكن التوقف بالخلاص",
            "التوقف دائما خاص يكون على جنب الطريق و يكون بشكل مناسب بحيث ماتكونش السيارة داخلة فالطريق باش متعرقلش حركة السير و نشعل أضواء الوضع لأن الرؤية ضبابية و كينا صعوبة للسيارات الاخرى أنهم يشوفوني",
            "العلامة كتمنع التوقف على طول الرصيف من عند العلامة الى ملتقى الطرق لي جاي",
            "هذا سؤال فيه شوية ديال الارتباك، هنا عندنا رصيف ملون بالابيض و الاحمر، فمدونة السير الجديدة الرصيف الابيض و الاحمر كيمنع فقط التوقف و ليس الوقوف يعني الجواب هو 2 و 3",
            "العربة متوقفة مباشرة قبل ملتقى الطرق، و هادي وضعية خاطئة، خاص تخلي مسافة كافية بينها و بين ملتقى الطرق باش ماتعرقلش الرؤية"
    };
    private int[] images = {
            R.drawable.twkof0, R.drawable.twkof1, R.drawable.twkof2, R.drawable.twkof3, R.drawable.twkof4,
            R.drawable.twkof5, R.drawable.twkof6, R.drawable.twkof7, R.drawable.twkof8, R.drawable.twkof9,
            R.drawable.twkof10, R.drawable.twkof11, R.drawable.twkof12, R.drawable.twkof13, R.drawable.twkof14,
            R.drawable.twkof15, R.drawable.twkof16, R.drawable.twkof17, R.drawable.twkof18, R.drawable.twkof19,
            R.drawable.twkof20, R.drawable.twkof21, R.drawable.twkof22, R.drawable.twkof23, R.drawable.twkof24,
            R.drawable.twkof25, R.drawable.twkof26, R.drawable.twkof27, R.drawable.twkof28, R.drawable.twkof29,
            R.drawable.twkof30
    };
    private int currentImageIndex = 0;
    /**
     * The upper bound for navigation and the denominator of the "n / total" counter, taken from
     * images, not texts.
     */
    private int totalImages = images.length;


    private AdView adView;
    /**
     * Starts at 0, so the first interval check measures from the epoch and always passes the 35 s
     * gap.
     */
    private long lastAdShownTime = 0; // لتخزين وقت آخر عرض للإعلان


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_twkof);
        AudienceNetworkAds.initialize(this);


        // Initialize views and managers
        imageView = findViewById(R.id.imageView);
        texto20 = findViewById(R.id.texto20);
        countTextView = findViewById(R.id.countTextView);
        nextButton = findViewById(R.id.nextButton);
        prevButton = findViewById(R.id.prevButton);
        userManager = new UserManager(this);
        adView = findViewById(R.id.adView);
        // The banner ad loads independently of the interstitial logic below.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        loadInterstitialAd();

        // Shows the first lesson, which makes imageCounter 1 before any button is pressed.
        updateImageAndText();

        nextButton.setOnClickListener(v -> {
            // At the last index the tap does nothing, so imageCounter does not advance and the
            // reward block is not re-entered.
            if (currentImageIndex < totalImages - 1) {
                currentImageIndex++;
                updateImageAndText();
            }
        });

        prevButton.setOnClickListener(v -> {
            // At index 0 the tap is ignored in the same way.
            if (currentImageIndex > 0) {
                currentImageIndex--;
                updateImageAndText();
            }
        });
    }


    private void loadInterstitialAd() {
        String adUnitId = "YOUR_AD_UNIT_ID"; // Replace with your ad unit ID
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading is asynchronous, so the ad may still be unavailable when a milestone is reached;
        // that showing is then simply skipped.
        InterstitialAd.load(this, adUnitId, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        isInterstitialReady = true;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Clearing both fields makes later show attempts no-ops until another load
                        // succeeds.
                        interstitialAd = null;
                        isInterstitialReady = false;
                    }
                });
    }

    private void showInterstitialAd() {
        long currentTime = System.currentTimeMillis();
        // All three conditions must hold. For example, an ad shown at t=10000 ms blocks another
        // showing until t=45000 ms, even if a milestone falls in between.
        if (isInterstitialReady && interstitialAd != null && (currentTime - lastAdShownTime) >= AD_INTERVAL) {
            interstitialAd.show(this);
            lastAdShownTime = currentTime;  // Update the last ad shown time
            // Marks the shown ad as consumed before requesting a fresh one. The reference in
            // interstitialAd stays set, but the flag alone blocks reuse.
            isInterstitialReady = false;
            loadInterstitialAd();
        }
    }



    private void updateImageAndText() {
        // Indexes images and texts with the same currentImageIndex. The button guards keep it
        // within 0..totalImages-1.
        imageView.setImageResource(images[currentImageIndex]);
        texto20.setText(texts[currentImageIndex]);
        // Displays a 1-based position, for example index 0 shows "1 / 31".
        countTextView.setText((currentImageIndex + 1) + " / " + totalImages);
        // Incremented before the milestone check, so the first view counts as 1.
        imageCounter++;

        // Because imageCounter only increases, each milestone matches at most once, giving at most
        // two show attempts per activity instance. Starting from the first lesson, 11 taps of next
        // bring the counter to 12 on lesson 12. Back-and-forth taps also count toward the
        // milestones.
        int[] milestones = {12,30}; // Milestones at which to show ads
        for (int milestone : milestones) {
            if (imageCounter == milestone) {
                showInterstitialAd();
                break;
            }
        }

        // Entered only on the last lesson while the flag is unset. The flag is written at the end
        // of this block right away, not after the sound or dialog finish, so a later visit to the
        // last lesson skips the whole reward.
        if (currentImageIndex == totalImages - 1 && !userManager.getSharedPreferences().getBoolean(KEY_POINTS_RECEIVED_TWKOF, false)) {
            // The amount must match the 31 in the dialog message below.
            userManager.addPoints(31);

            MediaPlayer mediaPlayer = MediaPlayer.create(this, R.raw.nicepoint);
            // Playback start triggers the sequence: the completion listener below starts the
            // animation, and the animation's end dismisses the dialog.
            mediaPlayer.start();

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View dialogView = getLayoutInflater().inflate(R.layout.dialog_reward, null);
            ImageView rewardImageView = dialogView.findViewById(R.id.rewardImageView);
            TextView messageTextView = dialogView.findViewById(R.id.messageTextView);

            // Set the image and message
            rewardImageView.setImageResource(R.drawable.trophy);
            messageTextView.setText("رائع! لقد حصلت على 31 نقطة. تابع بقية الدروس!");

            builder.setView(dialogView);
            // Kept final so the animation listener can dismiss this dialog.
            final AlertDialog dialog = builder.create();
            dialog.show();

            // Create the upward animation
            TranslateAnimation animation = new TranslateAnimation(
                    Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0,
                    Animation.ABSOLUTE, 0, Animation.RELATIVE_TO_SELF, -1); // its own height, once laid out
            animation.setDuration(1500);
            // Keeps the image at its raised position instead of snapping back before the dialog
            // closes.
            animation.setFillAfter(true);

            mediaPlayer.setOnCompletionListener(mp -> {
                // Releases the player once playback ends, then begins the 1.5 s animation. The
                // dialog therefore stays open for the sound's length plus 1500 ms.
                mp.release();
                rewardImageView.startAnimation(animation);
            });

            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {}

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Closes the reward dialog automatically, so the user does not need to dismiss
                    // it.
                    dialog.dismiss();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {}
            });


// Use SharedPreferences to track in twkof
            userManager.getSharedPreferences().edit().putBoolean(KEY_POINTS_RECEIVED_TWKOF, true).apply();
        }
    }

    @Override
    protected void onDestroy() {
        if (adView != null) {
            // Frees the banner ad before the activity is torn down. The null check covers a view
            // that may be missing.
            adView.destroy();
        }
        super.onDestroy();
    }

}
