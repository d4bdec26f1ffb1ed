/*
 * Base activity that creates network requests reporting back to itself and turns raw response text
 * into SWTResponse callbacks. newRequest builds an SWTRequestImpl against SysConfig.baseUrl with
 * an empty header map and registers the activity as its listener. onSuccess parses the body with
 * fastjson, stamps the request path and method on the result, and routes it to onResponseSuccess
 * or onResponseError for subclasses to override.
 */
package com.syraren.common.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.syraren.common.config.SysConfig;
import com.syraren.common.network.Model.SWTResponse;
import com.syraren.common.network.SWTRequest;
import com.syraren.common.network.SWTRequestListener;
import com.syraren.common.network.SWTUploadListener;
import com.syraren.common.network.impl.SWTRequestImpl;

import java.util.HashMap;
import java.util.Map;

public class MCYActivity extends AppCompatActivity implements SWTRequestListener, SWTUploadListener {
    private static final String TAG = MCYActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * 新建请求对象
     */
    public final SWTRequest newRequest(String url){
        // Each call makes a new request with its own empty header map; url is passed as a separate
        // argument next to SysConfig.baseUrl.
        Map<String,String> headers=new HashMap<>();
        String tmpServerUrl = SysConfig.baseUrl;
        SWTRequest request=new SWTRequestImpl(this,tmpServerUrl,url,headers);
        // Registering this activity means its callbacks below receive the outcome of the request.
        request.setListener((SWTRequestListener) this);
        return request;
    }


    @Override
    public void onRequestStart(SWTRequest request) {

    }

    @Override
    public void onProgress(SWTRequest request,float progress) {

    }

    @Override
    public void onError(SWTRequest request, Exception ex) {
        // The failure text only goes into a local string; subclasses that must react to errors
        // have to override this method.
        String s = "请求失败："+ex.toString();

    }

    @Override
    public void onSuccess(SWTRequest request, String result) {
        SWTResponse response = JSON.parseObject(result,SWTResponse.class);
        if (response != null){
            response.setApi(request.getPath());
            response.setMethod(request.getMethod());
            // Only status 200 counts as success; any other status, e.g. 404 or 500, goes to
            // onResponseError with the parsed message.
            if (response.getStatus()==200){
                onResponseSuccess(request,response);
            }else{
                onResponseError(request,response);
            }
        }else{
            // When parsing yields null, a blank SWTResponse gets a fixed parse-failure message, so
            // subclasses still receive an error callback carrying the api and method.
            response = new SWTResponse();
            response.setApi(request.getPath());
            response.setMethod(request.getMethod());
            response.setMessage("响应结果无法解析");
            onResponseError(request,response);
        }
    }

    /**
     * The default handlers only format a message; subclasses override them to act on the result.
     */
    protected void onResponseSuccess(SWTRequest request, SWTResponse response){
        String s = "响应成功："+response.getMessage();
    }

    protected void onResponseError(SWTRequest request, SWTResponse response){
        String s = "响应失败："+response.getMessage();
    }
}
