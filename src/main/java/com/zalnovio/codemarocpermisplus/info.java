/*
 * Runs a screen that steps through 33 illustrated explanations, pairing each drawable in images
 * with the string at the same index in texts and showing a position counter. Next and previous
 * buttons move currentImageIndex within bounds and call updateImageAndText. That method redraws
 * the page and counts every redraw. On the 12th, 32nd and 55th redraw it asks showInterstitialAd
 * for a full-screen ad, shown at most once every 50 seconds. A banner loads once in onCreate,
 * while interstitials load asynchronously and their callbacks set the ready state checked before
 * showing. Reaching the last page grants points once, guarded by a persisted preference flag, with
 * a sound, a dialog and an animation that dismisses the dialog.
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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Each instance keeps its own page position and ad counters, so these restart whenever the
 * activity is recreated, while the reward flag lives in preferences and survives.
 */
public class info extends AppCompatActivity {
    private ImageView imageView;
    private TextView texto20;
    private TextView countTextView;
    /**
     * Counts calls to updateImageAndText, including the initial one from onCreate, and never
     * resets, so it drives the interstitial checkpoints independently of which page is shown.
     */
    private int imageCounter = 0;
    private Button nextButton;
    private Button prevButton;
    private AdView adView;
    /**
     * Minimum gap in milliseconds between two interstitials, that is 50 seconds, compared against
     * lastAdShownTime.
     */
    private static final long AD_INTERVAL = 50000;
    /**
     * Preference key set to true once the last-page reward is granted; it is read before granting,
     * so points are added only once per preferences store.
     */
    private static final String KEY_POINTS_RECEIVED_INFO = "points_received_info";
    private UserManager userManager;
    /**
     * Assigned only by the load callback; both this and isInterstitialReady must hold before a
     * show, and a failed load clears both.
     */
    private InterstitialAd interstitialAd;
    private boolean isInterstitialReady = false;
    private TextView textViewinfo;

