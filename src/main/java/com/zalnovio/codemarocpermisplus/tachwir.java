/*
 * Steps through a fixed sequence of road-sign pictures, each with an explanatory text, using next
 * and previous buttons, and shows banner and interstitial ads alongside. currentImageIndex is the
 * shared state: both click handlers change it and then call updateImageAndText. That method
 * redraws the image, text and counter from the index. On the last index it either grants a
 * one-time 60-point reward, with a sound, a dialog and an animation ending in an interstitial, or
 * goes straight to an interstitial. Interstitials cycle through load, show, clear and reload
 * across loadInterstitialAd and showInterstitialAd. The one-time reward is remembered across
 * launches by a boolean in the SharedPreferences exposed by UserManager.
 */
package com.zalnovio.codemarocpermisplus;

import android.content.SharedPreferences;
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

public class tachwir extends AppCompatActivity {

    private ImageView imageView;
    private TextView texto20;
    private TextView countTextView;
    private Button nextButton;
    private Button prevButton;
    /**
     * Zero-based position into images and texts. The buttons keep it between 0 and totalImages -
     * 1, so the counter runs from "1 / 50" to "50 / 50".
     */
    private int currentImageIndex = 0;
    /**
     * Sets the navigation bound, the counter's denominator and the index that triggers the reward.
     * images and texts must each have at least this many entries, or updateImageAndText would
     * index past their ends.
     */
    private int totalImages = 50; // Nombre total d'images = 50
    private AdView bannerAdView;
    /**
     * Holds at most one ready ad. It is null while a load is pending, after a failed load, or
     * right after the ad was shown.
     */
    private InterstitialAd interstitialAd;
    /**
     * Its preferences also carry the reward flag stored under KEY_POINTS_RECEIVED.
     */
    private UserManager userManager; // Pour gérer les points utilisateur

    /**
     * Epoch milliseconds of the last interstitial shown. It starts at 0, so the first time check
     * passes.
     */
    private long lastInterstitialShownTime = 0;
    /**
     * Example: an ad shown at t = 10000 ms makes canShowInterstitial return false until t = 10500
     * ms.
     */
    private static final long MIN_TIME_BETWEEN_INTERSTITIALS = 500; // 0.5 seconde

    /**
     * Key of the stored flag that limits this screen's 60-point reward to one grant per
     * preferences store.
     */
    private static final String KEY_POINTS_RECEIVED = "points_received_tachwir";

