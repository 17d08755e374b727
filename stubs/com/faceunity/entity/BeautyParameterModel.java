package com.faceunity.entity;

// Stand-in for FaceUnity's beauty parameter store: there is no renderer to apply the parameters, so
// they are accepted and dropped.

import com.brimevex.http.bean.FaceBeautyBean;

public final class BeautyParameterModel {
    private BeautyParameterModel() {
    }

    public static void initBeautyParm(FaceBeautyBean params) {
    }

    public static void clearData() {
    }
}
