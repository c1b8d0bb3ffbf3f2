package com.quavafen.wallpaper.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.quavafen.wallpaper.R
import com.syteza.server.ctseligib.a.databinding.FakeItemCollectionNewDetailBinding
import com.syteza.server.ctseligib.a.databinding.FragmentFakeHomeBinding
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingsInflateTest {

    private val bindings: List<(LayoutInflater) -> ViewBinding> = listOf(
        ActivityMiddlePaperBinding::inflate,
        ActivityPreview4dBinding::inflate,
        ActivitySearchBinding::inflate,
        ActivityWallpaperHouseholdBinding::inflate,
        AdapterHolder4dMiddleAdBinding::inflate,
        AdapterHolder4dMiddleChosenBinding::inflate,
        AdapterLabelItem110714Binding::inflate,
        AdapterLazy4dLabelItemBinding::inflate,
        AdapterLazyHomeListAditemBinding::inflate,
        AdapterLazyHomeListItemBannerBinding::inflate,
        AdapterLazyHomeListItemBinding::inflate,
        AdapterLazyHomeListItemFeatureRecommend110716Binding::inflate,
        DialogAskNatureBinding::inflate,
        DialogConfirmBinding::inflate,
        DialogDownloadingBinding::inflate,
        ViewDisplayChargeAnimationBinding::inflate,
        ViewDownloadPercentBinding::inflate,
        ViewStaticWallpaperBinding::inflate,
        ViewWallpaperPreviewBinding::inflate,
        ViewWallpaperPreviewNatureBinding::inflate,
        WidgetToastBinding::inflate,
        FragmentFakeHomeBinding::inflate,
        FakeItemCollectionNewDetailBinding::inflate,
    )

    @Test
    fun everyBindingInflatesWithEveryFieldBound() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        for (inflate in bindings) {
            val binding = inflate(inflater)
            val name = binding.javaClass.simpleName
            assertNotNull(name, binding.root)
            for (field in binding.javaClass.fields) {
                assertNotNull("$name.${field.name}", field.get(binding))
            }
        }
    }
}
