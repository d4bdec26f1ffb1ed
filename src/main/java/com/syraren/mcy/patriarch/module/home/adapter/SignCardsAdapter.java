/*
 * Shows sign-in cards as a list with one image per row, taken from the list passed to the
 * constructor. getView inflates a row only when no recycled view is given. It caches the row's
 * image view in a ViewHolder stored as the view's tag, then loads the card's getCardPicUrlBk image
 * into it.
 */
package com.syraren.mcy.patriarch.module.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.syraren.common.view.SWTImageView;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.rsp.AutomaticSigninRsp;

import java.util.List;

public class SignCardsAdapter extends BaseAdapter {
    Context context;
    /**
     * This is the same list object that was passed in; getCount, getItem and getView index into it
     * by position.
     */
    List<AutomaticSigninRsp.CardInf> cards;

    public SignCardsAdapter(Context context, List<AutomaticSigninRsp.CardInf> infs) {
        this.context = context;
        this.cards = infs;
    }

    @Override
    public int getCount() {
        return this.cards.size();
    }

    @Override
    public Object getItem(int i) {
        return this.cards.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A recycled row already carries its ViewHolder tag, so findViewById runs only once per
        // inflated row.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.home_item_sign_cards, null);
            viewHolder = new ViewHolder();
            viewHolder.imageView = view.findViewById(R.id.imgCards);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.imageView.loadImage(cards.get(i).getCardPicUrlBk());
        return view;
    }

    public class ViewHolder {
        SWTImageView imageView;

        public ViewHolder() {
        }
    }
}
