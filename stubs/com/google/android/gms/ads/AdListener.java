// Stand-in for Google Mobile Ads (AdMob), which no registry here serves: only the members the SDK calls.
package com.google.android.gms.ads;

/**
 * The real AdListener also has onAdOpened and onAdClosed. They are missing here.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
