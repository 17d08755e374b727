package com.brimevex.dese.bean;

import java.util.List;

/**
 * One security question. type 2 is a choice question (answerType 1 text, otherwise image), other
 * types are written answers.
 */
public class RetrieveQuestionsTitle {

    private String questionId;
    private String title;
    private int type;
    private int answerType;
    private List<RetrieveQuestionsItem> items;

    public String getQuestionId() {
        return questionId;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public int getAnswerType() {
        return answerType;
    }

    public List<RetrieveQuestionsItem> getItems() {
        return items;
    }
}
