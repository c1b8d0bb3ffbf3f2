// Stand-in for the ad SDK (ad service, not served by any registry): it loads no ad; every load reports onAdFailed.
package com.xm.ark.adcore.core;

public interface IAdListener {
    void onAdClicked();

    void onAdClosed();

    void onAdFailed(String errorMsg);

    void onAdLoaded();

    void onAdShowFailed();

    void onAdShowed();

    void onRewardFinish();

    void onSkippedVideo();

    void onStimulateSuccess();

    void onVideoFinish();
}
