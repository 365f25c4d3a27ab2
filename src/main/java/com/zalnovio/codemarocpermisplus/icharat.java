/*
 * Shows a vertical, scrolling list of six road-sign categories, each built from a drawable and two
 * Arabic strings, with a banner ad on the same screen. onCreate starts the Mobile Ads SDK,
 * requests an ad for the layout's AdView, then builds the sign list and hands it to a
 * TrafficSignAdapter. The pause, resume and destroy callbacks forward each lifecycle step to that
 * same AdView.
 */
package com.zalnovio.codemarocpermisplus;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.List;

public class icharat extends AppCompatActivity {

    RecyclerView recyclerView;
    List<TrafficSign> signs;

    /**
     * Kept as a field so the later lifecycle callbacks reach the banner that onCreate loaded.
     */
    AdView adView; // Declare AdView

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_icharat);

        // Initialize the Mobile Ads SDK
        MobileAds.initialize(this);

        // Set up AdView
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        recyclerView = findViewById(R.id.recyclerView);
        // A LinearLayoutManager built from only a context lays items out vertically, one per row.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Each entry passes a drawable resource, then a category title, then its explanation text.
        signs = new ArrayList<>();
        signs.add(new TrafficSign(R.drawable.ic_no_entry,"علامات المنع", "المنع يبتدئ من العلامة و يمتد حتى ملتقى الطرق القادم أو حتى إشارة نهاية المنع"));
        signs.add(new TrafficSign(R.drawable.oblig7,"علامات الإجبار","الإجبار يبتدئ من العلامة و يمتد حتى ملتقى الطرق القادم أو حتى إشارة نهاية الإجبار"));
        signs.add(new TrafficSign(R.drawable.ic_warning,"علامات الخطر","الخطر المبين فيكون على بعد 150 متر خارج المدينة أو 50 متر داخل المدينة"));
        signs.add(new TrafficSign(R.drawable.parking,"علامات الإرشاد","توجيه و إرشاد مستعملي الطريق أو تزويدهم بمعلومات مفيدة"));
        signs.add(new TrafficSign(R.drawable.ic_end_prohibition, "علامات نهاية المنع","تستعمل للإشارة لنهاية المنع المشار إليه سابقاً"));
        signs.add(new TrafficSign(R.drawable.ic_end_mandatory, "علامات نهاية الإجبار","تستعمل للإشارة لنهاية الإجبار المشار إليه سابقاً"));

        TrafficSignAdapter adapter = new TrafficSignAdapter(signs);
        recyclerView.setAdapter(adapter);
    }
    @Override
    protected void onPause() {
        // The ad is paused before the activity's own pause runs.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    protected void onDestroy() {
        // Destroying the banner before super.onDestroy frees its resources while the activity
        // still exists.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
