// Stand-in for the Alibaba Cloud live pusher SDK (AlivcLivePusher), a push resolution.
package com.alivc.live.pusher;

public enum AlivcResolutionEnum { RESOLUTION_720P }
