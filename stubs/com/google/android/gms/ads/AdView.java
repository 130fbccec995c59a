// Stand-in for Google Mobile Ads (AdMob), which no registry here serves: only the members the SDK calls.
// A unit id of AdMob's form (ca-app-pub-...) loads; any other fails. Answers come later, on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View {
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * The size is ignored. The real AdView throws in loadAd if no size was set.
     */
    public void setAdSize(AdSize adSize) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Does nothing here. The real destroy releases the ad.
     */
    public void destroy() {
    }

    /**
     * Only the unit id prefix decides the result. A null listener throws here, while the real
     * AdView loads without one.
     */
    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId.startsWith("ca-app-pub-")) adListener.onAdLoaded();
            else adListener.onAdFailedToLoad(new LoadAdError());
        });
    }
}
