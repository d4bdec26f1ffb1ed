/*
 * Drives the parent app's child-management screens under Robolectric against an in-process
 * backend. Each test checks what the screens show and what the backend store holds afterwards.
 * Setup logs in a returning parent with a fixed phone, and teardown disconnects. The helpers stand
 * in for things Android or a real user would do: relation and returnResult deliver a finished
 * screen's result to its caller, logInAs swaps the saved account, and start opens a screen
 * directly with one extra. Several tests read fields of Store objects they created or looked up,
 * expecting the backend to have changed those same objects after a screen saves.
 */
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
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import com.syraren.common.utils.SignBuilder;
import com.syraren.mcy.patriarch.AppHost;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.MCYApplication;
import com.syraren.mcy.patriarch.business.model.user.User;
import com.syraren.mcy.patriarch.module.common.widget.HeightView;
import com.syraren.mcy.patriarch.module.home.activity.HomeActivity;
import com.syraren.mcy.patriarch.module.mine.activity.AddHeightWeightRecordActivity;
import com.syraren.mcy.patriarch.module.mine.activity.ChildNameActivity;
import com.syraren.mcy.patriarch.module.mine.activity.ChildQRCodeActivity;
import com.syraren.mcy.patriarch.module.mine.activity.ChildInviteRemindActivity;
import com.syraren.mcy.patriarch.module.mine.activity.ConfirmInvitationInfoActivity;
import com.syraren.mcy.patriarch.module.mine.activity.CustomSchoolInfoActivity;
import com.syraren.mcy.patriarch.module.mine.activity.FamilyMemberActivity;
import com.syraren.mcy.patriarch.module.mine.activity.FamilyMemberInfoActivity;
import com.syraren.mcy.patriarch.module.mine.activity.FamilyMemberPowerActivity;
import com.syraren.mcy.patriarch.module.mine.activity.FamilyNickActivity;
import com.syraren.mcy.patriarch.module.mine.activity.InviteChildListActivity;
import com.syraren.mcy.patriarch.module.mine.activity.InviteFamilyMemberActivity;
import com.syraren.mcy.patriarch.module.mine.activity.FoundKiddoDataActivity;
import com.syraren.mcy.patriarch.module.mine.activity.SchoolMealSetActivity;
import com.syraren.mcy.patriarch.module.mine.activity.ChildrenDataActivity;
import com.syraren.mcy.patriarch.module.mine.activity.ChildrenHomeActivity;
import com.syraren.mcy.patriarch.module.mine.activity.ChildrenManageActivity;
import com.syraren.mcy.patriarch.module.mine.activity.FamilyRelationListActivity;
import com.syraren.mcy.server.BackendServer;
import com.syraren.mcy.server.FamilyApi;
import com.syraren.mcy.server.Store;

import java.time.LocalDate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Children, their school, and the relatives who follow them. */
@RunWith(RobolectricTestRunner.class)
public class FamilyJobsTest {
    /**
     * Used as the parent's login phone and as the guardian phone of the school-registered
     * students. Typing it as the invitee's phone later triggers the "cannot invite yourself"
     * toast.
     */
    private static final String PHONE = "13800004444";
    /**
     * The backend record of the logged-in account; children, members and ignored students are
     * looked up through it.
     */
    private Store.User parent;

    @Before
    public void returningParent() {
        // The connection comes first, so the returning parent is obtained only after it exists.
        AppHost.connect();
        parent = AppHost.returningParent(PHONE);
    }

    @After
    public void stopBackend() {
        // Pairs with connect in setup, so each test runs against its own connection.
        AppHost.disconnect();
    }

