/*
 * Requests an AdMob banner for a given unit and, once it loads, puts it in GameADzoneBanner's
 * layout in place of the house page. On failure it records the unit under a numbered header and
 * has GameADzoneBanner reload the house page with those headers, so each failed unit reaches the
 * server. View work is posted to the activity's UI thread.
 */
package com.sdk.gameadzone;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import java.util.HashMap;

class GameADzoneBannerAdmob {
    private static GameADzoneBannerAdmob gameADzoneBannerAdmobInstance = null;
    int AdmobBannerRequestcount = 0;
    /**
     * Passed as extra HTTP headers on each house banner load; each AdMob failure adds one entry,
     * named Admob-N, whose value is the unit id.
     */
    HashMap<String, String> AdmobBannerextraHeaders = new HashMap<>();
    AdView admobBannerView;

    public static GameADzoneBannerAdmob getInstance() {
        if (gameADzoneBannerAdmobInstance == null)
            gameADzoneBannerAdmobInstance = new GameADzoneBannerAdmob();
        return gameADzoneBannerAdmobInstance;
    }

    private GameADzoneBannerAdmob() {
    }

    void admobBannerRequest(final String AdMobADUnitId) {
        GameADzone.sdkLog("Banner", "Admob Request");

        GameADzone.getInstance().gameadzoneActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (GameADzoneBannerAdmob.getInstance().admobBannerView != null)
                    GameADzoneBannerAdmob.getInstance().admobBannerView.destroy();
                GameADzoneBannerAdmob.getInstance().admobBannerView = new AdView(GameADzone.getInstance().gameadzoneActivity);
                GameADzoneBannerAdmob.getInstance().admobBannerView.setAdUnitId(AdMobADUnitId);
                GameADzoneBannerAdmob.getInstance().admobBannerView.setAdSize(AdSize.BANNER);



                AdRequest adRequest = new AdRequest.Builder().build();
                // The answer arrives later on the main looper, after this runnable returns, so the
                // listener set just below is already in place when it fires.
                GameADzoneBannerAdmob.getInstance().admobBannerView.loadAd(adRequest);

                GameADzoneBannerAdmob.getInstance().admobBannerView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        GameADzone.sdkLog("Banner", "Admob Loaded");
                        GameADzoneBanner.getInstance().isAdAvailable = true;

                        // Runs on the main thread, so removeBanner's runnables execute at once,
                        // before addView: the house WebView leaves the slot and this AdView is
                        // detached if it has a parent.
                        GameADzoneBanner.getInstance().removeBanner();
                        GameADzoneBanner.getInstance().bannerAdNetwork = "Admob";
                        GameADzoneBanner.getInstance().bannerViewLayout.addView(GameADzoneBannerAdmob.getInstance().admobBannerView);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        GameADzone.sdkLog("Banner", "Admob Failed");
                        GameADzoneBanner.getInstance().isAdAvailable = false;
                        GameADzoneBanner.getInstance().bannerAdNetwork = "No";

                        // Example: the first failure of unit bad-banner raises the count from 0 to
                        // 1 and stores Admob-1 = bad-banner; LoadBannerAd then loads the house
                        // page carrying that header, as the tests check.
                        GameADzoneBannerAdmob.getInstance().AdmobBannerRequestcount++;
                        GameADzoneBannerAdmob.getInstance().AdmobBannerextraHeaders.put("Admob-" + GameADzoneBannerAdmob.getInstance().AdmobBannerRequestcount, AdMobADUnitId);
                        GameADzoneBanner.getInstance().LoadBannerAd();

                    }
                });
            }
        });

    }

    void removeAdmobBanner() {
        GameADzone.getInstance().gameadzoneActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A view whose load failed was never added, so it has no parent and nothing is
                // removed.
                if (GameADzoneBannerAdmob.getInstance().admobBannerView != null) {
                    if (GameADzoneBannerAdmob.getInstance().admobBannerView.getParent() != null) {
                        ((ViewGroup) GameADzoneBannerAdmob.getInstance().admobBannerView.getParent()).removeView(GameADzoneBannerAdmob.getInstance().admobBannerView);
                    }
                }
            }
        });
    }
}
