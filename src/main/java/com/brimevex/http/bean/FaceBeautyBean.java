/*
 * Holds face beauty and filter parameters as read from the server, returned through plain getters.
 * Only two getters change the raw data. getBitrateType folds the bitrate name into one of three
 * fixed values. getBlurLevel scales the stored blur level down by six.
 */
package com.brimevex.http.bean;

public class FaceBeautyBean {
    private String bitrateName;

    private float faceBeautyFilterLevel;
    private String filterName;
    /**
     * The only int setting; all the other levels are floats.
     */
    private int blurType;
    private float blurLevel;
    private float faceBeautyColorLevel;
    private float faceBeautyRedLevel;
    private float brightEyesLevel;
    private float beautyTeethLevel;

    private float removePouchLevel;
    private float faceBeautyEnlargeEye;
    private float faceBeautyCheekThin;
    private float chinLevel;
    private float foreheadLevel;
    private float thinNoseLevel;
    private float mouthShape;
    private float canthusLevel;
    private float cheekV;
    private float cheekNarrow;
    private float cheekSmall;

    /**
     * Null and any unknown name, such as "ultra", both give "high", so callers only ever see
     * "super", "general" or "high".
     */
    public String getBitrateType() {
        if (bitrateName == null) return "high";
        switch (bitrateName) {
            case "super":
                return "super";
            case "general":
                return "general";
            case "high":
            default:
                return "high";
        }
    }

    public float getFaceBeautyFilterLevel() {
        return faceBeautyFilterLevel;
    }

    public String getFilterName() {
        return filterName;
    }

    public int getBlurType() {
        return blurType;
    }

    /**
     * Float division by 6: a stored 6 returns 1.0 and a stored 3 returns 0.5; no other getter
     * rescales its value.
     */
    public float getBlurLevel() {
        return blurLevel / 6;
    }

    public float getFaceBeautyColorLevel() {
        return faceBeautyColorLevel;
    }

    public float getFaceBeautyRedLevel() {
        return faceBeautyRedLevel;
    }

    public float getBrightEyesLevel() {
        return brightEyesLevel;
    }

    public float getBeautyTeethLevel() {
        return beautyTeethLevel;
    }

    public float getRemovePouchLevel() {
        return removePouchLevel;
    }

    public float getFaceBeautyEnlargeEye() {
        return faceBeautyEnlargeEye;
    }

    public float getFaceBeautyCheekThin() {
        return faceBeautyCheekThin;
    }

    public float getChinLevel() {
        return chinLevel;
    }

    public float getForeheadLevel() {
        return foreheadLevel;
    }

    public float getThinNoseLevel() {
        return thinNoseLevel;
    }

    public float getMouthShape() {
        return mouthShape;
    }

    public float getCanthusLevel() {
        return canthusLevel;
    }

    public float getCheekV() {
        return cheekV;
    }

    public float getCheekNarrow() {
        return cheekNarrow;
    }

    public float getCheekSmall() {
        return cheekSmall;
    }
}
