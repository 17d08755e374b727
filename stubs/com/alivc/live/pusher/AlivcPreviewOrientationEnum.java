// Stand-in for the Alibaba Cloud live pusher SDK (AlivcLivePusher), a preview orientation.
package com.alivc.live.pusher;

public enum AlivcPreviewOrientationEnum { ORIENTATION_PORTRAIT }
