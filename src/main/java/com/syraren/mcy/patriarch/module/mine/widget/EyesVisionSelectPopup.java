/*
 * Shows a popup listing a fixed set of vision options in a RecyclerView through
 * VisionSelectAdapter, with a left-eye and a right-eye selection. Each option string is wrapped in
 * a MineVision that has only its label set. On OK, the adapter's current left and right selections
 * are copied into fields and passed to the listener, and then the popup is dismissed. Showing
 * differs by platform level.
 */
package com.syraren.mcy.patriarch.module.mine.widget;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syraren.mcy.patriarch.R;

import com.syraren.mcy.patriarch.module.common.widget.BasePopupWindow;
import com.syraren.mcy.patriarch.module.mine.adapter.VisionSelectAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：选择视力 弹出框
 */

public class EyesVisionSelectPopup extends BasePopupWindow implements View.OnClickListener {

    /**
     * The display order of the rows; each string is used unchanged as a row label.
     */
    private static final String visionOptions[] = {
            "2.0(5.3)",
            "1.5(5.2)",
            "1.2(5.1)",
            "1.0(5.0)",
            "0.8(4.9)",
            "0.6(4.8)",
            "0.5(4.7)",
            "0.4(4.6)",
            "0.3(4.5)",
            "0.25(4.4)",
            "0.2(4.3)",
            "0.15(4.2)",
            "0.12(4.1)",
            "0.1(4.0)",
    };
    private VisionSelectAdapter adapter;

    /**
     * Holds the left-eye selection read from the adapter at OK time, despite its name.
     */
    private String selectedValue;
    /**
     * Holds the right-eye selection read from the adapter, despite its name.
     */
    private String selectedText;
    public OnPopupBtnClickListener listener;

    /**
     * A list of the options with a left-eye and a right-eye column, and an OK button.
     */
    public EyesVisionSelectPopup(Context context) {
        super(context);
        // The enabled and selected flags stay false here; only the label is set.
        List<MineVision> visions = new ArrayList<>();
        for (String option : visionOptions) {
            MineVision vision = new MineVision();
            vision.label = option;
            visions.add(vision);
        }
        adapter = new VisionSelectAdapter(context, visions);
        View view = LayoutInflater.from(context).inflate(R.layout.mine_popup_vision_select, null);
        RecyclerView rvVision = view.findViewById(R.id.rvVision);
        rvVision.setLayoutManager(new LinearLayoutManager(context));
        rvVision.setAdapter(adapter);
        view.findViewById(R.id.tvOk).setOnClickListener(this);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public final void showPopup(View anchor){
        // Below API 24 the popup drops down under the anchor; from 24 on it is placed at offset
        // 0,0 with NO_GRAVITY in the anchor's window.
        if (Build.VERSION.SDK_INT < 24) {
            this.showAsDropDown(anchor);
            setWindowAlpha(0.45f);
        }else{
            this.showAtLocation(anchor, Gravity.NO_GRAVITY, 0, 0);
            setWindowAlpha(0.45f);
        }
    }


    @Override
    public void onClick(View v) {

        // The OK button is the only view registered, so onClick does not check the view id.
        this.selectedValue = adapter.selectedLeftVision;
        this.selectedText = adapter.selectedRightVision;
        // With no listener, OK neither reports nor dismisses.
        if(listener != null) {
            listener.onSelect(this.selectedValue,this.selectedText);
            this.dismiss();
        }

    }


    /**
     * Passes a null context to the base class and builds no content view or adapter.
     */
    protected EyesVisionSelectPopup(){
        super(null);
    }

    public interface OnPopupBtnClickListener{
        void onSelect(String selectedValue,String selectedText);
    }
}
