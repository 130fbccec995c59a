// Stand-in for Google Mobile Ads (AdMob), which no registry here serves: only the members the SDK calls.
// A unit id of AdMob's form (ca-app-pub-...) loads; any other fails. Answers come later, on the main looper. Showing on a finishing activity fails.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {
    private FullScreenContentCallback fullScreenContentCallback;

    public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId.startsWith("ca-app-pub-")) callback.onAdLoaded(new RewardedAd());
            else callback.onAdFailedToLoad(new LoadAdError());
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback) {
        this.fullScreenContentCallback = fullScreenContentCallback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (activity.isFinishing()) {
                fullScreenContentCallback.onAdFailedToShowFullScreenContent(new AdError());
                return;
            }
            fullScreenContentCallback.onAdShowedFullScreenContent();
            // Reward and dismissal come at once; the SDK waits for the user to watch and close the
            // ad.
            listener.onUserEarnedReward(new RewardItem() {
            });
            fullScreenContentCallback.onAdDismissedFullScreenContent();
        });
    }
}
