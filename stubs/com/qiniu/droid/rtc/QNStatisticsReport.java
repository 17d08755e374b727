// Stand-in for the Qiniu RTC SDK: a statistics report.
package com.qiniu.droid.rtc;

public class QNStatisticsReport {
    public int videoBitrate;
}
