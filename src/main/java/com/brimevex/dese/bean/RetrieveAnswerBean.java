package com.brimevex.dese.bean;

import java.util.List;

/**
 * Result of an account-retrieval check: the security questions to answer, or the token once
 * validated.
 */
public class RetrieveAnswerBean {

    private boolean validateStatus;
    private String token;
    private String surveyUserTid;
    private Questions questions;

    public boolean isValidateStatus() {
        return validateStatus;
    }

    public String getToken() {
        return token;
    }

    public String getSurveyUserTid() {
        return surveyUserTid;
    }

    public Questions getQuestions() {
        return questions;
    }

    public static class Questions {
        private List<RetrieveQuestionsTitle> questions;

        public List<RetrieveQuestionsTitle> getQuestions() {
            return questions;
        }
    }
}
