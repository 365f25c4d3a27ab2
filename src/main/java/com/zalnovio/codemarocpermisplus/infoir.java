/*
 * Displays the static activity_infoir layout and adds no behaviour beyond inflating it.
 */
package com.zalnovio.codemarocpermisplus;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class infoir extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_infoir);
    }
}
