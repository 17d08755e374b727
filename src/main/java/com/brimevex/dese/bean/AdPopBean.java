/*
 * Parcelable carrier for an int flag and an optional nested popup record, which itself parcels
 * five strings. In both classes the Parcel constructor reads fields in exactly the order
 * writeToParcel writes them, so any added field must be added to both at the same position. Each
 * class's CREATOR is what Android uses to rebuild it from a Parcel.
 */
package com.brimevex.dese.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AdPopBean implements Parcelable {

    private int hasPopupActivity;
    private HomePopupBean popupActivity;

    /**
     * Reads the int, then the nested record, matching writeToParcel. A null popupActivity
     * round-trips as null, because writeParcelable marks nulls and readParcelable returns null for
     * them.
     */
    protected AdPopBean(Parcel in) {
        hasPopupActivity = in.readInt();
        // The nested class's loader lets the Parcel locate HomePopupBean's CREATOR.
        popupActivity = in.readParcelable(HomePopupBean.class.getClassLoader());
    }

    /**
     * Static nested record whose five strings are parceled in declaration order; null strings
     * round-trip as null.
     */
    public static class HomePopupBean implements Parcelable {

        private String linkType;
        private String linkUrl;
        private String linkCode;
        private String imageUrl;
        private String dataId;

        protected HomePopupBean(Parcel in) {
            linkType = in.readString();
            linkUrl = in.readString();
            linkCode = in.readString();
            imageUrl = in.readString();
            dataId = in.readString();
        }

        /**
         * Must stay public, static, final and named CREATOR for Parcel to find it by reflection.
         */
        public static final Creator<HomePopupBean> CREATOR = new Creator<HomePopupBean>() {
            @Override
            public HomePopupBean createFromParcel(Parcel in) {
                return new HomePopupBean(in);
            }

            @Override
            public HomePopupBean[] newArray(int size) {
                return new HomePopupBean[size];
            }
        };

        public int describeContents() {
            return 0;
        }

        /**
         * The write order must match the read order in the Parcel constructor above.
         */
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(linkType);
            dest.writeString(linkUrl);
            dest.writeString(linkCode);
            dest.writeString(imageUrl);
            dest.writeString(dataId);
        }

        public String getLinkType() {
            return linkType;
        }

        public void setLinkType(String linkType) {
            this.linkType = linkType;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public String getLinkCode() {
            return linkCode;
        }

        public void setLinkCode(String linkCode) {
            this.linkCode = linkCode;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getDataId() {
            return dataId;
        }

        public void setDataId(String dataId) {
            this.dataId = dataId;
        }
    }



    /**
     * Rebuilds the outer bean through the protected Parcel constructor.
     */
    public static final Creator<AdPopBean> CREATOR = new Creator<AdPopBean>() {
        @Override
        public AdPopBean createFromParcel(Parcel in) {
            return new AdPopBean(in);
        }

        @Override
        public AdPopBean[] newArray(int size) {
            return new AdPopBean[size];
        }
    };


    public int getHasPopupActivity() {
        return hasPopupActivity;
    }

    public void setHasPopupActivity(int hasPopupActivity) {
        this.hasPopupActivity = hasPopupActivity;
    }

    public HomePopupBean getPopupActivity() {
        return popupActivity;
    }

    public void setPopupActivity(HomePopupBean popupActivity) {
        this.popupActivity = popupActivity;
    }

    /**
     * Returning 0 means the parcel carries no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(hasPopupActivity);
        // flags are passed on so the nested record is written under the same parcel flags.
        dest.writeParcelable(popupActivity, flags);
    }
}
