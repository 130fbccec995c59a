/*
 * Loads and shows a single AdMob interstitial on the host activity's UI thread, and keeps the
 * loaded ad in a lazily created singleton. A request calls InterstitialAd.load. On success it
 * stores the ad and marks GameADzoneInterstitialAd available with network "Admob". On failure it
 * clears that state, records the ad unit under a numbered key and calls
 * GameADzoneInterstitialAd.LoadInterstitialAd again. Showing works only after a successful load,
 * and the full-screen callbacks then clear the stored ad or request the next one. Load, open and
 * close events go to GameADzoneInterstitialAdListener.interstitialListener whenever it is
 * non-null.
 */
package com.sdk.gameadzone;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.HashMap;

public class GameADzoneInterstitialAdmob {
    /**
     * Created by the first getInstance call and kept in a static field, so every caller in the
     * process shares one loader and its ad.
     */
    private static GameADzoneInterstitialAdmob gazAdMobInterstitialInstance = null;
    /**
     * The ready ad. It is null until onAdLoaded, and is set back to null on a load failure, on a
     * show failure and once the ad has shown, so non-null means an unshown ad is waiting.
     */
    InterstitialAd AdmobInterstitial;
    /**
     * Counts failed loads and is raised only in onAdFailedToLoad. It numbers the header keys, so
     * the second failure writes key "Admob-2".
     */
    int AdmobInterstitialRequestcount = 0;
    /**
     * Maps "Admob-<n>" to the ad unit id that failed on attempt n. The code shown only writes to
     * this map.
     */
    HashMap<String, String> AdmobInterstitialextraHeaders = new HashMap<>();

    public static GameADzoneInterstitialAdmob getInstance() {
        if (gazAdMobInterstitialInstance == null)
            gazAdMobInterstitialInstance = new GameADzoneInterstitialAdmob();
        return gazAdMobInterstitialInstance;
    }

    /**
     * The constructor is private, so getInstance is the only way to get an object and every method
     * below works on that one instance.
     */
    private GameADzoneInterstitialAdmob() {

    }

    /**
     * Returns at once. The load is posted to the activity's UI thread and its result arrives later
     * through the callback below.
     */
    void AdMobInterstitialRequest(final String AdMobADUnitId) {

        GameADzone.sdkLog("Interstitial", "Admob Request");

        GameADzone.getInstance().gameadzoneActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                AdRequest adRequest = new AdRequest.Builder().build();

                // The callback writes into the singleton, not a local, so that
                // AdMobInterstitialShow can find the ad later.
                InterstitialAd.load(GameADzone.getInstance().gameadzoneActivity, AdMobADUnitId, adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        GameADzoneInterstitialAdmob.getInstance().AdmobInterstitial = interstitialAd;
                        GameADzone.sdkLog("Interstitial", "Admob Loaded");
                        // These shared fields on GameADzoneInterstitialAd tell the dispatcher
                        // which network holds a ready ad.
                        GameADzoneInterstitialAd.getInstance().interstitialAdNetwork = "Admob";
                        GameADzoneInterstitialAd.getInstance().isAdAvailable = true;

                        if (GameADzoneInterstitialAdListener.interstitialListener != null) {
                            GameADzoneInterstitialAdListener.interstitialListener.onInterstitialAdLoaded();
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        GameADzoneInterstitialAdmob.getInstance().AdmobInterstitial = null;
                        GameADzone.sdkLog("Interstitial", "Admob FailedToLoad");

                        GameADzoneInterstitialAd.getInstance().isAdAvailable = false;
                        GameADzoneInterstitialAd.getInstance().interstitialAdNetwork = "NoUrl";

                        // The counter is raised before the put, so the first failure is stored
                        // under "Admob-1". GameADzoneInterstitialAdmob.this and getInstance() name
                        // the same object, because the private constructor is only called from
                        // getInstance.
                        GameADzoneInterstitialAdmob.getInstance().AdmobInterstitialRequestcount++;
                        GameADzoneInterstitialAdmob.this.AdmobInterstitialextraHeaders.put("Admob-" + GameADzoneInterstitialAdmob.getInstance().AdmobInterstitialRequestcount, AdMobADUnitId);
                        GameADzoneInterstitialAd.getInstance().LoadInterstitialAd();
                    }
                });
            }
        });

    }

    /**
     * Does nothing when no ad is stored. Otherwise it shows the ad and resets the network name to
     * "NoUrl", so the dispatcher no longer treats an AdMob ad as ready.
     */
    void AdMobInterstitialShow() {
        GameADzone.getInstance().gameadzoneActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (GameADzoneInterstitialAdmob.getInstance().AdmobInterstitial != null) {
                    GameADzoneInterstitialAdmob.getInstance().AdmobInterstitial.show(GameADzone.getInstance().gameadzoneActivity);
                    GameADzoneInterstitialAd.getInstance().interstitialAdNetwork = "NoUrl";
                    // Dismissal reloads and reports the close. A show failure clears the ad and
                    // reloads without telling the listener. A successful show reports the open and
                    // drops the reference.
                    GameADzoneInterstitialAdmob.getInstance().AdmobInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            Log.d("TAG", "The ad was dismissed.");
                            GameADzone.sdkLog("Interstitial", "Admob Closed");
                            // The next ad is requested before the closed listener runs, so the
                            // game's close handler already sees a load under way.
                            GameADzoneInterstitialAd.getInstance().interstitialAdNetwork = "NoUrl";
                            GameADzoneInterstitialAd.getInstance().LoadInterstitialAd();

                            if (GameADzoneInterstitialAdListener.interstitialListener != null) {
                                GameADzoneInterstitialAdListener.interstitialListener.onInterstitialAdClosed();
                            }
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.
                            Log.d("TAG", "The ad failed to show.");
                            // A failed show produces no listener event, only the cleared reference
                            // and a fresh load.
                            GameADzoneInterstitialAdmob.getInstance().AdmobInterstitial = null;
                            GameADzoneInterstitialAd.getInstance().LoadInterstitialAd();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            GameADzone.sdkLog("GameADzone Interstitial", "Admob Show");

                            // The reference is dropped after the listener returns, so a second
                            // AdMobInterstitialShow cannot show the same ad again.
                            if (GameADzoneInterstitialAdListener.interstitialListener != null) {
                                GameADzoneInterstitialAdListener.interstitialListener.onInterstitialAdOpened();
                            }
                            // Called when fullscreen content is shown.
                            // Make sure to set your reference to null so you don't
                            // show it a second time.

                            GameADzoneInterstitialAdmob.getInstance().AdmobInterstitial = null;
                            Log.d("TAG", "The ad was shown.");
                        }
                    });
                }
            }
        });
    }
}
