/*
 * Carries a comma-separated list of abandoned domains and splits it when asked.
 */
package com.brimevex.im.notice;

import com.netease.nim.uikit.common.CommonUtil;

public class DomainChangeNotice extends BaseNotice {
    private String domain;

    public String[] getAbandonDomain() {
        // Splits on each call, e.g. "a,b" gives two entries; returns null when
        // CommonUtil.isNull(domain) holds.
        if (!CommonUtil.isNull(domain)) {
            return domain.split(",");
        }else {
            return null;
        }
    }

    @Override
    public String getType() {
        return NoticeType.ABANDON;
    }

    @Override
    public String getSubType() {
        return NoticeSubType.UNKNOWN;
    }
}
