/*
 * Shows a full-width, bottom-anchored popup that holds a GeoPicker for choosing province, city and
 * county. The constructor inflates the layout, keeps the picker and routes OK and Cancel to
 * onClick. showForGeo can preselect an area before showing the popup and dimming the window behind
 * it. OK sends the picker's three current selections to okListener, then closes the popup.
 */
package com.syraren.mcy.patriarch.module.mine.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syraren.geo.model.Geo;
import com.syraren.geo.widget.GeoPicker;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.module.common.widget.BasePopupWindow;

/**
 * 从底部弹出的地址选择框
 */
public class AddressPickerPopup extends BasePopupWindow implements View.OnClickListener {

    /**
     * Kept so that showForGeo and the OK handler can read and set the selection after
     * construction.
     */
    private GeoPicker geoPicker;

    public interface OnOkClickListener {
        void onPicked(Geo province, Geo city, Geo county);
    }

    public OnOkClickListener okListener;

    public AddressPickerPopup(Context context) {
        super(context);

        setAnimationStyle(R.style.popwin_anim_style);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(context).inflate(R.layout.mine_popup_address_picker,null);
        geoPicker = (GeoPicker) view.findViewById(R.id.geoPicker);
        view.findViewById(R.id.tvOK).setOnClickListener(this);
        view.findViewById(R.id.tvCancel).setOnClickListener(this);

        setContentView(view);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvCancel:
                dismiss();
                break;
            case R.id.tvOK:
                if (okListener != null) {
                    // Sends whatever the picker holds at the moment of the tap. The popup closes
                    // whether or not a listener is set.
                    okListener.onPicked(geoPicker.getProvince(), geoPicker.getCity(), geoPicker.getCounty());
                }
                dismiss();
                break;
        }
    }

    /**
     * 传入当前选中的地址id
     * @param anchor
     * @param activeGeoID
     */
    public final void showForGeo(View anchor, long activeGeoID) {
        // -100 means no preselection, leaving the picker's current state as it is. Any other ID is
        // passed to setGeo.
        if (activeGeoID != -100) {
            geoPicker.setGeo(activeGeoID);
        }
        this.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        // Passes 0.45 to the base class's setWindowAlpha after the popup is shown.
        setWindowAlpha(0.45f);
    }
}
