/*
 * Holds API domain names and exposes them as plain strings, built from the Apis entries when
 * domainNameList itself is absent.
 */
package com.brimevex.http.bean;

import java.util.ArrayList;
import java.util.List;

public class DomainNameBean {
    private List<String> domainNameList;
    private List<Apis> apis;

    /**
     * Built once and cached, so later calls return the same list even if apis changes. A null apis
     * gives an empty list.
     */
    public List<String> getDomainNameList() {
        if (domainNameList == null) {
            if (apis == null) {
                domainNameList = new ArrayList<>(0);
            } else {
                domainNameList = new ArrayList<>(apis.size());
                for (Apis entry : apis) {
                    domainNameList.add(entry.api);
                }
            }
        }
        return domainNameList;
    }

    private static class Apis {
        private String api;
    }
}
