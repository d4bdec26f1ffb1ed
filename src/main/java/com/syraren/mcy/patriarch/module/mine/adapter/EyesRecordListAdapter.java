/*
 * Binds eye-check records to timeline rows with the date, the child's age and one text per eye,
 * built from the record's EyeInfo entries. describeEyeInfo turns each entry's flags into a string
 * of labels. loadMoreEnded records whether paging has finished and is reset by setNewData; while
 * set, it hides the bottom connector on the final row.
 */
package com.syraren.mcy.patriarch.module.mine.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.children.EyeInfo;
import com.syraren.mcy.patriarch.business.model.children.EyeRec;

import java.util.List;

public class EyesRecordListAdapter extends BaseQuickAdapter<EyeRec, BaseViewHolder> {

    private boolean loadMoreEnded = false;

    public EyesRecordListAdapter() {
        super(R.layout.mine_item_eyes_record, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, EyeRec item) {
        // Both eye texts are cleared first, so a recycled row never shows an eye that the current
        // record has no entry for.
        helper.setText(R.id.tvDate, item.getRecDate())
                .setText(R.id.tvAge, item.getChildAgeInfo())
                .setText(R.id.tvLeftEye, "")
                .setText(R.id.tvRightEye, "");
        // eyeType 1 fills the left eye and any other value fills the right; if two entries share a
        // side, the later one wins. The list must be non-null, because the enhanced for loop
        // throws on null.
        for (final EyeInfo eyeInfo : item.getEyeInfoList()) {
            if (eyeInfo.getEyeType() == 1) {
                helper.setText(R.id.tvLeftEye, describeEyeInfo(eyeInfo));
            } else {
                helper.setText(R.id.tvRightEye, describeEyeInfo(eyeInfo));
            }
        }
        if (helper.getAdapterPosition() == mData.size() - 1 && loadMoreEnded) {
            helper.getView(R.id.flLineBottom).setVisibility(View.INVISIBLE);
        } else {
            helper.getView(R.id.flLineBottom).setVisibility(View.VISIBLE);
        }
        // Only the first row shows the top connector.
        if (helper.getAdapterPosition() == 0) {
            helper.getView(R.id.flLineTop).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.flLineTop).setVisibility(View.GONE);
        }
    }

    /**
     * Appends a label for each true flag in a fixed order, each followed by a full-width semicolon
     * except the last label, 沙眼. Near-sighted plus astigmatism gives "近视；散光；", and no flags give
     * an empty string.
     */
    private static String describeEyeInfo(EyeInfo eyeInfo) {
        StringBuilder b = new StringBuilder("");
        if (eyeInfo.isNearSighted()) {
            b.append("近视；");
        }
        if (eyeInfo.isAstigmia()) {
            b.append("散光；");
        }
        if (eyeInfo.isFarSighted()) {
            b.append("远视；");
        }
        if (eyeInfo.isWeakSighted()) {
            b.append("弱视；");
        }
        if (eyeInfo.isSideSighted()) {
            b.append("斜视；");
        }
        if (eyeInfo.isBlindness()) {
            b.append("色盲；");
        }
        if (eyeInfo.isTrachoma()) {
            b.append("沙眼");
        }
        return b.toString();
    }

    @Override
    public void loadMoreEnd(boolean gone) {
        super.loadMoreEnd(gone);
        loadMoreEnded = true;
    }

    @Override
    public void setNewData(List<EyeRec> data) {
        super.setNewData(data);
        loadMoreEnded = false;
    }
}