    /**
     * Explanation shown under the image with the same index; it has 33 entries like images, and
     * updateImageAndText indexes both with currentImageIndex, so a new page needs an entry at the
     * same position in both arrays.
     */
    private String[] texts = {
            " الاطفال أقل من 10 سنوات ممنوع عليهوم يركبو فالمقاعد الأمامية",
            "هنا عندنا سؤال عن مسافة الوقوف، يعني المسافة لي غادي تحتاجها السيارة باش توقف و هي غادة بواحد السرعة معينة، و طريقة حسابها هي:\n" +
                    "السرعة باش غاديين بيها كنحيدو ليها الصفر و كنضربو العدد في نفسو، في هذه الحالة حنا غاديين ب 120 كلم/ساعة، كنحيدو الصفر كيبقا عندنا العدد 12، كنضربوه ف نفسو كيعطينا 144",
            "كيما شرحنا سابقا، مسافة الامان كنحسبوها كالتالي:\n" +
                    "السرعة باش غاديين بيها كنحيدو ليها الصفر و كنضربو العدد في 6، في هذه الحالة حنا غاديين ب 80 كلم/ساعة، كنحيدو الصفر كيبقا عندنا العدد 8، كنضربوه ف 6 كيعطينا 48 متر\n" +
                    "و فالصورة عندنا واضح جدا ان المسافة بينا و بين الشاحنة صغيرة بزاف يعني مسافة الامان ماكافياش ",
            " كيما شرحنا سابقا، مسافة الامان كنحسبوها كالتالي:\n" +
                    "السرعة باش غاديين بيها كنحيدو ليها الصفر و كنضربو العدد في 6، في هذه الحالة حنا غاديين ب 60 كلم/ساعة، كنحيدو الصفر كيبقا عندنا العدد 6، كنضربوه ف 6 كيعطينا 36 متر\n" +
                    "و فالصورة عندنا بينا و بين السيارة لي قدامنا 3 الشجرات و كيما شرحنا سابقا بين كل شجرة و شجرة 10 متر، يعني بيني و بين السيارة لي قدامي 20 متر فقط، يعني مسافة الامان ماكافياش",
            "في حالة عندنا منحدر (هبطة) و بغينا نتحكمو في السرعة ديال السيارة نقدرو نديرو 2 حوايج:\n" +
                    "  + ننقسو من مستويات السرعة بالتدريج\n" +
                    "  + نضغطو على الفرامل بصورة متقطعة \n" +
                    "إذن هنا عندنا جواب واحد فقط لي صحيح",
            "في حالة الحصر الاستعجالي خاص السائق اضغط على الفرامل بصورة متقطعة باش ميتحبسوش العجلات و يقدر يتحكم في المسار ديال السيارة ",
            "القانون كيسمح للاشياء المحمولة فوق السيارة تتجاوز الخلف ديال السيارة فقط",
            "في السير العادي، خاص نريح رجلي و منبقاش حاطها فوق دواسة الواصل (لومبرياج)",
            "ممنوع على السائق يدير شي حمولة في السيارة لي غادي تغطي عليه الرؤية الخلفية",
            " كيما شرحنا سابقا، مسافة الوقوف كنحسبوها كالتالي:\n" +
                    "السرعة باش غاديين بيها كنحيدو ليها الصفر و كنضربو العدد في نفسو، في هذه الحالة حنا غاديين ب 40 كلم/ساعة، كنحيدو الصفر كيبقا عندنا العدد 4، كنضربوه ف نفسو كيعطينا 16 ",
            " كيما شرحنا سابقا، مسافة الوقوف كنحسبوها كالتالي:\n" +
                    "السرعة باش غاديين بيها كنحيدو ليها الصفر و كنضربو العدد في نفسو، في هذه الحالة حنا غاديين ب 80 كلم/ساعة، كنحيدو الصفر كيبقا عندنا العدد 8، كنضربوه ف نفسو كيعطينا 64 ",
            "عند نزول المطر الطريق كتكون كتزلق و بالتالي المسافة لي غادي تحتاجها السيارة باش توقف كتكون أطول ",
            " كيما شرحنا سابقا، مسافة الامان كنحسبوها كالتالي:\n" +
                    "السرعة باش غاديين بيها كنحيدو ليها الصفر و كنضربو العدد في 6، في هذه الحالة حنا غاديين ب 80 كلم/ساعة، كنحيدو الصفر كيبقا عندنا العدد 8، كنضربوه ف 6 كيعطينا 48 متر\n" +
                    "و فالصورة عندنا بينا و بين السيارة لي قدامنا 3 الخطوط جانبية + 2 فراغات و كيما شرحنا سابقا الخط فيه 20 متر و الفراغ 6 متر، يعني تقريبا عندنا مسافة 72 متر يعني المسافة كافية ",
            "كيما شرحنا سابقا، مسافة الوقوف كنحسبوها كالتالي:\n" +
                    "السرعة باش غاديين بيها كنحيدو ليها الصفر و كنضربو العدد في نفسو، في هذه الحالة حنا غاديين ب 90 كلم/ساعة، كنحيدو الصفر كيبقا عندنا العدد 9، كنضربوه ف نفسو كيعطينا 81 ",
            "خاص دائما اليدين ديال السائق يكونو شادين الجانبين في المنتصف ديال المقود",
            " كيما شرحنا سابقا، مسافة رد الفعل كنحسبوها كالتالي:\n" +
                    "السرعة باش غاديين بيها كنحيدو ليها الصفر و كنضربو العدد في 3، في هذه الحالة حنا غاديين ب 40 كلم/ساعة، كنحيدو الصفر كيبقا عندنا العدد 4، كنضربوه ف 3 كيعطينا 12 متر",
            " الجواب هو لا لأنه كيبان لينا سيارة جاية من الخلف في المراية الجانبية، حتا تدوز و تخوا الطريق عاد يمكن ليا نغادر ",
            "الرملة و الماء في الطريق كيزلقو، يعني مسافة الحصر غتكون أطول",
            "كيما شرحنا سابقا، مسافة الامان كنحسبوها كالتالي:\n" +
                    "السرعة باش غاديين بيها كنحيدو ليها الصفر و كنضربو العدد في 6، في هذه الحالة حنا غاديين ب 50 كلم/ساعة، كنحيدو الصفر كيبقا عندنا العدد 5، كنضربوه ف 6 كيعطينا 30 متر\n" +
                    "و فالصورة عندنا بينا و بين السيارة لي قدامنا أقل من 2 أعمدة ديال إنارة و كيما شرحنا سابقا بين عمود و عمود 30 متر، يعني المسافة بيني و بين السيارة قدامي أقل من 30 متر، يعني مسافة الامان ماكافياش",
            "في الصورة عندنا واحد الكرة خرجات للشارع، يعني كاين خطر يخرج شي دري صغير، و بالتالي خاص ننقص من السرعة و نستعد للوقوف في اي لحظة ",
            "دائما المدة الزمنية لرد الفعل هي ثانية أو أكثر ",
            " هذا سؤال فيه شوية الارتباك، بحيث في مدونة السير الجديدة فاش كيدير الشرطي هاد الحركة يعني كيطلب منك الوقوف على جنب، يعني الجواب هو 3 ماشي 2 ",
            " كيما شرحنا سابقا، مسافة الوقوف كنحسبوها كالتالي:\n" +
                    "السرعة باش غاديين بيها كنحيدو ليها الصفر و كنضربو العدد في نفسو، في هذه الحالة حنا غاديين ب 100 كلم/ساعة، كنحيدو الصفر كيبقا عندنا العدد 10، كنضربوه ف نفسو كيعطينا 100",
            " فالمرآة الجانبية كيبان ان الطريق خاوية يعني نقدر نغادر السيارة في الحين",
            "كيما شرحنا سابقا، مسافة الامان كنحسبوها كالتالي:\n" +
                    "السرعة باش غاديين بيها كنحيدو ليها الصفر و كنضربو العدد في 6، في هذه الحالة حنا غاديين ب 60 كلم/ساعة، كنحيدو الصفر كيبقا عندنا العدد 6، كنضربوه ف 6 كيعطينا 36 متر\n" +
                    "و فالصورة عندنا بينا و بين السيارة لي قدامنا 5 الشجرات و كيما شرحنا سابقا بين شجرة و شجرة 10متر، يعني المسافة بيني و بين السيارة قدامي على الأقل من 40 متر، يعني مسافة الامان كافية",
            "في الطريق السيار دائما خاص الضغط الهوائي للعجلات يكون زايد على القياس العادي، في العادي القياس كيكون هو 2.5، يعني لا كنت شاد الطريق مسافر في الطريق السيار مثلا خاص نزيد الضغط الهوائي للعجلات ل 2.7 أو 2.8 قبل مانشد الطريق",
            " مثلث التنبيه المسبق كيتوضع قبل المنعرج الا وقع عطب للسيارة ديالي في منعرج أو على مسافة 40 متر إلا وقع العطب في طريق مسرحة، أو على مسافة 100 متر إلا كان الليل أو أحوال الطقس صعبة",
            " هنا عندنا سؤال عن مسافة رد الفعل، يعني المسافة لي غادي يقطعها السائق بين اللحظة للي شاف فيها الخطر و اللحظة للي اضغط فيها على الفرامل، و طريقة حسابها هي:\n" +
                    "السرعة باش غاديين بيها كنحيدو ليها الصفر و كنضربو العدد في 3، في هذه الحالة حنا غاديين ب 80 كلم/ساعة، كنحيدو الصفر كيبقا عندنا العدد 8، كنضربوه ف 3 كيعطينا 24",
            " هنا عندنا سؤال عن مسافة الامان، يعني المسافة لي خاص إخلي السائق بينو و بين السيارة للي قدامو، و طريقة حسابها هي:\n" +
                    "السرعة باش غاديين بيها كنحيدو ليها الصفر و كنضربو العدد في 6، في هذه الحالة حنا غاديين ب 50 كلم/ساعة، كنحيدو الصفر كيبقا عندنا العدد 5، كنضربوه ف 6 كيعطينا 30 متر\n\n" +

                    "و لكن كيفاش عرفنا أنها كافية في الصورة للي عندنا ؟\n\n" +


                    "كاينين 3 ديال الطرق باش نقدرو نتحققو من المسافات من خلال الصور فقط:\n" +
                    "  + من خلال الخطوط الجانبية للطريق بحيث كل خط كيكون فيه 20 متر و الفراغ بيناتهوم 6 متر\n" +
                    "  + من خلال اعمدة الإنارة لي كتكون في جنب الطريق بحيث بين كل عمود و عمود كيكون 30 متر\n" +
                    "  + من خلال الاشجار لي كتكون في جنب الطريق بحيث بين كل شجرة و شجرة 10 متر\n\n" +

                    "في هاد السؤال عندنا بينا و بين السيارة لي قدامنا 2 خطوط + الفراغ لي بيناتهوم يعني تقريبا مسافة 46 متر و بالتالي مسافة الامان كافية ",
            " كيما شرحنا سابقا، مسافة الوقوف كنحسبوها كالتالي:\n" +
                    "السرعة باش غاديين بيها كنحيدو ليها الصفر و كنضربو العدد في نفسو، في هذه الحالة حنا غاديين ب 60 كلم/ساعة، كنحيدو الصفر كيبقا عندنا العدد 6، كنضربوه ف نفسو كيعطينا 36 ",
            " في حالة حصول عطب في الحصار الرئيسي (الفران ديال الرجل) آخر حاجة إفكر فيها السائق هي يبدل مستويات السرعة لنقطة عطالة مباشرة (بوا مور) لأن السيارة غادي تهرب بيه و غيفقد التحكم فيها، للي خاص السائق إدير هو:\n" +
                    "  + إبدل مستويات السرعة من الصغير للكبير (إكراطي الفيتاس)\n" +
                    "  + فاش إوصل لأصغر مستوى من مستويات السرعة إطلع الحصار ديال اليد (فران أ مان) شوية بشوية حتى توقف السيارة ",
            " كيما شرحنا سابقا، مسافة الامان كنحسبوها كالتالي:\n" +
                    "السرعة باش غاديين بيها كنحيدو ليها الصفر و كنضربو العدد في 6، في هذه الحالة حنا غاديين ب 70 كلم/ساعة، كنحيدو الصفر كيبقا عندنا العدد 7، كنضربوه ف 6 كيعطينا 42 متر\n" +
                    "و فالصورة عندنا بينا و بين السيارة لي قدامنا شريط واحد فقط يعني على الاكثر 20 متر، يعني مسافة الامان ماكافياش",
            "كيما شرحنا سابقا، مسافة رد الفعل كنحسبوها كالتالي:\n" +
                    "السرعة باش غاديين بيها كنحيدو ليها الصفر و كنضربو العدد في 3، في هذه الحالة حنا غاديين ب 60 كلم/ساعة، كنحيدو الصفر كيبقا عندنا العدد 6، كنضربوه ف 3 كيعطينا 18 متر "
    };


