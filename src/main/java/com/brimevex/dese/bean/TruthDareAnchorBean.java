/*
 * Pairs a coin count with a list of title entries and passes both through a Parcel. writeToParcel
 * writes the int and then the typed list. The Parcel constructor reads them in that same order and
 * builds each entry with the entry type's CREATOR.
 */
package com.brimevex.dese.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TruthDareAnchorBean implements Parcelable {

    private int truthDareCoin;//真心话大冒险的海币  当前用户剩余的海币
    private List<TruthDareAnchorTitlieListBean> list;

    public int getTruthDareCoin() {
        return truthDareCoin;
    }

    public void setTruthDareCoin(int truthDareCoin) {
        this.truthDareCoin = truthDareCoin;
    }

    public List<TruthDareAnchorTitlieListBean> getList() {
        return list;
    }

    public void setList(List<TruthDareAnchorTitlieListBean> list) {
        this.list = list;
    }


    protected TruthDareAnchorBean(Parcel in) {
        truthDareCoin = in.readInt();
        // If writeTypedList was given a null list, createTypedArrayList gives null back, so
        // getList can still return null after unparceling.
        list = in.createTypedArrayList(TruthDareAnchorTitlieListBean.CREATOR);
    }

    public static final Creator<TruthDareAnchorBean> CREATOR = new Creator<TruthDareAnchorBean>() {
        @Override
        public TruthDareAnchorBean createFromParcel(Parcel in) {
            return new TruthDareAnchorBean(in);
        }

        @Override
        public TruthDareAnchorBean[] newArray(int size) {
            return new TruthDareAnchorBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(truthDareCoin);
        dest.writeTypedList(list);
    }

}
