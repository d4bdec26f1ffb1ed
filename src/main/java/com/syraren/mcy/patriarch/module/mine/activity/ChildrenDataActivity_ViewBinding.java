/*
 * Binds the views of a child profile data screen into a ChildrenDataActivity and releases them
 * later. The constructor looks up each required view by id in the source tree and stores the text,
 * layout, image and divider views in the activity's fields. It wires seventeen rows and one button
 * to the activity's single onViewClicked handler through debouncing click listeners. Those
 * clickable views are also kept in this object's own fields so that unbind can detach their
 * listeners. The constructor must run before unbind, and unbind may run only once; a second call
 * throws.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syraren.common.view.SWTImageView;
import com.syraren.mcy.patriarch.R;

public class ChildrenDataActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled here; unbind sets it to null, which is how a second unbind
     * is detected.
     */
    private ChildrenDataActivity target;

    /**
     * Each View field below holds a view that got a click listener and is kept only so unbind can
     * clear that listener; four of them (height, weight, health tag and birthday rows) are also
     * given to the activity as RelativeLayout fields.
     */
    private View heightRow;

    private View weightRow;

    private View healthTagRow;

    private View birthdayRow;

    private View avatarRow;

    private View nameRow;

    private View sexRow;

    private View schoolRow;

    private View classRow;

    private View teacherRow;

    private View schoolDietRow;

    private View invitationButton;

    private View nicknameRow;

    private View bloodRow;

    private View peoplesRow;

    private View religionsRow;

    private View relationRow;

    private View qrCodeRow;

    /**
     * Every lookup is required: ButterKnife's findRequiredView throws IllegalStateException naming
     * the quoted field or method when the id is absent from source, so a layout missing any of
     * these ids fails here rather than with a later NullPointerException in the activity.
     */
    public ChildrenDataActivity_ViewBinding(ChildrenDataActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType also casts the found view; the quoted text is used only in error
        // messages, and a view of the wrong class fails with an exception naming that field.
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", SWTImageView.class);
        target.tvRealname = Utils.findRequiredViewAsType(source, R.id.tvRealname, "field 'tvRealname'", TextView.class);
        target.tvRelation = Utils.findRequiredViewAsType(source, R.id.tvRelation, "field 'tvRelation'", TextView.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", TextView.class);
        target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tvBirthday, "field 'tvBirthday'", TextView.class);
        target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tvHeight, "field 'tvHeight'", TextView.class);
        target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tvWeight, "field 'tvWeight'", TextView.class);
        target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tvSchool, "field 'tvSchool'", TextView.class);
        target.tvClass = Utils.findRequiredViewAsType(source, R.id.tvClass, "field 'tvClass'", TextView.class);
        target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tvTeacher, "field 'tvTeacher'", TextView.class);
        target.tvSchoolDiet = Utils
                .findRequiredViewAsType(source, R.id.tvSchoolDiet, "field 'tvSchoolDiet'", TextView.class);
        target.tvBlood = Utils.findRequiredViewAsType(source, R.id.tvBlood, "field 'tvBlood'", TextView.class);
        target.llBloodItems = Utils
                .findRequiredViewAsType(source, R.id.llBloodItems, "field 'llBloodItems'", LinearLayout.class);
        target.llSchoolItems = Utils
                .findRequiredViewAsType(source, R.id.llSchoolItems, "field 'llSchoolItems'", LinearLayout.class);
        target.llSchoolItems2 = Utils
                .findRequiredViewAsType(source, R.id.llSchoolItems2, "field 'llSchoolItems2'", LinearLayout.class);
        // Reused holder for views that need a listener; each block below finds the view once,
        // casts it into the activity when it also has a field, records it in this binding, then
        // attaches the listener.
        View view;
        // The description names both the field and the method because this one view serves both;
        // castView checks that it is a RelativeLayout before the activity gets it.
        view = Utils.findRequiredView(source, R.id.rlHeight, "field 'rlHeight' and method 'onViewClicked'");
        target.rlHeight = Utils.castView(view, R.id.rlHeight, "field 'rlHeight'", RelativeLayout.class);
        heightRow = view;
        // The listener forwards the tapped view to onViewClicked, so the activity tells rows apart
        // by id; ButterKnife's DebouncingOnClickListener drops further taps until the main thread
        // runs the re-enable it posts after each accepted tap, so a fast double tap triggers the
        // action once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlWeight, "field 'rlWeight' and method 'onViewClicked'");
        target.rlWeight = Utils.castView(view, R.id.rlWeight, "field 'rlWeight'", RelativeLayout.class);
        weightRow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlHealthTag, "field 'rlHealthTag' and method 'onViewClicked'");
        target.rlHealthTag = Utils
                .castView(view, R.id.rlHealthTag, "field 'rlHealthTag'", RelativeLayout.class);
        healthTagRow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlBirthday, "field 'rlBirthday' and method 'onViewClicked'");
        target.rlBirthday = Utils
                .castView(view, R.id.rlBirthday, "field 'rlBirthday'", RelativeLayout.class);
        birthdayRow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Divider views are bound as plain View with no cast, so any view class with these ids is
        // accepted.
        target.viewHeightLine = Utils.findRequiredView(source, R.id.viewHeightLine, "field 'viewHeightLine'");
        target.viewWeightLine = Utils.findRequiredView(source, R.id.viewWeightLine, "field 'viewWeightLine'");
        target.tvPeoples = Utils.findRequiredViewAsType(source, R.id.tvPeoples, "field 'tvPeoples'", TextView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tvNickname, "field 'tvNickname'", TextView.class);
        target.tvReligions = Utils.findRequiredViewAsType(source, R.id.tvReligions, "field 'tvReligions'", TextView.class);
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        // From here on the rows get only a listener: the description names just the method and the
        // activity has no field for them, so it can reach them only through the view passed to
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.rlAvatar, "method 'onViewClicked'");
        avatarRow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlName, "method 'onViewClicked'");
        nameRow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlSex, "method 'onViewClicked'");
        sexRow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlSchool, "method 'onViewClicked'");
        schoolRow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlClass, "method 'onViewClicked'");
        classRow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlTeacher, "method 'onViewClicked'");
        teacherRow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlSchoolDiet, "method 'onViewClicked'");
        schoolDietRow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The invitation button shares the same onViewClicked handler as the rows and is told
        // apart only by its id.
        view = Utils.findRequiredView(source, R.id.btnInvitation, "method 'onViewClicked'");
        invitationButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlNickname, "method 'onViewClicked'");
        nicknameRow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlBlood, "method 'onViewClicked'");
        bloodRow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlPeoples, "method 'onViewClicked'");
        peoplesRow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlReligions, "method 'onViewClicked'");
        religionsRow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlRelation, "method 'onViewClicked'");
        relationRow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlQrCode, "method 'onViewClicked'");
        qrCodeRow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Clears the target reference first so a repeated call throws, nulls every activity field set
     * in the constructor so the activity stops holding these views, then removes each click
     * listener so the views no longer hold listeners that call into the activity.
     */
    @Override
    public final void unbind() {
        // A local copy is needed because this.target is cleared before the activity's fields are
        // nulled through it.
        ChildrenDataActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this before the field resets means any later call reports the bindings as
        // already cleared.
        this.target = null;

        target.ivAvatar = null;
        target.tvRealname = null;
        target.tvRelation = null;
        target.tvSex = null;
        target.tvBirthday = null;
        target.tvHeight = null;
        target.tvWeight = null;
        target.tvSchool = null;
        target.tvClass = null;
        target.tvTeacher = null;
        target.tvSchoolDiet = null;
        target.tvBlood = null;
        target.llBloodItems = null;
        target.llSchoolItems = null;
        target.llSchoolItems2 = null;
        target.rlHeight = null;
        target.rlWeight = null;
        target.rlHealthTag = null;
        target.rlBirthday = null;
        target.viewHeightLine = null;
        target.viewWeightLine = null;
        target.tvPeoples = null;
        target.tvNickname = null;
        target.tvReligions = null;
        target.line = null;

        // Listener removal relies on the constructor having filled every row field; they stay
        // non-null from construction until this first unbind, which then sets each to null.
        heightRow.setOnClickListener(null);
        heightRow = null;
        weightRow.setOnClickListener(null);
        weightRow = null;
        healthTagRow.setOnClickListener(null);
        healthTagRow = null;
        birthdayRow.setOnClickListener(null);
        birthdayRow = null;
        avatarRow.setOnClickListener(null);
        avatarRow = null;
        nameRow.setOnClickListener(null);
        nameRow = null;
        sexRow.setOnClickListener(null);
        sexRow = null;
        schoolRow.setOnClickListener(null);
        schoolRow = null;
        classRow.setOnClickListener(null);
        classRow = null;
        teacherRow.setOnClickListener(null);
        teacherRow = null;
        schoolDietRow.setOnClickListener(null);
        schoolDietRow = null;
        invitationButton.setOnClickListener(null);
        invitationButton = null;
        nicknameRow.setOnClickListener(null);
        nicknameRow = null;
        bloodRow.setOnClickListener(null);
        bloodRow = null;
        peoplesRow.setOnClickListener(null);
        peoplesRow = null;
        religionsRow.setOnClickListener(null);
        religionsRow = null;
        relationRow.setOnClickListener(null);
        relationRow = null;
        qrCodeRow.setOnClickListener(null);
        qrCodeRow = null;
    }
}
