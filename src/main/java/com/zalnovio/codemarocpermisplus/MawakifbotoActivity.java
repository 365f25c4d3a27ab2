package com.zalnovio.codemarocpermisplus;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Screen of 28 buttons, each of which awards 10 points once. Both the award and the disabled state
 * are stored per button in UserManager's preferences.
 */
public class MawakifbotoActivity extends AppCompatActivity {

    private UserManager userManager;
    private static final String KEY_POINTS_RECEIVED_MAWAKIF = "points_received_mawakif";
    private static final String KEY_BUTTON_DISABLED = "button_disabled_";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mawakifboto);

        userManager = new UserManager(this);

        // Initialiser les vues et configurer le comportement des boutons
        setupButton(R.id.button1, R.id.pointsTextView1);
        setupButton(R.id.button2, R.id.pointsTextView2);
        setupButton(R.id.button3, R.id.pointsTextView3);
        setupButton(R.id.button4, R.id.pointsTextView4);
        setupButton(R.id.button5, R.id.pointsTextView5);
        setupButton(R.id.button6, R.id.pointsTextView6);
        setupButton(R.id.button7, R.id.pointsTextView7);
        setupButton(R.id.button8, R.id.pointsTextView8);
        setupButton(R.id.button9, R.id.pointsTextView9);
        setupButton(R.id.button10, R.id.pointsTextView10);
        setupButton(R.id.button11, R.id.pointsTextView11);
        setupButton(R.id.button12, R.id.pointsTextView12);
        setupButton(R.id.button13, R.id.pointsTextView13);
        setupButton(R.id.button14, R.id.pointsTextView14);
        setupButton(R.id.button15, R.id.pointsTextView15);
        setupButton(R.id.button16, R.id.pointsTextView16);
        setupButton(R.id.button17, R.id.pointsTextView17);
        setupButton(R.id.button18, R.id.pointsTextView18);
        setupButton(R.id.button19, R.id.pointsTextView19);
        setupButton(R.id.button20, R.id.pointsTextView20);
        setupButton(R.id.button21, R.id.pointsTextView21);
        setupButton(R.id.button22, R.id.pointsTextView22);
        setupButton(R.id.button23, R.id.pointsTextView23);
        setupButton(R.id.button24, R.id.pointsTextView24);
        setupButton(R.id.button25, R.id.pointsTextView25);
        setupButton(R.id.button26, R.id.pointsTextView26);
        setupButton(R.id.button27, R.id.pointsTextView27);
        setupButton(R.id.button28, R.id.pointsTextView28);
    }

    /**
     * Binds one button to its points label. Both preference keys embed the button's generated
     * resource id value, e.g. "points_received_mawakif_" + id and "button_disabled_" + id.
     */
    private void setupButton(int buttonResId, int textViewResId) {
        Button button = findViewById(buttonResId);
        TextView pointsTextView = findViewById(textViewResId);
        pointsTextView.setVisibility(View.GONE); // Masquer le TextView au démarrage

        // Utiliser la ressource du bouton pour créer une clé unique
        String uniqueKey = KEY_POINTS_RECEIVED_MAWAKIF + "_" + buttonResId;
        final String buttonDisabledKey = KEY_BUTTON_DISABLED + buttonResId;

        // Vérifie si le bouton a déjà été désactivé et le désactive en conséquence
        boolean isButtonDisabled = userManager.getSharedPreferences().getBoolean(buttonDisabledKey, false);
        // The button is only ever disabled here, never re-enabled. A stored true keeps it inactive
        // on every later launch.
        if (isButtonDisabled) {
            button.setEnabled(false);
        }

        button.setOnClickListener(v -> {
            // Vérifie si l'utilisateur a déjà reçu des points pour ce bouton
            boolean pointsReceived = userManager.getSharedPreferences().getBoolean(uniqueKey, false);
            // The points key, not the button state, is what prevents awarding the same button
            // twice.
            if (!pointsReceived) {
                // Ajoute les points
                userManager.addPoints(10);

                // Joue le son des points
                MediaPlayer mediaPlayer = MediaPlayer.create(this, R.raw.nicepoint);
                mediaPlayer.setOnCompletionListener(MediaPlayer::release);
                mediaPlayer.start();

                // Affiche le message de points avec animation
                showPointsMessage(pointsTextView);
                // Désactive le bouton après avoir réclamé les points
                button.setEnabled(false);

                // Marque les points comme reçus et désactive le bouton dans les préférences
                userManager.getSharedPreferences().edit().putBoolean(uniqueKey, true).apply();
                // The two keys are always set together on an award, so they stay in step for each
                // button.
                userManager.getSharedPreferences().edit().putBoolean(buttonDisabledKey, true).apply();
            }
        });
    }

    /**
     * Shows a green "+10" label that moves 100 px upward over 1 s. The label is hidden again when
     * the upward movement ends.
     */
    private void showPointsMessage(TextView pointsTextView) {
        pointsTextView.setText("+10 نقاط"); // Définir le texte
        pointsTextView.setVisibility(View.VISIBLE); // Rendre le TextView visible
        pointsTextView.setTextColor(Color.GREEN); // Changer la couleur du texte en vert

        // Animation
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, -100); // Défilement vers le haut
        translateAnimation.setDuration(1000);
        translateAnimation.setFillAfter(true);

        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f); // Fondu
        alphaAnimation.setDuration(1000);

        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}

            @Override
            public void onAnimationRepeat(Animation animation) {}

            @Override
            public void onAnimationEnd(Animation animation) {
                pointsTextView.setVisibility(View.GONE);
            }
        });

        // One set runs both: a second startAnimation would replace the first.
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        pointsTextView.startAnimation(animationSet);
    }
}
