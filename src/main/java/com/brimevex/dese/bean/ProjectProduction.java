/*
 * Holds one production entry, keeping every value (ids, text, image links and counts alike) as a
 * string, and lets it travel between Android components as a Parcelable. Each field is public and
 * also has a getter and setter, so both routes read and change the same state. The Parcel
 * constructor and writeToParcel must walk the fields in the same order, which differs from the
 * declaration order: project_name goes third, right after user_id.
 */
package com.brimevex.dese.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ProjectProduction implements Parcelable {
    /**
     * Android calls createFromParcel to rebuild an instance from the bytes writeToParcel produced;
     * newArray only allocates an array of null slots.
     */
    public static final Creator<ProjectProduction> CREATOR = new Creator<ProjectProduction>() {
        @Override
        public ProjectProduction createFromParcel(Parcel in) {
            return new ProjectProduction(in);
        }

        @Override
        public ProjectProduction[] newArray(int size) {
            return new ProjectProduction[size];
        }
    };
    /**
     * Fields are public, so code can bypass the setters below; nothing here checks or converts the
     * values.
     */
    public String production_id;
    public String user_id;
    public String username;
    public String headpic;
    public String production_title;
    public String production_desc;
    public String production_type;
    public String production_url;
    public String production_img;
    public String created_time;
    /**
     * Numeric-looking values such as popularity and the counts stay strings, so a caller must
     * parse them and handle null or non-numeric text itself.
     */
    public String popularity;
    /**
     * May be null after unparceling if it was null when written, since the string-list helpers
     * carry a null list through as null.
     */
    public List<String> imglist;
    public String attened;
    public String comment_count;
    public String browse_count;
    public String project_name;
    public String user_level;
    /**
     * The three pay_ strings sit at the end of the parcel layout, after user_level.
     */
    public String pay_need;
    public String pay_done;
    public String pay_money;

    /**
     * This is the only constructor declared; each read here must match the write at the same
     * position in writeToParcel, or later fields shift into the wrong slots.
     */
    protected ProjectProduction(Parcel in) {
        production_id = in.readString();
        user_id = in.readString();
        // project_name is read third although declared much later, matching writeToParcel.
        project_name = in.readString();
        username = in.readString();
        headpic = in.readString();
        production_title = in.readString();
        production_desc = in.readString();
        production_type = in.readString();
        production_url = in.readString();
        production_img = in.readString();
        created_time = in.readString();
        popularity = in.readString();
        // Reads the list written by writeStringList; a list of two URLs comes back as a new
        // ArrayList with those two strings, in order.
        imglist = in.createStringArrayList();
        attened = in.readString();
        comment_count = in.readString();
        browse_count = in.readString();
        user_level = in.readString();
        pay_need = in.readString();
        pay_done = in.readString();
        pay_money = in.readString();

    }

    public String getPay_need() {
        return pay_need;
    }

    public void setPay_need(String pay_need) {
        this.pay_need = pay_need;
    }

    public String getPay_done() {
        return pay_done;
    }

    public void setPay_done(String pay_done) {
        this.pay_done = pay_done;
    }

    public String getPay_money() {
        return pay_money;
    }

    public void setPay_money(String pay_money) {
        this.pay_money = pay_money;
    }

    public String getUser_level() {
        return user_level;
    }

    public void setUser_level(String user_level) {
        this.user_level = user_level;
    }

    public String getProject_name() {
        return project_name;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    public String getBrowse_count() {
        return browse_count;
    }

    public void setBrowse_count(String browse_count) {
        this.browse_count = browse_count;
    }

    public String getComment_count() {
        return comment_count;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
    }

    /**
     * Returns the stored list itself, so changes made by the caller show up in this bean.
     */
    public List<String> getImglist() {
        return imglist;
    }

    public void setImglist(List<String> imglist) {
        this.imglist = imglist;
    }


    public String getProduction_id() {
        return production_id;
    }

    public void setProduction_id(String production_id) {
        this.production_id = production_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getHeadpic() {
        return headpic;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    public String getProduction_title() {
        return production_title;
    }

    public void setProduction_title(String production_title) {
        this.production_title = production_title;
    }

    public String getProduction_desc() {
        return production_desc;
    }

    public void setProduction_desc(String production_desc) {
        this.production_desc = production_desc;
    }

    public String getProduction_type() {
        return production_type;
    }

    public void setProduction_type(String production_type) {
        this.production_type = production_type;
    }

    public String getProduction_url() {
        return production_url;
    }

    public void setProduction_url(String production_url) {
        this.production_url = production_url;
    }

    public String getProduction_img() {
        return production_img;
    }

    public void setProduction_img(String production_img) {
        this.production_img = production_img;
    }

    public String getCreated_time() {
        return created_time;
    }

    public void setCreated_time(String created_time) {
        this.created_time = created_time;
    }

    public String getPopularity() {
        return popularity;
    }

    public void setPopularity(String popularity) {
        this.popularity = popularity;
    }

    public String getAttened() {
        return attened;
    }

    public void setAttened(String attened) {
        this.attened = attened;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in the order the Parcel constructor reads them; flags are not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(production_id);
        dest.writeString(user_id);
        dest.writeString(project_name);
        dest.writeString(username);
        dest.writeString(headpic);
        dest.writeString(production_title);
        dest.writeString(production_desc);
        dest.writeString(production_type);
        dest.writeString(production_url);
        dest.writeString(production_img);
        dest.writeString(created_time);
        dest.writeString(popularity);
        // Writes a length followed by each string, or a marker for null, so the constructor can
        // tell an empty list from a missing one.
        dest.writeStringList(imglist);
        dest.writeString(attened);
        dest.writeString(comment_count);
        dest.writeString(browse_count);
        dest.writeString(user_level);
        dest.writeString(pay_need);
        dest.writeString(pay_done);
        dest.writeString(pay_money);
    }
}
