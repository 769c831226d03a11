/*
 * Stand-in for ImagePicker's ImageItem (com.lzy.imagepicker, not served): one image, handed back
 * to the screens as EXTRA_RESULT_ITEMS.
 */
package com.lzy.imagepicker.bean;

import java.io.Serializable;

/**
 * No equals, so items match by identity. ImagePicker's items are equal when their path and time
 * added match.
 */
public class ImageItem implements Serializable {
    /** The image file's absolute path. */
    public String path;
}
