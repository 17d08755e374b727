/*
 * Wraps a rank list, plus a public raw hiddenData string.
 */
package com.brimevex.http.bean;

import java.util.List;

public class FamousBean {
    private List<FamousListBean> ranks;

    public List<FamousListBean> getRanks() {
        return ranks;
    }

    public String hiddenData;
}
