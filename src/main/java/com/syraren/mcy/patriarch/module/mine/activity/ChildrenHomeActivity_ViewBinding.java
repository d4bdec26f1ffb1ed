/*
 * Binds the child home screen's views into a ChildrenHomeActivity and releases them later. The
 * constructor looks up nine required views by id and stores them in the activity's fields, then
 * attaches debouncing click listeners to six rows that all call the activity's onClick, which
 * branches on the view id. Those rows are kept only in this object so unbind can detach their
 * listeners. unbind clears the activity's fields and the listeners and may run only once.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syraren.common.view.SWTImageView;
import com.syraren.mcy.patriarch.R;

public class ChildrenHomeActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks a binding already released.
     */
    private ChildrenHomeActivity target;

    /**
     * This and the next five fields hold the clicked rows only so unbind can remove their
     * listeners; the activity has no field for them.
     */
    private View backRow;

    private View childDataRow;

    private View healthArchivesRow;

    private View subscriptionRow;

    private View growAlbumRow;

    private View familyGroupRow;

    /**
     * Each lookup throws IllegalStateException naming the quoted field or method when the id is
     * missing from source, or for typed lookups has the wrong view class, so a layout mismatch
     * fails at bind time.
     */
    public ChildrenHomeActivity_ViewBinding(ChildrenHomeActivity target, View source) {
        this.target = target;

        target.tvChildTop = Utils.findRequiredViewAsType(source, R.id.tvChildTop, "field 'tvChildTop'", TextView.class);
        target.imgTeacherPortrait = Utils
                .findRequiredViewAsType(source, R.id.imgTeacherPortrait, "field 'imgTeacherPortrait'",
                        SWTImageView.class);
        // llPortrait is stored in the activity but gets no listener here.
        target.llPortrait = Utils
                .findRequiredViewAsType(source, R.id.llPortrait, "field 'llPortrait'", LinearLayout.class);
        target.imgGenderIc = Utils
                .findRequiredViewAsType(source, R.id.imgGenderIc, "field 'imgGenderIc'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.tvAge, "field 'tvAge'", TextView.class);
        target.tvChildSchool = Utils
                .findRequiredViewAsType(source, R.id.tvChildSchool, "field 'tvChildSchool'", TextView.class);
        target.imgVIPIc = Utils.findRequiredViewAsType(source, R.id.imgVIPIc, "field 'imgVIPIc'", ImageView.class);
        target.tvChildClass = Utils
                .findRequiredViewAsType(source, R.id.tvChildClass, "field 'tvChildClass'", TextView.class);
        View view;
        // Each of the six rows follows one pattern: find it, remember it for unbind, then forward
        // debounced taps to onClick; these ids must match the cases in the activity's switch, or a
        // tap reaches onClick and matches nothing.
        view = Utils.findRequiredView(source, R.id.llBack, "method 'onClick'");
        backRow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.llChildData, "method 'onClick'");
        childDataRow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.llHealthArchives, "method 'onClick'");
        healthArchivesRow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.llSubscriptionService, "method 'onClick'");
        subscriptionRow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.llGrowAlbum, "method 'onClick'");
        growAlbumRow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.llFamilyGroup, "method 'onClick'");
        familyGroupRow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Nulls the target first so a repeated call throws, then clears the nine view fields in the
     * activity and finally the six listeners.
     */
    @Override
    public final void unbind() {
        ChildrenHomeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvChildTop = null;
        target.imgTeacherPortrait = null;
        target.llPortrait = null;
        target.imgGenderIc = null;
        target.tvName = null;
        target.tvAge = null;
        target.tvChildSchool = null;
        target.imgVIPIc = null;
        target.tvChildClass = null;

        // Removing listeners drops the references from the row views to the activity, whose
        // onClick each listener calls.
        backRow.setOnClickListener(null);
        backRow = null;
        childDataRow.setOnClickListener(null);
        childDataRow = null;
        healthArchivesRow.setOnClickListener(null);
        healthArchivesRow = null;
        subscriptionRow.setOnClickListener(null);
        subscriptionRow = null;
        growAlbumRow.setOnClickListener(null);
        growAlbumRow = null;
        familyGroupRow.setOnClickListener(null);
        familyGroupRow = null;
    }
}
