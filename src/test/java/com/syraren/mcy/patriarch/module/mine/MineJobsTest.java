/*
 * Robolectric tests that drive the parent's "mine" screens against the in-process backend and
 * check both the widgets and the records the backend holds. Each test starts from a connected
 * backend and a returning parent set up in returningParent, and stopBackend ends it. The static
 * helpers open activities, click, type, turn picker wheels, confirm dialogs and read toasts,
 * idling the main looper so posted work runs before the next assertion. Picture tests write red
 * JPEGs, let the app crop and upload them, then decode the uploaded bytes from the backend store
 * and check their centre pixel.
 */
package com.syraren.mcy.patriarch.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.webkit.WebView;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.syraren.common.utils.Md5;
import com.syraren.mcy.patriarch.AppHost;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.module.account.activity.LoginActivity;
import com.syraren.mcy.patriarch.module.common.activity.ImageCropActivity;
import com.syraren.mcy.patriarch.module.common.activity.ImagePickerActivity;
import com.syraren.mcy.patriarch.module.mine.activity.ChildrenDataActivity;
import com.syraren.mcy.patriarch.module.common.widget.CommonDialog;
import com.syraren.mcy.patriarch.module.home.activity.HomeActivity;
import com.syraren.mcy.patriarch.business.MCYApplication;
import com.syraren.mcy.patriarch.module.mine.activity.AboutMCYActivity;
import com.syraren.mcy.patriarch.module.mine.activity.AboutSWTActivity;
import com.syraren.mcy.patriarch.module.mine.activity.AboutUsActivity;
import com.syraren.mcy.patriarch.module.mine.activity.AdviseActivity;
import com.syraren.mcy.patriarch.module.mine.activity.SelectPhotoActivity;
import com.syraren.mcy.patriarch.module.mine.activity.ChangePwdActivity;
import com.syraren.mcy.patriarch.module.mine.activity.NotificationSettingActivity;
import com.syraren.mcy.patriarch.module.mine.activity.SystemNoticeActivity;
import com.syraren.mcy.patriarch.module.mine.activity.UserProtocolActivity;
import com.syraren.mcy.patriarch.module.mine.activity.EditAddressActivity;
import com.syraren.mcy.patriarch.module.mine.activity.ManageAddressActivity;
import com.syraren.mcy.patriarch.module.mine.activity.NicknameActivity;
import com.syraren.mcy.patriarch.module.mine.activity.PersonalDataActivity;
import com.syraren.mcy.patriarch.module.mine.activity.PersonalitySignatureActivity;
import com.syraren.mcy.patriarch.module.mine.activity.RealNameActivity;
import com.syraren.mcy.patriarch.module.mine.activity.SettingActivity;
import com.syraren.mcy.server.BackendServer;
import com.syraren.mcy.server.Store;

