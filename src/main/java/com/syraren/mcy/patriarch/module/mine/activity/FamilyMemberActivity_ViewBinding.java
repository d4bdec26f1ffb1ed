/*
 * Binds FamilyMemberActivity's annotated fields to views in its layout and sends clicks on the two
 * parent avatars to onViewClicked. The constructor looks up each required view by id and casts it
 * to the field's type, keeping the two clickable views so unbind can later detach their listeners.
 * unbind clears every field and listener once; a second call throws IllegalStateException.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syraren.common.view.SWTImageView;
import com.syraren.mcy.patriarch.R;

public class FamilyMemberActivity_ViewBinding implements Unbinder {
    private FamilyMemberActivity target;

    /**
     * Kept only so unbind can remove the listeners these views were given.
     */
    private View ivMontherAvatarView;
    private View ivFatherAvatarView;

    public FamilyMemberActivity_ViewBinding(final FamilyMemberActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with the given description when the id is missing from the
        // layout, so the message names both the field and the click method bound to it.
        view = Utils.findRequiredView(source, R.id.ivMontherAvatar, "field 'ivMontherAvatar' and method 'onViewClicked'");
        target.ivMontherAvatar = Utils.castView(view, R.id.ivMontherAvatar, "field 'ivMontherAvatar'", SWTImageView.class);
        ivMontherAvatarView = view;
        // The listener forwards the clicked view through doClick, so onViewClicked can tell the
        // two avatars apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvMonther = Utils.findRequiredViewAsType(source, R.id.tvMonther, "field 'tvMonther'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ivFatherAvatar, "field 'ivFatherAvatar' and method 'onViewClicked'");
        target.ivFatherAvatar = Utils.castView(view, R.id.ivFatherAvatar, "field 'ivFatherAvatar'", SWTImageView.class);
        ivFatherAvatarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvFather = Utils.findRequiredViewAsType(source, R.id.tvFather, "field 'tvFather'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvMontherManage = Utils.findRequiredViewAsType(source, R.id.tvMontherManage, "field 'tvMontherManage'", TextView.class);
        target.tvFatherManage = Utils.findRequiredViewAsType(source, R.id.tvFatherManage, "field 'tvFatherManage'", TextView.class);
    }

    @Override
    public final void unbind() {
        FamilyMemberActivity target = this.target;
        // target also serves as the bound flag: null means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivMontherAvatar = null;
        target.tvMonther = null;
        target.ivFatherAvatar = null;
        target.tvFather = null;
        target.recyclerView = null;
        target.tvMontherManage = null;
        target.tvFatherManage = null;

        // Listeners are removed through the saved view references, because the target's fields
        // were just set to null.
        ivMontherAvatarView.setOnClickListener(null);
        ivMontherAvatarView = null;
        ivFatherAvatarView.setOnClickListener(null);
        ivFatherAvatarView = null;
    }
}
