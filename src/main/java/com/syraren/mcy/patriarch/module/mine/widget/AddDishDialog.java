/*
 * Bottom dialog for choosing how many grams of a Dish to add, showing live calories as a ruler
 * moves. The constructor only configures a BottomDialog with a layout, a dim amount, a tag and a
 * viewListener. That listener's bindView fills the dish header and wires the ruler and buttons,
 * and showDialog then shows the dialog. Ruler changes update the weight field. Save hands a clone
 * carrying that weight and its computed calories to viewClickListener. The other buttons cancel,
 * open a weight-estimating screen, or report a tap on the dish itself.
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
import com.syraren.mcy.patriarch.business.model.diet.Dish;
import com.syraren.mcy.patriarch.module.common.util.MathOperation;
import com.syraren.mcy.patriarch.module.common.widget.bottomdialog.BottomDialog;
import com.syraren.mcy.patriarch.module.mine.activity.ReckonFoodsWeightActivity;
import com.xyz.xruler.XyzRuler;

public class AddDishDialog implements View.OnClickListener {

    private BottomDialog bottomDialog;
    public OnViewClickListener viewClickListener;
    /**
     * Grams picked on the ruler. It stays 0 until the ruler reports a value, and Save refuses 0.
     */
    int weight;
    /**
     * Derived from the dish's calories per 100 g; for example, 150 kcal per 100 g gives 1.5 per
     * gram.
     */
    float kcalPerGram;
    /**
     * Assigned in bindView, not in the constructor, so it is null until the dialog's view has been
     * bound. onClick relies on it being set.
     */
    private Dish dish;

    /**
     * Factory over the private constructor; assign viewClickListener before calling showDialog.
     */
    public static AddDishDialog create(FragmentActivity activity, Dish d) {
        return new AddDishDialog(activity, d);
    }

    private AddDishDialog(final FragmentActivity activity, final Dish dish) {

        bottomDialog = BottomDialog.create(activity.getSupportFragmentManager());
        bottomDialog.viewListener = new BottomDialog.ViewListener() {

            @Override
            public final void bindView(View v) {
                AddDishDialog.this.dish = dish;
                final SWTImageView ivDishPicture =(SWTImageView) v.findViewById(R.id.ivDishPicture);
                final TextView tvDishName =(TextView) v.findViewById(R.id.tvDishName);
                final TextView tvHeat =(TextView) v.findViewById(R.id.tvHeat);
                final TextView tvCurHeat =(TextView) v.findViewById(R.id.tvCurHeat);
                final TextView tvCurWeight =(TextView) v.findViewById(R.id.tvCurWeight);
                final TextView tvCurWeightBig =(TextView) v.findViewById(R.id.tvCurWeightBig);
                final TextView tvWaterRemark  =(TextView) v.findViewById(R.id.tvWaterRemark);
                final XyzRuler rulerView = (XyzRuler) v.findViewById(R.id.rulerView);

                ivDishPicture.setPlaceholderResourceId(R.drawable.common_ic_default_picture_circle);
                ivDishPicture.loadImage(dish.getIconURL());
                tvDishName.setText(dish.getDishName());
                tvHeat.setText(dish.getKcalContent() + "千卡/100克");
                // Dividing by the float literal 100.0F keeps fractional per-gram values.
                kcalPerGram = dish.getKcalContent()/100.0F;
                // Dishes whose form is "2" show the water remark. INVISIBLE otherwise keeps the
                // remark's space, so the layout does not shift.
                if("2".equals(dish.getForm())){
                    tvWaterRemark.setVisibility(View.VISIBLE);
                }else{
                    tvWaterRemark.setVisibility(View.INVISIBLE);
                }

                rulerView.setOnRulerValueChangeListener(new XyzRuler.RulerValue() {
                    @Override
                    public void onValueChange(int value) {
                        // Each ruler move stores the weight that Save will use and refreshes the
                        // big value, the calories and the gram label. For example, 200 g at 1.5
                        // per gram yields the product 300 from multiplyScaled with argument 2.
                        weight = value;
                        tvCurWeightBig.setText(String.valueOf(value));
                        tvCurHeat.setText(String.format(MathOperation.multiplyScaled(kcalPerGram,value,2) + "千卡"));
                        tvCurWeight.setText(value + "克");
                    }
                });
                rulerView.setOnSelectItem(new XyzRuler.SelectItem() {
                    @Override
                    public int getSelectedValue() {
                        // Gives the ruler the dish's stored weight, cast to int so any fraction is
                        // dropped.
                        return (int)dish.getWgt();
                    }
                });

                // All five views share this object's onClick, which dispatches on the view id.
                v.findViewById(R.id.viewPlace).setOnClickListener(AddDishDialog.this);
                v.findViewById(R.id.btnCancel).setOnClickListener(AddDishDialog.this);
                v.findViewById(R.id.btnSave).setOnClickListener(AddDishDialog.this);
                v.findViewById(R.id.tvReckon).setOnClickListener(AddDishDialog.this);
                v.findViewById(R.id.rlDish).setOnClickListener(AddDishDialog.this);
            }
        };

        bottomDialog.layoutRes = R.layout.mine_dialog_add_dish;
        bottomDialog.dimAmount = 0.5f;
        bottomDialog.tag = "DishDetail";

    }

    public final void showDialog() {
        if(bottomDialog != null){
            bottomDialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSave :
                // Saving with a zero weight only shows a toast and keeps the dialog open.
                if (weight == 0) {
                    ToastUtils.showShortToast(MCYApplication.getInstance(),"重量不能为0");
                } else{
                    if (viewClickListener != null) {
                        try {
                            // The clone receives the new weight and calories; the dish field
                            // itself is not modified here.
                            Dish clonedDish = (Dish) dish.clone();
                            clonedDish.setWgt(weight);
                            clonedDish.setKcal(MathOperation.multiplyScaled(kcalPerGram,weight,2));
                            viewClickListener.onSave(clonedDish);
                        }catch (CloneNotSupportedException exception) {
                            exception.printStackTrace();
                        }
                    }
                    bottomDialog.dismiss();
                }
                break;

            case R.id.btnCancel :
            // viewPlace and btnCancel both just dismiss.
            case R.id.viewPlace :
                bottomDialog.dismiss();
                break;

            case R.id.tvReckon :
                // Opens ReckonFoodsWeightActivity from the dialog's host activity and leaves the
                // dialog open.
                Intent intent = new Intent(bottomDialog.getActivity(), ReckonFoodsWeightActivity.class);
                bottomDialog.getActivity().startActivity(intent);
                break;

            case R.id.rlDish :
                if (viewClickListener != null) {
                    // Passes the dish field itself, not a clone.
                    viewClickListener.onDishDetailClick(dish);
                }
                break;
        }
    }

    public interface OnViewClickListener {

        void onSave(Dish dish);
        void onDishDetailClick(Dish dish);
    }
}
