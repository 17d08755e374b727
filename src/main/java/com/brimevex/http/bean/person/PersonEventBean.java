/*
 * Holds a total count and a result string for a person event.
 */
package com.brimevex.http.bean.person;

public class PersonEventBean {

    private int count;   // 总数量
    private String result;

    public String getResult() {
        return result;
    }

    public int getCount() {
        return count;
    }
}
