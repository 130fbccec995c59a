/*
 * Holds the SDK's shared state and builds its WebViews: Initialize stores the host activity and
 * opens the server page on the UI thread. loadWebView is the factory the WebView ad formats use.
 * It gives each page JavaScript and a fresh GameADzoneServer bridge, registered under that same
 * name, through which the page calls back into Java.
 */
package com.sdk.gameadzone;

import android.app.Activity;
import android.util.Log;
import android.webkit.WebView;

import java.util.HashMap;

public class GameADzone {
    private static GameADzone gameADzoneInstance = null;
    Activity gameadzoneActivity;
    public String platform = "android";
    WebView gameADzoneServerView;

    public static GameADzone getInstance() {
        if (gameADzoneInstance == null)
            gameADzoneInstance = new GameADzone();
        return gameADzoneInstance;
    }

    private GameADzone() {
    }

    /**
     * Must run before any other format is used, because their loads and layouts read
     * gameadzoneActivity, which stays null until this sets it.
     */
    public static void Initialize(Activity activity, final String serverUrl) {
        GameADzone.getInstance().gameadzoneActivity = activity;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameADzone.getInstance().gameADzoneServerView = GameADzone.getInstance().loadWebView(serverUrl, new HashMap<String, String>());
            }
        });
    }

    WebView loadWebView(String url, HashMap<String, String> extraHeaders) {
        WebView webView = new WebView(gameadzoneActivity);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new GameADzoneServer(), "GameADzoneServer");
        webView.loadUrl(url, extraHeaders);
        return webView;
    }

    static void sdkLog(String tag, String message) {
        Log.d("GameADzone", tag + ": " + message);
    }
}
