// Stand-in for the ad SDK (ad service, not served by any registry): it loads no ad; every load reports onAdFailed.
package com.xm.ark.adcore.ad.view.style;

/** Renders a native ad into the app's own views. */
public interface INativeAdRender {
}
