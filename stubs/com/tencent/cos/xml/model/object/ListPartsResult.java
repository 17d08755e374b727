package com.tencent.cos.xml.model.object;

// Stand-in for Tencent COS's list of the parts held for a multipart upload.

import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.model.tag.ListParts;

public class ListPartsResult extends CosXmlResult {
    public ListParts listParts;
}
