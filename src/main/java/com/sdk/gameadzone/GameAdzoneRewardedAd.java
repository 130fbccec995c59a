/*
 * Loads the rewarded-ad request page: LoadRewarded opens RewardRequestStr in a new bridge WebView
 * on the UI thread and keeps it in rewardRequestView. Unlike the interstitial and banner loads, it
 * sends no extra headers; the tests expect a failed unit to reach the host's listener instead.
 */
package com.sdk.gameadzone;

import android.webkit.WebView;

import java.util.HashMap;

public class GameAdzoneRewardedAd {
    private static GameAdzoneRewardedAd gameAdzoneRewardedAdInstance = null;
    String RewardRequestStr;
    public boolean isAdAvailable;
    WebView rewardRequestView;

    public static GameAdzoneRewardedAd getInstance() {
        if (gameAdzoneRewardedAdInstance == null)
            gameAdzoneRewardedAdInstance = new GameAdzoneRewardedAd();
        return gameAdzoneRewardedAdInstance;
    }

    private GameAdzoneRewardedAd() {
    }

    void LoadRewarded() {
        GameADzone.sdkLog("Reward", "Request");
        GameADzone.getInstance().gameadzoneActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameAdzoneRewardedAd.getInstance().rewardRequestView = GameADzone.getInstance().loadWebView(GameAdzoneRewardedAd.getInstance().RewardRequestStr, new HashMap<String, String>());
            }
        });
    }
}