    /** Hands the result of the finished callee to its caller, as Android does. */
    static void returnResult(Activity caller, Activity callee) {
        // The callee must already have finished; handing over a result from a screen that is still
        // open would not match how Android behaves.
        assertTrue(callee.isFinishing());
        // Passing the callee's own start intent lets the caller's shadow match the result to the
        // request that started it. The result code and data are whatever the callee set before
        // finishing.
        shadowOf(caller).receiveResult(callee.getIntent(), shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        // Runs the work that onActivityResult posted, so the caller shows the picked value before
        // the next step reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks a relation on the relation list that the caller opened. */
    static void relation(Activity caller, String name) {
        // The list loads its names asynchronously, so the helper waits for the wanted name before
        // tapping it. It then passes the list's result back to the caller that opened it.
        FamilyRelationListActivity list = AppHost.waitForScreen(FamilyRelationListActivity.class);
        AppHost.waitUntil(() -> AppHost.viewWithText(list.getWindow().getDecorView(), name) != null);
        AppHost.tapText(list.getWindow().getDecorView(), name);
        returnResult(caller, list);
    }

    /** The app's saved login becomes this account's, as after it logged in on this device. */
    static void logInAs(Store.User account) {
        // Only the id and phone are set. Together with the JWT key saved below, this replaces the
        // saved login, so later requests go out as this account.
        User user = new User();
        user.setId(account.id);
        user.setPhone(account.phone);
        MCYApplication.getInstance().saveUser(user);
        // The key comes from the backend store for this account, so the backend accepts the signed
        // requests as that user.
        SignBuilder.saveJwtKey(MCYApplication.getInstance(), BackendServer.store().newToken(account));
    }

    static <T extends Activity> T start(Class<T> type, String extra, String value) {
        // The extra name depends on the screen: ChildrenDataActivity is given "CHILD_CODE" and
        // FamilyMemberActivity "CHILD_ID".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra(extra, value);
        // setup() runs create, start and resume. The main looper is then idled so the loads posted
        // during startup can proceed.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void aChildIsAddedOpenedEditedAndDeleted() {
        // The top-right icon opens a popup menu. Its add-child row is clicked through the latest
        // popup window.
        AppCompatActivity manage = MineJobsTest.open(ChildrenManageActivity.class);
        click(manage, R.id.ivRight);
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.getContentView().findViewById(R.id.llAddChild).performClick());
        ChildrenDataActivity add = AppHost.waitForScreen(ChildrenDataActivity.class);
        // Saving the empty form must be refused with the name-required toast before anything
        // reaches the backend.
        click(add, R.id.tvRight);
        assertEquals("请输入孩童姓名", toast());

        click(add, R.id.rlName);
        ChildNameActivity name = AppHost.waitForScreen(ChildNameActivity.class);
        type(name, R.id.etNickname, "王小禾");
        click(name, R.id.tvRight);
        assertEquals("王小禾", text(add, R.id.tvRealname));
        click(add, R.id.rlSex);
        // Picking "男" is stored as sex "1", as the assertion below shows.
        pick("男");
        click(add, R.id.rlBirthday);
        // The year, month and day are picked as "2019", "5", "1" and stored zero-padded as
        // 2019-05-01.
        pick("2019", "5", "1");
        click(add, R.id.rlRelation);
        relation(add, "妈妈");
        click(add, R.id.tvRight);
        AppHost.waitUntil(add::isFinishing);
        Store.Child child = BackendServer.store().childrenOf(parent).get(0);
        // The child's name, sex, birthday and this parent's relation are read from the store and
        // compared as one space-joined string.
        assertEquals("王小禾 1 2019-05-01 妈妈", child.name + " " + child.sex + " " + child.birthDay + " " + child.members.get(parent.id).relation);

        // The manage screen stays open underneath and must refresh its list before the row can be
        // opened.
        AppHost.waitUntil(() -> AppHost.viewWithText(manage.getWindow().getDecorView(), "王小禾") != null);
        click(manage, R.id.content);
        ChildrenHomeActivity home = AppHost.waitForScreen(ChildrenHomeActivity.class);
        AppHost.waitUntil(() -> "王小禾".equals(text(home, R.id.tvName)));
        click(home, R.id.llChildData);
        ChildrenDataActivity edit = AppHost.waitForScreen(ChildrenDataActivity.class);
        // The relation showing on the screen marks the profile as loaded; editing earlier could
        // act on an empty form.
        AppHost.waitUntil(() -> "妈妈".equals(text(edit, R.id.tvRelation)));
        click(edit, R.id.rlBlood);
        pick("AB型");
        AppHost.waitUntil(() -> "AB型".equals(text(edit, R.id.tvBlood)));
        // The blood type reaches the backend as soon as it is picked, with no separate save tap.
        assertEquals("AB型", BackendServer.store().profile(child).bloodType);
        click(edit, R.id.rlQrCode);
        // A child with no linked school has no QR code, so tapping it only shows a toast.
        assertEquals("没有关联学校，暂无二维码！", toast());

        // Deletion is done from the manage screen, which is still alive behind the data screen.
        click(manage, R.id.ivDeleteChild);
        confirm(manage);
        AppHost.waitUntil(() -> BackendServer.store().childrenOf(parent).isEmpty());
        AppHost.waitUntil(() -> AppHost.viewWithText(manage.getWindow().getDecorView(), "王小禾") == null);
    }

    @Test
    public void aNewHeightIsSavedWithTheWeightTheProfileShows() {
        // Creates the child directly in the store with sex "1", birthday 2019-05-01, relation code
        // "2" and relation name "妈妈".
        Store.Child child = BackendServer.store().addChild(parent, "王小禾", "1", "2019-05-01", "2", "妈妈");
        Store.Physique measured = new Store.Physique();
        // Dated today, so the recorded height is treated as today's measurement.
        measured.date = LocalDate.now().toString();
        measured.height = 100f;
        measured.weight = 16f;
        child.physiques.add(measured);
        ChildrenDataActivity data = start(ChildrenDataActivity.class, "CHILD_CODE", child.id);
        AppHost.waitUntil(() -> "妈妈".equals(text(data, R.id.tvRelation)));
        click(data, R.id.rlHeight);
        AddHeightWeightRecordActivity record = AppHost.waitForScreen(AddHeightWeightRecordActivity.class);
        ((HeightView) record.findViewById(R.id.rulerHeight)).setCurrentLineIndex(102);
        click(record, R.id.tvRight);
        AppHost.waitUntil(record::isFinishing);
        // The same Physique object placed in the store is read back: its height changes to 102
        // while its weight stays 16.
        assertEquals(102f, measured.height, 0);
        assertEquals(16f, measured.weight, 0);
    }

    @Test
    public void aStudentTheSchoolRegisteredIsIgnoredOrClaimedAndItsMealsAndQrCodeFollow() throws Exception {
        // The school registers two students with this parent's phone before the app starts, so
        // both show up as found children.
        FamilyApi.registerStudent("SC001", "CL02", "ST0100", "周小米", "2", "2018-06-01", PHONE);
        FamilyApi.registerStudent("SC001", "CL01", "ST0101", "周小麦", "1", "2019-06-01", PHONE);
        AppHost.launch();
        AppCompatActivity home = AppHost.waitForScreen(HomeActivity.class);
        AppHost.tapText(home.findViewById(R.id.tabLayout), "我的");
        // The dot on the "我的" tab appears once the app has learned of students it can claim.
        AppHost.waitUntil(() -> home.findViewById(R.id.ivChildDot).getVisibility() == View.VISIBLE);
        click(home, R.id.ryBabyManage);
        AppCompatActivity manage = AppHost.waitForScreen(ChildrenManageActivity.class);
        // Confirming the manage screen's prompt leads to the found-children screen.
        confirm(manage);
        AppCompatActivity found = AppHost.waitForScreen(FoundKiddoDataActivity.class);
        AppHost.waitUntil(() -> AppHost.viewWithText(found.getWindow().getDecorView(), "周小米") != null);
        // Ignoring the first student removes it from the list and records its student id on the
        // parent.
        click(found, R.id.neglectTv);
        confirm(found);
        AppHost.waitUntil(() -> AppHost.viewWithText(found.getWindow().getDecorView(), "周小米") == null);
        assertTrue(parent.ignoredStudents.contains("ST0100"));

        click(found, R.id.examineTv);
        ConfirmInvitationInfoActivity claim = AppHost.waitForScreen(ConfirmInvitationInfoActivity.class);
        // The claim screen shows sex "1" as "男", along with the school's address and class from
        // the registration.
        assertEquals("男 浙江省杭州市 小一班", text(claim, R.id.tvSex) + " " + text(claim, R.id.tvSchoolAddr) + " " + text(claim, R.id.tvClass));
        click(claim, R.id.btnOK);
        // Accepting creates exactly one child, carrying the student id and class name of the
        // claimed student.
        AppHost.waitUntil(() -> BackendServer.store().childrenOf(parent).size() == 1);
        Store.Child child = BackendServer.store().childrenOf(parent).get(0);
        assertEquals("周小麦 ST0101 小一班", child.name + " " + child.studentId + " " + child.className);
        AppHost.waitUntil(() -> AppHost.viewWithText(manage.getWindow().getDecorView(), "小一班") != null);

        ChildrenDataActivity data = start(ChildrenDataActivity.class, "CHILD_CODE", child.id);
        AppHost.waitUntil(() -> "阳光幼儿园".equals(text(data, R.id.tvSchool)));
        // The school meal screen loads its options from the backend, so the test waits for "早餐"
        // before checking a box.
        click(data, R.id.rlSchoolDiet);
        Activity meals = AppHost.waitForScreen(SchoolMealSetActivity.class);
        AppHost.waitUntil(() -> AppHost.viewWithText(meals.getWindow().getDecorView(), "早餐") != null);
        // findViewById returns the first checkbox, which the assertions below show to be the "早餐"
        // option.
        meals.findViewById(R.id.cbx).performClick();
        click(meals, R.id.btnOk);
        AppHost.waitUntil(() -> "早餐".equals(text(data, R.id.tvSchoolDiet)));
        assertEquals("早餐", BackendServer.store().profile(child).eatInfo);

        click(data, R.id.rlQrCode);
        Activity qr = AppHost.waitForScreen(ChildQRCodeActivity.class);
        // The QR image is converted to ARGB pixels and decoded with ZXing. It must encode the
        // student id and nothing else.
        Bitmap code = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.ivMy2dCode)).getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)));
        assertEquals("ST0101", new QRCodeReader().decode(image).getText());
        assertEquals("周小麦", text(qr, R.id.txtName));

        // Unbinding clears the child's student id, and the manage row falls back to the no-class
        // label.
        click(manage, R.id.tvUnbind);
        confirm(manage);
        AppHost.waitUntil(() -> child.studentId.isEmpty());
        AppHost.waitUntil(() -> AppHost.viewWithText(manage.getWindow().getDecorView(), "未加入班级") != null);
    }

    @Test
    public void aCustomSchoolIsSetWithItsRegionAndKeepsItWhenRenamed() {
        Store.Child child = BackendServer.store().addChild(parent, "王小禾", "1", "2019-05-01", "2", "妈妈");
        ChildrenDataActivity data = start(ChildrenDataActivity.class, "CHILD_CODE", child.id);
        AppHost.waitUntil(() -> "妈妈".equals(text(data, R.id.tvRelation)));
        click(data, R.id.rlSchool);
        CustomSchoolInfoActivity school = AppHost.waitForScreen(CustomSchoolInfoActivity.class);
        // Saving without a name is refused with a toast.
        click(school, R.id.tvRight);
        AppHost.waitUntil(() -> "请输入学校名称".equals(toast()));
        type(school, R.id.etName, "小太阳幼儿园");
        type(school, R.id.etAddress, "长安街1号");
        click(school, R.id.tvRegion);
        // The region picker is a popup with wheels. Turning the third wheel one step selects the
        // district shown below.
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        MineJobsTest.turn(picker.findViewById(R.id.wheelView3), 1);
        assertTrue(picker.findViewById(R.id.tvOK).performClick());
        assertEquals("北京市北京市西城区", text(school, R.id.tvRegion));
        click(school, R.id.tvRight);
        AppHost.waitUntil(() -> "小太阳幼儿园".equals(text(data, R.id.tvSchool)));
        // The stored school address carries a value that must still be there after the rename
        // below.
        assertTrue(BackendServer.store().profile(child).schoolAddress.contains("110102"));

        click(data, R.id.rlSchool);
        CustomSchoolInfoActivity again = AppHost.waitForScreen(CustomSchoolInfoActivity.class);
        click(again, R.id.tvRegion);
        // Reopening and confirming the picker without turning it must keep the region saved
        // before.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tvOK).performClick());
        assertEquals("北京市北京市西城区", text(again, R.id.tvRegion));
        type(again, R.id.etName, "大太阳幼儿园");
        click(again, R.id.tvRight);
        AppHost.waitUntil(() -> "大太阳幼儿园".equals(text(data, R.id.tvSchool)));
        // Renaming the school must not drop the saved region from the stored address.
        assertTrue(BackendServer.store().profile(child).schoolAddress.contains("110102"));
    }

    @Test
    public void aRelativeIsInvitedAcceptsSeesTheFamilyAndIsChangedAndUnbound() {
        // This parent is the child's "爸爸" with relation code "1".
        Store.Child child = BackendServer.store().addChild(parent, "王小禾", "1", "2019-05-01", "1", "爸爸");
        AppCompatActivity manage = MineJobsTest.open(ChildrenManageActivity.class);
        click(manage, R.id.ivRight);
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The same popup menu also offers inviting a family member.
        assertTrue(menu.findViewById(R.id.llInviteFamily).performClick());
        Activity children = AppHost.waitForScreen(InviteChildListActivity.class);
        AppHost.waitUntil(() -> AppHost.viewWithText(children.getWindow().getDecorView(), "王小禾") != null);
        AppHost.tapText(children.getWindow().getDecorView(), "王小禾");
        click(children, R.id.btnInvite);
        Activity invite = AppHost.waitForScreen(InviteFamilyMemberActivity.class);
        type(invite, R.id.etPhoneNum, PHONE);
        click(invite, R.id.btnSend);
        // Sending without a relation is refused before the phone number is checked.
        assertEquals("请选择这位家人与孩子的关系哦~", toast());
        click(invite, R.id.rlRelation);
        relation(invite, "妈妈");
        click(invite, R.id.rlNick);
        Activity nick = AppHost.waitForScreen(FamilyNickActivity.class);
        type(nick, R.id.etNickname, "小禾妈妈");
        click(nick, R.id.tvRight);
        // The nickname screen's result has to be handed to the invite screen by hand; otherwise
        // the nickname never reaches it.
        returnResult(invite, nick);
        click(invite, R.id.rlPower);
        Activity power = AppHost.waitForScreen(FamilyMemberPowerActivity.class);
        // The manage right appears later as "管理员" and is stored as right 1.
        click(power, R.id.rlPowerManage);
        returnResult(invite, power);
        click(invite, R.id.btnSend);
        // The phone typed first is the parent's own, which the backend rejects.
        AppHost.waitUntil(() -> "不能邀请自己".equals(toast()));
        type(invite, R.id.etPhoneNum, "13900005555");
        click(invite, R.id.btnSend);
        AppHost.waitUntil(invite::isFinishing);

        // The mother's account is created only after the invitation was sent, reusing the parent's
        // password value.
        Store.User mother = BackendServer.store().addUser("13900005555", parent.pass, null);
        logInAs(mother);
        AppCompatActivity hers = MineJobsTest.open(ChildrenManageActivity.class);
        AppHost.waitUntil(() -> AppHost.viewWithText(hers.getWindow().getDecorView(), "王小禾") != null);
        click(hers, R.id.llInvite);
        Activity remind = AppHost.waitForScreen(ChildInviteRemindActivity.class);
        assertEquals("妈妈", text(remind, R.id.tvRelation));
        // Sex "1" is shown with the male icon on the invitation.
        assertEquals(R.drawable.ic_male, shadowOf(((ImageView) remind.findViewById(R.id.ivChildSex)).getDrawable()).getCreatedFromResId());
        click(remind, R.id.btnRecive);
        AppHost.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // A dialog follows acceptance and must be dismissed before the member data is checked.
        AppHost.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "我知道了");
        // The accepted membership keeps the relation and right chosen by the inviter: "妈妈" and 1.
        assertEquals("妈妈 1", child.members.get(mother.id).relation + " " + child.members.get(mother.id).right);
        AppHost.waitUntil(() -> hers.findViewById(R.id.tvUnFollow) != null && hers.findViewById(R.id.tvUnFollow).getVisibility() == View.VISIBLE);
        Activity family = start(FamilyMemberActivity.class, "CHILD_ID", child.id);
        // For the logged-in mother, her own slot is marked with "（我）" while the father's slot
        // shows plainly.
        AppHost.waitUntil(() -> "妈妈（我）".equals(text(family, R.id.tvMonther)));
        assertEquals("爸爸", text(family, R.id.tvFather));

        // Switching back to the parent; the screens opened from here on send his login.
        logInAs(parent);
        Activity his = start(FamilyMemberActivity.class, "CHILD_ID", child.id);
        AppHost.waitUntil(() -> "妈妈".equals(text(his, R.id.tvMonther)));
        click(his, R.id.ivMontherAvatar);
        AppCompatActivity info = AppHost.waitForScreen(FamilyMemberInfoActivity.class);
        AppHost.waitUntil(() -> "小禾妈妈".equals(text(info, R.id.tvNick)));
        assertEquals("管理员", text(info, R.id.tvPower));
        click(info, R.id.rlPower);
        Activity right = AppHost.waitForScreen(FamilyMemberPowerActivity.class);
        // The record right is stored as 2 and shown as "记录".
        click(right, R.id.rlPowerRecord);
        returnResult(info, right);
        AppHost.waitUntil(() -> "记录".equals(text(info, R.id.tvPower)));
        assertEquals(2, child.members.get(mother.id).right);
        logInAs(mother);
        ChildrenDataActivity data = start(ChildrenDataActivity.class, "CHILD_CODE", child.id);
        AppHost.waitUntil(() -> "妈妈".equals(text(data, R.id.tvRelation)));
        click(data, R.id.rlBlood);
        pick("A型");
        // With only the record right, the mother's edit is refused with a toast.
        AppHost.waitUntil(() -> "您只有记录权限，不能修改孩子资料".equals(toast()));
        // The info screen is the parent's, so his login is restored before unbinding through it.
        logInAs(parent);
        click(info, R.id.tvUnbind);
        confirm(info);
        AppHost.waitUntil(() -> !child.members.containsKey(mother.id));
        // Once the mother is unbound, her slot reverts to an invite label.
        AppHost.waitUntil(() -> "邀请妈妈".equals(text(his, R.id.tvMonther)));
    }
}
