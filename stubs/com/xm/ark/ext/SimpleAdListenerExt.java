// Stand-in for the ad SDK (ad service, not served by any registry): it loads no ad; every load reports onAdFailed.
package com.xm.ark.ext;

import com.xm.ark.adcore.core.IAdListener;

/** An IAdListener whose callbacks do nothing until overridden. */
public abstract class SimpleAdListenerExt implements IAdListener {
    @Override public void onAdClicked() {}
    @Override public void onAdClosed() {}
    @Override public void onAdFailed(String errorMsg) {}
    @Override public void onAdLoaded() {}
    @Override public void onAdShowFailed() {}
    @Override public void onAdShowed() {}
    @Override public void onRewardFinish() {}
    @Override public void onSkippedVideo() {}
    @Override public void onStimulateSuccess() {}
    @Override public void onVideoFinish() {}
}
