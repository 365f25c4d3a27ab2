// Stand-in for Google Mobile Ads' AdRequest: a request with default options and nothing in it.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