    /**
     * Drawable per page; the trailing numbers are array positions, and from position 6 on the
     * drawable name runs one higher because there is no info6 here. Its length fixes totalImages.
     */
    private int[] images = {
            R.drawable.info0, // 0
            R.drawable.info1, // 1
            R.drawable.info2, //2
            R.drawable.info3, //3
            R.drawable.info4, //4
            R.drawable.info5, //5
            R.drawable.info7, //6
            R.drawable.info8, //7
            R.drawable.info9, //8
            R.drawable.info10,  //9
            R.drawable.info11, //10
            R.drawable.info12, //11
            R.drawable.info13, //12
            R.drawable.info14, //13
            R.drawable.info15, //14
            R.drawable.info16, //15
            R.drawable.info17, //16
            R.drawable.info18, //17
            R.drawable.info19, //18
            R.drawable.info20, //19
            R.drawable.info21, //20
            R.drawable.info22, //21
            R.drawable.info23, //22
            R.drawable.info24, //23
            R.drawable.info25, //24
            R.drawable.info26, //25
            R.drawable.info27,//26
            R.drawable.info28, //27
            R.drawable.info29, //28
            R.drawable.info30,//29
            R.drawable.info31,//30
            R.drawable.info32, // 31
            R.drawable.info33, //32
    };