import java.io.File;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The parent's own profile, addresses with their region picker, password, update and feedback. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {
    /**
     * The returning parent's phone number, which the home and data screens are expected to show.
     */
    private static final String PHONE = "13800003333";
    /**
     * The backend's record for the parent; tests assert on its fields after the screens have
     * saved.
     */
    private Store.User parent;

    @Before
    public void returningParent() {
        // The connection is made before returningParent runs, so the parent is set up against a
        // live backend.
        AppHost.connect();
        parent = AppHost.returningParent(PHONE);
    }

    @After
    public void stopBackend() {
        // Pairs with AppHost.connect in returningParent, so it runs once per test.
        AppHost.disconnect();
    }

    /**
     * setup() drives the activity through create, start and resume, and makes it visible; idling
     * the main looper then runs anything the activity posted while starting.
     */
    static <T extends Activity> T open(Class<T> type) {
        T activity = Robolectric.buildActivity(type).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return activity;
    }

    static String text(Activity activity, int id) {
        // Throws ClassCastException if the id is not a TextView, and NullPointerException if the
        // activity has no such view.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        // performClick returns true only when a click listener handled the click, so a view
        // without a listener fails here instead of silently doing nothing.
        assertTrue(activity.findViewById(id).performClick());
        // Idling lets whatever the click posted, such as starting a screen or showing a toast,
        // happen before the caller checks it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Turns each wheel of the latest picker dialog to the item shown as the given text, then confirms. */
    static void pick(String... items) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        List<NumberPicker> wheels = new ArrayList<>();
        // Wheels are gathered in layout order, so items[i] goes to the i-th wheel; wheels beyond
        // items.length keep their value.
        views(root, NumberPicker.class, wheels);
        for (int i = 0; i < items.length; i++) {
            String[] shown = wheels.get(i).getDisplayedValues();
            int index = -1;
            for (int j = 0; j < shown.length; j++) {
                // A shown value also matches once trailing non-digits are stripped, so "2015"
                // followed by a unit character matches "2015"; when several match, the last one
                // wins.
                if (shown[j].equals(items[i]) || shown[j].replaceAll("\\D+$", "").equals(items[i])) {
                    index = j;
                }
            }
            // Index -1 survives only when no shown value matched, and the failure message names
            // the missing item.
            assertTrue("no " + items[i], index >= 0);
            // Displayed values are indexed from the picker's minimum, so with a minimum of 1 and a
            // match at index 2 the value set is 3.
            wheels.get(i).setValue(wheels.get(i).getMinValue() + index);
        }
        // Confirms by tapping the button labelled with the given text inside the dialog's decor
        // view.
        AppHost.tapText(root, "确定");
    }

    /** The views of the type under root, in layout order. */
    static <T> void views(View view, Class<T> type, List<T> out) {
        // A matching view is added without searching its own children, so a matching ViewGroup
        // hides any matches inside it; the search is depth-first.
        if (type.isInstance(view)) {
            out.add(type.cast(view));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                views(((ViewGroup) view).getChildAt(i), type, out);
            }
        }
    }

    /** Drags a region wheel by the given number of items, as a finger would. */
    static void turn(View wheel, int items) {
        // The wheel is treated as a ViewGroup whose first child is one item, used to size the
        // drag.
        View first = ((ViewGroup) wheel).getChildAt(0);
        // When the item has no measured size yet, 50 pixels is used; otherwise the measured height
        // is the step.
        int size = Math.max(first.getMeasuredHeight(), first.getMeasuredWidth()) > 0 ? first.getMeasuredHeight() : 50;
        long t = android.os.SystemClock.uptimeMillis();
        float x = 10;
        float y = 200;
        // For items = 2 and size = 50 the finger moves from y = 200 to y = 100, an upward drag of
        // two item heights.
        float to = y - items * size;
        // Down, move and up are sent a second apart, all at the same x.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, x, to, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, x, to, 0));
        // Idling runs any scrolling or selection updates the wheel posted after the up event.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Confirms the CommonDialog that the activity shows last. */
    static void confirm(AppCompatActivity activity) {
        // Dialog fragments appear asynchronously, so this polls until the fragment manager holds
        // at least one.
        AppHost.waitUntil(() -> !activity.getSupportFragmentManager().getFragments().isEmpty());
        List<android.support.v4.app.Fragment> shown = activity.getSupportFragmentManager().getFragments();
        // The last fragment is taken to be the newest dialog; anything other than a CommonDialog
        // fails the cast.
        CommonDialog dialog = (CommonDialog) shown.get(shown.size() - 1);
        assertTrue(dialog.getView().findViewById(R.id.tv_ok).performClick());
    }

    @Test
    public void theMineTabShowsTheAccountAndThePersonalDataChangeField() {
        // Starts the app from launch, so the home screen and its tab bar are real rather than
        // built directly.
        AppHost.launch();
        AppCompatActivity home = AppHost.waitForScreen(HomeActivity.class);
        AppHost.tapText(home.findViewById(R.id.tabLayout), "我的");
        assertEquals(PHONE, text(home, R.id.tvPhoneNumber));
        click(home, R.id.ryPersonalData);
        PersonalDataActivity data = AppHost.waitForScreen(PersonalDataActivity.class);
        AppHost.waitUntil(() -> PHONE.equals(text(data, R.id.tvPhoneNum)));

        click(data, R.id.rlGender);
        // Gender and birthday are chosen on picker dialogs handled by pick, each checked on the
        // data screen once saved.
        pick("女");
        AppHost.waitUntil(() -> "女".equals(text(data, R.id.tvGender)));
        click(data, R.id.rlBirthday);
        pick("2015", "3", "7");
        // The date is shown with a two-digit month and day, so picking 3 and 7 yields 03 and 07.
        AppHost.waitUntil(() -> "2015-03-07".equals(text(data, R.id.tvBirthday)));

        click(data, R.id.rlNickname);
        NicknameActivity nick = AppHost.waitForScreen(NicknameActivity.class);
        // A single space is rejected like an empty nickname, so the check is on blank text, not
        // only length.
        type(nick, R.id.etNickname, " ");
        click(nick, R.id.tvRight);
        assertEquals("请输入昵称", toast());
        type(nick, R.id.etNickname, "小禾妈妈");
        click(nick, R.id.tvRight);
        AppHost.waitUntil(() -> "小禾妈妈".equals(text(data, R.id.tvNickname)));
        // The home screen's parent name follows the nickname change without being reopened.
        assertEquals("小禾妈妈", text(home, R.id.tvParentsName));

        click(data, R.id.rlNational);
        pick("回族");
        AppHost.waitUntil(() -> "回族".equals(text(data, R.id.tvNational)));
        click(data, R.id.rlRealname);
        RealNameActivity real = AppHost.waitForScreen(RealNameActivity.class);
        type(real, R.id.etNickname, "李红");
        click(real, R.id.tvRight);
        AppHost.waitUntil(() -> "李红".equals(text(data, R.id.tvRealname)));
        click(data, R.id.rlSignature);
        PersonalitySignatureActivity sign = AppHost.waitForScreen(PersonalitySignatureActivity.class);
        type(sign, R.id.etSignature, "健康成长");
        click(sign, R.id.tvRight);
        AppHost.waitUntil(() -> "健康成长".equals(text(data, R.id.tvSign)));
        // The gender picked is stored on the backend as the code "2".
        assertEquals("2", parent.sex);
        assertEquals("2015-03-07", parent.birthDay);
        assertEquals("小禾妈妈", parent.nickName);
        // Signature, nation and real name are joined into one string so a single assertion covers
        // all three.
        assertEquals("健康成长 回族 李红", parent.signMsg + " " + parent.nation + " " + parent.name);
    }

    @Test
    public void addressesAreAddedWithARegionMadeHomeAndDeleted() {
        // Opened directly, so the data screen can later be checked again after the address list
        // closes.
        PersonalDataActivity data = open(PersonalDataActivity.class);
        click(data, R.id.rlAddress);
        ManageAddressActivity manage = AppHost.waitForScreen(ManageAddressActivity.class);
        click(manage, R.id.ivRight);
        EditAddressActivity edit = AppHost.waitForScreen(EditAddressActivity.class);
        // A new address starts with the parent's phone number filled in.
        assertEquals(PHONE, text(edit, R.id.etPhoneNum));
        type(edit, R.id.etName, "李红");
        type(edit, R.id.etAddress, "文三路1号");
        click(edit, R.id.tvRight);
        // Saving with a name and street but no region is refused with a toast, before any request
        // is sent.
        assertEquals("地区不能为空", toast());

        click(edit, R.id.tvRegion);
        // The region picker is a PopupWindow, not a dialog, so it comes from the application
        // shadow.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View picker = popup.getContentView();
        // Only the first wheel is turned, by two items; the other wheels keep their first entries,
        // giving the region asserted next.
        turn(picker.findViewById(R.id.wheelView1), 2);
        assertTrue(picker.findViewById(R.id.tvOK).performClick());
        assertEquals("浙江省杭州市上城区", text(edit, R.id.tvRegion));
        click(edit, R.id.tvRight);
        // The editor closes itself on a successful save, and the success toast is checked
        // afterwards.
        AppHost.waitUntil(edit::isFinishing);
        assertEquals("保存成功", toast());

        // The list shows the region text followed directly by the street.
        AppHost.waitUntil(() -> AppHost.viewWithText(manage.getWindow().getDecorView(), "浙江省杭州市上城区文三路1号") != null);
        Store.Contact contact = BackendServer.store().contactsOf(parent).get(0);
        assertEquals("李红", contact.linkman);
        // The backend stores the address with the code "330102" in it, not only the displayed
        // text.
        assertTrue(contact.address.contains("330102"));
        click(manage, R.id.llHomeAddr);
        // The tick is checked through the resource id the drawable was created from, the
        // checked-address icon.
        AppHost.waitUntil(() -> shadowOf(((ImageView) manage.findViewById(R.id.ivCheck)).getDrawable())
                .getCreatedFromResId() == R.drawable.mine_ic_address_checked);
        // contact is the same store object read before, so the home flag set by the click is seen
        // here.
        assertEquals(1, contact.isHomeAddr);
        manage.onBackPressed();
        // Once the list is closed, the data screen shows only the street part of the home address.
        AppHost.waitUntil(() -> "文三路1号".equals(text(data, R.id.tvAddress)));

        click(manage, R.id.tvDelete);
        // Deleting asks for confirmation through a CommonDialog; nothing is removed until it is
        // confirmed.
        confirm(manage);
        AppHost.waitUntil(() -> BackendServer.store().contactsOf(parent).isEmpty());
        // Removing the only address also clears the parent's address to the empty string.
        assertEquals("", parent.address);
    }

    @Test
    public void changingThePasswordChecksTheOldOneAndLogsOut() {
        SettingActivity settings = open(SettingActivity.class);
        click(settings, R.id.rlyChangePwd);
        ChangePwdActivity change = AppHost.waitForScreen(ChangePwdActivity.class);
        type(change, R.id.etOldPwd, "wrong1");
        type(change, R.id.etNewPwd, "secret2");
        type(change, R.id.etNewPwd2, "secret3");
        click(change, R.id.btnSave);
        // A mismatch between the two new passwords is caught on the screen, so the toast is there
        // at once without waiting.
        assertEquals("两次输入的新密码不一致！", toast());
        type(change, R.id.etNewPwd2, "secret2");
        click(change, R.id.btnSave);
        // A wrong old password is only rejected by the backend, so this waits for the reply's
        // toast.
        AppHost.waitUntil(() -> "旧密码不正确".equals(toast()));

        type(change, R.id.etOldPwd, "secret1");
        click(change, R.id.btnSave);
        // A successful change signs the parent out to the login screen.
        AppHost.waitForScreen(LoginActivity.class);
        // The backend keeps the MD5 of the new password, not the plain text.
        assertEquals(Md5.encode("secret2"), parent.pass);
    }

    @Test
    public void theUpdateCheckSaysWhenTheAppIsNewestAndElseHandsTheNewPackageToTheDownloadManager() {
        SettingActivity settings = open(SettingActivity.class);
        // With the seeded versionCode set to 1, the check reports that no newer version exists.
        BackendServer.store().seed.getJSONObject("appVersion").put("versionCode", 1);
        click(settings, R.id.rlyCheckUpdate);
        AppHost.waitUntil(() -> "当前版本已是最新版本".equals(toast()));

        // Raising the seeded versionCode to 2 makes the check offer an update in an AlertDialog.
        BackendServer.store().seed.getJSONObject("appVersion").put("versionCode", 2);
        click(settings, R.id.rlyCheckUpdate);
        AppHost.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("有新的版本，你需要升级吗?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        DownloadManager downloads = (DownloadManager) settings.getSystemService(Context.DOWNLOAD_SERVICE);
        // The app saves the enqueued download's id in the "mcy_teacher" preferences under
        // EXTRA_DOWNLOAD_ID; -1 means none was saved and would find no request.
        long id = MCYApplication.getInstance().getSharedPreferences("mcy_teacher", 0).getLong(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        String url = shadowOf(shadowOf(downloads).getRequest(id)).getUri().toString();
        // The download points at the package path under the backend's base URL.
        assertEquals(BackendServer.baseUrl() + "/files/mcy1.1.0.apk", url);
    }

    @Test
    public void aboutUsNotificationSettingsAndSystemNoticesOpenFromTheirEntries() {
        SettingActivity settings = open(SettingActivity.class);
        click(settings, R.id.rlyAboutUs);
        Activity about = AppHost.waitForScreen(AboutUsActivity.class);
        click(about, R.id.rlQQ);
        ClipboardManager clipboard = (ClipboardManager) about.getSystemService(Context.CLIPBOARD_SERVICE);
        // Tapping the QQ row copies the shown number to the clipboard.
        assertEquals(text(about, R.id.tvQQNum), clipboard.getText().toString());
        click(about, R.id.tvUserProtocol);
        Activity protocol = AppHost.waitForScreen(UserProtocolActivity.class);
        // The protocol page is loaded from the app's bundled assets.
        assertEquals("file:///android_asset/html/swt_user_protocol.html",
                shadowOf((WebView) protocol.findViewById(R.id.webView)).getLastLoadedUrl());
        // CALL_PHONE is granted before the hotline row is tapped, so the app places the call
        // directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        click(about, R.id.rlHotline);
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The action and the number URI are joined so one assertion checks both.
        assertEquals(Intent.ACTION_CALL + " tel:10086", call.getAction() + " " + call.getData());
        click(about, R.id.rlAboutUs);
        AppHost.waitForScreen(AboutSWTActivity.class);
        click(about, R.id.rlAboutMCY);
        AppHost.waitForScreen(AboutMCYActivity.class);

        click(settings, R.id.rlyNotificationSetting);
        AppHost.waitForScreen(NotificationSettingActivity.class);
        // The notices entry sits on the home screen's mine tab, so the app is launched again to
        // reach it.
        AppHost.launch();
        AppCompatActivity home = AppHost.waitForScreen(HomeActivity.class);
        AppHost.tapText(home.findViewById(R.id.tabLayout), "我的");
        click(home, R.id.rySystemNotice);
        AppHost.waitForScreen(SystemNoticeActivity.class);
    }

    /** The camera's or gallery's part: a red picture written as JPEG to the address. */
    static Uri picture(Uri uri) throws Exception {
        // The whole picture is one colour, so whatever part a crop keeps is still red.
        Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        // The content resolver opens both file URIs and the camera's output URI;
        // try-with-resources closes the stream so the JPEG is complete before the app reads it.
        try (OutputStream out = RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(uri)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Returns the URI it was given, so a call can be used directly as an intent's data.
        return uri;
    }

    /** True when the middle of the picture is red, as the camera's picture was. */
    static boolean red(Bitmap bitmap) {
        int pixel = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        // JPEG compression shifts colours slightly, so red is checked with margins: above 200 for
        // red, below 60 for green and blue.
        return Color.red(pixel) > 200 && Color.green(pixel) < 60 && Color.blue(pixel) < 60;
    }

    /** The uploaded file that the URL names on the stand-in, decoded. */
    static Bitmap uploaded(String url) {
        // The file name is everything after the last slash, so ".../files/abc.jpg" looks up
        // "abc.jpg"; an unknown name gives null and the length read throws.
        byte[] file = BackendServer.store().files.get(url.substring(url.lastIndexOf('/') + 1));
        return BitmapFactory.decodeByteArray(file, 0, file.length);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anAvatarTakenWithTheCameraIsCroppedUploadedAndShown() throws Exception {
        // Camera and storage permissions are granted first, so tapping the camera entry starts the
        // capture instead of asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PersonalDataActivity data = open(PersonalDataActivity.class);
        click(data, R.id.rlAmendPortrait);
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(menu.findViewById(R.id.tvCamera).performClick());
        Intent capture = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The test plays the camera's part: the picture is written to the URI the app passed in
        // EXTRA_OUTPUT.
        picture((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        // A camera that writes to EXTRA_OUTPUT returns no data intent, so RESULT_OK comes with
        // null data.
        shadowOf(data).receiveResult(capture, Activity.RESULT_OK, null);

        ImageCropActivity crop = AppHost.waitForScreen(ImageCropActivity.class);
        click(crop, R.id.tvRight);
        FamilyJobsTest.returnResult(data, crop);
        // The upload finishes asynchronously; the parent's picURL turns non-empty once it is
        // saved.
        AppHost.waitUntil(() -> !parent.picURL.isEmpty());
        assertTrue(red(uploaded(parent.picURL)));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aChildsAvatarPickedFromTheGalleryIsCroppedUploadedAndSaved() throws Exception {
        // A child is added on the backend first, and its id is passed to the screen under
        // "CHILD_CODE".
        Store.Child child = BackendServer.store().addChild(parent, "王小禾", "1", "2019-05-01", "2", "妈妈");
        ChildrenDataActivity data = FamilyJobsTest.start(ChildrenDataActivity.class, "CHILD_CODE", child.id);
        click(data, R.id.rlAvatar);
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(menu.findViewById(R.id.tvAlbum).performClick());
        ImagePickerActivity picker = AppHost.waitForScreen(ImagePickerActivity.class);
        // The picker screen starts a system gallery request for any image type, which the test
        // answers in place of a gallery.
        Intent gallery = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT + " image/*", gallery.getAction() + " " + gallery.getType());
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gallery.jpg");
        // The file is created in the cache directory before the red JPEG is written into it.
        file.createNewFile();
        // The gallery result carries the file URI as its data, as a gallery's reply does.
        shadowOf(picker).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picture(Uri.fromFile(file))));
        FamilyJobsTest.returnResult(data, picker);

        ImageCropActivity crop = AppHost.waitForScreen(ImageCropActivity.class);
        click(crop, R.id.tvRight);
        FamilyJobsTest.returnResult(data, crop);
        AppHost.waitUntil(() -> !child.picUrl.isEmpty());
        assertTrue(red(uploaded(child.picUrl)));
    }

    /** The device's media store: the pictures on the phone, newest first, without thumbnails. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Static so the test can fill it before Robolectric creates the provider; it persists
         * between tests, so each user clears it first.
         */
        static final List<File> pictures = new ArrayList<>();

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as ready to use.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor uses whatever columns the caller asked for; columns beyond the first two
            // stay null.
            MatrixCursor cursor = new MatrixCursor(projection);
            // Requests whose path mentions thumbnails get an empty cursor with the same columns,
            // so no thumbnails are found.
            for (int i = 0; i < pictures.size() && !uri.getPath().contains("thumbnails"); i++) {
                Object[] row = new Object[projection.length];
                // The first column gets a 1-based id and the second the file path, so the
                // projection must have at least two columns.
                row[0] = i + 1;
                row[1] = pictures.get(i).getPath();
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI is reported as JPEG.
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes are not supported: insert returns null, and delete and update report zero
            // rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void feedbackIsSentWithThePhotosChosenFromThePhone() throws Exception {
        // Clears pictures left by an earlier test in the same JVM.
        MediaStoreProvider.pictures.clear();
        for (String name : new String[]{"a.jpg", "b.jpg", "c.jpg"}) {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
            file.createNewFile();
            picture(Uri.fromFile(file));
            MediaStoreProvider.pictures.add(file);
        }
        // Registered under the media store's authority, so the app's media queries reach this
        // provider.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SettingActivity settings = open(SettingActivity.class);
        click(settings, R.id.rlyAdvise);
        AdviseActivity advise = AppHost.waitForScreen(AdviseActivity.class);
        click(advise, R.id.tvRight);
        // Sending with no text is refused with a toast before any photos are chosen.
        assertEquals("请输入您的意见或建议", toast());

        // The first cell of the photo grid opens the photo selection screen.
        assertTrue(((ViewGroup) advise.findViewById(R.id.gvPicture)).getChildAt(0).performClick());
        SelectPhotoActivity select = AppHost.waitForScreen(SelectPhotoActivity.class);
        List<CheckBox> boxes = new ArrayList<>();
        // The album fills asynchronously; boxes is cleared on every poll so repeated scans do not
        // pile up, and waiting stops at three, one per picture.
        AppHost.waitUntil(() -> {
            boxes.clear();
            views(select.findViewById(R.id.photoAlbumView), CheckBox.class, boxes);
            return boxes.size() == 3;
        });
        boxes.get(0).performClick();
        // The first and third pictures are ticked, so the count reads two of three.
        boxes.get(2).performClick();
        click(select, R.id.tvRight);
        FamilyJobsTest.returnResult(advise, select);
        // The count line shows the chosen photos over the three allowed.
        assertEquals("2/3", text(advise, R.id.tvPhotoCount));

        type(advise, R.id.etAdvise, "希望增加更多菜谱");
        // The eight typed characters are counted against a limit of 200.
        assertEquals("8/200", text(advise, R.id.tvInputCount));
        click(advise, R.id.tvRight);
        AppHost.waitUntil(advise::isFinishing);
        Store.Advice advice = BackendServer.store().advices.get(0);
        assertEquals("希望增加更多菜谱 2", advice.content + " " + advice.picUrls.size());
        // Two photos reach the backend with the advice, and the second upload decodes to the red
        // picture.
        assertTrue(red(uploaded(advice.picUrls.get(1))));
    }
}
