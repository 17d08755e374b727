// Stand-in for the Qiniu RTC SDK: a custom room message.
package com.qiniu.droid.rtc;

public class QNCustomMessage {
}
