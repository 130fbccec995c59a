/*
 * Loads the interstitial request page on the UI thread into interstitialRequestView, sending the
 * AdMob failure headers from GameADzoneInterstitialAdmob; the page then reports back through the
 * bridge. interstitialAdNetwork decides who shows the ad: ShowInterstitialAd hands off to the
 * AdMob side only when the value is exactly Admob. It does nothing for the default NoUrl or any
 * other value.
 */
package com.sdk.gameadzone;

import android.webkit.WebView;

public class GameADzoneInterstitialAd {
    private static GameADzoneInterstitialAd gameADzoneInterstitialAdInstance = null;
    String interstitialRequestStr;
    String interstitialAdNetwork = "NoUrl";
    public boolean isAdAvailable;
    WebView interstitialRequestView;

    public static GameADzoneInterstitialAd getInstance() {
        if (gameADzoneInterstitialAdInstance == null)
            gameADzoneInterstitialAdInstance = new GameADzoneInterstitialAd();
        return gameADzoneInterstitialAdInstance;
    }

    private GameADzoneInterstitialAd() {
    }

    void LoadInterstitialAd() {
        GameADzone.sdkLog("Interstitial", "Request");
        GameADzone.getInstance().gameadzoneActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameADzoneInterstitialAd.getInstance().interstitialRequestView = GameADzone.getInstance().loadWebView(GameADzoneInterstitialAd.getInstance().interstitialRequestStr, GameADzoneInterstitialAdmob.getInstance().AdmobInterstitialextraHeaders);
            }
        });
    }

    public void ShowInterstitialAd() {
        if (interstitialAdNetwork.matches("Admob")) {
            GameADzoneInterstitialAdmob.getInstance().AdMobInterstitialShow();
        }
    }
}
