package com.tencent.cos.xml.exception;

// Stand-in for Tencent COS's server-side error: HTTP status and the server's answer.
public class CosXmlServiceException extends Exception {
    private final int statusCode;

    public CosXmlServiceException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
