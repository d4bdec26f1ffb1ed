/*
 * Drives the paid-package flow end to end under Robolectric, against the in-process backend store.
 * Each test starts with a returning parent who has one child, and afterwards disconnects and
 * clears the Alipay result override. The first test reaches the package screen from the nutrition
 * report's offer and pays by WeChat. It checks that the child becomes a member only after the
 * backend marks the order paid. The second pays by Alipay and reads the order list, and the third
 * sends WeChat requests to the entry screen.
 */
package com.syraren.mcy.patriarch.module.mine;

import static com.syraren.mcy.patriarch.AppHost.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syraren.mcy.patriarch.AppHost;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.MCYApplication;
import com.syraren.mcy.patriarch.business.model.children.ServicePrivilege;
import com.syraren.mcy.patriarch.module.common.widget.CommonDialog;
import com.syraren.mcy.patriarch.module.guide.GuideActivity;
import com.syraren.mcy.patriarch.module.home.activity.HomeActivity;
import com.syraren.mcy.patriarch.module.mine.activity.DietRecordDetailActivity;
import com.syraren.mcy.patriarch.module.mine.activity.NutritionReportActivity;
import com.syraren.mcy.patriarch.module.mine.pay.activity.OrderDetailActivity;
import com.syraren.mcy.patriarch.module.mine.pay.activity.PayResultActivity;
import com.syraren.mcy.patriarch.module.mine.pay.activity.TransactionRecordActivity;
import com.syraren.mcy.patriarch.wxapi.WXEntryActivity;
import com.syraren.mcy.patriarch.wxapi.WXPayEntryActivity;
import com.syraren.mcy.server.BackendServer;
import com.syraren.mcy.server.PayApi;
import com.syraren.mcy.server.Store;
import com.tencent.mm.opensdk.modelmsg.GetMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** A member feature (the nutrition report) offers the package; choose, pay, see the result and the orders; WeChat opens the app. */
@RunWith(RobolectricTestRunner.class)
public class PayJobsTest {
    /**
     * The store's own record of the child, so assertions such as hasPackage and packEnddate read
     * what the backend has written without asking the app.
     */
    private Store.Child child;

    @Before
    public void parentWithAChild() {
        AppHost.connect();
        Store.User parent = AppHost.returningParent("13800005555");
        child = BackendServer.store().addChild(parent, "李小禾", "1", "2020-03-15", "2", "妈妈");
    }

    @After
    public void stopBackend() {
        // Cleared so no later test inherits an Alipay status; the second test shows that a null
        // status leaves its order in state 2.
        PayTask.setResultStatusForTest(null);
        AppHost.disconnect();
    }

