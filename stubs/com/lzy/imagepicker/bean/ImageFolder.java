/*
 * Stand-in for ImagePicker's ImageFolder (com.lzy.imagepicker, not served): a folder's name and
 * its images, newest first.
 */
package com.lzy.imagepicker.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ImageFolder implements Serializable {
    public String name;
    public ArrayList<ImageItem> images = new ArrayList<>();
}
