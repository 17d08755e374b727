// Stand-in for the Alibaba Cloud live pusher SDK (AlivcLivePusher), a camera choice.
package com.alivc.live.pusher;

public enum AlivcLivePushCameraTypeEnum { CAMERA_TYPE_BACK, CAMERA_TYPE_FRONT }
