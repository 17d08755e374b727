// Stand-in for SimpleCropView's CropImageView: only its CropMode, which the image selector stand-in applies.
package com.isseiaoki.simplecropview;

public class CropImageView {

    public enum CropMode {
        RATIO_1_1, RATIO_FREE
    }
}
