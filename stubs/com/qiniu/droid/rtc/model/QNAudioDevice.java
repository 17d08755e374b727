// Stand-in for the Qiniu RTC SDK: audio output devices.
package com.qiniu.droid.rtc.model;

public enum QNAudioDevice { SPEAKER_PHONE, WIRED_HEADSET, EARPIECE, BLUETOOTH, NONE }
