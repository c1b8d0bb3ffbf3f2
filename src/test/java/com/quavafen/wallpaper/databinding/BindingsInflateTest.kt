/*
 * Inflates every listed view binding under the app theme and checks that its root and each public
 * field are non-null. A layout that fails to inflate, or lacks an id its binding expects, fails
 * here with the binding and field named. Most bindings offer inflate(LayoutInflater). Those with
 * only bind are wrapped by bound, which inflates the layout resource first, and
 * FragmentLocalWallpaperBinding is called through its three-argument inflate with no parent.
 */
package com.quavafen.wallpaper.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import com.quavafen.ai.databinding.FragmentImg2ImgBinding
import com.quavafen.ai.databinding.FragmentText2ImgBinding
import com.quavafen.wallpaper.R
import com.syteza.server.ctseligib.a.databinding.ActivityAlbumFakeBinding
import com.syteza.server.ctseligib.a.databinding.FakeActivityLocalWallpaperBinding
import com.syteza.server.ctseligib.a.databinding.FakeFragmentText2ImgBinding
import com.syteza.server.ctseligib.a.databinding.FakeItemChosenBinding
import com.syteza.server.ctseligib.a.databinding.FakeItemCollectionNewDetailBinding
import com.syteza.server.ctseligib.a.databinding.FragmentChosenDetailFakeBinding
import com.syteza.server.ctseligib.a.databinding.FragmentFakeChosenBinding
import com.syteza.server.ctseligib.a.databinding.FragmentFakeHomeBinding
import com.syteza.server.ctseligib.a.databinding.FragmentLocalWallpaperBinding
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingsInflateTest {

    /** Bindings with only bind(): their layout inflated, then bound. */
    private fun bound(layout: Int, bind: (View) -> ViewBinding): (LayoutInflater) -> ViewBinding =
        { bind(it.inflate(layout, null)) }

    /**
     * Each entry turns an inflater into a bound binding. The test does not discover bindings on
     * its own, so a new layout needs its own entry here.
     */
    private val bindings = listOf<(LayoutInflater) -> ViewBinding>(
        ActivityAlbumBinding::inflate,
        ActivityAlbumFakeBinding::inflate,
        ActivityLocalWallpaperBinding::inflate,
        ActivityMiddlePaperBinding::inflate,
        ActivityPreview4dBinding::inflate,
        ActivitySearchBinding::inflate,
        ActivitySettingRealBinding::inflate,
        ActivityWallpaperHouseholdBinding::inflate,
        AdapterHolder4dMiddleAdBinding::inflate,
        AdapterHolder4dMiddleChosenBinding::inflate,
        bound(R.layout.adapter_holder_4d_middle_list_big_item, AdapterHolder4dMiddleListBigItemBinding::bind),
        bound(R.layout.adapter_holder_middle_ad, AdapterHolderMiddleAdBinding::bind),
        bound(R.layout.adapter_holder_middle_chosen, AdapterHolderMiddleChosenBinding::bind),
        bound(R.layout.adapter_holder_middle_daily_wallpaper, AdapterHolderMiddleDailyWallpaperBinding::bind),
        bound(R.layout.adapter_holder_middle_list_item, AdapterHolderMiddleListItemBinding::bind),
        AdapterLabelItem110714Binding::inflate,
        AdapterLazy4dLabelItemBinding::inflate,
        AdapterLazyHomeListAditemBinding::inflate,
        AdapterLazyHomeListItemBannerBinding::inflate,
        AdapterLazyHomeListItemBinding::inflate,
        AdapterLazyHomeListItemFeatureRecommend110716Binding::inflate,
        bound(R.layout.adapter_lazy_home_list_item_feature_recommend, AdapterLazyHomeListItemFeatureRecommendBinding::bind),
        bound(R.layout.adapter_lazy_home_list_item_recommend_110715, AdapterLazyHomeListItemRecommend110715Binding::bind),
        bound(R.layout.adapter_lazy_home_list_item_recommend_110731, AdapterLazyHomeListItemRecommend110731Binding::bind),
        DialogAskBinding::inflate,
        DialogAskNatureBinding::inflate,
        DialogConfirmBinding::inflate,
        DialogDownloadingBinding::inflate,
        FakeActivityLocalWallpaperBinding::inflate,
        FakeFragmentText2ImgBinding::inflate,
        FakeItemChosenBinding::inflate,
        FakeItemCollectionNewDetailBinding::inflate,
        FragmentChosenDetailFakeBinding::inflate,
        FragmentFakeChosenBinding::inflate,
        FragmentFakeHomeBinding::inflate,
        FragmentImg2ImgBinding::inflate,
        { FragmentLocalWallpaperBinding.inflate(it, null, false) },
        FragmentText2ImgBinding::inflate,
        ViewDisplayChargeAnimationBinding::inflate,
        ViewDownloadPercentBinding::inflate,
        ViewStaticWallpaperBinding::inflate,
        ViewWallpaperPreviewBinding::inflate,
        ViewWallpaperPreviewNatureBinding::inflate,
        WidgetToastBinding::inflate,
    )

    @Test
    fun everyBindingInflatesWithEveryFieldBound() {
        // The app theme is applied so the theme attributes the layouts reference can resolve
        // during inflation.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        for (inflate in bindings) {
            val binding = inflate(inflater)
            // The class name labels the failure messages.
            val name = binding.javaClass.simpleName
            assertNotNull(name, binding.root)
            // fields returns public fields only. Generated bindings expose their views with ids as
            // public fields, so each view reference gets checked.
            for (field in binding.javaClass.fields) {
                // The failure message names the binding class and the field, joined by a dot.
                assertNotNull("$name.${field.name}", field.get(binding))
            }
        }
    }
}
