// Stand-in for Google Mobile Ads (AdMob, an ad service, not rebuilt): the callbacks an ad listener overrides.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
