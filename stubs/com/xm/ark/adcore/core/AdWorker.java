// Stand-in for the ad SDK (ad service, not served by any registry): it loads no ad; every load reports onAdFailed.
package com.xm.ark.adcore.core;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.xm.ark.adcore.ad.listener.AdEventListener;
import com.xm.ark.base.common.ad.SceneAdRequest;

public class AdWorker {
    static final String NO_FILL = "no ad: the ad service is a stand-in";

    private final SceneAdRequest request;
    private final IAdListener listener;
    private AdEventListener eventListener;
    private boolean destroyed;

    public AdWorker(Context context, SceneAdRequest request, AdWorkerParams params) {
        this(context, request, params, null);
    }

    public AdWorker(Context context, SceneAdRequest request, AdWorkerParams params, IAdListener listener) {
        this.request = request;
        this.listener = listener;
    }

    public void setAdEventListener(AdEventListener eventListener) {
        this.eventListener = eventListener;
    }

    /** Asks for an ad; the stand-in has none, so the failure is reported on the main thread. */
    public void load() {
        Log.i("AdWorker", "load " + request.getAdPosition() + ": " + NO_FILL);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed) {
                return;
            }
            if (listener != null) {
                listener.onAdFailed(NO_FILL);
            }
            if (eventListener != null) {
                eventListener.onAdFailed(NO_FILL);
            }
        });
    }

    /** Nothing was loaded, so nothing is shown. */
    public void show(Activity activity) {
        Log.i("AdWorker", "show " + request.getAdPosition() + ": nothing loaded");
    }

    public void destroy() {
        destroyed = true;
    }
}
