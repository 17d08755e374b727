package com.brimevex.http.bean;

/**
 * Result of a collect or uncollect: checked 1 means collected, count is the new total.
 */
public class CollectBean {

    private int checked;
    private int count;

    public int getChecked() {
        return checked;
    }

    public int getCount() {
        return count;
    }
}
