/*
 * Contract for one HTTP request: callers add parameters and listeners, then fire it with send,
 * post or upload. Path, method and tag identify the request in callbacks.
 */
package com.syraren.common.network;

import java.io.File;

public interface SWTRequest {
    void send(String method);

    void addParam(String key, Object value);

    void addTextParam(String key, String value);

    void setListener(SWTRequestListener listener);

    void setTag(Object object);

    void setUploadListener(SWTUploadListener listener);

    void upload(File file);

    String getPath();

    Object getTag();

    String getMethod();

    void post();
}
