package com.brimevex.http.bean;

import com.brimevex.http.bean.live.LiveBitrateBean;
import com.brimevex.http.bean.live.LiveRouteBean;
import com.brimevex.http.constant.BitrateType;

import java.util.List;

public class LiveConfigBean {

    private String accCode;
    private String avCdn;//1-腾讯CDN,2-网宿CDN
    private String cityName;
    private FaceBeautyBean faceBeautyParams;//直播前美颜等默认配置
    private LiveRouteBean line;
    private String lineCode;
    private String hasLabels;//1.可以有标签心情 0.没有,默认为1可以设置
    private String measureType;//1-公分，2-cm

    public LiveRouteBean getLine() {
        // May be null; it is returned exactly as held.
        return line;
    }

    public FaceBeautyBean getFaceBeautyParams() {
        return faceBeautyParams;
    }

    /**
     * bitrateList is read only through getLiveBitrateBean; no getter exposes the list itself.
     */
    private List<LiveBitrateBean> bitrateList;
    public LiveBitrateBean getLiveBitrateBean(String type) {
        // The lookup by type is left entirely to BitrateType.getBitrateBean, and nothing is
        // cached here.
        return BitrateType.getBitrateBean(type,bitrateList);
    }

}
