/*
 * A plain holder for one question item with seven fields, each with a getter and setter and no
 * logic or checks; it is not Parcelable.
 */
package com.brimevex.dese.bean;

public class RetrieveQuestionsItem {

    private String answerUrl;
    /**
     * ifAnswer and ifOther are ints, 0 until set; the string fields stay null until set.
     */
    private int ifAnswer;
    private int ifOther;
    /**
     * no, select, tid and value are kept as text, so any numbering or choice they carry is not
     * checked here.
     */
    private String no;
    private String select;
    private String tid;
    private String value;


    public String getAnswerUrl() {
        return answerUrl;
    }

    public void setAnswerUrl(String answerUrl) {
        this.answerUrl = answerUrl;
    }

    public int getIfAnswer() {
        return ifAnswer;
    }

    public void setIfAnswer(int ifAnswer) {
        this.ifAnswer = ifAnswer;
    }

    public int getIfOther() {
        return ifOther;
    }

    public void setIfOther(int ifOther) {
        this.ifOther = ifOther;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getSelect() {
        return select;
    }

    public void setSelect(String select) {
        this.select = select;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
