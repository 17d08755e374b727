/*
 * Holds three int restriction flags between two users and exposes each one as a boolean with its
 * own getter and setter. isPullBlack is true only when all three flags are 1, and setIsPullBlack
 * sets all three together. Clearing any single flag therefore also ends the pulled-black state.
 */
package com.brimevex.http.bean;

public class PullBlackBean {
    private String userId;
    private String toUserId;
    private int ifShield;
    private int banInteract;
    private int banMessage;

    public boolean isNotLook(){return ifShield==1;}
    public void setIsNotLook(boolean is){
        ifShield = is?1:0;
    }
    public boolean isNotInteract(){return banInteract==1;}
    public void setIsNotInteract(boolean is){
        banInteract = is?1:0;
    }
    public boolean isNotChat(){return banMessage==1;}
    public void setIsNotChat(boolean is){
        banMessage = is?1:0;
    }

    public boolean isPullBlack(){
        // Requires all three flags; for example, flags 1, 1 and 0 give false even though two
        // restrictions are on.
        return ifShield==1 && banInteract==1 && banMessage==1;
    }
    /**
     * Overwrites all three flags at once, so passing false also clears restrictions that were set
     * one by one.
     */
    public void setIsPullBlack(boolean is){
        banInteract = is?1:0;
        ifShield = is?1:0;
        banMessage = is?1:0;
    }

}
