// Stand-in for the ad SDK (ad service, not served by any registry): it loads no ad; every load reports onAdFailed.
package com.xm.ark.ext;

import android.content.Context;

import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.base.common.ad.SceneAdRequest;

public class AdWorkerExt extends AdWorker {
    public AdWorkerExt(Context context, SceneAdRequest request, AdWorkerParams params, SimpleAdListenerExt listener) {
        super(context, request, params, listener);
    }
}
