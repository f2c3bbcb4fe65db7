// Stand-in for Google Mobile Ads' MobileAds: no ad service here, so initialising only tells the
// listener that initialisation is complete.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Calls the listener at once; the real SDK calls it later.
        listener.onInitializationComplete(new InitializationStatus());
    }
}
