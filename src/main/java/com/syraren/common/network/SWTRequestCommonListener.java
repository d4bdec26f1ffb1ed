/*
 * Callbacks common to every request: a start notice and a failure report, each naming the request.
 */
package com.syraren.common.network;

public interface SWTRequestCommonListener {
    void onRequestStart(SWTRequest request);

    void onError(SWTRequest request, Exception e);
}
