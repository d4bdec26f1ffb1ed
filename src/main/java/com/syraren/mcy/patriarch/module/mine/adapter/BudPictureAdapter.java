/*
 * Shows each RemotePhoto as a thumbnail loaded from its getMinPic() URL.
 */
package com.syraren.mcy.patriarch.module.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syraren.common.view.SWTImageView;
import com.syraren.mcy.patriarch.R;
import com.syraren.photomanager.model.RemotePhoto;

import java.util.List;

public class BudPictureAdapter extends BaseQuickAdapter<RemotePhoto, BaseViewHolder> {


    public BudPictureAdapter(List<RemotePhoto> data) {
        super(R.layout.mine_bud_item_picture,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RemotePhoto item) {
        SWTImageView imgPictures = helper.getView(R.id.imgPictures);
        // Loading goes through SWTImageView.loadRoundImage, with 5 passed as the second argument.
        imgPictures.loadRoundImage(item.getMinPic(), 5);
    }
}
