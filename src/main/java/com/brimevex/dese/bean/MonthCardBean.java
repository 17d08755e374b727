package com.brimevex.dese.bean;

/**
 * Plain holder whose setters store values as given, with no check that url is set when isAlert is
 * 1.
 */
public class MonthCardBean {

    private int isAlert; //int null 是否弹框 1弹框   0不弹
    private String url; //string null 弹框页面url

    public int getIsAlert() {
        return isAlert;
    }

    public void setIsAlert(int isAlert) {
        this.isAlert = isAlert;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }


}
