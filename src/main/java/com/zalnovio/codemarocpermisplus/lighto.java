/*
 * Steps through a fixed series of 25 driving-light scenario images, each shown with its matching
 * explanation text, using next and previous buttons and an "n / total" counter. onCreate binds the
 * views, starts loading a banner and an interstitial ad, renders index 0 and wires both buttons to
 * move currentImageIndex and re-render. Each render counts toward two interstitial attempts (the
 * 12th and 24th render), and reaching the last image grants 7 points once per install, tracked by
 * a stored preference flag, with a sound, a dialog and a trophy animation.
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

public class lighto extends AppCompatActivity {

    private ImageView imageView;
    private TextView textViewlighto;
    private TextView texto20;
    private TextView countTextView;
    private Button nextButton;
    private Button prevButton;
    /**
     * Counts every call to updateImageAndText, including the first render in onCreate and revisits
     * after going back, so it measures renders rather than distinct images seen.
     */
    private int imageCounter = 0; // عداد الصور
    private UserManager userManager;
    /**
     * Preference key whose true value records that this screen's reward was already given; it
     * persists across launches, so the bonus is granted at most once.
     */
    private static final String KEY_POINTS_RECEIVED_LIGHTO = "points_received_lighto";

    private AdView adView;  // إعلان البانر
    private InterstitialAd interstitialAd; // إعلان بيني

    /**
     * Set only by the load callback and cleared when an ad is shown or fails to load;
     * showInterstitialAd checks it together with a non-null ad.
     */
    private boolean isInterstitialReady = false;
    private static final long AD_INTERVAL = 50000; // 50 ثانية بين الإعلانات
    /**
     * Starts at 0, so the first interval check compares against the epoch and always passes once
     * an ad is ready.
     */
    private long lastAdShownTime = 0;

    private int currentImageIndex = 0;
    /**
     * Position i here pairs with texts[i]; both hold 25 entries, and the buttons keep the index
     * within 0 to 24.
     */
    private int[] images = {R.drawable.lighto0 ,R.drawable.lighto1, R.drawable.lighto2, R.drawable.lighto3,R.drawable.lighto4, R.drawable.lighto5, R.drawable.lighto6, R.drawable.lighto7, R.drawable.lighto8, R.drawable.lighto9, R.drawable.lighto10, R.drawable.lighto11, R.drawable.lighto12, R.drawable.lighto13, R.drawable.lighto14, R.drawable.lighto15, R.drawable.lighto16,  R.drawable.lighto17, R.drawable.lighto18, R.drawable.lighto19, R.drawable.lighto20, R.drawable.lighto21, R.drawable.lighto22, R.drawable.lighto23, R.drawable.lighto24 };
    /**
     * Computed during construction from images, which is declared above it, so it is 25 before
     * onCreate runs.
     */
    private int totalImages = images.length;


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lighto);
        AudienceNetworkAds.initialize(this);


        imageView = findViewById(R.id.imageView);
        textViewlighto = findViewById(R.id.textViewlighto);
        texto20 = findViewById(R.id.texto20);
        countTextView = findViewById(R.id.countTextView);
        nextButton = findViewById(R.id.nextButton);
        prevButton = findViewById(R.id.prevButton);

        adView = findViewById(R.id.adView);  // إعلان البانر
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);  // تحميل إعلان البانر

        loadInterstitialAd();  // تحميل الإعلان البيني

        // Renders index 0 before userManager exists; this works because userManager is only read
        // at the last index (24), which the first render never reaches.
        updateImageAndText();  // تحديث الصورة والنص
    	
    	
    	// Must be created before any button click can reach the last image, since the reward
    	// branch reads its preferences.
    	userManager = new UserManager(this);

        nextButton.setOnClickListener(v -> {
            // انتقال إلى الصورة التالية
            if (currentImageIndex < images.length - 1) {
                currentImageIndex++;
                updateImageAndText();
            }
        });

        prevButton.setOnClickListener(v -> {
            // الرجوع إلى الصورة السابقة
            if (currentImageIndex > 0) {
                currentImageIndex--;
                updateImageAndText();
            }
        });
    }
    
    
    
/**
 * Requests one interstitial; the callback stores the ad and marks it ready, while a failed load
 * clears both so showInterstitialAd skips until a later load succeeds.
 */
private void loadInterstitialAd() {
    AdRequest adRequest = new AdRequest.Builder().build();
    InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest,
            new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull InterstitialAd ad) {
                    interstitialAd = ad;
                    isInterstitialReady = true;
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                    interstitialAd = null;
                    isInterstitialReady = false;
                }
            });
}


