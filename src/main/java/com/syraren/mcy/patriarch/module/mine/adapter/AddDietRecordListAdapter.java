/*
 * Renders Dish rows for adding a diet record. Each row shows the name, a calorie label whose
 * wording depends on the dish type, and an icon loaded by Glide.
 */
package com.syraren.mcy.patriarch.module.mine.adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.diet.Dish;

import de.hdodenhof.circleimageview.CircleImageView;

public class AddDietRecordListAdapter  extends BaseQuickAdapter<Dish, BaseViewHolder> {


    public AddDietRecordListAdapter() {
        super(R.layout.mine_item_add_diet_record_list, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, Dish item) {
        helper.setText(R.id.tvName,item.getDishName());
        // Type 0 shows calories per 100 grams. Any other type shows kcal, the dish's unit and the
        // portion weight cast to int, so a weight of 250.6 contributes "/250克".
        if(item.getType()==0){
            helper.setText(R.id.tvUnit, item.getKcalContent() + "千卡/100克");
        }else{
            helper.setText(R.id.tvUnit, item.getKcal() + item.getUnit() +"/"+ (int)item.getWgt() + "克");
        }


        CircleImageView picView = helper.getView(R.id.ivPic);
        // Uses no circleCrop; dontAnimate turns off Glide's transition, and the placeholder and
        // caching match the other list adapters.
        Glide.with(mContext)
                .load(item.getIconURL())
                .apply(new RequestOptions()
                        .dontAnimate().placeholder(R.drawable.common_ic_default_picture_circle)
                        .diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false))
                .into(picView);
    }
}
