// Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt): only named as a field's type.
package com.facebook.ads;

public class NativeAd implements Ad {
}
