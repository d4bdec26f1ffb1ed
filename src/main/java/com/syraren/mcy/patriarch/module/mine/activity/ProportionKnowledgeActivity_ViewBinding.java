/*
 * Binds the single WebView of ProportionKnowledgeActivity from its layout and clears that field
 * again on unbind. Unbind may run once; after it the target is null and a further call throws.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syraren.mcy.patriarch.R;

public class ProportionKnowledgeActivity_ViewBinding implements Unbinder {
    private ProportionKnowledgeActivity target;

    public ProportionKnowledgeActivity_ViewBinding(ProportionKnowledgeActivity target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    }

    @Override
    public final void unbind() {
        ProportionKnowledgeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
    }
}
