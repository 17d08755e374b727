/*
 * Attempt counters with their limits for account retrieval; each canTry method allows another
 * attempt only while the used count is strictly below its maximum, so 3 of 3 refuses.
 */
package com.brimevex.http.bean;

public class RetrieveTryCountBean {


    public boolean canTryPay(){
        return userCount<userMax;
    }

    public boolean canTryAnswer(){
        return answerCount<answerMax;
    }

    public boolean canTryInput(){
        return validateCount<validateMax;
    }

    private int userCount;

    private int answerCount;

    private int validateCount;

    private String userId;

    private int userMax;

    private int answerMax;

    private int validateMax;

    private int retrievalStatus;
}
