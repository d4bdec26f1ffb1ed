package com.syraren.mcy.patriarch.module.mine;

import static com.syraren.mcy.patriarch.module.mine.MineJobsTest.click;
import static com.syraren.mcy.patriarch.module.mine.MineJobsTest.confirm;
import static com.syraren.mcy.patriarch.module.mine.MineJobsTest.pick;
import static com.syraren.mcy.patriarch.module.mine.MineJobsTest.text;
import static com.syraren.mcy.patriarch.module.mine.MineJobsTest.toast;
import static com.syraren.mcy.patriarch.module.mine.MineJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.PopupWindow;

import com.syraren.common.utils.SignBuilder;
import com.syraren.mcy.patriarch.AppHost;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.MCYApplication;
import com.syraren.mcy.patriarch.business.model.user.User;
import com.syraren.mcy.patriarch.module.mine.activity.ChildNameActivity;
import com.syraren.mcy.patriarch.module.mine.activity.ChildrenDataActivity;
import com.syraren.mcy.patriarch.module.mine.activity.ChildrenHomeActivity;
import com.syraren.mcy.patriarch.module.mine.activity.ChildrenManageActivity;
import com.syraren.mcy.patriarch.module.mine.activity.FamilyRelationListActivity;
import com.syraren.mcy.server.BackendServer;
import com.syraren.mcy.server.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** MINE-11..22: children, their school, and the relatives who follow them. */
@RunWith(RobolectricTestRunner.class)
public class FamilyJobsTest {
    private static final String PHONE = "13800004444";
    private Store.User parent;

    @Before
    public void returningParent() {
        AppHost.connect();
        parent = AppHost.returningParent(PHONE);
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    /** Hands the result of the finished callee to its caller, as Android does. */
    static void returnResult(Activity caller, Activity callee) {
        assertTrue(callee.isFinishing());
        shadowOf(caller).receiveResult(callee.getIntent(), shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks a relation on the relation list that the caller opened. */
    static void relation(Activity caller, String name) {
        FamilyRelationListActivity list = AppHost.waitForScreen(FamilyRelationListActivity.class);
        AppHost.waitUntil(() -> AppHost.viewWithText(list.getWindow().getDecorView(), name) != null);
        AppHost.tapText(list.getWindow().getDecorView(), name);
        returnResult(caller, list);
    }

    /** The app's saved login becomes this account's, as after it logged in on this device. */
    static void logInAs(Store.User account) {
        User user = new User();
        user.setId(account.id);
        user.setPhone(account.phone);
        MCYApplication.getInstance().saveUser(user);
        SignBuilder.saveJwtKey(MCYApplication.getInstance(), BackendServer.store().newToken(account));
    }

    static <T extends Activity> T start(Class<T> type, String extra, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra(extra, value);
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void aChildIsAddedOpenedEditedAndDeleted() {
        AppCompatActivity manage = MineJobsTest.open(ChildrenManageActivity.class);
        click(manage, R.id.ivRight);
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.getContentView().findViewById(R.id.llAddChild).performClick());
        ChildrenDataActivity add = AppHost.waitForScreen(ChildrenDataActivity.class);
        click(add, R.id.tvRight);
        assertEquals("请输入孩童姓名", toast());

        click(add, R.id.rlName);
        ChildNameActivity name = AppHost.waitForScreen(ChildNameActivity.class);
        type(name, R.id.etNickname, "王小禾");
        click(name, R.id.tvRight);
        assertEquals("王小禾", text(add, R.id.tvRealname));
        click(add, R.id.rlSex);
        pick("男");
        click(add, R.id.rlBirthday);
        pick("2019", "5", "1");
        click(add, R.id.rlRelation);
        relation(add, "妈妈");
        click(add, R.id.tvRight);
        AppHost.waitUntil(add::isFinishing);
        Store.Child child = BackendServer.store().childrenOf(parent).get(0);
        assertEquals("王小禾 1 2019-05-01 妈妈", child.name + " " + child.sex + " " + child.birthDay + " " + child.members.get(parent.id).relation);

        AppHost.waitUntil(() -> AppHost.viewWithText(manage.getWindow().getDecorView(), "王小禾") != null);
        click(manage, R.id.content);
        ChildrenHomeActivity home = AppHost.waitForScreen(ChildrenHomeActivity.class);
        AppHost.waitUntil(() -> "王小禾".equals(text(home, R.id.tvName)));
        click(home, R.id.llChildData);
        ChildrenDataActivity edit = AppHost.waitForScreen(ChildrenDataActivity.class);
        AppHost.waitUntil(() -> "妈妈".equals(text(edit, R.id.tvRelation)));
        click(edit, R.id.rlBlood);
        pick("AB型");
        AppHost.waitUntil(() -> "AB型".equals(text(edit, R.id.tvBlood)));
        assertEquals("AB型", BackendServer.store().profile(child).bloodType);
        click(edit, R.id.rlQrCode);
        assertEquals("没有关联学校，暂无二维码！", toast());

        click(manage, R.id.ivDeleteChild);
        confirm(manage);
        AppHost.waitUntil(() -> BackendServer.store().childrenOf(parent).isEmpty());
        AppHost.waitUntil(() -> AppHost.viewWithText(manage.getWindow().getDecorView(), "王小禾") == null);
    }
}
