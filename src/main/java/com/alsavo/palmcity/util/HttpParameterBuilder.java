/*
 * Collects text parts and image-file parts into one map, which bulider returns for a Retrofit
 * part-map call.
 */
package com.alsavo.palmcity.util;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Builds the multipart map for a @PartMap request: text parts and image files.
 */
public class HttpParameterBuilder {

    /**
     * A repeated key replaces the earlier part, and the HashMap keeps no part order.
     */
    private Map<String, RequestBody> params = new HashMap<>();

    public HttpParameterBuilder addParameter(String key, String value) {
        params.put(key, RequestBody.create(MediaType.parse("text/plain"), value));
        return this;
    }

    public HttpParameterBuilder addParameter(String key, File file) {
        // The key carries the file name into the part header. Key "avatar" and file a.jpg give
        // avatar"; filename="a.jpg, which Retrofit places inside name="…" to form name="avatar";
        // filename="a.jpg".
        params.put(key + "\"; filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        return this;
    }

    public Map<String, RequestBody> bulider() {
        return params;
    }
}
