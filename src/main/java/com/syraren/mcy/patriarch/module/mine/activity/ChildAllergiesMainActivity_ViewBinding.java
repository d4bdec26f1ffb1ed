/*
 * Binds ChildAllergiesMainActivity's text, image and tag-layout fields by id and sends clicks on
 * both allergy edit icons to the activity's onClick. The food edit icon is both a field and a
 * click source, while the medicine edit icon is only a click source. Each icon is kept in its own
 * field here so that unbind can detach it. unbind nulls every activity field, removes both
 * listeners, and throws if it is called twice.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.module.common.widget.flowlayout.TagFlowLayout;

public class ChildAllergiesMainActivity_ViewBinding implements Unbinder {
    private ChildAllergiesMainActivity target;
    /**
     * Held only so that unbind can clear the listeners, since the activity has no field for the
     * medicine icon.
     */
    private View editFoodView;
    private View editMedicineView;

    public ChildAllergiesMainActivity_ViewBinding(final ChildAllergiesMainActivity target, View source) {
        this.target = target;
        target.tvChildName = Utils.findRequiredViewAsType(source, R.id.tvChildName, "field 'tvChildName'", TextView.class);
        target.tvChildSex = Utils.findRequiredViewAsType(source, R.id.tvChildSex, "field 'tvChildSex'", TextView.class);
        target.tvChildAge = Utils.findRequiredViewAsType(source, R.id.tvChildAge, "field 'tvChildAge'", TextView.class);
        target.tvChildType = Utils.findRequiredViewAsType(source, R.id.tvChildType, "field 'tvChildType'", TextView.class);
        target.tvChildPhysical = Utils.findRequiredViewAsType(source, R.id.tvChildPhysical, "field 'tvChildPhysical'", TextView.class);
        target.imgChildTypeIc = Utils.findRequiredViewAsType(source, R.id.imgChildTypeIc, "field 'imgChildTypeIc'", ImageView.class);
        // The description names both the field and the method, so a failed lookup reports every
        // binding that depends on this id.
        View foodEditView = Utils.findRequiredView(source, R.id.imgAllergyEdit1, "field 'imgAllergyEdit1' and method 'onClick'");
        // One lookup serves both the field and the listener. castView checks that this same view
        // is an ImageView before assigning it.
        target.imgAllergyEdit1 = Utils.castView(foodEditView, R.id.imgAllergyEdit1, "field 'imgAllergyEdit1'", ImageView.class);
        this.editFoodView = foodEditView;
        foodEditView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The clicked view is passed through so that onClick can tell the two icons apart
                // by id.
                target.onClick(clickedView);
            }
        });
        target.rvPhysical = Utils.findRequiredViewAsType(source, R.id.rvPhysical, "field 'rvPhysical'", TagFlowLayout.class);
        target.tvAllergyType = Utils.findRequiredViewAsType(source, R.id.tvAllergyType, "field 'tvAllergyType'", TextView.class);
        target.rvAllergy = Utils.findRequiredViewAsType(source, R.id.rvAllergy, "field 'rvAllergy'", TagFlowLayout.class);
        View medicineEditView = Utils.findRequiredView(source, R.id.imgAllergyEdit2, "method 'onClick'");
        this.editMedicineView = medicineEditView;
        // Both listeners are debounced, so a rapid double tap on an icon opens the tag list once.
        medicineEditView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public final void unbind() {
        ChildAllergiesMainActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.tvChildName = null;
            target.tvChildSex = null;
            target.tvChildAge = null;
            target.tvChildType = null;
            target.tvChildPhysical = null;
            target.imgChildTypeIc = null;
            target.imgAllergyEdit1 = null;
            target.rvPhysical = null;
            target.tvAllergyType = null;
            target.rvAllergy = null;
            // Removing the listeners drops their captured reference to the activity, which the
            // views would otherwise keep.
            this.editFoodView.setOnClickListener(null);
            this.editFoodView = null;
            this.editMedicineView.setOnClickListener(null);
            this.editMedicineView = null;
        }
    }
}
