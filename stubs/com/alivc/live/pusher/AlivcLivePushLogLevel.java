// Stand-in for the Alibaba Cloud live pusher SDK (AlivcLivePusher), a log level.
package com.alivc.live.pusher;

public enum AlivcLivePushLogLevel { AlivcLivePushLogLevelFatal }
