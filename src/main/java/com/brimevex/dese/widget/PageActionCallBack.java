package com.brimevex.dese.widget;

/**
 * Callbacks of a web page action; subclasses override what they need.
 */
public class PageActionCallBack {

    /**
     * @param isSetByJs true when the page title was set from JS
     */
    public void setTitleCallback(boolean isSetByJs) {
    }
}
