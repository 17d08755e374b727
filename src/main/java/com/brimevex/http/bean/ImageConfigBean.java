/*
 * Looks up rank title icons by building a code-to-image map from the images list on first use.
 */
package com.brimevex.http.bean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImageConfigBean {
    private List<ImageData> images;
    private Map<String, String> urlMap;

    /**
     * The map is built once, while urlMap is null, and images must be non-null at that point; if a
     * code repeats, its last image is kept. Ranks other than 1, 2 or 3, or a code missing from the
     * map, return null.
     */
    public String getLiveRankIconUrl(int rank) {
        if (urlMap == null) {
            urlMap = new HashMap<>(images.size());
            for (ImageData d : images) {
                urlMap.put(d.code, d.image);
            }
        }

        switch (rank) {
            case 1:
                return urlMap.get("rankTitle1");
            case 2:
                return urlMap.get("rankTitle2");
            case 3:
                return urlMap.get("rankTitle3");
        }
        return null;
    }

    private static class ImageData {
        private String code;
        private String image;
    }
}
