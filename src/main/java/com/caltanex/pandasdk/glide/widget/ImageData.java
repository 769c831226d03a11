/*
 * Carries an image URL, its grid placement and size, its real size and a caption. The from method
 * copies a provider's position and offset for one index into a given ImageData.
 */
package com.caltanex.pandasdk.glide.widget;

import android.graphics.Point;

import app.layout.grid.PositionProvider;

import java.io.Serializable;

public class ImageData implements Serializable {
    public String url;

    public int startX;
    public int startY;
    public int width;
    public int height;
    public int realWidth;
    public int realHeight;

    public String text;

    public ImageData(String url) {
        this.url = url;
    }

    /**
     * Writes into the argument, not into this. A null argument or provider returns it unchanged,
     * and a null point leaves the matching fields as they were.
     */
    public ImageData from(ImageData imageData, PositionProvider provider, int index) {
        if (imageData != null && provider != null) {
            Point point = provider.getPosition(index);
            if (point != null) {
                imageData.startX = point.x;
                imageData.startY = point.y;
            }

            Point offset = provider.getOffset(index);
            if (offset != null) {
                imageData.width = offset.x;
                imageData.height = offset.y;
            }
        }
        return imageData;
    }
}
