package com.brimevex.dese.bean.city;

/**
 * A province entry of CitysBean.
 */
public class ProvinceBean {
}
