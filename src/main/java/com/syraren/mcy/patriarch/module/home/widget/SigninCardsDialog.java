/*
 * Runs the card-picking step after sign-in: a grid shows the response's cards, the first tap flips
 * the tapped card with a half-second 3D turn, and when the flip ends the card's front image and
 * reward appear. After another 1.5 seconds this dialog closes, a SignWinningDialog shows the
 * card's buds, and a score request adds the same amount. The tap handler stores the tapped card's
 * views in fields that DisplayNextView later reads.
 */
package com.syraren.mcy.patriarch.module.home.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import com.syraren.common.config.SysConfig;
import com.syraren.common.network.SWTRequest;
import com.syraren.common.network.SWTRequestListener;
import com.syraren.common.network.impl.SWTRequestImpl;
import com.syraren.common.view.SWTImageView;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.rsp.AutomaticSigninRsp;
import com.syraren.mcy.patriarch.module.home.adapter.SignCardsAdapter;

/**
 * 签到后的卡片选择窗口
 */
public class SigninCardsDialog {

    Context context;
    AutomaticSigninRsp rsp;

    private final TextView tipView;
    private final GridView cardGrid;
    private SWTImageView cardImage;
    private TextView rewardView;
    private FrameLayout signFrame;
    /**
     * Set on the first tap and never reset, so each dialog allows a single pick and later taps,
     * even during the flip, are ignored.
     */
    private boolean cardPicked;

    final AlertDialog dialog;

    public SigninCardsDialog(Context context, AutomaticSigninRsp rsp) {
        this.rsp = rsp;
        this.context = context;
        View viewDialog = LayoutInflater.from(context).inflate(R.layout.home_signin_cards_dialog, null);
        tipView = (TextView) viewDialog.findViewById(R.id.tvSignHint);
        cardGrid = (GridView) viewDialog.findViewById(R.id.gvSign);

        dialog = new AlertDialog.Builder(context)
                .setView(viewDialog)
                .create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        tipView.setText(rsp.getTip());
        cardGrid.setAdapter(new SignCardsAdapter(context, rsp.getCardInfList()));
        cardGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (cardPicked) {
                    return;
                }
                cardPicked = true;
                // These views belong to the tapped grid cell and are kept in fields because the
                // animation listener updates that same cell when the flip ends.
                cardImage = (SWTImageView) view.findViewById(R.id.imgCards);
                rewardView = (TextView) view.findViewById(R.id.tvSignReward);
                signFrame = (FrameLayout)view.findViewById(R.id.flSign);

                // Find the center of image
                final float centerX = cardImage.getWidth() / 2.0f;
                // The pivot is the image's measured center, so a 200 by 300 px card turns about
                // (100, 150).
                final float centerY = cardImage.getHeight() / 2.0f;

                Rotate3dAnimation rotation = new Rotate3dAnimation(centerX, centerY);
                rotation.setDuration(500);
                // Fill-after keeps the card at its final angle instead of snapping back to its
                // start when the animation ends.
                rotation.setFillAfter(true);
                rotation.setInterpolator(new AccelerateInterpolator());
                // The position travels with the listener so it reads the reward and front image of
                // the card that was tapped.
                rotation.setAnimationListener(new DisplayNextView(position));

                cardImage.startAnimation(rotation);
            }
        });
    }

    /**
     * 翻转动画结束后显示卡片正面和奖励，随后关闭窗口并弹出中奖窗口
     */
    private final class DisplayNextView implements Animation.AnimationListener {
        int position;

        /**
         *
         * @param position 位置
         */
        private DisplayNextView(int position) {
            this.position = position;
        }

        @Override
        public final void onAnimationStart(Animation animation) {}
        @Override
        public final void onAnimationEnd(Animation animation) {
            cardImage.loadPlainImage(rsp.getCardInfList().get(position).getCardPicUrlFr());
            rewardView.setVisibility(View.VISIBLE);
            // Appending an empty string sends the reward to setText as text rather than as a
            // resource id.
            rewardView.setText(rsp.getCardInfList().get(position).getSpringBuds() + "");

            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dialog.dismiss();
                    // This local shadows the outer dialog field, so from here on dialog and
                    // dialog.context refer to the winning dialog, whose context is the one this
                    // dialog was built with.
                    final SignWinningDialog dialog = new SignWinningDialog(context, rsp.getCardInfList().get(position).getSpringBuds());
                    dialog.dialog.show();

                    SWTRequest request = new SWTRequestImpl(dialog.context, SysConfig.baseUrl, "/parent/ScoreAdd");
                    // The amount sent is the winning dialog's winningBuds, which equals the picked
                    // card's springBuds value.
                    request.addTextParam("userType", "1");
                    request.addParam("srcType", 1);
                    request.addParam("addSpringBuds", dialog.winningBuds);
                    request.setListener(new SWTRequestListener() {

                        @Override
                        public void onRequestStart(SWTRequest request) {
                        }

                        @Override
                        public void onSuccess(SWTRequest request, String response) {
                        }

                        @Override
                        public void onError(SWTRequest request, Exception e) {
                        }
                    });
                    request.post();
                }
            }, 1500);
        }
        @Override
        public final void onAnimationRepeat(Animation animation) {}
    }
}
