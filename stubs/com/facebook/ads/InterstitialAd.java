// Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt): it never serves an ad. Each load
// reports an error to the listener, isAdLoaded stays false and show does nothing.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {

    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (listener != null) {
            listener.onError(this, new AdError("No fill: this build serves no ads"));
        }
    }

    public boolean isAdLoaded() {
        return false;
    }

    public void show() {
    }
}