    // Liste des textes correspondant à chaque image
    private String[] texts = {
            "\nكما تلاحظ كاينا علامة إجباري أو خاص للدراجات، يعني المسلك لي على يمين الطريق هو مسلك خاص بالدراجات",
            "السيارة لي قدامي دخلات لطريق ضيقة كيما كتشير العلامة لذلك خاص نخليها حتا دوز عاد ندخل أنا",
            "عندنا علامة كتشير أنه الطريق كتدي و كتجيب و كتبان ليا سيارة قدامي يعني خاص ننقص من السرعة و نشد ليمن استعدادا للتقابل مع السيارة و عند الضرورة خاص انا لي نوقف لأن السيارة هي لي دخلات للقنطرة الاولى (طريق ضيق) و بالتالي نتسناها حتى دوز عاد ندوز انا",
            "العلامة لي عندنا كتعلم على طريق خاص بالحيوانات الأليفة ماشي كتمنعهم",
            "العلامة لي عندنا هي علامة خاص او اجباري كتعلمي انه من الاجباري علي ندوز على اليمين",
            "العلامة لي عندنا كتمنع التجاوز على اي عربة كتمشي على 4 العجلات، يعني الدراجات مامعنيينش بهاد المنع",
            "العلامة لي عندنا كتعلم على ان الطريق لي غادين فيها هي طريق ذات اتجاهين (كتدي و كتجيب)",
            "الطريق المنحرف اللي كتعلم عليه العلامة المؤقتة الصفرة هو خاص بالشاحنات، يعني انا خاص نكمل الطريق للقدام",
            "العلامة المؤقتة الصفرة كتعلمني انه الطريق لي قدامي مقطوع، ماكين لاش نوقف، غادي ننقص السرعة باش نتقابل مع الشاحنة لي جايا و غادي نكمل طريقي في الطريق لي على اليسار",
            "العلامة فعلا كتشير أنني غادي ندخل لمدينة الصخيرات و كيما معروف فإن السرعة ديالي كتتحدد داخل المدينة في 60 كلم",
            "السهم للي فالارض كيعلم انه فالطريق لي غادي فيها انا، من الواجب عليا ندور على الليسر ",
            "عندنا 2 علامات في الصورة : العلامات الزرقاء كتشير انه كاين منعرج على اليسار و العلامة الحمراء هي علامة منع تجاوز سرعة 40 كلم/ساعة",
            "العلامة فعلا كتشير أنني غادي ندخل لمدينة اجلموس يعني غنلقا تجمعات سكنية و كيما معروف فإن السرعة ديالي كتتحدد داخل المدينة في 60 كلم",
            "العلامة كتمنع تجاوز سرعة 60 كلم/ساعة يعني نقدر نمشي ب 60 كلم/ساعة أو أقل",
            "العلامة الي عندنا كتعلم على مستشفى قريب",
            "السهم لي عندنا في الارض كيشير للامام و اليسار، يعني في ملتقى الطرق لي جاي من الواجب علي إما نكمل للقدام أو ندور على اليسار",
            "العلامة لي عندنا كتعلم على وجود خطر منعرج على اليمين و المسافة لي مكتوبة تحت منها كتعلم على المسافة لي كيتواجد على بعدها الخطر، يعني من هنا ل 500 متر عاد غادي نلقا المنعرج",
            "الخط للي على اليمين ديالي كيفصل بيني و بين الممر الخاص بالدراجات كيما كتبين ليا العلامة، يعني ماخاصنيش ندخل لداك الممر بمرة",
            "على اليسار ديالي كاين 2 خطوط : واحد متقطع و واحد متصل، الخط لي كيهمني هو للي من جيهتي، يعني الخط المتقطع، و بما انه متقطع يعني مسموح ليا نتجاوزو",
            "العلامة الطرقية للي في الصورة كتعلم على طريق جهوية لأن رقم الطريق لي كيبان فوق العلامة لونه أصفر، و كيما معروف الطريق الوطنية لون ديالها كيكون احمر و الطريق الاقليمية لونها كيكون أخضر",
            "هذا سؤال مخادع شوية، أنا كندوز امتحان ديال رخصة السياقة من صنف  ب، يعني الاسئلة لي غادي يحطو ليا كلهم في إطار العربات الصغيرة، فاش كيقول ليا ا لسؤال  شاحنة صغيرة فهذا كيعني انني كنسوق عربة صغيرة لنقل البضائع للي كتتطلب القيادة ديالها رخصة سياقه من صنف ب  فقط (هوندا)، و بالتالي العلامة للي عندي للي كتمنع المرور على الشاحنات ماكاتعنينيش.",
            "عندي علامة خاص أو أجباري للعربات المجرورة باليد، يعني الطريق على اليمين ديالي خاصة بالعربات المجرورة باليد",
            "المنبه الصوتي ماكايتستعملش مع الراجلين و حتا الفارس، لأن صوت المنبه يقدر يخلع الحصان و يتسبب في فقدان السيطرة عليه",
            "المسلك لي فيه انا مرسوم فيه سهم على اليمين، يعني واجب عليا ندور على اليمين",
            "أنا اصلا غادي في الطريق السيار، يعني الطريق لي عندي على اليمين هي مخرج من الطريق السيار ",
            "على اليسار ديالي كاين 2 خطوط : واحد متقطع و واحد متصل، الخط لي كيهمني هو للي من جيهتي، يعني الخط المتصل، و بما انه متصل يعني ممنوع عليا نتجاوزو",
            "العلامة لي عندنا في الصورة كتعلم على خطر وجود أطفال",
            "ننقص من السرعة لان العلامة كتعلمني انه كاين تقاطع طرقي قريب و كتعلمني ايضا انني في طريق ذات اولوية، يعني غندوز انا اللول و مغنعطيش حق الاسبقية",
            "هاد العلامة كتعلم على نهاية اجبارية السير ب 30 كلم/ساعة أو أكثر، يعني نقدر نمشي بالسرعة للي بغيت بشرط مانتجوازش 100 كلم/ساعة لانني في طريق عادية خارج المدينة و السرعة فيه كيما معروف محدودة في 100 كلم/ساعة",
            "العلامة كتعلمني انه كاين خطر سكة حديدية بدون حواجز قريب يعني خاص ننقص من السرعة",
            "العلامة لي عندنا في الصورة كتشير لنهاية المنع المشار اليه سابقا في الطريق، يعني نقدر نمشي بالسرعة لي بغيت بشرط مانفوتش سرعة 120 كلم/ساعة لأنني في طريق سيار و السرعة في الطريق السيار كيما معروف محددة في 120 كلم/ساعة",
            "مايمكنش ليا نكمل السير للقدام لان العلامة كتعلمني ان الطريق قدامي طريق ممنوع",
            "العلامة كتمنع عليا نمشي بأكثر من 60 كلم/ساعة يعني نقدر نزيد في السرعة ديالي بشرط مانفوتش 60 كلم/ساعة",
            "العلامة لي عندنا كتشير أن الطريق ماعندوش مخرج، ولكن نقدر نكمل السير ديالي عادي ماكين حتا مانع",
            "الطريق المنحرف كيبدا على بعد 300 متر و انا باقي ليا 1 كلم باش نوصل، يعني غادي يتحتم عليا نسلك الطريق المنحرف",
            "العلامة المؤقتة الصفراء كتعلمني انني في طريق منحرف",
            "كيما كتلاحظو في العلامة كاينين 2 اسهم على اليسار و اليمين ديالها، و بالتالي فهي كتحدد العرض ديال العربات المسموح ليها تدوز، والعربات الممنوع عليها دوز هي العربات لي كيتجاوز العرض ديالها 2 متر، ماشي للي العرض ديالها 2 متر",
            "العلامة كتعلم على ممر للسكك الحديدة بالحواجز، العلامة للي كتعلم على ممر سكك حديدية بدون حواجز كيكون مرسوم فيها قطار",
            "عندي علامات مؤقتة متعددة لي كتعلم على خطر؛ يعني خاصني ننقص من السرعة ديالي",
            "العلامة لي عندنا في الصورة كتشير لنهاية المنع المشار اليه سابقا في الطريق، يعني نقدر نمشي بالسرعة لي بغيت بشرط مانفوتش سرعة 120 كلم/ساعة لأنني في طريق سيار و السرعة في الطريق السيار كيما معروف محددة في 120 كلم/ساعة",
            "عندي علامة مؤقتة كتعلم على مسلك واحد كيدي و 2 مسالك كيجيبو، ولكن التشوير الطرقي الارضي فيه خط متقطع، يعني مسموح ليا نستعمل المسلك لي على اليسار ديالي باش نتجاوز",
            "العلامة كتمنع عليا نمشي باكثر من 40 كلم/ساعة و ليس ب 40 كلم/ساعة",
            "هذا سؤال مخادع شوية، كيما سبق لينا الذكر، أنا كندوز امتحان ديال رخصة السياقة من صنف ب، يعني الاسئلة لي غادي يحطو ليا كلهم في إطار العربات الصغيرة، فاش كيقول ليا السؤال شاحنة صغيرة فهذا كيعني انني كنسوق عربة صغيرة لنقل البضائع للي كتتطلب القيادة ديالها رخصة سياقه من صنف ب فقط (هوندا)، و بالتالي العلامة للي عندي للي كتمنع المرور على السيارات هي علامة كتنطابق على جميع العربات للي كتحتاج لرخصة سياقة من صنف ب و بالتالي فهي كتعنيني",
            "العلامة كتعلم على ممر الراجلين في نفس المكان",
            "العلامة كتعلمني انه كاين خطر ديال حريق الغابات، يعني نمتنع على رمي أي مواد قابلة للإشعال حريق مثل السجائر",
            "علامة الاجبار لي ف الصورة كاين تحت منها صورة لشاحنة، يعني الاجبار يخص الشاحنات فقط",
            "هاد العلامة كتعلم على جوج حوايج : خطر تساقط احجار و خطر تواجد احجار على الطريق",
            "هاد العلامة كتعني نهاية منع السير بأكثر من 60 كلم/ساعة، يعني نقدر نسوق ب السرعة لي بغيت بشرط ماتفوتش 100 كلم/ساعة، لانني في طريق عادية خارج المدينة و السرعة محددة فيها ف 100 كلم/ساعة",
            "هاد العلامة كتعني نهاية منع السير بأكثر من 60 كلم/ساعة، يعني نقدر نسوق ب السرعة لي بغيت بشرط ماتفوتش 100 كلم/ساعة، لانني في طريق عادية خارج المدينة و السرعة محددة فيها ف 100 كلم/ساعة",
            "علامة قف دائما كيكون معها خط مرسوم على الأرض كيشير ليا للمكان لي خاص نوقف فيه"
    };

