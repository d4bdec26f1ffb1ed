/*
 * Binds AdviseActivity's advice input, input counter, picture grid and photo counter from the
 * given root view, and clears them in unbind. The constructor throws if any view is missing or has
 * another type. A second unbind throws because the target has already been cleared.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syraren.mcy.patriarch.R;
import com.syraren.photomanager.view.UploadGridView;

public class AdviseActivity_ViewBinding implements Unbinder {
    private AdviseActivity target;

    public AdviseActivity_ViewBinding(AdviseActivity target, View source) {
        this.target = target;

        target.etAdvise = Utils.findRequiredViewAsType(source, R.id.etAdvise, "field 'etAdvise'", EditText.class);
        target.tvInputCount = Utils.findRequiredViewAsType(source, R.id.tvInputCount, "field 'tvInputCount'", TextView.class);
        target.gvPicture = Utils.findRequiredViewAsType(source, R.id.gvPicture, "field 'gvPicture'", UploadGridView.class);
        target.tvPhotoCount = Utils.findRequiredViewAsType(source, R.id.tvPhotoCount, "field 'tvPhotoCount'", TextView.class);
    }

    @Override
    public final void unbind() {
        AdviseActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields makes any later unbind fail at the check above instead
        // of clearing again.
        this.target = null;

        target.etAdvise = null;
        target.tvInputCount = null;
        target.gvPicture = null;
        target.tvPhotoCount = null;
    }
}
