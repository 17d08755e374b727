/*
 * User title record with type, code, pixel size, icon and expiry state, passed between components
 * as a Parcelable.
 */
package com.brimevex.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

//个人称号
public class UserTitleBean implements Parcelable {

	private String titleType;  //称号类型
	private String code;
	private int width;  //(pixel)宽度
	private int height; //(pixel)高度
	private String icon;

	private int ifExpire; //是否失效 1:未失效 2:失效
	private String expireIcon; //失效图标

	public String getTitleType() {
		return titleType;
	}
	public String getCode() {
		return code;
	}
	public String getIconUrl() {
		return icon;
	}

	public int getIfExpire() {
		return ifExpire;
	}

	public String getExpireIcon() {
		return expireIcon;
	}

	/**
	 * Reads width, height, code and icon in the same order writeToParcel writes them, so the two
	 * sides must change together.
	 */
	public static final Creator<UserTitleBean> CREATOR = new Creator<UserTitleBean>() {
		@Override
		public UserTitleBean createFromParcel(Parcel in) {
			final UserTitleBean bean = new UserTitleBean();
			bean.width = in.readInt();
			bean.height = in.readInt();
			bean.code = in.readString();
			bean.icon = in.readString();
			return bean;
		}

		@Override
		public UserTitleBean[] newArray(int size) {
			return new UserTitleBean[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		dest.writeInt(width);
		dest.writeInt(height);
		dest.writeString(code);
		dest.writeString(icon);
	}
}
