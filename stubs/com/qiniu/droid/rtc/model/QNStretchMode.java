// Stand-in for the Qiniu RTC SDK: how a merged picture is stretched.
package com.qiniu.droid.rtc.model;

public enum QNStretchMode { ASPECT_FILL }
