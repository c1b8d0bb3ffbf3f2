package unnamed

import android.content.Context
import android.view.ViewGroup
import com.xm.ark.adcore.ad.view.style.INativeAdRender

/** The app's render of a native banner ad: the ad is drawn into [container]. */
class BannerRender(val context: Context, val container: ViewGroup) : INativeAdRender
