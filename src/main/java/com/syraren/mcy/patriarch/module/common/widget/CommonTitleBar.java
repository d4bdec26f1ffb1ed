/*
 * Title bar built from an inflated layout with a back area, left text, centred title, right text,
 * right icon, left and right check boxes, a rightDot view and an optional search field. Layout
 * attributes choose which parts are shown and set their texts or icons, and each setter makes its
 * part visible when it fills it. Clicks and check changes are routed through this class to public
 * listener fields that callers assign directly. Every listener is checked for null before use.
 */
package com.syraren.mcy.patriarch.module.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syraren.mcy.patriarch.R;

public class CommonTitleBar extends FrameLayout implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    public interface OnBackClickListener {
        void onBackClick();
    }

    public interface OnLeftCheckBoxChangedListener {
        void onLeftCheckBoxChanged();
    }

    public interface OnRightTextClickListener {
        void onRightTextClick();
    }

    public interface OnRightIconClickListener {
        void onRightIconClick();
    }

    /**
     * Has no methods; a field of this type only gates the search icon click.
     */
    public interface OnSearchIconClickListener {
    }


    private ImageView backIcon;
    private TextView leftText;
    private TextView centerTitle;
    private TextView rightText;

    private LinearLayout leftLayout;
    public ImageView rightIcon;
    public TextView rightDot;

    private RelativeLayout searchLayout;
    private ImageView searchIcon;
    private ImageView deleteSearchIcon;
    private EditText searchEdit;

    private CheckBox rightCheckBox;
    public CheckBox leftCheckBox;

    public OnBackClickListener backClickListener;
    public OnRightTextClickListener rightTextClickListener;
    public OnRightIconClickListener rightIconClickListener;
    private OnSearchIconClickListener searchIconClickListener;
    public OnLeftCheckBoxChangedListener leftCheckBoxListener;


    public CommonTitleBar(Context context) {
        this(context, null);
    }

    public CommonTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The layout is inflated into this FrameLayout before any findViewById call, so every
        // lookup below depends on these ids existing in it.
        inflate(getContext(), R.layout.view_common_title_bar, this);

        backIcon = (ImageView) findViewById(R.id.ivBack);
        leftText = (TextView) findViewById(R.id.tvLeft);
        centerTitle = (TextView) findViewById(R.id.tvCenter);
        rightText = (TextView) findViewById(R.id.tvRight);

        leftLayout = (LinearLayout) findViewById(R.id.llyLeft);
        rightIcon = (ImageView) findViewById(R.id.ivRight);

        // 搜索业务相关
        searchLayout = (RelativeLayout) findViewById(R.id.rlySearch);
        searchIcon = (ImageView) findViewById(R.id.ivSearch);
        deleteSearchIcon = (ImageView) findViewById(R.id.ivDeleteSearchKey);
        searchEdit = (EditText) findViewById(R.id.etSearch);

        rightCheckBox = (CheckBox) findViewById(R.id.cbxRight);
        leftCheckBox = (CheckBox) findViewById(R.id.cbxLeft);

        rightDot = (TextView) findViewById(R.id.tvRightDot);

        // The back listener is attached to the whole left layout rather than to backIcon, so a tap
        // anywhere in that layout triggers it.
        leftLayout.setOnClickListener(this);
        rightText.setOnClickListener(this);
        rightIcon.setOnClickListener(this);

        // The right check box gets this listener too, but onCheckedChanged only acts on the left
        // one.
        rightCheckBox.setOnCheckedChangeListener(this);
        leftCheckBox.setOnCheckedChangeListener(this);

        // Attributes are read by index within the CommonTitleBar styleable; by default the back
        // icon is shown and search is hidden.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleBar);

        int rightIconRes = typedArray.getResourceId(3, 0);
        int backIconRes = typedArray.getResourceId(0, 0);

        String title = typedArray.getString(8);
        String leftStr = typedArray.getString(1);
        String rightStr = typedArray.getString(4);
        String rightCheckBoxString = typedArray.getString(2);

        boolean showBackIcon = typedArray.getBoolean(6, true);
        boolean showSearch = typedArray.getBoolean(7, false);

        // The title view is made visible even when no title attribute is given; it then shows no
        // text.
        setTitle(title);

        if (!TextUtils.isEmpty(leftStr)) {
            setLeftText(leftStr);
        }

        if (!TextUtils.isEmpty(rightStr)) {
            setRightText(rightStr);
        }

        if (!TextUtils.isEmpty(rightCheckBoxString)) {
            rightCheckBox.setVisibility(View.VISIBLE);
            rightCheckBox.setText(rightCheckBoxString);
        }

        if (rightIconRes != 0) {
            setRightIcon(rightIconRes);
        }

        // When the back icon is shown, it only changes if a resource is given; otherwise it keeps
        // the layout's own visibility and image.
        if (showBackIcon) {
            if (backIconRes != 0) {
                backIcon.setVisibility(View.VISIBLE);
                backIcon.setImageResource(backIconRes);
            }
        } else {
            hideBackIcon();
        }

        // The search click listeners and the text watcher are attached only when the search
        // attribute is set, so otherwise those icons ignore taps.
        if (showSearch) {
            String hint = typedArray.getString(5);
            searchLayout.setVisibility(VISIBLE);
            searchIcon.setOnClickListener(this);
            deleteSearchIcon.setOnClickListener(this);
            if (hint == null) {
                hint = "请输入搜索内容";
            }
            searchEdit.setHint(hint);
            searchEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The delete icon is visible only while the field has text.
                    if (TextUtils.isEmpty(s)) {
                        deleteSearchIcon.setVisibility(View.GONE);
                    } else {
                        deleteSearchIcon.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }

        typedArray.recycle();
    }

    public final CommonTitleBar hideBackIcon() {
        backIcon.setVisibility(View.GONE);
        return this;
    }

    public final ImageView getBackView() {
        return backIcon;
    }

    public void setTitle(String title) {
        centerTitle.setVisibility(VISIBLE);
        centerTitle.setText(title);
    }

    public final CommonTitleBar setLeftText(String leftText) {
        this.leftText.setVisibility(VISIBLE);
        this.leftText.setText(leftText);
        return this;
    }

    public final CommonTitleBar setRightText(String rightText) {
        this.rightText.setVisibility(VISIBLE);
        this.rightText.setText(rightText);
        return this;
    }

    public final CommonTitleBar setRightIcon(int rightIconRes) {
        rightIcon.setVisibility(VISIBLE);
        rightIcon.setImageResource(rightIconRes);
        return this;
    }

    /**
     * Returns the current search text, which is empty when nothing has been typed.
     */
    public String getSearchKeyWord() {
        return searchEdit.getText().toString();
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; only views registered with this listener reach this method.
        switch (v.getId()) {
            case R.id.ivDeleteSearchKey:
                // Setting empty text fires the watcher, which hides the delete icon.
                searchEdit.setText("");
                break;
            case R.id.ivRight:
                if (rightIconClickListener != null) {
                    rightIconClickListener.onRightIconClick();
                }
                break;
            case R.id.ivSearch:
                if (searchIconClickListener != null) {
                    getSearchKeyWord();
                }
                break;
            case R.id.llyLeft:
                if (backClickListener != null) {
                    backClickListener.onBackClick();
                }
                break;
            case R.id.tvRight:
                if (rightTextClickListener != null) {
                    rightTextClickListener.onRightTextClick();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the left check box is forwarded, and the listener receives no checked state;
        // callers read it from the public leftCheckBox.
        switch (buttonView.getId()) {
            case R.id.cbxLeft:
                if (leftCheckBoxListener != null) {
                    leftCheckBoxListener.onLeftCheckBoxChanged();
                }
                break;
            default:
                break;
        }
    }
}
