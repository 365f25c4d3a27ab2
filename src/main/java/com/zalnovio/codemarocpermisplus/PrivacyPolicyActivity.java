/*
 * Shows the bundled privacy_policy.html asset in a WebView, with JavaScript turned on.
 */
package com.zalnovio.codemarocpermisplus;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

public class PrivacyPolicyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);

        // Initialize the WebView
        WebView privacyPolicyWebView = findViewById(R.id.privacyPolicyWebView);
        WebSettings webSettings = privacyPolicyWebView.getSettings();
        // JavaScript is enabled before loadUrl, so scripts in the asset page can run as it loads.
        webSettings.setJavaScriptEnabled(true);

        // Load the local HTML file
        privacyPolicyWebView.loadUrl("file:///android_asset/privacy_policy.html");
    }
}
