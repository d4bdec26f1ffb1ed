package com.syraren.common.network;

public interface SWTRequestCommonListener {
    void onStart2(SWTRequest request);

    void onError(SWTRequest request, Exception e);
}
