/*
 * Mutable event payload. The no-argument constructor leaves type at 0, and title and coverUrl stay
 * null unless they are set after construction.
 */
package com.brimevex.dese.bean;

/**
 * Posted when a replay's description changes. Type 1 also carries a new title and cover.
 */
public class RefreshDescEventBean {

    private int type;
    private String title;
    private String coverUrl;

    public RefreshDescEventBean() {
    }

    /**
     * Sets only the type. For type 1 the caller must still call setTitle and setCoverUrl, because
     * this constructor leaves both null.
     */
    public RefreshDescEventBean(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }
}
