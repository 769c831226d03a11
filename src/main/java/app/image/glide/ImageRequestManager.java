/*
 * Glide request manager whose requests are ImageRequestBuilders. Overriding as makes every typed
 * request go through the app's builder, and asDrawable narrows the type the superclass already
 * produces.
 */
package app.image.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import app.common.base.image.glide.ImageRequestBuilder;

/**
 * The app's request manager, handed out by GlideUtils: its requests are ImageRequestBuilders.
 */
public class ImageRequestManager extends RequestManager {

    /**
     * Takes RequestManager's own arguments; glide and context used by as are the fields
     * RequestManager keeps from them.
     */
    public ImageRequestManager(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                               @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * Every request of this manager starts here, so its builder is always an ImageRequestBuilder
     * of the asked resource class.
     */
    @Override
    @NonNull
    public <ResourceType> ImageRequestBuilder<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        return new ImageRequestBuilder<>(glide, this, resourceClass, context);
    }

    @Override
    @NonNull
    public ImageRequestBuilder<Drawable> asDrawable() {
        // The superclass builds the drawable request through as, overridden above, so this cast
        // holds.
        return (ImageRequestBuilder<Drawable>) super.asDrawable();
    }
}
