/*
 * One static slot for the host's rewarded-ad callbacks: loaded, failed with a code, and reward
 * earned with AdMob's RewardItem.
 */
package com.sdk.gameadzone;

import com.google.android.gms.ads.rewarded.RewardItem;

public class GameAdzoneRewardAdListener {
    public interface RewardVideoListener {
        void onRewardAdLoaded();

        void onRewardAdFailedToLoad(int errorCode);

        void onUserEarnedReward(RewardItem rewardItem);
    }

    public static RewardVideoListener rewardVideoListener;
}
