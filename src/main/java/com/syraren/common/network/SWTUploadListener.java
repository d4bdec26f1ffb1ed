/*
 * Adds upload progress reports to the shared start and error callbacks.
 */
package com.syraren.common.network;

public interface SWTUploadListener extends SWTRequestCommonListener {
    void onProgress(SWTRequest request,float progress);
}
