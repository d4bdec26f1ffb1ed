/*
 * Shows a paged list of dishes for a child and a set of codes passed in through start. onCreate
 * reads the two extras, sends item clicks to the dish detail screen and calls refresh. loadPage
 * posts a request for one page, and onResponseSuccess parses the reply and hands its dishes to
 * setPageData. Requests and responses are matched by the same API path.
 */
package com.syraren.mcy.patriarch.module.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syraren.common.network.Model.SWTResponse;
import com.syraren.common.network.SWTRequest;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.diet.TMCDish;
import com.syraren.mcy.patriarch.business.model.rsp.RecordPubGetTMCDishsRsp;
import com.syraren.mcy.patriarch.module.common.base.PaginationActivity;
import com.syraren.mcy.patriarch.module.home.adapter.TcmRecommendDishAdapter;
import com.syraren.mcy.patriarch.module.mine.activity.DishAndFoodDetailActivity;

public class TCMRecommendDishActivity extends PaginationActivity {

  private String codes = "";
  private String childId = "";

  /**
   * Callers should open this screen through here so both extras are stored under the keys that
   * onCreate reads.
   */
  public static void start(Context context, String childId, String codes) {
    Intent intent = new Intent(context, TCMRecommendDishActivity.class);
    intent.putExtra("CHILD_ID", childId);
    intent.putExtra("CODES", codes);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.mine_activity_mine_collection);

    initListView();
    setTitleText("推荐菜谱");

    // getStringExtra returns null for a missing extra, so these assignments replace the empty
    // defaults with null when the screen is launched some other way. Both values are read before
    // refresh() because loadPage sends them.
    codes = getIntent().getStringExtra("CODES");
    childId = getIntent().getStringExtra("CHILD_ID");

    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        TMCDish dish = (TMCDish) adapter.getItem(position);
        // Items are cast to TMCDish, so the adapter's data must hold only that type.
        DishAndFoodDetailActivity.start(TCMRecommendDishActivity.this, 371, dish.getCode());
      }
    });

    refresh();
  }

  @Override
  protected final BaseQuickAdapter createAdapter() {
    return new TcmRecommendDishAdapter();
  }

  @Override
  protected final void loadPage(final int pageNum) {
    SWTRequest request = newRequest("/parent/RecordPubGetTMCDishs");
    request.addTextParam("childId", childId);
    request.addTextParam("value", codes);
    request.addParam("pageNum", pageNum);
    // Each page asks for 20 items; pageNum comes from the pagination base class.
    request.addParam("pageSize", 20);
    request.post();
  }

  @Override
  protected final String getApiName() {
    return "/parent/RecordPubGetTMCDishs";
  }

  @Override
  protected final void onResponseSuccess(SWTRequest request, SWTResponse response) {
    super.onResponseSuccess(request, response);

    // Only replies for this path sent as "post" are parsed here; any other reply gets only the
    // base class handling above.
    if (response.matchAPI("/parent/RecordPubGetTMCDishs", "post")) {
      RecordPubGetTMCDishsRsp recordPubGetTMCDishsRsp = JSON.parseObject(response.getData(), RecordPubGetTMCDishsRsp.class);
      setPageData(recordPubGetTMCDishsRsp.getDishes());
    }


  }
}
