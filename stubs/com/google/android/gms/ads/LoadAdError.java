// Stand-in for Google Mobile Ads' LoadAdError: the reason an ad load failed.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(String message) {
        super(message);
    }
}
