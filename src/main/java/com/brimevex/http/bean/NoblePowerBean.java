/*
 * Describes one noble privilege: its ID, name, description, icon and detail images keyed by noble
 * type. getDetailImageUrl picks the image for a given noble code.
 */
package com.brimevex.http.bean;

import java.util.List;

public class NoblePowerBean {
    private int itemId;
    private String name, description, icon;
    private List<DetailImgBean> privilegeImgs;

    public int getPowerId() {
        return itemId;
    }

    public String getName() {
        return name;
    }

    public String getPowerDesc() {
        return description;
    }

    public String getIconUrl() {
        return icon;
    }

    /**
     * A single image is returned for any non-null code without checking its type. With several
     * images, the first whose type equals nobleCode wins. No match, a null code or a null list
     * gives null.
     */
    public String getDetailImageUrl(String nobleCode) {
        if (privilegeImgs == null) {
            return null;
        }
        if (nobleCode == null) {
            return null;
        }
        if (privilegeImgs.size() == 1) {
            return privilegeImgs.get(0).privilegeImg;
        } else {
            for (DetailImgBean bean : privilegeImgs) {
                if (nobleCode.equals(bean.type)) {
                    return bean.privilegeImg;
                }
            }
        }
        return null;
    }

    private static class DetailImgBean {
        private String type, privilegeImg;
    }
}
