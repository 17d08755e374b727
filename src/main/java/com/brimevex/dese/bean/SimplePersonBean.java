/*
 * Takes a compact, parcelable snapshot of a PersonBean: the viewed user's id, four yes/no flags,
 * the profile bean, and the fan-group and garage lists. The public constructor and reset share one
 * copy path, so calling reset later refreshes the same instance from a newer PersonBean. The
 * private Parcel constructor and writeToParcel use the same field order for transport between
 * Android components.
 */
package com.brimevex.dese.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.brimevex.http.bean.GarageCarBean;
import com.brimevex.http.bean.fansgroup.FansGroupTotalData;
import com.brimevex.http.bean.person.PersonBean;
import com.brimevex.http.bean.person.PersonUserBean;

import java.util.ArrayList;

/**
 * 用户信息
 */
public class SimplePersonBean implements Parcelable {

    private String findUserId;
    private boolean isAnchor;
    private boolean isFansMember;
    private boolean isShowGarage;
    private boolean isLogOff;
    private PersonUserBean personUserBean; // 用户信息
    private ArrayList<FansGroupTotalData> fansGroupList; // 粉丝团列表
    private ArrayList<GarageCarBean> garageList; // 车库列表

    public SimplePersonBean(PersonBean personBean) {
        reset(personBean);
    }

    public void reset(PersonBean personBean) {
        // personBean and its getUserBean() are dereferenced without checks, so either being null
        // throws a NullPointerException.
        findUserId = personBean.getUserBean().getUserId();
        isAnchor = personBean.isAnchor();
        isFansMember = personBean.isFansMember();
        isShowGarage = personBean.isShowGarageCar();
        isLogOff = personBean.getUserBean().hasLogOff();
        // The profile bean and both lists are stored as the references the PersonBean returns;
        // nothing here copies them.
        personUserBean = personBean.getPersonUserBean();
        fansGroupList = personBean.getFansGroupList();
        garageList = personBean.getGarageCarList();
    }

    public String getFindUserId() {
        return findUserId;
    }

    public boolean isAnchor() {
        return isAnchor;
    }

    public boolean isFansMember() {
        return isFansMember;
    }

    public boolean isShowGarage() {
        return isShowGarage;
    }

    public boolean isLogOff() {
        return isLogOff;
    }

    public PersonUserBean getPersonUserBean() {
        return personUserBean;
    }

    public ArrayList<FansGroupTotalData> getFansGroupList() {
        return fansGroupList;
    }

    public ArrayList<GarageCarBean> getGarageList() {
        return garageList;
    }

    public static Creator<SimplePersonBean> CREATOR = new Creator<SimplePersonBean>() {
        @Override
        public SimplePersonBean createFromParcel(Parcel p) {
            return new SimplePersonBean(p);
        }

        @Override
        public SimplePersonBean[] newArray(int i) {
            return new SimplePersonBean[i];
        }
    };

    private SimplePersonBean(Parcel p) {
        findUserId = p.readString();
        // Booleans travel as single bytes: any non-zero byte reads as true, and writeToParcel
        // writes 1 or 0.
        isAnchor = p.readByte() != 0x00;
        isFansMember = p.readByte() != 0x00;
        isShowGarage = p.readByte() != 0x00;
        isLogOff = p.readByte() != 0x00;
        personUserBean = p.readParcelable(PersonUserBean.class.getClassLoader());
        // createTypedArrayList returns null when writeTypedList was given a null list, so both
        // lists can be null after unparcelling.
        fansGroupList = p.createTypedArrayList(FansGroupTotalData.CREATOR);
        garageList = p.createTypedArrayList(GarageCarBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel p, int i) {
        p.writeString(findUserId);
        p.writeByte((byte) (isAnchor ? 0x01 : 0x00));
        p.writeByte((byte) (isFansMember ? 0x01 : 0x00));
        p.writeByte((byte) (isShowGarage ? 0x01 : 0x00));
        p.writeByte((byte) (isLogOff ? 0x01 : 0x00));
        p.writeParcelable(personUserBean, i);
        p.writeTypedList(fansGroupList);
        p.writeTypedList(garageList);
    }
}
