/*
 * Describes one live-room tool icon and turns its null strings into empty ones when they are read.
 */
package com.brimevex.http.bean;

public class LiveProjectIconBean {

    private String toolsCode;//code  无则传 ""
    private String name;
    private String url;//icon url
    private String type;//native为APP内页跳转 h5位h5跳转
    private String value;// linkCode code h5Url  params为空 ""
    private String params;//若params不为空，则需要拼接到value后面
    /**
     * Replaces a null toolsCode with "" in the field itself, so later calls also see "".
     */
    public String getCode() {
        if (toolsCode == null) toolsCode = "";
        return toolsCode;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public boolean isH5Icon() {
        return "h5".equals(type);
    }

    /**
     * getH5Url and getLinkCode return the same value field, and isH5Icon decides which meaning
     * applies. params is returned unchanged and may be null.
     */
    public String getH5Url() {
        if (value == null) {
            value = "";
        }
        return value;
    }

    public String getLinkCode() {
        if (value == null) {
            value = "";
        }
        return value;
    }


    public String getParams(){
        return params;
    }

}
