package com.tencent.cos.xml.exception;

// Stand-in for Tencent COS's client-side error: a negative client code, or the HTTP status when the
// server refused.
public class CosXmlClientException extends Exception {
    public final int errorCode;

    public CosXmlClientException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }
}
