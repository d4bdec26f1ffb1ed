/*
 * Looks up the fragment's web view and progress bar in a given root view and stores them in the
 * fragment's fields. unbind clears those fields again so the views can be released, and a binding
 * can be unbound only once.
 */
package com.syraren.mcy.patriarch.module.common.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syraren.mcy.patriarch.R;

public class LoadHTMLFragment_ViewBinding implements Unbinder {
    private LoadHTMLFragment target;

    public LoadHTMLFragment_ViewBinding(LoadHTMLFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or the view has another type, so the
        // layout must contain both views.
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public final void unbind() {
        LoadHTMLFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.progressBar = null;
    }
}
