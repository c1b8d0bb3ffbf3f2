/*
 * Builds ad workers for a scene string. Each method wraps the scene in a SceneAdRequest and passes
 * it with an optional AdWorkerParams and a listener to the worker constructor. The AdWorkerExt
 * variants first route the caller's IAdListener through toSimpleListener, while the plain AdWorker
 * variants hand the listener over unchanged. The two banner variants build params whose only
 * setting is the container view. The other variants pass either null params or params supplied by
 * the caller.
 */
package com.quavafen.wallpaper.realpage.details.control;

import android.content.Context;
import android.view.ViewGroup;

import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.ext.AdWorkerExt;
import com.xm.ark.ext.SimpleAdListenerExt;

/**
 * AdWorker 创建工厂类
 *
 */
public class AdWorkerFactory {

    /**
     * Adapts an IAdListener to the SimpleAdListenerExt type that AdWorkerExt requires. Each of the
     * ten overridden callbacks forwards to the wrapped listener with the same arguments. Because
     * every override checks for null first, a null listener makes all of them no-ops, so callers
     * of the AdWorkerExt factories may pass null.
     */
    private static SimpleAdListenerExt toSimpleListener(final IAdListener adListener) {
        return new SimpleAdListenerExt() {
            @Override
            public void onAdClicked() {
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onAdClosed() {
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onAdFailed(String errorMsg) {
                // The error message is forwarded unchanged, including when it is null.
                if (adListener != null) {
                    adListener.onAdFailed(errorMsg);
                }
            }

            @Override
            public void onAdLoaded() {
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onAdShowFailed() {
                if (adListener != null) {
                    adListener.onAdShowFailed();
                }
            }

            @Override
            public void onAdShowed() {
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onRewardFinish() {
                if (adListener != null) {
                    adListener.onRewardFinish();
                }
            }

            @Override
            public void onSkippedVideo() {
                if (adListener != null) {
                    adListener.onSkippedVideo();
                }
            }

            @Override
            public void onStimulateSuccess() {
                if (adListener != null) {
                    adListener.onStimulateSuccess();
                }
            }

            @Override
            public void onVideoFinish() {
                if (adListener != null) {
                    adListener.onVideoFinish();
                }
            }
        };
    }

    /**
     * 创建Banner广告AdWorkerExt
     */
    public static AdWorkerExt createBannerAd(Context context, ViewGroup container, String scene, IAdListener listener) {
        // A fresh params object is used, so the banner container is the only field set here. All
        // other fields keep what the no-argument constructor gives them.
        AdWorkerParams params = new AdWorkerParams();
        params.setBannerContainer(container);
        return new AdWorkerExt(context, new SceneAdRequest(scene), params, toSimpleListener(listener));
    }

    /**
     * 创建不带自定义参数的AdWorkerExt
     */
    public static AdWorkerExt createFullScreenAd(Context context, String scene, IAdListener listener) {
        // Unlike the banner variant, no params object is built; null is passed in its place.
        return new AdWorkerExt(context, new SceneAdRequest(scene), null, toSimpleListener(listener));
    }

    /**
     * 用自定义参数创建AdWorkerExt
     */
    public static AdWorkerExt createAdWithParams(Context context, AdWorkerParams params, String scene, IAdListener listener) {
        // The caller's params are used as given. createBannerAd is therefore the same as calling
        // this with params that hold only a container.
        return new AdWorkerExt(context, new SceneAdRequest(scene), params, toSimpleListener(listener));
    }


    /**
     * 创建普通AdWorker
     */
    public static AdWorker createPlainAdWorker(Context context, String scene, IAdListener listener) {
        // The listener is passed straight through without the null-tolerant wrapper, so how a null
        // listener is handled is left to AdWorker.
        return new AdWorker(context, new SceneAdRequest(scene), null, listener);
    }

    /**
     * 创建Banner广告AdWorker
     */
    public static AdWorker createBannerWorker(Context context, ViewGroup container, String scene, IAdListener listener) {
        // This mirrors createBannerAd, but it yields a plain AdWorker and passes the raw listener.
        AdWorkerParams params = new AdWorkerParams();
        params.setBannerContainer(container);
        return new AdWorker(context, new SceneAdRequest(scene), params, listener);
    }


    /**
     * 用自定义参数创建AdWorker
     */
    public static AdWorker createWorkerWithParams(Context context, AdWorkerParams params, String scene, IAdListener listener) {
        return new AdWorker(context, new SceneAdRequest(scene), params, listener);
    }

}
