// Stand-in for the Alibaba Cloud live pusher SDK (AlivcLivePusher), a quality mode.
package com.alivc.live.pusher;

public enum AlivcQualityModeEnum { QM_CUSTOM }