    /**
     * Drawable for each position, paired with texts by the same index, so the order of the two
     * arrays must stay aligned.
     */
    private int[] images = {
            R.drawable.altashwir_0, R.drawable.altashwir_1,
            R.drawable.altashwir_2, R.drawable.altashwir_3,
            R.drawable.altashwir_4, R.drawable.altashwir_5,
            R.drawable.altashwir_6, R.drawable.altashwir_7,
            R.drawable.altashwir_8, R.drawable.altashwir_9,
            R.drawable.altashwir_10, R.drawable.altashwir_11,
            R.drawable.altashwir_12, R.drawable.altashwir_13,
            R.drawable.altashwir_14, R.drawable.altashwir_15,
            R.drawable.altashwir_16, R.drawable.altashwir_17,
            R.drawable.altashwir_18, R.drawable.altashwir_19,
            R.drawable.altashwir_20, R.drawable.altashwir_22,
            R.drawable.altashwir_23, R.drawable.altashwir_24,
            R.drawable.altashwir_25, R.drawable.altashwir_26,
            R.drawable.altashwir_27, R.drawable.altashwir_28,
            R.drawable.altashwir_29, R.drawable.altashwir_30,
            R.drawable.altashwir_31, R.drawable.altashwir_32,
            R.drawable.altashwir_33, R.drawable.altashwir_34,
            R.drawable.altashwir_35, R.drawable.altashwir_36,
            R.drawable.altashwir_37, R.drawable.altashwir_38,
            R.drawable.altashwir_39, R.drawable.altashwir_40,
            R.drawable.altashwir_41, R.drawable.altashwir_42,
            R.drawable.altashwir_43, R.drawable.altashwir_44,
            R.drawable.altashwir_45, R.drawable.altashwir_46,
            R.drawable.altashwir_47, R.drawable.altashwir_48,
            R.drawable.altashwir_49, R.drawable.altashwir_50
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they would find no views.
        setContentView(R.layout.activity_tachwir);

        // Initializes the Audience Network SDK with this activity as context, before any ad
        // request is made.
        AudienceNetworkAds.initialize(this);

        imageView = findViewById(R.id.imageView);
        texto20 = findViewById(R.id.texto20);
        countTextView = findViewById(R.id.countTextView);
        nextButton = findViewById(R.id.nextButton);
        prevButton = findViewById(R.id.prevButton);

        // Created before the first updateImageAndText call, which reads it whenever the current
        // index is the last.
        userManager = new UserManager(this); // Initialiser UserManager

        // Shows position 0 right away, using the views looked up just above.
        updateImageAndText(); // Met à jour l'image et le texte

        // The banner is requested once here and is not reloaded by navigation.
        bannerAdView = findViewById(R.id.bannerAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAdView.loadAd(adRequest);

        // The first interstitial is requested here; showInterstitialAd requests each next one.
        loadInterstitialAd(); // Charger la publicité interstitielle

        // Advances one step and stops at the last index. Reaching that index leaves the reward or
        // ad logic to updateImageAndText instead of this handler.
        nextButton.setOnClickListener(v -> {
            if (currentImageIndex < totalImages - 1) { // Vérifier que l'index n'est pas le dernier
                currentImageIndex++;
                updateImageAndText(); // Met à jour l'image et le texte

                // Afficher une publicité interstitielle toutes les 10 images si autorisée
                if (currentImageIndex % 10 == 0 && canShowInterstitial()) {
                    // Reached on arriving at index 10, 20, 30 or 40; moving forward never lands on
                    // 0, and 50 is out of range. It runs only when an ad is loaded and at least
                    // 500 ms have passed since the previous one.
                    showInterstitialAd();
                }
            }
        });

        // Steps back without showing ads. Going back from the last index and forward again
        // re-enters the last-index branch of updateImageAndText.
        prevButton.setOnClickListener(v -> {
            if (currentImageIndex > 0) { // Vérifier si l'index n'est pas 0
                currentImageIndex--;
                updateImageAndText(); // Met à jour l'image et le texte
            }
        });
    }

    /**
     * Redraws everything from currentImageIndex, so callers must change the index before calling
     * it.
     */
    private void updateImageAndText() {
        imageView.setImageResource(images[currentImageIndex]); // Met à jour l'image
        texto20.setText(texts[currentImageIndex]); // Met à jour le texte
        // Adds one to show a 1-based position; for example, index 9 displays "10 / 50".
        countTextView.setText((currentImageIndex + 1) + " / " + totalImages); // Met à jour le compteur

        // Si c'est la dernière image, attribuer des points
        if (currentImageIndex == totalImages - 1) {
            SharedPreferences sharedPreferences = userManager.getSharedPreferences(); // Accéder à SharedPreferences via UserManager
            // Defaults to false when the key was never written, so a fresh preferences store gets
            // the reward.
            boolean pointsReceived = sharedPreferences.getBoolean(KEY_POINTS_RECEIVED, false); // Vérifiez si les points ont déjà été reçus

            if (!pointsReceived) {
                // Points are added before any sound or dialog, so the grant does not depend on the
                // animation finishing.
                userManager.addPoints(60); // Ajouter 60 points
                // The player is released in its completion listener below, which also starts the
                // animation.
                MediaPlayer mediaPlayer = MediaPlayer.create(this, R.raw.nicepoint); // Charger le son
                mediaPlayer.start(); // Jouer le son

                // Afficher une popup d'animation
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                // The dialog content comes from dialog_reward; its image and message views are
                // filled just below.
                View dialogView = getLayoutInflater().inflate(R.layout.dialog_reward, null);
                ImageView rewardImageView = dialogView.findViewById(R.id.rewardImageView);
                TextView messageTextView = dialogView.findViewById(R.id.messageTextView);

                rewardImageView.setImageResource(R.drawable.trophy); // Image de coupe
                messageTextView.setText("رائع! لقد حصلت على 60 نقطة. تابع الدراسة والتفوق!");

                builder.setView(dialogView);
                // The dialog is kept in a local variable so the animation listener can dismiss it
                // later.
                AlertDialog dialog = builder.create();
                dialog.show();

                // Déplacer l'image vers le haut
                TranslateAnimation animation = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0,
                        Animation.ABSOLUTE, 0, Animation.RELATIVE_TO_SELF, -1); // its own height, once laid out
                // Because toY is -1 relative to self, the trophy slides up by one of its own
                // heights over 1.5 s.
                animation.setDuration(1500); // Durée de l'animation en millisecondes (1,5 seconde dans ce cas)
                // Keeps the image at its final offset until the dialog closes, instead of letting
                // it snap back.
                animation.setFillAfter(true);

                // Sequences the reward: the sound plays first, then the animation starts once
                // playback ends, and the dialog dismissal and interstitial follow when the
                // animation ends.
                mediaPlayer.setOnCompletionListener(mp -> {
                    mp.release();
                    rewardImageView.startAnimation(animation);
                });

                // Attaching the listener here is early enough, because the animation only starts
                // later in the completion callback.
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {}
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Dismissal waits for the animation, so the trophy is seen moving before
                        // the dialog closes.
                        dialog.dismiss(); // Fermer la boîte de dialogue après l'animation
                        // Calls showInterstitialAd directly, skipping canShowInterstitial, so the
                        // 500 ms spacing is not checked; if no ad is loaded, nothing shows.
                        showInterstitialAd(); // Afficher la publicité interstitielle après la fermeture de la boîte de dialogue
                    }
                    @Override
                    public void onAnimationRepeat(Animation animation) {}
                });

