/*
 * Holds one upload's name, bytes and MIME type, and turns them into an OkHttp multipart part when
 * asked.
 */
package com.privaria.saloonhair.model;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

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

    /**
     * This file as the multipart form field of the given name.
     */
    public MultipartBody.Part toPart(String field) {
        // type goes through MediaType.parse, so it must be a MIME string such as image/jpeg; each
        // call builds a new body over the same bytes.
        return MultipartBody.Part.createFormData(field, fileName, RequestBody.create(MediaType.parse(type), content));
    }
}