/**
 * Shows the loaded interstitial only when one is ready and at least AD_INTERVAL ms have passed
 * since the last one shown; otherwise this attempt is simply skipped with no retry.
 */
private void showInterstitialAd() {
    long currentTime = System.currentTimeMillis();
    if (isInterstitialReady && interstitialAd != null) {
        // تحقق إذا مرت 50 ثانية منذ آخر إعلان
        if (currentTime - lastAdShownTime >= AD_INTERVAL) {
            interstitialAd.show(this);  // عرض الإعلان
            lastAdShownTime = currentTime;  // تحديث وقت آخر عرض للإعلان
            // Cleared before reloading so the same ad object is not shown twice; the next
            // onAdLoaded sets it again.
            isInterstitialReady = false;
            loadInterstitialAd();  // إعادة تحميل الإعلان البيني
        }
    }
}

   
/**
 * Draws the current image, its text and the counter, then handles ad timing and the one-time
 * reward. Example: at index 3 the counter reads "4 / 25".
 */
private void updateImageAndText() {
    imageView.setImageResource(images[currentImageIndex]);  // تحديث الصورة
    // texts is a field initializer, so it is filled at construction even though it is declared
    // below the methods.
    texto20.setText(texts[currentImageIndex]);  // تحديث النص
    countTextView.setText((currentImageIndex + 1) + " / " + totalImages); // تحديث العداد

    imageCounter++;  // زيادة عداد الصور المعروضة

    

    // إذا تم عرض 12 أو 24 صورة، اعرض الإعلان البيني
    if (imageCounter == 12 || imageCounter == 24 ) {
        showInterstitialAd();
    }

    // إذا كانت هذه آخر صورة
    if (currentImageIndex == totalImages - 1) {
        // Reads the flag from the preferences exposed by userManager; a missing key counts as
        // false, so a fresh install gets the reward.
        if (!userManager.getSharedPreferences().getBoolean(KEY_POINTS_RECEIVED_LIGHTO, false)) {  // التحقق مما إذا تم إعطاء النقاط لهذه الصفحة
            userManager.addPoints(7);  // إعطاء المستخدم 7 نقاط زيادة بعد انتهاء الصور
            // The sound drives the sequence: its completion listener releases the player and then
            // starts the trophy animation, which in turn closes the dialog.
            MediaPlayer mediaPlayer = MediaPlayer.create(this, R.raw.nicepoint);
            mediaPlayer.start();

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            LayoutInflater inflater = getLayoutInflater();
            // Inflated with a null parent because the dialog builder supplies the container
            // through setView.
            final View dialogView = inflater.inflate(R.layout.dialog_reward, null);
            ImageView rewardImageView = dialogView.findViewById(R.id.rewardImageView);
            TextView messageTextView = dialogView.findViewById(R.id.messageTextView);

            rewardImageView.setImageResource(R.drawable.trophy);
            messageTextView.setText("عمل رائع! لقد حصلت على 7 نقاط إضافية. استمر في التعلم!");

            builder.setView(dialogView);
            AlertDialog dialog = builder.create();
            dialog.show();

            // إضافة حركة رفع الكأس
            TranslateAnimation animation = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0,
                    Animation.ABSOLUTE, 0, Animation.RELATIVE_TO_SELF, -1);
            // The offset is resolved when the rise starts, so the trophy rises by one image height.
            animation.setDuration(1500);  // مدة حركة الرفع
            // Keeps the trophy at its raised position after the animation ends, until the dialog
            // is dismissed.
            animation.setFillAfter(true);

            // Releasing here frees the player once the sound finishes, and the rise waits until
            // the sound has ended.
            mediaPlayer.setOnCompletionListener(mp -> {
                mp.release();
                rewardImageView.startAnimation(animation);
            });

            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {}

                @Override
                public void onAnimationEnd(Animation animation) {
                    dialog.dismiss();  // إغلاق الحوار بعد انتهاء الرسوم المتحركة
                }

                @Override
                public void onAnimationRepeat(Animation animation) {}
            });

            // تعيين العلامة لإظهار أنه تم إعطاء النقاط لهذه الصفحة
            userManager.getSharedPreferences().edit().putBoolean(KEY_POINTS_RECEIVED_LIGHTO, true).apply();
        }
    }
}

    @Override
    protected void onDestroy() {
        // Frees the banner before the activity's own teardown; the null check covers a destroy
        // before the view was bound.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
	
	
	
	
	
	
	
	
	
	
	
	
    // مصفوفة لتخزين النصوص لكل صورة
    private String[] texts = {"الوقت هو الليل و معروف انه في الليل في الطريق خارج المدينة السيارات كيخصها تشعل ضوء الطريق، و لكن عن التقابل مع السيارات الاخرى كيخصها تطفيه باش ماتشتتش الرؤية ديال السائق الآخر، هنا مستعمل الطريق للي جاي من الاتجاه المعاكس خلا أضواء الطريق مشعولين، لذلك خاصني نشد ليمن مزيان و ننبهو بإشارة ضوئية باش يطفيه",
            "انا ف طريق بدون إضاءة، كاين خطر عليا انه مستعملي الاطريق مايشوفوش السيارة ديالي و هي واقفة، لذلك من الواجب عليا نخلي اضواء التوقف مشعولين ",
            " فالمدينة مضوية بالليل كنمشيو دائما بأضواء الوضع و التقابل مشعولين",
            " هنا مستعمل الطريق للي جاي من الاتجاه المعاكس خلا أضواء الطريق مشعولين، لذلك خاصني نشد ليمن مزيان و ننقس من السرعة باش نتقابل معاه و نحاول ما امكن نبعد عيني عليه باش مايعمينيش الضوء ",
            " الموقف مضوي مزيان ماكين لاش نخلي اضواء التوقف مشعولين ",
            " في الضبابة ديما كنمشيو بأضواء التقابل و اضواء الضبابة الامامية و الخلفية",
            " في الضبابة ديما كنمشيو بأضواء التقابل و اضواء الضبابة الامامية و الخلفية",
            " في حالة تساقط المطر كنمشيو بأضواء التقابل و اضواء الضبابة الامامية",
            " هنا مستعمل الطريق للي جاي من الاتجاه المعاكس خلا أضواء الطريق مشعولين، لذلك خاصني نشد ليمن مزيان و ننقس من السرعة باش نتقابل معاه، ننبهو بإشارة ضوئية باش يطفي ضوء الطريق و نحاول ما امكن نبعد عيني عليه باش مايعمينيش الضوء",
            "دائما فالليل خارج المدينة عند التقابل مع سيارة أخرى، كنبدل ضوء الطريق بضو التقابل، حتا نتقابل مع السيارة الاخرى و نفوتها عاد يمكن ليا نشعل ضوء الطريق",
            " دائما فالليل خارج المدينة كيخصني نمشي بأضواء الطريق",
            " في الضبابة ديما كنمشيو بأضواء التقابل و اضواء الضبابة الامامية و الخلفية",
            "السياقة بالليل بدون أضواء كتعتابر مخالفة و ليس جنحة ",
            " انا داخل المدينة مضوية فكيخصني نمشي بأضواء الوضع و التقابل و ليس ضوء الطريق ",
            "فالليل، التنبيه كيكون بإشارة ضوئية فقط، ممنوع استعمال المنبه الصوتي بالليل",
            "هاد موقف السيارات مضوي، ماكين لاش نخلي ضوء التوقف مشعول",
            "في الضبابة ديما كنمشيو بأضواء التقابل و اضواء الضبابة الامامية و الخلفية ",
            " في حالة تساقط المطر كنمشيو بأضواء التقابل و اضواء الضبابة الامامية",
            " انا داخل المدينة مضوية فكيخصني نمشي بأضواء الوضع و التقابل ",
            " هنا مستعمل الطريق للي جاي من الاتجاه المعاكس خلا أضواء الطريق مشعولين، لذلك خاصني نشد ليمن مزيان و ننقس من السرعة باش نتقابل معاه، ننبهو بإشارة ضوئية باش يطفي ضوء الطريق و نحاول ما امكن نبعد عيني عليه باش مايعمينيش الضوء",
            " الطريق مضوية مزيان، ماكين لاش نخلي ضوء التوقف مشعول ",
            "فحالة الرؤية الصعيبة بسبب الغبار او الحصى كنشعل أضواء التقابل",
            "السيارة لي ورايا شاعلة أضواء تغيير الاتجاه و كتستعد باش تتجاوزني، إذن نشد اليمين و نحافظ على السرعة ديالي و نستاعد باش نطفي ضوء الطريق في اللحظة للي يتجاوزني فيها باش ماينعاكسش الضوء في المرآة ديالو و يعميه ",
            " ضروري إلا توقفت في جنب الطريق نخلي أضواء التوقف مشعولين لأن الرؤية ضبابية و يقدر ميشوفونيش مستعملي الطريق الآخرين",
            " غادي نتقابل مع مسعمل طريق جاي من الاتجاه المعاكس، كيلزمني نبدل لضو التقابل باش مانعميهش"};

}
