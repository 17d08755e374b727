package com.tencent.cos.xml.model.object;

// Stand-in for Tencent COS's answer to a part upload: the part's ETag (MD5 hex).

import com.tencent.cos.xml.model.CosXmlResult;

public class UploadPartResult extends CosXmlResult {
    public String eTag;
}
