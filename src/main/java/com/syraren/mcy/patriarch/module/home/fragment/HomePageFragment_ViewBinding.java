/*
 * Connects a HomePageFragment to the views of its inflated layout and disconnects it again. The
 * constructor looks up each view by id in source and stores typed views into the fragment's
 * fields. It gives fourteen views a debounced click listener that forwards to the fragment's
 * onViewClicked. Seven of those clicked views are also stored on the fragment, and the other seven
 * are kept only here. unbind undoes all of this once: it clears the fragment's fields, removes
 * every listener and drops the saved views.
 */
package com.syraren.mcy.patriarch.module.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.module.common.widget.AvatarGallery;

public class HomePageFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment; unbind sets it to null, which is how a second unbind call is detected.
     */
    private HomePageFragment target;

    /**
     * Each view field keeps a clicked view so unbind can remove its listener later. Seven of these
     * views have no field on the fragment, so these fields are the only way to reach them.
     */
    private View viewIvAddChildren;

    private View viewLlHeight;

    private View viewLlWeight;

    private View viewLlFlagBar;

    private View viewLlMBI;

    private View viewIconWork;

    private View viewIvTask;

    private View viewIconAppraisal;

    private View viewIconTag;

    private View viewIconDiet;

    private View viewIconDynamics;

    private View viewIconMessage;

    private View viewIconMorningCheck;

    private View viewLlRecipeRecommend;

    /**
     * source must contain every id looked up here. A missing id or a view of the wrong type makes
     * Utils throw IllegalStateException, so the layout and this class must change together.
     */
    public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
        this.target = target;

        // Reused for each view that needs both a field and a listener, before it is saved in its
        // own view field.
        View view;
        // The quoted text describes the binding and appears in the exception message when a lookup
        // fails. If any lookup throws, the fields and listeners set before it stay in place, and
        // no binding object is returned to call unbind on.
        target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tvNotice, "field 'tvNotice'", TextView.class);
        target.galleryAvatar = Utils.findRequiredViewAsType(source, R.id.galleryAvatar, "field 'galleryAvatar'", AvatarGallery.class);
        // Looking up and casting are separate steps here because the untyped view is also kept for
        // the listener and for unbind.
        view = Utils.findRequiredView(source, R.id.ivAddChildren, "field 'ivAddChildren' and method 'onViewClicked'");
        target.ivAddChildren = Utils.castView(view, R.id.ivAddChildren, "field 'ivAddChildren'", ImageView.class);
        viewIvAddChildren = view;
        // The anonymous listener captures target, so the view holds a reference to the fragment
        // until unbind removes the listener. DebouncingOnClickListener ignores a click that comes
        // before the reset it posts after the previous click, so a fast double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickView) {
                // All fourteen listeners call this same method and pass the view that was clicked.
                target.onViewClicked(clickView);
            }
        });
        target.ivChildSex = Utils.findRequiredViewAsType(source, R.id.ivChildSex, "field 'ivChildSex'", ImageView.class);
        target.tvChildName = Utils.findRequiredViewAsType(source, R.id.tvChildName, "field 'tvChildName'", TextView.class);
        target.tvChildAge = Utils.findRequiredViewAsType(source, R.id.tvChildAge, "field 'tvChildAge'", TextView.class);
        target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tvHeight, "field 'tvHeight'", TextView.class);
        target.imgHeightCaution = Utils.findRequiredViewAsType(source, R.id.imgHeightCaution, "field 'imgHeightCaution'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.llHeight, "field 'llHeight' and method 'onViewClicked'");
        target.llHeight = Utils.castView(view, R.id.llHeight, "field 'llHeight'", LinearLayout.class);
        viewLlHeight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tvWeight, "field 'tvWeight'", TextView.class);
        target.imgWeightCaution = Utils.findRequiredViewAsType(source, R.id.imgWeightCaution, "field 'imgWeightCaution'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.llWeight, "field 'llWeight' and method 'onViewClicked'");
        target.llWeight = Utils.castView(view, R.id.llWeight, "field 'llWeight'", LinearLayout.class);
        viewLlWeight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        view = Utils.findRequiredView(source, R.id.llFlagBar, "field 'llFlagBar' and method 'onViewClicked'");
        target.llFlagBar = Utils.castView(view, R.id.llFlagBar, "field 'llFlagBar'", LinearLayout.class);
        viewLlFlagBar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        target.tvBMIText = Utils.findRequiredViewAsType(source, R.id.tvBMIText, "field 'tvBMIText'", TextView.class);
        target.tvMBIType = Utils.findRequiredViewAsType(source, R.id.tvMBIType, "field 'tvMBIType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llMBI, "field 'llMBI' and method 'onViewClicked'");
        target.llMBI = Utils.castView(view, R.id.llMBI, "field 'llMBI'", LinearLayout.class);
        viewLlMBI = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        // Views with no click handling are looked up and cast in one step and are not kept here.
        target.llHeightCount = Utils.findRequiredViewAsType(source, R.id.llHeightCount, "field 'llHeightCount'", LinearLayout.class);
        target.llWeightCount = Utils.findRequiredViewAsType(source, R.id.llWeightCount, "field 'llWeightCount'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iconWork, "field 'iconWork' and method 'onViewClicked'");
        target.iconWork = Utils.castView(view, R.id.iconWork, "field 'iconWork'", LinearLayout.class);
        viewIconWork = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        target.imgAddHeight = Utils.findRequiredViewAsType(source, R.id.imgAddHeight, "field 'imgAddHeight'", ImageView.class);
        target.imgAddWeight = Utils.findRequiredViewAsType(source, R.id.imgAddWeight, "field 'imgAddWeight'", ImageView.class);
        target.imgHintBMI = Utils.findRequiredViewAsType(source, R.id.imgHintBMI, "field 'imgHintBMI'", ImageView.class);
        target.tvDynamicsDot = Utils.findRequiredViewAsType(source, R.id.tvDynamicsDot, "field 'tvDynamicsDot'", TextView.class);
        target.tvMsgDot = Utils.findRequiredViewAsType(source, R.id.tvMsgDot, "field 'tvMsgDot'", TextView.class);
        target.tvWorkDot = Utils.findRequiredViewAsType(source, R.id.tvWorkDot, "field 'tvWorkDot'", TextView.class);
        target.tvTaskDot = Utils.findRequiredViewAsType(source, R.id.tvTaskDot, "field 'tvTaskDot'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iconMorningCheck, "field 'iconMorningCheck' and method 'onViewClicked'");
        target.iconMorningCheck = Utils.castView(view, R.id.iconMorningCheck, "field 'iconMorningCheck'", LinearLayout.class);
        viewIconMorningCheck = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        // From here on, views get only a listener: the fragment has no field for them, and the
        // description names just the method.
        view = Utils.findRequiredView(source, R.id.ivTask, "method 'onViewClicked'");
        viewIvTask = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iconAppraisal, "method 'onViewClicked'");
        viewIconAppraisal = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iconTag, "method 'onViewClicked'");
        viewIconTag = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iconDiet, "method 'onViewClicked'");
        viewIconDiet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iconDynamics, "method 'onViewClicked'");
        viewIconDynamics = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iconMessage, "method 'onViewClicked'");
        viewIconMessage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        view = Utils.findRequiredView(source, R.id.llRecipeRecommend, "method 'onViewClicked'");
        viewLlRecipeRecommend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
    }

    /**
     * Call this only once, after the views are no longer used; a second call throws.
     */
    @Override
    public final void unbind() {
        // Copies target to a local before clearing the field, so the rest of the method can still
        // null the fragment's views.
        HomePageFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before any other step, so any later call reports the bindings as already
        // cleared.
        this.target = null;

        // Nulls every view field the constructor set, 27 in all, so the fragment keeps no views
        // once its layout is gone.
        target.tvNotice = null;
        target.galleryAvatar = null;
        target.ivAddChildren = null;
        target.ivChildSex = null;
        target.tvChildName = null;
        target.tvChildAge = null;
        target.tvHeight = null;
        target.imgHeightCaution = null;
        target.llHeight = null;
        target.tvWeight = null;
        target.imgWeightCaution = null;
        target.llWeight = null;
        target.llFlagBar = null;
        target.tvBMIText = null;
        target.tvMBIType = null;
        target.llMBI = null;
        target.llHeightCount = null;
        target.llWeightCount = null;
        target.iconWork = null;
        target.imgAddHeight = null;
        target.imgAddWeight = null;
        target.imgHintBMI = null;
        target.tvDynamicsDot = null;
        target.tvMsgDot = null;
        target.tvWorkDot = null;
        target.tvTaskDot = null;
        target.iconMorningCheck = null;

        // Removing each listener drops the captured fragment reference from the view. The view
        // field is cleared only afterwards, because for the click-only views it is the only path
        // to them.
        viewIvAddChildren.setOnClickListener(null);
        viewIvAddChildren = null;
        viewLlHeight.setOnClickListener(null);
        viewLlHeight = null;
        viewLlWeight.setOnClickListener(null);
        viewLlWeight = null;
        viewLlFlagBar.setOnClickListener(null);
        viewLlFlagBar = null;
        viewLlMBI.setOnClickListener(null);
        viewLlMBI = null;
        viewIconWork.setOnClickListener(null);
        viewIconWork = null;
        viewIconMorningCheck.setOnClickListener(null);
        viewIconMorningCheck = null;
        viewIvTask.setOnClickListener(null);
        viewIvTask = null;
        viewIconAppraisal.setOnClickListener(null);
        viewIconAppraisal = null;
        viewIconTag.setOnClickListener(null);
        viewIconTag = null;
        viewIconDiet.setOnClickListener(null);
        viewIconDiet = null;
        viewIconDynamics.setOnClickListener(null);
        viewIconDynamics = null;
        viewIconMessage.setOnClickListener(null);
        viewIconMessage = null;
        viewLlRecipeRecommend.setOnClickListener(null);
        viewLlRecipeRecommend = null;
    }
}
