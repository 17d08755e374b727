/*
 * Carries a viewCode and viewName pair, read only through getters, and is Serializable so it can
 * be stored or passed whole.
 */
package com.brimevex.dese.bean;

import java.io.Serializable;

public class KeyValueBean implements Serializable {

    private String viewCode;
    private String viewName;

    public String getViewCode() {
        return viewCode;
    }

    public String getViewName() {
        return viewName;
    }

}
