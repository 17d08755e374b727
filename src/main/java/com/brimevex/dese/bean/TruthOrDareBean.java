/*
 * Three strings set once in the constructor and read through getters. There are no setters and no
 * null checks.
 */
package com.brimevex.dese.bean;

public class TruthOrDareBean {
    String mFlopType;
    String userName;
    String mTitle;

    public TruthOrDareBean(String mFlopType,String userName,String mTitle){
        this.mFlopType=mFlopType;
        this.userName=userName;
        this.mTitle=mTitle;
    }

    public String getmFlopType() {
        return mFlopType;
    }

    public String getUserName() {
        return userName;
    }

    public String getmTitle() {
        return mTitle;
    }
}
