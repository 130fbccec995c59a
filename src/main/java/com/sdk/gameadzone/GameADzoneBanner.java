/*
 * Runs the banner slot, a FrameLayout the host places in its UI. The slot is filled either by a
 * house WebView loaded from bannerRequestStr or by the AdMob view from GameADzoneBannerAdmob.
 * LoadBannerAd clears both out, then loads the house page with the AdMob failure headers so the
 * server learns which units failed. bannerAdNetwork records which network fills the slot.
 */
package com.sdk.gameadzone;

import android.webkit.WebView;
import android.widget.FrameLayout;

public class GameADzoneBanner {
    private static GameADzoneBanner gameADzoneBannerInstance = null;
    String bannerRequestStr;
    String bannerAdNetwork = "No";
    int bannerRefesh;
    int bannerRefeshValue;
    public boolean isAdAvailable;
    WebView gameADzoneBannerWebView;
    /**
     * Built when the singleton is first created, from the activity Initialize stored, so
     * getInstance must not be reached before Initialize.
     */
    public FrameLayout bannerViewLayout = new FrameLayout(GameADzone.getInstance().gameadzoneActivity);

    public static GameADzoneBanner getInstance() {
        if (gameADzoneBannerInstance == null)
            gameADzoneBannerInstance = new GameADzoneBanner();
        return gameADzoneBannerInstance;
    }

    private GameADzoneBanner() {
    }

    void LoadBannerAd() {
        GameADzone.sdkLog("Banner", "Request");
        // The slot is emptied first; without this the old house WebView would stay in the
        // FrameLayout beside the new one.
        removeBanner();
        GameADzone.getInstance().gameadzoneActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // destroy frees the old page; the tests check wasDestroyCalled on the replaced
                // house view.
                if (GameADzoneBanner.getInstance().gameADzoneBannerWebView != null)
                    GameADzoneBanner.getInstance().gameADzoneBannerWebView.destroy();
                GameADzoneBanner.getInstance().gameADzoneBannerWebView = GameADzone.getInstance().loadWebView(GameADzoneBanner.getInstance().bannerRequestStr, GameADzoneBannerAdmob.getInstance().AdmobBannerextraHeaders);
                GameADzoneBanner.getInstance().bannerAdNetwork = "GameADzone";
                GameADzoneBanner.getInstance().isAdAvailable = true;
                GameADzoneBanner.getInstance().bannerViewLayout.addView(GameADzoneBanner.getInstance().gameADzoneBannerWebView);
            }
        });
    }

    void removeBanner() {
        GameADzone.getInstance().gameadzoneActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameADzoneBanner.getInstance().bannerViewLayout.removeView(GameADzoneBanner.getInstance().gameADzoneBannerWebView);
            }
        });
        GameADzoneBannerAdmob.getInstance().removeAdmobBanner();
    }
}