    /**
     * Returns the first CommonDialog attached to the report screen, or null while none is shown
     * yet; the first test polls on that null.
     */
    private static CommonDialog dialogOf(NutritionReportActivity activity) {
        for (android.support.v4.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CommonDialog) {
                return (CommonDialog) fragment;
            }
        }
        return null;
    }

    /** Starts the screen the app asked for, keeping the host's handle on it (WeChat comes back to it). */
    private static ActivityController<WXPayEntryActivity> startPackages() {
        // Robolectric records the start instead of running it, so the recorded intent is taken and
        // built here; that keeps extras such as childId.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<WXPayEntryActivity> controller = Robolectric.buildActivity(WXPayEntryActivity.class, next).setup();
        // The button gets its price prefix only once the packages have loaded, so callers can tap
        // service types right after this returns.
        AppHost.waitUntil(() -> ((Button) controller.get().findViewById(R.id.btnPay)).getText().toString().startsWith("确认支付￥"));
        return controller;
    }

    /** Opens the pay popup, picks the way to pay, ticks the terms and confirms; answers the order made. */
    private static Store.Order pay(WXPayEntryActivity packages, int way) {
        // The order count before paying; the new order is expected at this index, for example at
        // index 3 when the store held 3 orders.
        int orders = BackendServer.store().orders.size();
        assertTrue(packages.findViewById(R.id.btnPay).performClick());
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Button confirm = popup.getContentView().findViewById(R.id.btnPay);
        // Confirm stays disabled until a way to pay is tapped, which the next two steps check.
        assertFalse(confirm.isEnabled());
        assertTrue(popup.getContentView().findViewById(way).performClick());
        AppHost.waitUntil(confirm::isEnabled);
        // The first confirm, with the terms unticked, must only show the terms toast; the count
        // check after the second click proves exactly one order was made.
        assertTrue(confirm.performClick());
        assertEquals("请阅读并同意《沐春芽营养服务条款》！", ShadowToast.getTextOfLatestToast());
        ((CheckBox) popup.getContentView().findViewById(R.id.cbAgreement)).setChecked(true);
        assertTrue(confirm.performClick());
        assertEquals(orders + 1, BackendServer.store().orders.size());
        return BackendServer.store().orders.get(orders);
    }

    /** The intent the WeChat app starts one of the app's screens with, carrying its request or answer. */
    private static Intent fromWeChat(Class<?> screen, Bundle extras) {
        // The content, SDK version and WeChat package name are each stored as an extra and also
        // passed to the call that fills the checksum extra.
        String content = "weixin://" + screen.getSimpleName();
        int sdk = com.tencent.mm.opensdk.constants.Build.SDK_INT;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtras(extras);
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        intent.putExtra("_mmessage_content", content);
        intent.putExtra("_mmessage_sdkVersion", sdk);
        intent.putExtra("_mmessage_appPackage", "com.tencent.mm");
        intent.putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdk, "com.tencent.mm"));
        return intent;
    }

    /** The WeChat app hands its pay answer back to the app's pay screen, on top, as WeChat does. */
    private static void weChatAnswers(ActivityController<WXPayEntryActivity> packages, int errCode) {
        // The test sends errCode 0 both times, so any difference in outcome comes only from the
        // order's state in the backend.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        // Delivered as a new intent to the existing pay screen, as when WeChat returns to the
        // screen on top; idling the main looper lets the app handle it.
        packages.newIntent(fromWeChat(WXPayEntryActivity.class, extras));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aMemberFeatureOffersThePackageAndWeChatPayMakesTheChildAMember() {
        // A dish eaten today gives the day's record screen a nutrition report entry to open; it
        // goes into meal slot 1 as a mutable list.
        Store.DishRecord eaten = new Store.DishRecord();
        eaten.code = "D003";
        eaten.wgt = 100;
        BackendServer.store().dietDay(child, LocalDate.now().toString()).meals.put(1, new ArrayList<>(List.of(eaten)));
        AppHost.launch();
        HomeActivity home = AppHost.waitForScreen(HomeActivity.class);
        // Waits until the app has chosen a current child before opening the diet-record tab.
        AppHost.waitUntil(() -> MCYApplication.getInstance().currentChild != null);
        AppHost.tapText(home.findViewById(R.id.tabLayout), "饮食记录");
        // Takes the second attached fragment as the diet-record tab and opens the day's detail
        // from its right-hand icon.
        assertTrue(home.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.ivRight).performClick());
        DietRecordDetailActivity day = AppHost.waitForScreen(DietRecordDetailActivity.class);
        AppHost.waitUntil(() -> day.findViewById(R.id.llNutritionReport).getVisibility() == View.VISIBLE);
        assertTrue(day.findViewById(R.id.llNutritionReport).performClick());
        NutritionReportActivity report = AppHost.waitForScreen(NutritionReportActivity.class);
        // The child has no package yet, so the report screen shows the offer dialog instead of the
        // report.
        AppHost.waitUntil(() -> dialogOf(report) != null);
        CommonDialog offer = dialogOf(report);
        assertTrue(texts(offer.getView()).contains("该功能需要订购服务套餐"));
        AppHost.tapText(offer.getView(), "立即订购");

        ActivityController<WXPayEntryActivity> controller = startPackages();
        WXPayEntryActivity packages = controller.get();
        assertEquals(child.id, packages.getIntent().getStringExtra("childId"));
        // The monthly service is selected on arrival, so the button shows its price of 30.0.
        AppHost.waitUntil(() -> texts(packages.getWindow().getDecorView()).containsAll(List.of("李小禾", "尚未开通专属营养服务", "月度营养服务", "年度营养服务", "确认支付￥ 30.0")));
        RecyclerView privileges = packages.findViewById(R.id.rvServicePrivilege);
        // Monthly lists two privileges; switching to yearly gives four, the fourth being recipe
        // recommendation, and the price becomes 298.0.
        AppHost.waitUntil(() -> texts(privileges).equals(List.of("老师留言", "营养报告")));
        AppHost.tapText(packages.findViewById(R.id.rvServiceType), "年度营养服务");
        AppHost.waitUntil(() -> privileges.getAdapter().getItemCount() == 4);
        assertEquals("食谱推荐", ((ServicePrivilege) ((BaseQuickAdapter) privileges.getAdapter()).getItem(3)).getFuncName());
        assertEquals("确认支付￥ 298.0", ((Button) packages.findViewById(R.id.btnPay)).getText().toString());

        // Switches back to monthly, so the order paid below is the 30.0 one.
        AppHost.tapText(packages.findViewById(R.id.rvServiceType), "月度营养服务");
        Store.Order order = pay(packages, R.id.tvWX);
        // WeChat's success answer arrives before the backend has marked the order paid. The result
        // screen then reports it unpaid and the child stays without a package, so the app does not
        // rely on errCode alone.
        weChatAnswers(controller, 0);
        AppHost.waitForScreen(PayResultActivity.class);
        AppHost.waitUntil(() -> "订单尚未支付".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(child.hasPackage());

        // Once the backend marks the order paid, the same answer leads to a result screen showing
        // the amount, the way to pay and the third-party order number.
        PayApi.markOrderPaid(order.orderNo);
        weChatAnswers(controller, 0);
        PayResultActivity result = AppHost.waitForScreen(PayResultActivity.class);
        AppHost.waitUntil(() -> texts(result.getWindow().getDecorView()).containsAll(List.of("30.0", "微信支付", order.thirdOrderNo)));
        assertTrue(child.hasPackage());

        assertTrue(result.findViewById(R.id.tvCarry).performClick());
        OrderDetailActivity detail = AppHost.waitForScreen(OrderDetailActivity.class);
        // The detail screen shows the end date that the backend stored on the child.
        AppHost.waitUntil(() -> texts(detail.getWindow().getDecorView()).containsAll(List.of("购买成功", "月度营养服务", child.packEnddate)));

        // Reopening the packages screen for the same child now shows the 30-day expiry of the
        // monthly package just bought.
        WXPayEntryActivity.start(detail, child.id);
        WXPayEntryActivity again = startPackages().get();
        AppHost.waitUntil(() -> "专属营养服务将于30天后到期，续费有优惠哦!".contentEquals(((TextView) again.findViewById(R.id.tvService)).getText()));
    }

    @Test
    public void alipayPaysOnlyWhenAlipaySaysSoAndTheOrdersListBoth() {
        AppHost.launch();
        WXPayEntryActivity.start(AppHost.waitForScreen(HomeActivity.class), child.id);
        WXPayEntryActivity packages = startPackages().get();
        AppHost.tapText(packages.findViewById(R.id.rvServiceType), "年度营养服务");

        // With this status set, the pay below creates an order that reaches the result screen once
        // the backend marks it paid.
        PayTask.setResultStatusForTest("9000");
        Store.Order paid = pay(packages, R.id.tvPay);
        // Marked paid after pay has created it; the result screen then shows the yearly price of
        // 298.0 and the Alipay way to pay.
        PayApi.markOrderPaid(paid.orderNo);
        PayResultActivity result = AppHost.waitForScreen(PayResultActivity.class);
        AppHost.waitUntil(() -> texts(result.getWindow().getDecorView()).containsAll(List.of("298.0", "支付宝支付", paid.thirdOrderNo)));

        // Without a status, the second pay leaves its order in state 2.
        PayTask.setResultStatusForTest(null);
        Store.Order cancelled = pay(packages, R.id.tvPay);
        assertEquals(2, cancelled.state);
        assertTrue(packages.findViewById(R.id.ivRight).performClick());
        TransactionRecordActivity records = AppHost.waitForScreen(TransactionRecordActivity.class);
        RecyclerView rows = records.findViewById(R.id.recyclerView);
        // Both orders are listed newest first, so row 0 is the unpaid one shown as processing and
        // row 1 is the paid one.
        AppHost.waitUntil(() -> rows.getChildCount() == 2);
        assertEquals(List.of("处理中", "购买成功"), List.of(
                ((TextView) rows.getChildAt(0).findViewById(R.id.tvTransaction)).getText().toString(),
                ((TextView) rows.getChildAt(1).findViewById(R.id.tvTransaction)).getText().toString()));
        // Opening row 1 shows the paid order's number, which proves the ordering above.
        assertTrue(rows.getChildAt(1).findViewById(R.id.llOrder).performClick());
        OrderDetailActivity detail = AppHost.waitForScreen(OrderDetailActivity.class);
        AppHost.waitUntil(() -> texts(detail.getWindow().getDecorView()).containsAll(List.of(paid.orderNo, "购买成功", "年度营养服务", "支付宝支付")));
    }

    @Test
    public void weChatOpensTheAppOrShowsItsMessage() {
        // A show-message request carrying text; the entry screen answers it with a toast of that
        // text.
        ShowMessageFromWX.Req show = new ShowMessageFromWX.Req();
        show.message = new WXMediaMessage(new WXAppExtendObject("来自微信的消息", (byte[]) null));
        Bundle extras = new Bundle();
        show.toBundle(extras);
        Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(WXEntryActivity.class, extras)).setup();
        assertEquals("来自微信的消息", ShadowToast.getTextOfLatestToast());

        extras = new Bundle();
        // A get-message request instead ends on the guide screen.
        new GetMessageFromWX.Req().toBundle(extras);
        Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(WXEntryActivity.class, extras)).setup();
        AppHost.waitForScreen(GuideActivity.class);
    }
}
