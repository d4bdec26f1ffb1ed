/*
 * Binds EvaluationWebActivity's WebView and progress bar fields to views found by id in a root
 * view, and nulls them on unbind.
 */
package com.syraren.mcy.patriarch.module.home.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syraren.mcy.patriarch.R;

public class EvaluationWebActivity_ViewBinding implements Unbinder {
    private EvaluationWebActivity target;

    public EvaluationWebActivity_ViewBinding(EvaluationWebActivity target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing or the view has a different type.
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public final void unbind() {
        EvaluationWebActivity target = this.target;
        // Calling unbind again throws, since the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.progressBar = null;
    }
}
