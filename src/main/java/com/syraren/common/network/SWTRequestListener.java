/*
 * Adds the success callback, which receives the response body as a string.
 */
package com.syraren.common.network;

public interface SWTRequestListener extends SWTRequestCommonListener {

    void onSuccess(SWTRequest request,String response);
}
