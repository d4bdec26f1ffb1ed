/*
 * Wraps the WeChat open SDK's IWXAPI, created for one activity and app ID, so a payment can be
 * sent and its response routed. patyWithWX copies the server-issued PayInfo fields into a PayReq
 * and sends it. getInstance builds the shared instance with a null app ID, so registerApp must
 * supply the ID before paying. setEventHandler hands the activity's intent to the SDK for
 * dispatch.
 */
package com.syraren.payment.wexin;

import android.app.Activity;
import android.content.Context;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WexinPayHelper {

    private Activity activity;
    private IWXAPI msgApi;
    private String appID;
    /**
     * Created only by getInstance; instances built with the public constructor are not stored
     * here.
     */
    private static WexinPayHelper wexinPayHelper = null;
    private IWXAPIEventHandler eventHandler;

    /**
     * Passes the activity's current intent to the SDK so a response carried in it is dispatched to
     * the handler.
     */
    public void setEventHandler(IWXAPIEventHandler eventHandler){
        this.eventHandler = eventHandler;
        msgApi.handleIntent(activity.getIntent(), eventHandler);
    }

    public IWXAPI getMsgApi(){
       return msgApi;
    }

    public String getAppID() {
        return appID;
    }

    /**
     * Only the first call's activity is used; later calls return the same instance whatever
     * activity they pass.
     */
    public synchronized static WexinPayHelper getInstance(Activity activity) {
        if (wexinPayHelper == null) {
            wexinPayHelper = new WexinPayHelper(activity, null);
        }
        return wexinPayHelper;
    }

    public WexinPayHelper(Activity activity, String appID) {
        this.activity = activity;
        this.appID = appID;
        msgApi = WXAPIFactory.createWXAPI(activity, this.appID);
    }

    public void patyWithWX(PayInfo params){
        PayReq request = new PayReq();
        request.appId = params.getAppid();
        request.nonceStr = params.getNoncestr();
        request.packageValue = params.getPackageX();
        request.partnerId = params.getPartnerid();
        request.prepayId = params.getPrepayid();
        request.sign= params.getSign();
        request.timeStamp = params.getTimestamp();
        msgApi.sendReq(request);
    }

    public void registerApp(String appID){
        this.appID = appID;
        msgApi.registerApp(appID);
    }

    /**
     * The context argument is not read; support means installed and reporting an API level of at
     * least PAY_SUPPORTED_SDK_INT.
     */
    public boolean isWXAppInstalledAndSupported(Context context){
        boolean isPaySupported = msgApi.isWXAppInstalled()
                && msgApi.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT;
        return isPaySupported;
    }
}
