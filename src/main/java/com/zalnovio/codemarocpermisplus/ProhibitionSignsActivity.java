/*
 * Only inflates the layout R.layout.p; the activity adds no listeners or state of its own.
 */
package com.zalnovio.codemarocpermisplus;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class ProhibitionSignsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.p);

    }
}
