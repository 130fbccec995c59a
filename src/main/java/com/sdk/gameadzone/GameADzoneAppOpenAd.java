/*
 * Keeps the app-open ad page: LoadAppOpenAd opens AppOpenAdRequestStr in a new bridge WebView on
 * the UI thread and stores it in appOpenAdView. The URL must be set first; the tests expect the
 * server page's GameADzoneAppOpenAdsUrl call to end with that URL loaded here.
 */
package com.sdk.gameadzone;

import android.webkit.WebView;

import java.util.HashMap;

public class GameADzoneAppOpenAd {
    private static GameADzoneAppOpenAd gameADzoneAppOpenAdInstance = null;
    String AppOpenAdRequestStr;
    public WebView appOpenAdView;

    public static GameADzoneAppOpenAd getInstance() {
        if (gameADzoneAppOpenAdInstance == null)
            gameADzoneAppOpenAdInstance = new GameADzoneAppOpenAd();
        return gameADzoneAppOpenAdInstance;
    }

    private GameADzoneAppOpenAd() {
    }

    void LoadAppOpenAd() {
        GameADzone.getInstance().gameadzoneActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameADzoneAppOpenAd.getInstance().appOpenAdView = GameADzone.getInstance().loadWebView(GameADzoneAppOpenAd.getInstance().AppOpenAdRequestStr, new HashMap<String, String>());
            }
        });
    }
}
