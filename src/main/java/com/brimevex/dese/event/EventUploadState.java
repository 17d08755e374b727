/*
 * Upload-state event. A non-null draft means an upload is starting. A null draft means it is not,
 * so the flag is derived rather than passed in.
 */
package com.brimevex.dese.event;

import com.brimevex.dese.bean.ReleaseDraftBean;

/**
 * 上传状态事件
 */

public class EventUploadState {
    private final boolean isStartUpload;
    private final ReleaseDraftBean releaseDraftBean;

    public EventUploadState(ReleaseDraftBean releaseDraftBean) {
        this.releaseDraftBean = releaseDraftBean;
        // For example, new EventUploadState(null) gives isStartUpload false and a null draft.
        isStartUpload = releaseDraftBean != null;
    }

    public boolean isStartUpload() {
        return isStartUpload;
    }

    public ReleaseDraftBean getReleaseDraftBean() {
        return releaseDraftBean;
    }
}
