package com.obraren.tool.image.glide;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/** The app's Glide module: Glide's compiler makes GlideApp and GlideRequest from it. */
@GlideModule
public final class AppImageModule extends AppGlideModule {
}
