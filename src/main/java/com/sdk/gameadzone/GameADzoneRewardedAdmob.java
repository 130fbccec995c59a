/*
 * Loads and shows an AdMob rewarded ad and keeps it in a static field. The load runs on the UI
 * thread. Its result sets GameAdzoneRewardedAd.isAdAvailable and goes to the optional
 * GameAdzoneRewardAdListener. When the platform is "cocos2dx", it also goes to the native methods
 * declared at the end. A full-screen callback attached at load time clears the ad once it is shown
 * or fails to show, and asks GameAdzoneRewardedAd.LoadRewarded for a new one after a dismissal or
 * a failure. RewardAdShow shows the stored ad and reports earned rewards the same three ways.
 */
package com.sdk.gameadzone;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class GameADzoneRewardedAdmob {
    /**
     * Static, so every instance of this class shares the one loaded ad. It is non-null only
     * between onAdLoaded and the show or failure callback.
     */
    private static RewardedAd mRewardedAd;
    /**
     * This class declares no private constructor, so getInstance is the usual entry point but not
     * the only one. Because mRewardedAd is static, the ad is shared either way.
     */
    private static GameADzoneRewardedAdmob gameADzoneRewardedAdmobInstance = null;

    public static GameADzoneRewardedAdmob getInstance() {
        if (gameADzoneRewardedAdmobInstance == null)
            gameADzoneRewardedAdmobInstance = new GameADzoneRewardedAdmob();
        return gameADzoneRewardedAdmobInstance;
    }

    private static final String TAG = "Reward";

    /**
     * Returns at once. The request is built and started on the activity's UI thread.
     */
    public void AdmobRewardADLoad(final String AdMobADUnitId) {
        GameADzone.getInstance().gameadzoneActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameADzone.sdkLog(TAG, "Admob Request");
                AdRequest adRequest = new AdRequest.Builder().build();

                // Either callback updates isAdAvailable first, so the flag is current before any
                // listener hears the result.
                RewardedAd.load(GameADzone.getInstance().gameadzoneActivity, AdMobADUnitId,
                        adRequest, new RewardedAdLoadCallback() {
                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                GameAdzoneRewardedAd.getInstance().isAdAvailable = false;
                                // matches takes a regular expression, but "cocos2dx" has no
                                // special characters, so this is a whole-string equality test.
                                if (GameADzone.getInstance().platform.matches("cocos2dx")) {
                                    // A fixed string is passed to native code, not AdMobADUnitId.
                                    GameADzoneOnRewardAdFailedToLoad("123");
                                }
                                GameADzone.sdkLog(TAG, "Admob FailedToLoad");
                                mRewardedAd = null;
                                // The listener always receives 1, whatever loadAdError holds.
                                if (GameAdzoneRewardAdListener.rewardVideoListener != null) {
                                    GameAdzoneRewardAdListener.rewardVideoListener.onRewardAdFailedToLoad(1);
                                }
                            }

                            @Override
                            public void onAdLoaded(RewardedAd rewardedAd) {
                                mRewardedAd = rewardedAd;
                                GameADzone.sdkLog(TAG, "onAdLoaded");
                                GameAdzoneRewardedAd.getInstance().isAdAvailable = true;

                                if (GameADzone.getInstance().platform.matches("cocos2dx")) {
                                    GameADzoneOnRewardADLoaded("123");
                                }

                                if (GameAdzoneRewardAdListener.rewardVideoListener != null) {
                                    GameAdzoneRewardAdListener.rewardVideoListener.onRewardAdLoaded();
                                }

                                // The callback is attached here, before RewardAdShow can run, so
                                // every shown ad carries it.
                                mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        // Called when ad is shown.
                                        GameADzone.sdkLog(TAG, "Ad was shown.");
                                        // Clearing on show means a second RewardAdShow logs
                                        // "wasn't ready" instead of showing the same ad again.
                                        mRewardedAd = null;
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        // Called when ad fails to show.
                                        GameADzone.sdkLog(TAG, "Ad failed to show.");
                                        // A failed show drops the ad and starts a new load at
                                        // once.
                                        mRewardedAd = null;
                                        GameAdzoneRewardedAd.getInstance().LoadRewarded();
                                    }

                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        // Called when ad is dismissed.
                                        GameADzone.sdkLog(TAG, "Ad was dismissed.");
                                        // Only dismissal triggers the next load after a normal
                                        // show. The reference was already cleared in
                                        // onAdShowedFullScreenContent.
                                        GameAdzoneRewardedAd.getInstance().LoadRewarded();
                                    }
                                });
                            }
                        });
            }
        });
    }

    /**
     * Unlike the load, this method is not posted to the UI thread; show runs on the caller's
     * thread. With no ad loaded it only logs.
     */
    public void RewardAdShow() {
        if (mRewardedAd != null) {
            // The reward callback is the only path that reports onUserEarnedReward, and it fires
            // only if the ad grants a reward.
            mRewardedAd.show(GameADzone.getInstance().gameadzoneActivity, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(RewardItem rewardItem) {
                    if (GameADzone.getInstance().platform.matches("cocos2dx")) {
                        GameADzoneOnUserEarnedReward("123");
                    }
                    GameADzone.sdkLog(TAG, "The user earned the reward.");
                    if (GameAdzoneRewardAdListener.rewardVideoListener != null) {
                        GameAdzoneRewardAdListener.rewardVideoListener.onUserEarnedReward(rewardItem);
                    }
                }
            });
        } else {
            Log.d("TAG", "The rewarded ad wasn't ready yet.");
        }
    }

    /**
     * Implemented in native code. They are called only when the platform is "cocos2dx", and each
     * call passes the fixed string seen above.
     */
    public static native void GameADzoneOnRewardADLoaded(String AdMobADUnitId);

    public static native void GameADzoneOnRewardAdFailedToLoad(String AdMobADUnitId);

    public static native void GameADzoneOnUserEarnedReward(String AdMobADUnitId);
}
