package com.tencent.cos.xml.model;

// Stand-in for Tencent COS's result base: HTTP status and the object's URL.
public class CosXmlResult {
    public int httpCode;
    public String accessUrl;
}
