/*
 * Shows a child's QR code page from a `ChildDetailInfo` handed over in the intent. It fills class,
 * sex, avatar, name and title, and renders the student number as a QR bitmap sized 200 dp on each
 * side. Without the extra, the views keep their layout defaults.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syraren.common.utils.ViewUtil;
import com.syraren.common.view.SWTImageView;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.children.ChildDetailInfo;
import com.syraren.mcy.patriarch.module.common.base.NavBarActivity;
import com.syraren.mcy.patriarch.module.common.util.QRCodeUtil;

public class ChildQRCodeActivity extends NavBarActivity {
    @BindView(R.id.ivAvatar)
    SWTImageView ivAvatar;
    @BindView(R.id.txtName)
    TextView txtName;
    @BindView(R.id.ivMy2dCode)
    SWTImageView ivMy2dCode;
    @BindView(R.id.txtClazz)
    TextView txtClazz;
    @BindView(R.id.txtSex)
    TextView txtSex;


    private ChildDetailInfo childInfo;

    /**
     * `ChildDetailInfo` travels as a Serializable extra under "child_detail", the key `onCreate`
     * reads back.
     */
    public static void launch(Activity context, ChildDetailInfo childInfo) {
        Intent starter = new Intent(context, ChildQRCodeActivity.class);
        starter.putExtra("child_detail", childInfo);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_activity_child_qrcode);
        ButterKnife.bind(this);
        // Both sides are converted from density-independent units to pixels, so the bitmap matches
        // the screen's density.
        int mHeight = ViewUtil.dp2px(this, 200f);
        int mWidth = ViewUtil.dp2px(this, 200f);

        childInfo = (ChildDetailInfo) getIntent().getSerializableExtra("child_detail");
        if (childInfo != null) {
            txtClazz.setText(childInfo.getSchoolInfo().getClasses());
            // Sex code "1" or "2" picks the label and a default avatar. Any other code gets the
            // unknown label and keeps the layout's image.
            if (childInfo.getSex().equalsIgnoreCase("1")) {
                txtSex.setText("男");
                ivAvatar.setImageResource(R.drawable.ic_boy_default_avatar);
            } else if (childInfo.getSex().equalsIgnoreCase("2")) {
                txtSex.setText("女");
                ivAvatar.setImageResource(R.drawable.ic_girl_default_avatar);
            } else {
                txtSex.setText("未知");
            }
            // A non-empty picture URL replaces the default avatar set just above, so that default
            // shows only when no picture is given.
            if (childInfo.getPic().length() > 0) {
                ivAvatar.loadPlainImage(childInfo.getPic());
            }
            // The encoded content is the student number from the school info.
            Bitmap mBitmap = QRCodeUtil.createQRCode(childInfo.getSchoolInfo().getStudentBh(), mWidth, mHeight);
            ivMy2dCode.setImageBitmap(mBitmap);
            setTitleText(childInfo.getName() + "的二维码");
            txtName.setText(childInfo.getName());
        }
    }
}
