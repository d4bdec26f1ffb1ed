/*
 * Shows a popup list of children whose row clicks report the chosen child through a listener, plus
 * a link that opens the children management screen. The constructor inflates the content, attaches
 * a ChildListAdapter over the supplied list and registers this window for item-child clicks. A row
 * click is only acted on when a listener is set: the row is highlighted and its check mark shown,
 * then the window closes after a short delay.
 */
package com.syraren.mcy.patriarch.module.nutrition.widget;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.children.ChildBase;
import com.syraren.mcy.patriarch.module.common.widget.BasePopupWindow;
import com.syraren.mcy.patriarch.module.mine.activity.ChildrenManageActivity;
import com.syraren.mcy.patriarch.module.nutrition.adapter.ChildListAdapter;

import java.util.List;

public class SwitchChildPopupWindow extends BasePopupWindow implements BaseQuickAdapter.OnItemChildClickListener {
	/**
	 * Receives the child picked by a row click; called before the popup is dismissed.
	 */
	public interface OnItemChildSwitchListener {
		void onChildSelected(ChildBase selected);
	}

	private Context context;
	private RecyclerView recyclerView;
	/**
	 * Assigned by callers after construction; while it is null, row clicks do nothing and the
	 * popup stays open.
	 */
	public OnItemChildSwitchListener listener;
	private List<ChildBase> childList;

	public SwitchChildPopupWindow(Context context, List<ChildBase> data) {
		super(context);
		this.context = context;
		this.childList = data;
		setAnimationStyle(R.style.child_popup_anim_style);
		setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		View contentView = LayoutInflater.from(context).inflate(R.layout.nutrition_switch_child_popup_layout, null);
		recyclerView = contentView.findViewById(R.id.rvSwitchChild);
		recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
		ChildListAdapter childListAdapter = new ChildListAdapter(this.childList);
		recyclerView.setAdapter(childListAdapter);
		childListAdapter.setOnItemChildClickListener(this);
		// Opens the management activity through the constructor's context and closes the popup
		// right away.
		contentView.findViewById(R.id.llChildManagement).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ChildrenManageActivity.start(SwitchChildPopupWindow.this.context);
				dismiss();
			}
		});
		setContentView(contentView);
	}

	public final void show(View parent) {
		// Anchored to the top of parent's window, shifted 100 px down, with no horizontal offset.
		showAtLocation(parent, Gravity.TOP, 0, 100);
		setWindowAlpha(0.45f);
	}

	@Override
	public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
		final ChildBase childObj = (ChildBase) adapter.getItem(position);
		ImageView chooseFlag = view.findViewById(R.id.imgChildCheck);
		// Only the llChildList id is handled; clicks from any other child id of a row are ignored.
		switch (view.getId()) {
			case R.id.llChildList:
				if (null != listener) {
					listener.onChildSelected(childObj);
					view.findViewById(R.id.llChildList).setBackgroundColor(context.getResources().getColor(R.color.bg_E9F4F1));
					chooseFlag.setVisibility(View.VISIBLE);
					// The 200 ms delay leaves the highlight and check mark visible briefly before
					// the window closes.
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							dismiss();
						}
					}, 200);
				}

				break;
		}
	}
}
