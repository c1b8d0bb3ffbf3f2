// Stand-in for the ad SDK (ad service, not served by any registry): it loads no ad; every load reports onAdFailed.
package com.xm.ark.adcore.ad.data.result;

/** A loaded native ad; the stand-in never loads one. */
public class NativeAd {
}
