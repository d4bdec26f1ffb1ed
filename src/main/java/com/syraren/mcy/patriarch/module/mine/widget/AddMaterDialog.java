/*
 * Wraps a bottom sheet in which the user picks how many grams of one food item (Mater) to record
 * and sees the calories for that amount. The constructor configures the BottomDialog, and its
 * bindView callback fills the views once the sheet's layout exists. Two fields carry state between
 * the callbacks: kcalPerGram, set at bind time, and weight, updated by the ruler. onClick reads
 * both when saving, passing a copy of the item with the chosen weight and its total calories to
 * listener.
 */
package com.syraren.mcy.patriarch.module.mine.widget;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.syraren.common.utils.ToastUtils;
import com.syraren.common.view.SWTImageView;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.MCYApplication;
import com.syraren.mcy.patriarch.business.model.diet.Mater;
import com.syraren.mcy.patriarch.module.common.util.MathOperation;
import com.syraren.mcy.patriarch.module.common.widget.bottomdialog.BottomDialog;
import com.syraren.mcy.patriarch.module.mine.activity.ReckonFoodsWeightActivity;
import com.xyz.xruler.XyzRuler;

public class AddMaterDialog implements View.OnClickListener {

    /**
     * Callers show and dismiss the sheet through this field. Its tag, layout and dim amount are
     * set by the constructor.
     */
    public BottomDialog dialog;
    /**
     * The item's kcal value is stored per 100 g, so dividing by 100 gives calories per gram. For
     * example, 250 becomes 2.5.
     */
    float kcalPerGram;
    public OnViewClickListener listener;

    public static AddMaterDialog create(FragmentActivity activity, final Mater mater) {
        return new AddMaterDialog(activity, mater);
    }

    private Mater mater;

    private AddMaterDialog(FragmentActivity activity, final Mater mater) {
        BottomDialog dialog = BottomDialog.create(activity.getSupportFragmentManager());
        dialog.viewListener = new BottomDialog.ViewListener() {
            @Override
            public void bindView(View view) {
                // mater is assigned only here, so the save and dish-click handlers depend on the
                // sheet's view having been bound first.
                AddMaterDialog.this.mater = mater;
                SWTImageView ivDishPicture = (SWTImageView) view.findViewById(R.id.ivDishPicture);
                TextView tvName = (TextView) view.findViewById(R.id.tvDishName);
                TextView tvHeat = (TextView) view.findViewById(R.id.tvHeat);
                final TextView tvCurHeat = (TextView) view.findViewById(R.id.tvCurHeat);
                final TextView tvCurWeight = (TextView) view.findViewById(R.id.tvCurWeight);
                final TextView tvCurWeightBig = (TextView) view.findViewById(R.id.tvCurWeightBig);
                XyzRuler rulerView = (XyzRuler) view.findViewById(R.id.rulerView);
                ivDishPicture.setPlaceholderResourceId(R.drawable.common_ic_default_picture_circle);
                ivDishPicture.loadImage(mater.getPic());
                tvName.setText(mater.getName());
                //每100g多少大卡
                tvHeat.setText(mater.getKcal()+ "千卡/100克");
                kcalPerGram = (float)(mater.getKcal()/100.0);
                rulerView.setOnRulerValueChangeListener(new XyzRuler.RulerValue() {
                    @Override
                    public void onValueChange(int value) {
                        weight = value;
                        tvCurWeightBig.setText(String.valueOf(value));
                        // Calories shown are kcalPerGram times the ruler value, passed through
                        // multiplyScaled with a scale argument of 2. For example, 2.5 × 120 g
                        // gives 300.
                        tvCurHeat.setText(String.format(MathOperation.multiplyScaled(kcalPerGram, value, 2) + "千卡"));
                        tvCurWeight.setText(value + "克");
                    }
                });
                rulerView.setOnSelectItem(new XyzRuler.SelectItem() {
                    @Override
                    public int getSelectedValue() {
                        // The ruler's initial selection is the item's stored weight, cut to an
                        // int.
                        return (int) mater.getWgt();
                    }
                });
                view.findViewById(R.id.viewPlace).setOnClickListener(AddMaterDialog.this);
                view.findViewById(R.id.btnCancel).setOnClickListener(AddMaterDialog.this);
                view.findViewById(R.id.btnSave).setOnClickListener(AddMaterDialog.this);
                view.findViewById(R.id.tvReckon).setOnClickListener(AddMaterDialog.this);
                view.findViewById(R.id.rlDish).setOnClickListener(AddMaterDialog.this);
            }
        };
        dialog.layoutRes = R.layout.mine_dialog_add_dish;
        dialog.dimAmount = 0.5f;
        dialog.tag = "123";
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tvReckon:
                dialog.getActivity().startActivity(new Intent(dialog.getActivity(), ReckonFoodsWeightActivity.class));
                break;
            case R.id.btnSave:
                // weight starts at 0 and changes only through the ruler callback, so saving is
                // refused until the ruler reports a nonzero value.
                if (weight == 0) {
                    ToastUtils.showShortToast(MCYApplication.getInstance(), "重量不能为0");
                    return;
                }
                if (listener != null) {
                    try {
                        // The callback receives a copy, so setting its weight and total calories
                        // leaves the displayed item's own fields untouched.
                        Mater newMater = (Mater) mater.clone();
                        newMater.setWgt(weight);
                        newMater.setKcal(MathOperation.multiplyScaled(kcalPerGram, weight, 2));
                        listener.onSave(newMater);
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                    }
                }
                dialog.dismiss();
                break;
            case R.id.rlDish:
                if (listener != null) {
                    listener.onDishClick(mater);
                }
                break;
            // A tap on the placeholder area and a tap on Cancel both close the sheet without
            // saving.
            case R.id.viewPlace:
            case R.id.btnCancel:
                dialog.dismiss();
                break;
        }
    }

    /**
     * Grams currently selected on the ruler. It is read on save both to reject 0 and to compute
     * the copy's calories.
     */
    int weight;

    public interface OnViewClickListener {
        void onSave(Mater mater);

        void onDishClick(Mater mater);
    }
}
