/*
 * Keeps the overlay ad page: LoadOverlayAd opens the given URL in a new bridge WebView on the UI
 * thread and stores it in overlayAdView. Unlike the other house formats, it takes the URL as an
 * argument rather than reading it from a field.
 */
package com.sdk.gameadzone;

import android.webkit.WebView;

import java.util.HashMap;

public class GameADzoneOverlayAd {
    private static GameADzoneOverlayAd gameADzoneOverlayAdInstance = null;
    public WebView overlayAdView;

    public static GameADzoneOverlayAd getInstance() {
        if (gameADzoneOverlayAdInstance == null)
            gameADzoneOverlayAdInstance = new GameADzoneOverlayAd();
        return gameADzoneOverlayAdInstance;
    }

    private GameADzoneOverlayAd() {
    }

    void LoadOverlayAd(final String overlayRequestStr) {
        GameADzone.getInstance().gameadzoneActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameADzoneOverlayAd.getInstance().overlayAdView = GameADzone.getInstance().loadWebView(overlayRequestStr, new HashMap<String, String>());
            }
        });
    }
}
