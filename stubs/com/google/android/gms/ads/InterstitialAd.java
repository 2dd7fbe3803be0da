// Stand-in for Google Mobile Ads (AdMob, an ad service, not rebuilt): only named as a field's type; it serves no ad.
package com.google.android.gms.ads;

public class InterstitialAd {
}
