/*
 * Holds one banner entry. When linkType is "h5" it links to an H5 page; otherwise it links to an
 * in-app page named by linkCode, with an optional params id. getAppLinkType and getId return ""
 * instead of null when their source is missing.
 */
package com.brimevex.http.bean;

/**
 *
 * Banner数据
 *
 */
public class BannerBean {

	//链接类型 h5:H5页面 page: APP应用页面
	private String linkType;
	private String name;
	private String imgUrl;

	//APP页面参数
	private BannerParams params;

	//APP应用页面
	private String linkCode;

	//H5页面地址
	private String detailPageUrl;

	public boolean isH5LinkType() {
		return "h5".equals(linkType);
	}

	public String getAppLinkType() {
		if (linkCode == null) {
			linkCode = "";
		}
		return linkCode;
	}

	public String getId() {
		if (params == null) {
			return "";
		}

		return params.getId();
	}

	public String getName() {
		return name;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public String getDetailPageUrl() {
		return detailPageUrl;
	}

	/**
	 *
	 * app页面参数
	 */
	private class BannerParams {
		private String id;

		private String getId() {
			return id;
		}
	}
}
