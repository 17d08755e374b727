/*
 * Chooses the bitrate range for a quality name. getBitrateBean picks from a server list by fixed
 * position: super at index 0, high at 1, general at 2. It falls back to generateDefaultBitrateBean
 * when the name is null, the list is null or too short, or the name is unknown.
 */
package com.brimevex.http.constant;

import com.brimevex.http.bean.live.LiveBitrateBean;

import java.util.List;

public interface BitrateType {

    public static LiveBitrateBean getBitrateBean(String bitrateTypeStr, List<LiveBitrateBean> liveBitrateBeans) {

        if (bitrateTypeStr == null) {
            return generateDefaultBitrateBean(null);
        }

        // A null list still honours the name through its default range.
        if (liveBitrateBeans == null) {
            return generateDefaultBitrateBean(bitrateTypeStr);
        }

        switch (bitrateTypeStr) {

            case "super":
                // Example: "high" with a one-element list fails size > 1, so the default
                // 150/800/1000 is returned.
                return liveBitrateBeans.size() > 0 ? liveBitrateBeans.get(0) : generateDefaultBitrateBean(bitrateTypeStr);

            case "high":
                return liveBitrateBeans.size() > 1 ? liveBitrateBeans.get(1) : generateDefaultBitrateBean(bitrateTypeStr);

            case "general":
                return liveBitrateBeans.size() > 2 ? liveBitrateBeans.get(2) : generateDefaultBitrateBean(bitrateTypeStr);

            default:
                return generateDefaultBitrateBean(bitrateTypeStr);
        }

    }


    public static LiveBitrateBean generateDefaultBitrateBean(String bitrateType) {
        if (bitrateType == null) {
            // A null or unknown name gets the same range as "high".
            return new LiveBitrateBean(150,
                    800,
                    1000);
        }

        switch (bitrateType) {

            case "super":
                return new LiveBitrateBean(
                        300,
                        1000,
                        1200);

            case "high":
                return new LiveBitrateBean(
                        150,
                        800,
                        1000);

            case "general":
                return new LiveBitrateBean(
                        100,
                        600,
                        800);
            default:
                return new LiveBitrateBean(150,
                        800,
                        1000);
        }
    }
}
