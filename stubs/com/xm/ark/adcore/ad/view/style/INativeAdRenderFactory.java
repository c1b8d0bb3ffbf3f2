// Stand-in for the ad SDK (ad service, not served by any registry): it loads no ad; every load reports onAdFailed.
package com.xm.ark.adcore.ad.view.style;

import android.content.Context;
import android.view.ViewGroup;

import com.xm.ark.adcore.ad.data.result.NativeAd;

/** Makes the app's render for a native ad. */
public interface INativeAdRenderFactory {
    INativeAdRender getNativeAdRender(int position, Context context, ViewGroup rootView, NativeAd nativeAd);
}
