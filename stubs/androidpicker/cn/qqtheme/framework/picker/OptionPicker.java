/*
 * Stand-in for AndroidPicker (cn.qqtheme.framework): OptionPicker.
 * Own code written from the app's calls; holds only the members the app uses.
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;

import java.util.Arrays;
import java.util.List;

import cn.qqtheme.framework.widget.WheelView;

/**
 * One wheel of text options. Submit reports the chosen option and its index.
 */
public class OptionPicker extends WheelPicker {

    private final List<String> items;
    private int selectedIndex = 0;
    private OnOptionPickListener onOptionPickListener;
    private WheelView wheelView;

    public OptionPicker(Activity activity, String[] items) {
        super(activity);
        this.items = Arrays.asList(items);
    }

    /** Selects the option with this text; an unknown text leaves the selection as it was. */
    public void setSelectedItem(String item) {
        int index = items.indexOf(item);
        if (index >= 0) {
            selectedIndex = index;
        }
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        this.onOptionPickListener = listener;
    }

    @Override
    protected View makeCenterView() {
        wheelView = createWheelView();
        wheelView.setItems(items, selectedIndex);
        return wheelView;
    }

    @Override
    protected void onSubmit() {
        selectedIndex = wheelView.getSelectedIndex();
        if (onOptionPickListener != null) {
            onOptionPickListener.onOptionPicked(selectedIndex, items.get(selectedIndex));
        }
    }

    public static abstract class OnOptionPickListener {

        public abstract void onOptionPicked(int index, String item);
    }
}
