/*
 * Binds FamilyMemberInfoActivity's annotated fields to views in its layout and sends clicks on the
 * unbind text and on the relation, nickname and power rows to onViewClicked. The constructor
 * resolves each required view by id, casts it to the field's declared type, and keeps the four
 * clickable views in fields of its own. unbind works once: it clears the target and all view
 * fields, then removes the four click listeners, and throws if the bindings were already cleared.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syraren.mcy.patriarch.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FamilyMemberInfoActivity_ViewBinding implements Unbinder {
    private FamilyMemberInfoActivity target;

    /**
     * These four references exist only so unbind can detach the listeners set in the constructor.
     */
    private View tvUnbindView;
    private View rlRelationView;
    private View rlNickView;
    private View rlPowerView;

    public FamilyMemberInfoActivity_ViewBinding(final FamilyMemberInfoActivity target, View source) {
        this.target = target;

        View view;
        // Views without a click handler are looked up and cast in one step; findRequiredViewAsType
        // throws with the given description if the id is missing.
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", CircleImageView.class);
        target.tvRelationTop = Utils.findRequiredViewAsType(source, R.id.tvRelationTop, "field 'tvRelationTop'", TextView.class);
        target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tvPhoneNum, "field 'tvPhoneNum'", TextView.class);
        target.tvRelation = Utils.findRequiredViewAsType(source, R.id.tvRelation, "field 'tvRelation'", TextView.class);
        target.tvNick = Utils.findRequiredViewAsType(source, R.id.tvNick, "field 'tvNick'", TextView.class);
        target.tvPower = Utils.findRequiredViewAsType(source, R.id.tvPower, "field 'tvPower'", TextView.class);
        // Clickable views are first fetched as a plain View, cast for the field, kept, and then
        // given a listener, in that order.
        view = Utils.findRequiredView(source, R.id.tvUnbind, "field 'tvUnbind' and method 'onViewClicked'");
        target.tvUnbind = Utils.castView(view, R.id.tvUnbind, "field 'tvUnbind'", TextView.class);
        tvUnbindView = view;
        // All four listeners call the same onViewClicked, which tells the views apart by the id of
        // the view passed to doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivRelationArrow = Utils.findRequiredViewAsType(source, R.id.ivRelationArrow, "field 'ivRelationArrow'", ImageView.class);
        target.ivNickArrow = Utils.findRequiredViewAsType(source, R.id.ivNickArrow, "field 'ivNickArrow'", ImageView.class);
        target.ivPowerArrow = Utils.findRequiredViewAsType(source, R.id.ivPowerArrow, "field 'ivPowerArrow'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rlRelation, "field 'rlRelation' and method 'onViewClicked'");
        target.rlRelation = Utils.castView(view, R.id.rlRelation, "field 'rlRelation'", RelativeLayout.class);
        rlRelationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlNick, "field 'rlNick' and method 'onViewClicked'");
        target.rlNick = Utils.castView(view, R.id.rlNick, "field 'rlNick'", RelativeLayout.class);
        rlNickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlPower, "field 'rlPower' and method 'onViewClicked'");
        target.rlPower = Utils.castView(view, R.id.rlPower, "field 'rlPower'", RelativeLayout.class);
        rlPowerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public final void unbind() {
        FamilyMemberInfoActivity target = this.target;
        // A null target means the bindings were already cleared, so a second call fails here
        // before touching any field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAvatar = null;
        target.tvRelationTop = null;
        target.tvPhoneNum = null;
        target.tvRelation = null;
        target.tvNick = null;
        target.tvPower = null;
        target.tvUnbind = null;
        target.ivRelationArrow = null;
        target.ivNickArrow = null;
        target.ivPowerArrow = null;
        target.rlRelation = null;
        target.rlNick = null;
        target.rlPower = null;

        // Listeners are removed through the saved views, because the target's fields were just set
        // to null.
        tvUnbindView.setOnClickListener(null);
        tvUnbindView = null;
        rlRelationView.setOnClickListener(null);
        rlRelationView = null;
        rlNickView.setOnClickListener(null);
        rlNickView = null;
        rlPowerView.setOnClickListener(null);
        rlPowerView = null;
    }
}
