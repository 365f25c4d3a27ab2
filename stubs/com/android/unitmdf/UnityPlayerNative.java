// Stand-in for the native player library com.android.unitmdf: there is no such engine here, so it does nothing.
package com.android.unitmdf;

import android.app.Activity;

public class UnityPlayerNative {

    public static void Init(Activity activity) {
    }
}
