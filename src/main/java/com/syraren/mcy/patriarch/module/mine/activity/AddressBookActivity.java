/*
 * Lists the phone's contacts, one row per phone number, and returns the tapped number to the
 * caller with RESULT_OK. On Android M and later, READ_CONTACTS is requested at runtime first. The
 * list is built at once when the permission is already held or the version is older, and otherwise
 * from the permission callback after a grant. A denial shows a toast and a tip view instead of the
 * list. Contacts are read synchronously on the main thread, and dashes and spaces are stripped
 * from every number.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syraren.common.utils.ToastUtils;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.common.PhoneContact;
import com.syraren.mcy.patriarch.module.common.base.NavBarActivity;

import java.util.ArrayList;
import java.util.List;

public class AddressBookActivity extends NavBarActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tvTips)
    TextView tvTips;

    /**
     * The caller receives the result under request code 119 and reads the phoneNum string extra.
     */
    public static void startAddressBook(Activity activity) {
        Intent intent = new Intent(activity, AddressBookActivity.class);
        activity.startActivityForResult(intent, 119);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_book);
        ButterKnife.bind(this);
        setTitleText("通讯录");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Runtime checks exist only from M onward; on older versions the install-time grant
        // applies, so contacts load directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int checkPermission = checkSelfPermission(Manifest.permission.READ_CONTACTS);
            if (checkPermission != PackageManager.PERMISSION_GRANTED) {
                //申请READ_CONTACTS权限
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_CONTACTS}, 1);
            } else {
                getRecommendTime();
            }
        } else {
            getRecommendTime();
        }
    }

    /**
     * Hides the tip, reads every contact synchronously and binds a new adapter. The empty layout
     * appears when no contact has a number.
     */
    private void getRecommendTime() {
        tvTips.setVisibility(View.GONE);

        final AddressBookAdapter addressBookAdapter = new AddressBookAdapter(readPhoneContacts());
        addressBookAdapter.bindToRecyclerView(recyclerView);
        addressBookAdapter.setEmptyView(R.layout.view_empty);
        addressBookAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's data, the list that readPhoneContacts built.
                PhoneContact phoneContact = addressBookAdapter.getData().get(position);
                Intent intent = new Intent();
                intent.putExtra("phoneNum", phoneContact.getPhoneNum());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1 matches the request made in onCreate. Only the first entry is checked because
        // just one permission was requested.
        if (requestCode == 1) {
            // An empty result array, which the system delivers when the request is interrupted,
            // counts as a denial.
            if (grantResults.length > 0 && permissions[0].equals(Manifest.permission.READ_CONTACTS) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getRecommendTime();
            } else {
                ToastUtils.showShortToast(this, "无法获取手机联系人");
                tvTips.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 读取手机联系人
     */
    private List<PhoneContact> readPhoneContacts() {
        List<PhoneContact> contacts = new ArrayList<>();

        // 得到ContentResolver对象
        ContentResolver cr = getContentResolver();
        // 取得电话本中开始一项的光标
        Cursor cursor = cr.query(ContactsContract.Contacts.CONTENT_URI, null, null, null,
                null);
        // A contact with no phone number adds no rows, and a contact with two numbers adds two
        // rows with the same name.
        while (cursor.moveToNext()) {
            // 取得联系人名字
            int nameFieldColumnIndex = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
            String contact = cursor.getString(nameFieldColumnIndex);
            // 取得联系人ID
            String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            // The phone rows are selected by contact id, so each contact costs one extra query.
            Cursor phone = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + contactId, null, null);
            while (phone != null && phone.moveToNext()) {
                // 取得电话号码(可能存在多个号码)
                int phoneColumnIndex = phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                String phoneContact = getPhoneContacts(phone.getString(phoneColumnIndex));
                PhoneContact contactEntity = new PhoneContact();
                contactEntity.setContactName(contact);
                contactEntity.setPhoneNum(phoneContact);
                contacts.add(contactEntity);
            }
            // Each phone cursor is closed before the next contact is read.
            if (phone != null) {
                phone.close();
            }
        }
        cursor.close();
        return contacts;
    }

    /**
     * 处理电话号码格式
     */
    private String getPhoneContacts(String phone) {
        // Removes every dash and space; for example, "12-34 56" becomes "123456".
        String phoneStr = phone;
        if (phone.contains("-")) {
            phoneStr = phone.replace("-", "");
        }
        // The check looks at the raw input, but the replace works on phoneStr, so dashes removed
        // above stay removed.
        if (phone.contains(" ")) {
            phoneStr = phoneStr.replace(" ", "");
        }
        return phoneStr;
    }

}
