// Stand-in for Google Mobile Ads' FullScreenContentCallback: what an app overrides to hear about a
// full-screen ad being shown, dismissed or failing to show.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public FullScreenContentCallback() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
