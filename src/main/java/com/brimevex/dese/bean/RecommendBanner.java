/*
 * Holds one recommended banner entry (ad type, image URL, project and theme ids, an outside URL
 * and two title strings) and passes it between Android components as a Parcelable. Fields are
 * public and also reachable through getters and setters, which touch the same state.
 */
package com.brimevex.dese.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RecommendBanner implements Parcelable {
    public static final Creator<RecommendBanner> CREATOR = new Creator<RecommendBanner>() {
        @Override
        public RecommendBanner createFromParcel(Parcel in) {
            return new RecommendBanner(in);
        }

        @Override
        public RecommendBanner[] newArray(int size) {
            return new RecommendBanner[size];
        }
    };
    /**
     * Every value is a string, including the ids and the ad type, so callers compare or parse them
     * themselves.
     */
    public String ad_type;
    public String ad_image_url;
    public String project_id;
    public String theme_id;
    public String outside_ad_url;
    /**
     * tittle and ad_tittle are separate fields, written and read one after the other at the end of
     * the parcel.
     */
    public String tittle;
    public String ad_tittle;

    /**
     * Reads the seven strings in declaration order, which is also the order writeToParcel writes
     * them; both sides must stay in step.
     */
    protected RecommendBanner(Parcel in) {
        ad_type = in.readString();
        ad_image_url = in.readString();
        project_id = in.readString();
        theme_id = in.readString();
        outside_ad_url = in.readString();
        tittle = in.readString();
        ad_tittle = in.readString();
    }

    public String getTittle() {
        return tittle;
    }

    public void setTittle(String tittle) {
        this.tittle = tittle;
    }

    public String getAd_tittle() {
        return ad_tittle;
    }

    public void setAd_tittle(String ad_tittle) {
        this.ad_tittle = ad_tittle;
    }

    public String getAd_type() {
        return ad_type;
    }

    public void setAd_type(String ad_type) {
        this.ad_type = ad_type;
    }

    public String getAd_image_url() {
        return ad_image_url;
    }

    public void setAd_image_url(String ad_image_url) {
        this.ad_image_url = ad_image_url;
    }

    public String getProject_id() {
        return project_id;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public String getTheme_id() {
        return theme_id;
    }

    public void setTheme_id(String theme_id) {
        this.theme_id = theme_id;
    }

    public String getOutside_ad_url() {
        return outside_ad_url;
    }

    public void setOutside_ad_url(String outside_ad_url) {
        this.outside_ad_url = outside_ad_url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Null fields are written as null and come back as null after unparceling.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ad_type);
        dest.writeString(ad_image_url);
        dest.writeString(project_id);
        dest.writeString(theme_id);
        dest.writeString(outside_ad_url);
        dest.writeString(tittle);
        dest.writeString(ad_tittle);
    }
}
