// Stand-in for Google Mobile Ads (AdMob), which no registry here serves: only the members the SDK calls.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
