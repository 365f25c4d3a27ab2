/*
 * Runs a step-through slideshow of 62 drawable images, each paired by index with an Arabic
 * explanation text, with a banner ad and an interstitial ad that can appear on every 12th
 * displayed slide but no sooner than 45 seconds after the previous one. onCreate binds the views,
 * starts both ad loads, renders slide 0 and installs next/previous handlers that move
 * currentImageIndex and call updateImageAndText. updateImageAndText is the only place that redraws
 * the slide, counts displays and triggers the interstitial. When the user reaches the last slide,
 * it awards 62 points through UserManager once, plays a sound and shows an animated reward dialog.
 * Whether the award was given is kept in UserManager's SharedPreferences, so it is remembered
 * across restarts.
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

public class sorra extends AppCompatActivity {
    /**
     * Preference flag; once it is true, reaching the last slide no longer gives points, sound or
     * dialog.
     */
    private static final String KEY_POINTS_RECEIVED_SORRA = "points_received_sorra";

    private AdView adView;
    private InterstitialAd interstitialAd;
    private ImageView imageView;
    private TextView countTextView;
    private TextView textViewsorra ;
    private TextView texto20 ;
    private Button nextButton;
    private Button prevButton;
    private UserManager userManager;
    /**
     * Starts at 0, so the first eligible show passes the 45-second gap check at once, since the
     * current epoch time in milliseconds is far above 45000.
     */
    private long lastAdShownTime = 0;
    /**
     * Minimum gap between interstitial shows, in milliseconds (45 seconds).
     */
    private static final long AD_INTERVAL = 45000;
    /**
     * Set true only by a successful load and cleared right after a show. Together with the null
     * check it decides whether showInterstitialAd may display anything.
     */
    private boolean isInterstitialReady = false;
    /**
     * Counts every call of updateImageAndText, including the initial render and revisits of the
     * same slide, not distinct slides seen.
     */
    private int imageCounter = 0;

    /**
     * Zero-based index used for both images and texts.
     */
    private int currentImageIndex = 0;
    /**
     * Bounds navigation and is shown as the total in the counter. images holds 62 ids (sora0 to
     * sora61), and texts must have at least this many entries or indexing throws.
     */
    private int totalImages = 62;

    /**
     * Entry i is the explanation shown under image i, so reordering one array requires reordering
     * the other.
     */
    private String[] texts = {
            "فالسير العادي كيخصني نشد اليمين ديالي في الطريق",
            "كاين راجل كيقطع الطريق قدامي من مكان غير مخصص، ننقس السرعة و نستعد للحصر بسباب الخطر لي يقدر يسببو ليا",
            " الحواجز مرفوعة بشكل كامل للأعلى، ناخد الحذر ديالي، ننقص من السرعة و ندوز ",
            "المسلك لي على اقصي اليمين ليس مسلك للسير، فالصورة السائق أصلا هو في مسلك اليمين للي هو المسلك العادي للسير",
            " انا في الطريق السيار، يعني طريق ذات اتجاه واحد (كاتدي و مكتجيبش)، يعني ماعنديش الحق نرجع باللور او ندير نصف دورة",
            "عندي على اليسار ديالي خط متصل ممنوع عليا نتجاوزو، يعني ممنوع علي نبدل الطريق للطريق للي على اليسار",
            " عندي مجموعة من علامات الخطر المؤقتة قدامي، يعني خاصني ننقس من السرعة ",
            " السيارة لي قدامي كتقوم بعملية التوقف على جنب الطريق (سطاسيون)، ماكين لاش نستعمل المنبه الصوتي، نتسناها حتا تكلم العملية و ندوز ",
            "فالعامين اللولة ديال رخصة السياقة، الحامل ديالها كيكون ممنوع عليه يتجواز السرعة ديال 90 كلم/ساعة ",
            " أنا فطريق عادية خارج المدينة يعني فالاحوال العادية السرعة ديالي محددة في 100 كلم/ساعة، ولكن في الصورة أحوال الطقس صعيبة (ضباب) يعني من الواجب عليا ننقس من السرعة ",
            " المرآة الجانبية كتبين انني غادي فمنحدر يعني ماكيبانش ليا مزيان شكون يقدر يكون جاي من ورا القمة ديالو للي ورايا، و بالتالي مانندامجش في المسلك لي على اليسار ديالي دابا، نتسنا حتى توضاح الرؤية ",
            " واخا عندي الضوء الاخضر كيسمح ليا بالمرور، ولكن عندي ملتقى طرق و فملتقى الطرق كيكون واجب عليا ديما ننقص من السرعة و نستعد للوقوف",
            "عندي ضوء أحمر، كيلزمني نوقف نتسنى حتى يتحول لأخضر عاد ندوز",
            " العلامة فعلا كتشير أنني غادي ندخل لمدينة الصخيرات و كيما معروف فإن السرعة ديالي كتتحدد داخل المدينة في 60 كلم ",
            " هذا سؤال فيه شوية ديال الارتباك، في مدونة السير الجديدة الضوء الاصفر كيعلمني انني نستعد للوقوف، يعني الجواب هو 2 و ليس 1",
            " الحافلة للي قدامي دايرا اضواء تغيير الاتجاه على اليمين، كإشارة على انها كتستعد للوقوف في جنب الطريق يعني خاصني ننقص من السرعة",
            "الممر المناسب باش انني نغير الاتجاه لليسار هو الممر للي على اليسار و لكن فالصورة كيظهر ان السائق غادي ف وسط الطريق ماشاد لا اليمين ديالو و لا اليسار، يعني السائق ماشي في الممر المناسب ",
            " أنا غادي فطريق غير معبدة و قدامي كاين منعرج على اليسار، يعني خاص ننقس من السرعة ",
            "انا في الممر لي على اليسار، و الممر المناسب باش نغير الاتجاه لليمين هو الممر للي على اليمين",
            "السيارة لي قدامي مقابلة معايا كتشوفني، يعني ماكين لاش نستعمل المنبه الصوتي، يكفي فقط ننبه بإشارة ضوئية",
            "العلامة كتمنع عليا نمشي باكثر من 40 كلم/ساعة و ليس ب 40 كلم/ساعة ",
            "في حالة عندنا منحدر (هبطة) و بغينا نتحكمو في السرعة ديال السيارة نقدرو نديرو 2 حوايج:\n  + ننقسو من مستويات السرعة بالتدريج\n  + نضغطو على الفرامل بصورة متقطعة \nإذن هنا عندنا جواب واحد فقط لي صحيح",
            " اثناء السير العادي الممر المناسب للسير هو الممر لي على اليمين ",
            " عندي على اليسار ديالي خط متصل و الا حاولت نتجاوز الحافلة غادي نتجاوزو، و معروف انه ممنوع تجاوز الخط المتصل، لذلك خاصني ننتظر باش نتجاوز ",
            "  عندي علامات مؤقتة متعددة لي كتعلم على خطر؛ يعني خاصني ننقص من السرعة ديالي",
            "هذا سؤال فيه شوية ديال الارتباك، في مدونة السير الجديدة الضوء الاصفر كيعلمني انني نستعد للوقوف، يعني الجواب هو 1 و ليس 2",
            " على اليمين ديالي كاين ملتقى طرق، و السيارات امامي واقفة، الا زدت للقدام غادي نعرقل حركة السير حتا على السيارات للي خارجة من ملتقى الطرق لذلك من الافضل نبقى فالمكان ديالي حتا تخوى الطريق قدامي ",
            "السيارة لي قدامي دخلات لطريق ضيقة كيما كتشير العلامة لذلك خاص نخليها حتا دوز عاد ندخل أنا",
            "واخا عندي الضوء الاخضر كيسمح ليا بالمرور، ولكن عندي ملتقى طرق و فملتقى الطرق كيكون واجب عليا ديما ننقص من السرعة و نستعد للوقوف",
            "السيارة لي قدامي معلقة علامة 90 يعني رخصة السياقة ديال السائق ديالها مازال جديدة و ممنوع عليه يتجاوز سرعة 90 كلم/ساعة، و بالنسبة ليا انا فالسرعة ديالي محددة في 100 كلم/ساعة كما تشير العلامة",
            " الضغط على الفرامل يقدر يثبت العجلات و يمنعني انني ندور المقود، لذلك خاصني ندور المقود هو اللول عاد نضغط على الفرامل ",
            "كاينين راجلين كيستعدو باش يقطعوا الطريق، لذلك واجب علي ننقص من السرعة و نستعد للحصر",
            " عندي ضوء أصفر، يعني خاص نستعد للوقوف",
            "السرعة المفرطة هي فعلا أول اسباب حوادث السير، تمهل في سياقتك و خد احتياطاتك ! ",
            "المسلك لي فيه انا ماشي مسلك ديال السير خاص نغير المسلك ديالي للمسلك لي على اليسار ",
            " انا شاد اليمين ديالي، يعني انا في الممر المناسب للسير العادي",
            "في وقت الليل، يتم الاعتماد في التنبيه على الاشارات الضوئية فقط، المنبه الصوتي ممنوع ليلا",
            "السرعة لا تؤثر على وقت رد الفعل بل تؤثر على مسافة رد الفعل، و مسافة الحصر و شدة الاصطدام",
            " الحصر في المنحدر كيكون بشكل متقطع يعني كل شوية كنقيس الفران، ماشي كنبقا ضاغط عليه بصفة مستمرة",
            " واخا عندي الضوء الاخضر، كاين راجل قدامي كيقطع الطريق، نتسناه حتى يحيد عاد ندوز",
            " الحواجز هي لحماية العربات من السكة الحديدية، نتسناها حتى تفتح بشكل كامل عاد ندوز",
            "السيارة قدامي لي على حافة ممر الراجلين الباب ديالها مفتوح و السائق كيغادر، ننقس من السرعة و نوقف نتسناه حتى يغادر عاد ندوز",
            " على اليمين ديالي كاين ملتقى طرق، و السيارات امامي واقفة، الا زدت للقدام غادي نعرقل حركة السير حتا على السيارات للي خارجة من ملتقى الطرق لذلك من الافضل نبقى فالمكان ديالي حتا تخوى الطريق قدامي",
            " عندي منعرج امامي، لازم عليا ننقس السرعة حتا ندخل للمنعرج عاد نزيدها شوية بشوية",
            " كاين اعمال حفر على حافة الطريق من اليمين، ننقس السرعة و نميل شوية للسار باش نبعد من الخطر",
            "كاين راجل قدامي، ننقس السرعة باش نتقابل معاه، و ننحاز شوية على اليسار باش مانرش عليه الماء",
            " الطريق لي فيها انا فيها ممر واحد كايدي، يعني انا فالممر المناسب",
            "عندي الضوء الاخضر و الحواجز مرفوعة بشكل كامل للأعلى، ناخد الحذر ديالي، ننقص من السرعة و ندوز ",
            " شرطي المرور عاطيني بالجنب، يعني عاطيني الإشارة باش ندوز و عندي الحق في المرور ",
            "كاينا سيارة قدامي جايا في الطريق المعاكس، ننقس السرعة باش نتقابل معاها",
            " فالسير العادي كيخصني نشد اليمين ديالي في الطريق",
            "انا في الطريق السيار، يعني طريق ذات اتجاه واحد (كاتدي و مكتجيبش)، يعني ماعنديش الحق نرجع باللور او ندير نصف دورة ",
            " كاين راجل قدامي كيقطع الطريق، لازم عليا نوقف حتا يدوز",
            " كاينين راجلين قدامي، ننقص السرعة باش نتقابل معاهم، و نستعد للحصر، لأنه يقدر يخرج ليا خطر مفاجئ ",
            " عندي علامة نهاية إجبار السير بسرعة 30 كلم/ساعة او اكثر، يعني نقدر نمشي بالسرعة لي بغيت بشرط مانتجاوزش 60 كلم/ساعة لأنني وسط المدينة، و السرعة محددة في 60 كلم/ساعة وسط المدينة ",
            " انا فطريق عادية خارج المدينة يعني السرعة محددة في 100 كلم/ساعة",
            "في وقت الليل، يتم الاعتماد في التنبيه على الاشارات الضوئية فقط، المنبه الصوتي ممنوع ليلا",
            " المسلك المناسب للسير العادي (يعني متابعة السير للقدام) و ايضا لأخذ مسلك الخروج هو المرر لي على يمين الطريق ",
            " العلامة ديال تحديد السرعة لي امامي هي كتخص السيارات لي غياخدو مسلك الخروج، انا غنكمل الطريق للقدام ماكين لاش ننقس السرعة ",
            " يمكن ليا نسوق بالسرعة لي بغيت بشرط مانفوتش 120 كلم/ساعة، لأنني في طريق سيار، و في الطريق السيار السرعة محددة في 120 كلم/ساعة",
            " كاين راجل كيقطع الطريق قدامي، كيلزمني ننقص من السرعة و نستعد للحصر، زائد ان المنبه الصوتي ممنوع استعماله على الراجلين ",
            " انا شاد اليمين ديالي يعني انا في الممر المناسب باش نغير الاتجاه لليسار"
    };

    /**
     * Drawable ids in slide order, indexed by currentImageIndex.
     */
    private int[] images = {
            R.drawable.sora0,
            R.drawable.sora1,
            R.drawable.sora2,
            R.drawable.sora3,
            R.drawable.sora4,
            R.drawable.sora5,
            R.drawable.sora6,
            R.drawable.sora7,
            R.drawable.sora8,
            R.drawable.sora9,
            R.drawable.sora10,
            R.drawable.sora11,
            R.drawable.sora12,
            R.drawable.sora13,
            R.drawable.sora14,
            R.drawable.sora15,
            R.drawable.sora16,
            R.drawable.sora17,
            R.drawable.sora18,
            R.drawable.sora19,
            R.drawable.sora20,
            R.drawable.sora21,
            R.drawable.sora22,
            R.drawable.sora23,
            R.drawable.sora24,
            R.drawable.sora25,
            R.drawable.sora26,
            R.drawable.sora27,
            R.drawable.sora28,
            R.drawable.sora29,
            R.drawable.sora30,
            R.drawable.sora31,
            R.drawable.sora32,
            R.drawable.sora33,
            R.drawable.sora34,
            R.drawable.sora35,
            R.drawable.sora36,
            R.drawable.sora37,
            R.drawable.sora38,
            R.drawable.sora39,
            R.drawable.sora40,
            R.drawable.sora41,
            R.drawable.sora42,
            R.drawable.sora43,
            R.drawable.sora44,
            R.drawable.sora45,
            R.drawable.sora46,
            R.drawable.sora47,
            R.drawable.sora48,
            R.drawable.sora49,
            R.drawable.sora50,
            R.drawable.sora51,
            R.drawable.sora52,
            R.drawable.sora53,
            R.drawable.sora54,
            R.drawable.sora55,
            R.drawable.sora56,
            R.drawable.sora57,
            R.drawable.sora58,
            R.drawable.sora59,
            R.drawable.sora60,
            R.drawable.sora61
    };
    /**
     * Wires views, starts ad loading, renders the first slide and sets up navigation; later
     * redraws happen only through the button handlers.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sorra);
        AudienceNetworkAds.initialize(this);

        imageView = findViewById(R.id.imageView);
        textViewsorra= findViewById(R.id.textViewsorra);
        texto20 = findViewById(R.id.texto20);
        countTextView = findViewById(R.id.countTextView);
        nextButton = findViewById(R.id.nextButton);
        prevButton = findViewById(R.id.prevButton);

        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // Loading starts early so an interstitial has a chance to be ready by the 12th display.
        loadInterstitialAd();

        // This first render counts as display 1 and must follow the view lookups because it writes
        // to those views. It does not reach userManager, because index 0 is not the last slide
        // while totalImages is 62.
        updateImageAndText();
        userManager = new UserManager(this);

        nextButton.setOnClickListener(view -> {
            // At the last index (61) a press does nothing, so there is no redraw and imageCounter
            // is not incremented.
            if (currentImageIndex < totalImages - 1) {
                currentImageIndex++;
                updateImageAndText();
            }
        });

        prevButton.setOnClickListener(view -> {
            // At index 0 a press is ignored, which keeps the index within 0..totalImages-1.
            if (currentImageIndex > 0) {
                currentImageIndex--;
                updateImageAndText();
            }
        });
    }

    /**
     * Loading is asynchronous, and only the callbacks below set interstitialAd and
     * isInterstitialReady. Loads are started only from onCreate and after a show.
     */
    private void loadInterstitialAd() {
        InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        // Keeps the loaded ad for showInterstitialAd and marks it ready.
                        interstitialAd = ad;
                        isInterstitialReady = true; // إعلان جاهز للعرض
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        // Clearing both fields makes showInterstitialAd skip until another load
                        // succeeds; nothing here starts a new load after a failure.
                        interstitialAd = null;
                        isInterstitialReady = false; // فشل تحميل الإعلان
                    }
                });
    }

    /**
     * Shows only if an ad is loaded and at least AD_INTERVAL has passed. Example: shown at time
     * 100000, a 12th display at 130000 is skipped (gap 30000), and there is no retry until the
     * next multiple of 12.
     */
    private void showInterstitialAd() {
        long currentTime = System.currentTimeMillis();
        if (isInterstitialReady && interstitialAd != null) {
            if (currentTime - lastAdShownTime >= AD_INTERVAL) {
                // The ad is presented over this activity.
                interstitialAd.show(this);
                lastAdShownTime = currentTime; // تحديث وقت عرض الإعلان
                isInterstitialReady = false; // الإعلان تم عرضه
                // The shown ad is single-use, so a replacement is requested for the next eligible
                // display.
                loadInterstitialAd(); // تحميل إعلان جديد للإعلان التالي
            }
        }
    }

    /**
     * Redraws image, text and counter for currentImageIndex. It can open the interstitial and, on
     * the last slide, runs the one-time reward sequence.
     */
    private void updateImageAndText() {
        imageView.setImageResource(images[currentImageIndex]);
        texto20.setText(texts[currentImageIndex]);
        // Shown one-based, e.g. index 0 appears as "1 / 62" and index 61 as "62 / 62".
        countTextView.setText((currentImageIndex + 1) + " / " + totalImages);

        // عرض الإعلان كل 12 صورة
        imageCounter++; // زيادة عدد الصور التي تم عرضها
        // True on calls 12, 24, 36 and so on. Starting at slide 1, eleven next presses bring the
        // counter to 12 on slide 12. Because moving backward also counts, the ad can appear on any
        // slide.
        if (imageCounter % 12 == 0) { // التحقق من عرض 12 صورة
            showInterstitialAd();
        }


        // عند الوصول إلى الصورة الأخيرة، نقوم باظهار الرسالة
        if (currentImageIndex == totalImages - 1) {
            // التحقق مما إذا كان تم عرض الرسالة أم لا
            if (!userManager.getSharedPreferences().getBoolean(KEY_POINTS_RECEIVED_SORRA, false)) {
                // زيادة النقاط إذا لم يتم عرض الرسالة
                userManager.addPoints(62);
                // Reached only while the flag is false. The flag is written with apply() at the
                // end of this block, so later visits to the last slide, even in a new session,
                // skip points, sound and dialog.
                MediaPlayer player = MediaPlayer.create(this, R.raw.nicepoint);
                player.start();

                // إنشاء وعرض رسالة التهنئة
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                // A null root is passed because the dialog supplies the parent when setView
                // attaches this layout.
                View dialogView = getLayoutInflater().inflate(R.layout.dialog_reward, null); // load custom layout

                // Both views come from the inflated dialog layout, not from the activity layout.
                ImageView rewardImageView = dialogView.findViewById(R.id.rewardImageView);
                TextView messageTextView = dialogView.findViewById(R.id.messageTextView);

                // The trophy image is the view animated out of the dialog later.
                rewardImageView.setImageResource(R.drawable.trophy); // set image
                // The message states 62 points to match addPoints(62), so the two must be changed
                // together.
                messageTextView.setText("عمل رائع! لقد حصلت على 62 نقطة إضافية. استمر في التعلم!");

                builder.setView(dialogView);

                // The dialog is dismissed by the chain set up below: sound completes, the image
                // animates, and the animation end dismisses it.
                final AlertDialog dialog = builder.create();
                dialog.show();

                // Apply animation to image view to scroll across the screen
                TranslateAnimation animation = new TranslateAnimation(
                        Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0,
                        Animation.ABSOLUTE, 0, Animation.RELATIVE_TO_SELF, -1); // its own height, once laid out
                // Moves the image upward by its own height over 1500 ms; the X values and the
                // start Y are 0, so only its vertical position changes.
                animation.setDuration(1500); // Set animation duration
                // Keeps the image at its shifted position until the dialog is dismissed, instead
                // of snapping back.
                animation.setFillAfter(true); // Set to stay in final position after animation ends

                // Listen for sound completion and start animation
                player.setOnCompletionListener(mp -> {
                    // The player is released only after playback completes, so the animation and
                    // the dismiss both depend on the sound finishing.
                    mp.release();
                    // Starting here, rather than at dialog show, makes the image move only after
                    // the sound has played.
                    rewardImageView.startAnimation(animation);
                });

                // Listen for animation end and dismiss dialog
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {}
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Ends the reward sequence; the `dialog` captured as final is closed.
                        dialog.dismiss();
                    }
                    @Override
                    public void onAnimationRepeat(Animation animation) {}
                });

                // حفظ أن النقاط تم استلامها
                userManager.getSharedPreferences().edit().putBoolean(KEY_POINTS_RECEIVED_SORRA, true).apply();
            }
        }
    }

    /**
     * Destroys the banner before the superclass teardown; the null check covers the case where the
     * view was never assigned.
     */
    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }



}
