/*
 * One ranking entry: the ranked user, that user's top contributor and a date string for the ranked
 * value. The two nested user types differ only in that the ranked user also carries a hasAvLive
 * value.
 */
package com.brimevex.http.bean;

public class FamousListBean {
    private FamousUserInfo userInfo;
    private FamousMaxUserInfo maxContributor;
    private String typeValueDate;

    public String getTypeValueDate() {
        return typeValueDate;
    }

    public FamousUserInfo getUserInfo() {
        return userInfo;
    }

    public FamousMaxUserInfo getMaxContributor() {
        return maxContributor;
    }


    public static class FamousUserInfo {
        private String userId;
        private String avatar;
        private int hasAvLive;

        /**
         * Raw int passed through unchanged; callers decide which value means live.
         */
        public int getHasAvLive() {
            return hasAvLive;
        }

        public String getUserId() {
            return userId;
        }

        public String getAvatar() {
            return avatar;
        }
    }

    public static class FamousMaxUserInfo {
        private String userId;
        private String avatar;

        public String getAvatar() {
            return avatar;
        }

        public String getUserId() {
            return userId;
        }
    }
}
