// Stand-in for Google Mobile Ads' InitializationStatus: handed to the listener once initializing is done.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
