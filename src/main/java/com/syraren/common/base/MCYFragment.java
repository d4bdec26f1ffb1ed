/*
 * Fragment counterpart of the base activity. newRequest builds a request against SysConfig.baseUrl
 * with the host activity as context and this fragment as listener. onSuccess parses the response
 * with fastjson and dispatches it by status to onResponseSuccess or onResponseError.
 */
package com.syraren.common.base;

import android.support.v4.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.syraren.common.config.SysConfig;
import com.syraren.common.network.Model.SWTResponse;
import com.syraren.common.network.SWTRequest;
import com.syraren.common.network.SWTRequestListener;
import com.syraren.common.network.impl.SWTRequestImpl;

import java.util.HashMap;
import java.util.Map;

public class MCYFragment extends Fragment implements SWTRequestListener {
    private static final String TAG = MCYFragment.class.getSimpleName();

    /**
     * 新建请求对象
     */
    public final SWTRequest newRequest(String url){
        Map<String,String> headers=new HashMap<>();
        String tmpServerUrl = SysConfig.baseUrl;
        // getActivity() returns null while the fragment is not attached, so call this only when
        // the fragment is attached.
        SWTRequest request=new SWTRequestImpl(this.getActivity(),tmpServerUrl,url,headers);
        request.setListener(this);
        return request;
    }


    @Override
    public void onRequestStart(SWTRequest request) {}

    @Override
    public void onError(SWTRequest request, Exception ex) {
        String s = "请求失败："+ex.toString();

    }

    @Override
    public void onSuccess(SWTRequest request, String result) {
        SWTResponse response = JSON.parseObject(result, SWTResponse.class);
        if (response != null){
            response.setApi(request.getPath());
            response.setMethod(request.getMethod());
            // Status 200 goes to onResponseSuccess; any other value goes to onResponseError with
            // the parsed response.
            if (response.getStatus()==200){
                onResponseSuccess(request,response);
            }else{
                onResponseError(request,response);
            }
        }else{
            // A null parse result is replaced by a response carrying the request's path, method
            // and a fixed parse-failure message, so onResponseError always gets a non-null
            // response.
            response = new SWTResponse();
            response.setApi(request.getPath());
            response.setMethod(request.getMethod());
            response.setMessage("响应结果无法解析");
            onResponseError(request,response);
        }
    }

    /**
     * The default bodies just build a local message; override them to handle results.
     */
    protected void onResponseSuccess(SWTRequest request, SWTResponse response){
        String s = "响应成功："+response.getMessage();
    }

    public void onResponseError(SWTRequest request, SWTResponse response){
        String s = "响应失败："+response.getMessage();
    }
}
