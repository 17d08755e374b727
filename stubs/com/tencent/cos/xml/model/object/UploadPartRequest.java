package com.tencent.cos.xml.model.object;

// Stand-in for Tencent COS's request that uploads one slice of a local file as a part.

import com.tencent.cos.xml.model.CosXmlRequest;

public class UploadPartRequest extends CosXmlRequest {
    public final int partNumber;
    public final String srcPath;
    public final long offset;
    public final long fileContentLength;
    public final String uploadId;

    public UploadPartRequest(String bucket, String cosPath, int partNumber, String srcPath, long offset,
                             long fileContentLength, String uploadId) {
        super(bucket, cosPath);
        this.partNumber = partNumber;
        this.srcPath = srcPath;
        this.offset = offset;
        this.fileContentLength = fileContentLength;
        this.uploadId = uploadId;
    }
}
