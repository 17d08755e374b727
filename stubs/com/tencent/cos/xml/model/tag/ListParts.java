package com.tencent.cos.xml.model.tag;

// Stand-in for Tencent COS's part listing; part numbers are strings counting from 1.

import java.util.List;

public class ListParts {
    public String bucket;
    public String key;
    public String uploadId;
    public List<Part> parts;

    public static class Part {
        public String partNumber;
        public String eTag;
        public String size;
    }
}
