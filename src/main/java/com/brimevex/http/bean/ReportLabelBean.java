/*
 * One selectable report reason, of which the UI reads the display name and the identifying code.
 */
package com.brimevex.http.bean;

public class ReportLabelBean {
    private String id;
    private String name;
    private String code;
    private String remark;
    private String value;
    private String parentCode;
    private int orderCount;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

}