                // Written right after setup rather than after the animation, so leaving the screen
                // mid-reward still marks the reward as granted; apply writes in the background.
                sharedPreferences.edit().putBoolean(KEY_POINTS_RECEIVED, true).apply(); // Marquer les points comme reçus
            } else {
                // Every later arrival at the last index, including revisits in the same session,
                // shows an interstitial if one is loaded, again without the 500 ms check.
                showInterstitialAd(); // Afficher la publicité interstitielle si les points ont déjà été reçus
            }
        }
    }

    /**
     * Both conditions must hold: enough time since the last show, and a loaded ad.
     */
    private boolean canShowInterstitial() {
        long currentTime = System.currentTimeMillis();
        return (currentTime - lastInterstitialShownTime >= MIN_TIME_BETWEEN_INTERSTITIALS) && (interstitialAd != null);
    }

    /**
     * Does nothing when no ad is loaded, and in that case starts no new load either.
     */
    private void showInterstitialAd() {
        if (interstitialAd != null) {
            interstitialAd.show(this);
            // Records the time that canShowInterstitial compares against.
            lastInterstitialShownTime = System.currentTimeMillis(); // Mettre à jour le temps d'affichage de la dernière publicité
            // An ad shows once: drop it and load the next one.
            interstitialAd = null;
            // Clearing the field before reloading keeps it null until onAdLoaded. The same ad is
            // therefore never shown twice, and canShowInterstitial returns false until the next ad
            // arrives.
            loadInterstitialAd();
        }
    }

    /**
     * Asynchronous: the field stays as it is until one of the callbacks runs. Only onCreate and
     * showInterstitialAd call this method, so nothing here requests again after a failed load.
     */
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The callback parameter shadows the field, so the outer-instance
                        // qualifier is needed to store the ad in the activity.
                        tachwir.this.interstitialAd = interstitialAd; // Enregistrer la publicité interstitielle chargée
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // No parameter shadows the field here, so this assignment clears the
                        // activity's field directly.
                        interstitialAd = null; // Réinitialiser si le chargement échoue
                    }
                });
    }
}
