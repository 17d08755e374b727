/*
 * Carries one hot city's code, name and image url for display; firstChar is stored but has no
 * getter here.
 */
package com.brimevex.http.bean.diary;

/**
 * <pre>
 * desc   : 热门城市
 * </pre>
 */
public class DiaryHotCity {

    /** 城市code */
    private String code;
    /** 城市名 */
    private String name;
    /** 图片地址 */
    private String image;
    /** 首字母 */
    private String firstChar;

    public String getCityCode() {
        return code;
    }

    public String getCityName() {
        return name;
    }

    public String getImageURL() {
        return image;
    }
}
