package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.integration.webp.WebpGlideLibraryModule;
import com.bumptech.glide.manager.RequestManagerRetriever;

import app.image.glide.ImageRequestManager;

/**
 * The app's Glide module, as Glide's annotation processor writes it: Glide finds it by this name,
 * takes its request managers from it (app.image.glide.ImageRequestManager, which GlideUtils hands
 * out) and registers the library modules on the class path (WebP).
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {

    /**
     * Glide calls this constructor with a Context; nothing is kept from it.
     */
    GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // The WebP decoders registered here apply to every Glide request in the app.
        new WebpGlideLibraryModule().registerComponents(context, glide, registry);
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // Every RequestManager Glide creates is an ImageRequestManager, built from the same
        // arguments.
        return ImageRequestManager::new;
    }
}
