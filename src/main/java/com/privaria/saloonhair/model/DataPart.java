package com.privaria.saloonhair.model;

/**
 * A file to upload as one part of a multipart request: its file name, its bytes and its MIME type.
 */
public class DataPart {
    private String fileName;
    private byte[] content;
    private String type;

    public DataPart(String fileName, byte[] content, String type) {
        this.fileName = fileName;
        this.content = content;
        this.type = type;
    }
}
