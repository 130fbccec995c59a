/*
 * Keeps the icon ad page: LoadIconAds opens IconAdRequest in a new bridge WebView on the UI thread
 * and stores it in iconAdView. IconAdRequest must hold the URL first; the tests expect the server
 * page's GameADzoneIconAdsUrl call to end with that URL loaded.
 */
package com.sdk.gameadzone;

import android.webkit.WebView;

import java.util.HashMap;

public class GameADzoneIconAd {
    private static GameADzoneIconAd gameADzoneIconAdInstance = null;
    String IconAdRequest;
    public WebView iconAdView;

    public static GameADzoneIconAd getInstance() {
        if (gameADzoneIconAdInstance == null)
            gameADzoneIconAdInstance = new GameADzoneIconAd();
        return gameADzoneIconAdInstance;
    }

    private GameADzoneIconAd() {
    }

    void LoadIconAds() {
        GameADzone.getInstance().gameadzoneActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameADzoneIconAd.getInstance().iconAdView = GameADzone.getInstance().loadWebView(GameADzoneIconAd.getInstance().IconAdRequest, new HashMap<String, String>());
            }
        });
    }
}
