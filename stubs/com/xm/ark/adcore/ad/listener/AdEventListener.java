// Stand-in for the ad SDK (ad service, not served by any registry): it loads no ad; every load reports onAdFailed.
package com.xm.ark.adcore.ad.listener;

import com.xm.ark.adcore.core.bean.ErrorInfo;

/** Ad events; each callback does nothing unless overridden. */
public interface AdEventListener {
    default void onAdLoaded() {}

    default void onAdFailed(String msg) {}

    default void onAdShowed() {}

    default void onAdShowFailed(ErrorInfo errorInfo) {}

    default void onAdClosed() {}
}