    /**
     * Starting at 0 lets the first interval check pass, since current epoch time is far more than
     * 50 seconds past zero.
     */
    private long lastAdShownTime = 0;
    /**
     * Page shown, kept within 0 to totalImages - 1 by the button guards.
     */
    private int currentImageIndex = 0;
    /**
     * Set once from images.length (33); texts is never consulted for the page count.
     */
    private int totalImages = images.length;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);

        AudienceNetworkAds.initialize(this);
        imageView = findViewById(R.id.imageView);
        textViewinfo = findViewById(R.id.textViewinfo);
        texto20 = findViewById(R.id.texto20);
        countTextView = findViewById(R.id.countTextView);
        nextButton = findViewById(R.id.nextButton);
        prevButton = findViewById(R.id.prevButton);
        adView = findViewById(R.id.adView);

        // The banner is requested only here and is released in onDestroy.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // Starts the first interstitial load early so one can be ready before the first checkpoint
        // is reached.
        loadInterstitialAd();

        // Runs before userManager is assigned below; the reward branch reads userManager only
        // after checking that the index is the last one, and index 0 is not last while images has
        // more than one entry, so the short-circuit keeps userManager untouched here. This call
        // also brings imageCounter to 1.
        updateImageAndText(); // Initial update

        userManager = new UserManager(this);

        // Ignored on the last page, so a press there neither redraws nor advances imageCounter.
        nextButton.setOnClickListener(v -> {
            if (currentImageIndex < totalImages - 1) {
                currentImageIndex++;
                updateImageAndText();
            }
        });

        // Mirrors the next button and is ignored on the first page; stepping back also counts
        // toward imageCounter, so back-and-forth browsing can reach the ad checkpoints.
        prevButton.setOnClickListener(v -> {
            if (currentImageIndex > 0) {
                currentImageIndex--;
                updateImageAndText();
            }
        });
    }

    /**
     * Requests one interstitial asynchronously; the callback is the only place where
     * interstitialAd and isInterstitialReady become usable.
     */
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";

        InterstitialAd.load(this, AD_UNIT_ID, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
                isInterstitialReady = true;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Nothing here starts another load after a failure; a new load is started only by
                // showInterstitialAd after a successful show.
                interstitialAd = null;
                isInterstitialReady = false;
            }
        });
    }

    /**
     * Shows the ad only if one is loaded and at least AD_INTERVAL has passed since the previous
     * show; otherwise the call is dropped and the checkpoint that triggered it is not revisited.
     * Example: after a show at 100000 ms, a call at 140000 ms gives 40000, which is below 50000,
     * so nothing is shown.
     */
    private void showInterstitialAd() {
        long currentTime = System.currentTimeMillis();
        if (isInterstitialReady && interstitialAd != null && (currentTime - lastAdShownTime) >= AD_INTERVAL) {
            interstitialAd.show(info.this);
            lastAdShownTime = currentTime;
            isInterstitialReady = false; // Reset ready state after showing ad
            // Until this new load completes, isInterstitialReady stays false, so a checkpoint
            // reached meanwhile shows nothing.
            loadInterstitialAd(); // Start loading the next ad
        }
    }

    /**
     * Redraws the page for currentImageIndex, then handles ad checkpoints and the one-time reward;
     * it must run after every index change and relies on texts being at least as long as images.
     */
    private void updateImageAndText() {
        imageView.setImageResource(images[currentImageIndex]);
        texto20.setText(texts[currentImageIndex]);
        // Shows a 1-based position, so index 0 displays as 1 / 33.
        countTextView.setText((currentImageIndex + 1) + " / " + totalImages); // Update count

        imageCounter++;
        // Check if an interstitial should be shown at specific image changes
        int[] specificChangesToShowAd = {12, 32, 55}; // Specific steps at which to show an ad
        // Matches against the cumulative redraw count: with the initial display counted as 1, the
        // eleventh page change made with the buttons makes it 12. Each checkpoint can match only
        // once because the counter only grows, and past 55 no interstitial is requested from here.
        for (int step : specificChangesToShowAd) {
            if (imageCounter == step) {
                showInterstitialAd();
                break; // Stop checking once a match is found
            }
        }

        // Show reward dialog and add points for the last image
        if (currentImageIndex == totalImages - 1 && !userManager.getSharedPreferences().getBoolean(KEY_POINTS_RECEIVED_INFO, false)) {
            // Grants as many points as there are pages, 33. The flag is written with apply at the
            // end of this block, which saves in the background, and later visits to the last page
            // skip the whole block.
            userManager.addPoints(totalImages); // Add points for the last image

            // Play sound effect
            MediaPlayer mediaPlayer = MediaPlayer.create(this, R.raw.nicepoint);
            // The player is released in its completion listener below, which also starts the
            // trophy animation.
            mediaPlayer.start();

            // Create a dialog with animation
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            LayoutInflater inflater = getLayoutInflater();
            // Inflated with no parent because the dialog supplies its own container.
            View dialogView = inflater.inflate(R.layout.dialog_reward, null); // Inflate the custom layout
            ImageView rewardImageView = dialogView.findViewById(R.id.rewardImageView);
            TextView messageTextView = dialogView.findViewById(R.id.messageTextView);
            rewardImageView.setImageResource(R.drawable.trophy); // Set the image resource

            // The message uses the same totalImages that was just added, so the shown count always
            // matches the points granted.
            messageTextView.setText("عمل رائع! لقد حصلت على "+totalImages+
                    " نقطة إضافية. استمر في التعلم!"); // Set the message

            builder.setView(dialogView);

            // Kept final so the animation listener can dismiss this exact dialog.
            final AlertDialog dialog = builder.create();
            dialog.show();

            // Animation for the trophy

            TranslateAnimation animation = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0,
                    Animation.ABSOLUTE, 0, Animation.RELATIVE_TO_SELF, -1); // its own height, once laid out
            // X stays at 0 and Y goes from 0 to minus one view height, so the trophy rises by
            // exactly its own height.
            animation.setDuration(1500); // Set the duration of the animation (in milliseconds)
            animation.setFillAfter(true); // Keep the view's final state after the animation completes

            // Start the animation when the sound effect finishes
            mediaPlayer.setOnCompletionListener(mp -> {
                // The player is freed once playback ends, and only then does the rise begin, so
                // the dialog stays up for the length of the sound plus 1.5 seconds.
                mp.release();
                rewardImageView.startAnimation(animation);
            });

            // Dismiss the dialog when the animation ends
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {}

                @Override
                public void onAnimationRepeat(Animation animation) {}

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Closes the dialog without user input once the rise finishes; the
                    // filled-after end position is never seen because the dialog goes away.
                    dialog.dismiss();
                }
            });

            // Update the flag in UserManager
            userManager.getSharedPreferences().edit().putBoolean(KEY_POINTS_RECEIVED_INFO, true).apply();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the banner's resources before the activity is torn down by the superclass call.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }


}
