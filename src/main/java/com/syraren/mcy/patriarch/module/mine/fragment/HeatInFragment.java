/*
 * Holds calorie-intake widgets for breakfast, lunch, dinner and the whole day; each has a progress
 * bar, an intake text and a state text, and all of them are public fields. The static setHeatState
 * labels one state TextView by comparing an intake value with a min–max range.
 */
package com.syraren.mcy.patriarch.module.mine.fragment;

import android.widget.TextView;

import butterknife.BindView;

import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.module.common.base.BaseFragment;
import com.syraren.mcy.patriarch.module.common.widget.CalorieIntakeProgressBar;

public class HeatInFragment extends BaseFragment {

    @BindView(R.id.pbBreakfast)
    public CalorieIntakeProgressBar pbBreakfast;
    @BindView(R.id.pbLunch)
    public CalorieIntakeProgressBar pbLunch;
    @BindView(R.id.pbDinner)
    public CalorieIntakeProgressBar pbDinner;
    @BindView(R.id.pbWholeDay)
    public CalorieIntakeProgressBar pbWholeDay;
    @BindView(R.id.tvSuggetion)
    public TextView tvSuggetion;
    @BindView(R.id.tvBreakfastIn)
    public TextView tvBreakfastIn;
    @BindView(R.id.tvBreakfastState)
    public TextView tvBreakfastState;
    @BindView(R.id.tvLunchIn)
    public TextView tvLunchIn;
    @BindView(R.id.tvLunchState)
    public TextView tvLunchState;
    @BindView(R.id.tvDinnerIn)
    public TextView tvDinnerIn;
    @BindView(R.id.tvDinnerState)
    public TextView tvDinnerState;
    @BindView(R.id.tvDayIn)
    public TextView tvDayIn;
    @BindView(R.id.tvDayState)
    public TextView tvDayState;

    public HeatInFragment() {}

    /**
     * Below heatMin gives the low label and above heatMax the high label; anything else, including
     * both bounds, gets the suitable label. With min 1200 and max 1500, 1100 is low, 1500 is
     * suitable and 1501 is high. A NaN intake fails both comparisons and so counts as suitable.
     * The colours are opaque ARGB ints.
     */
    public static void setHeatState(TextView tvHeatState, float heatMin, float heatMax, float availableHeat) {
        if (availableHeat < heatMin) {
            tvHeatState.setTextColor(0xfff4b806);
            tvHeatState.setText("偏低");
        } else if (availableHeat > heatMax) {
            tvHeatState.setTextColor(0xffe13937);
            tvHeatState.setText("偏高");
        } else {
            tvHeatState.setTextColor(0xff60d470);
            tvHeatState.setText("适宜");
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.mine_fragment_heat_in;
    }




}
