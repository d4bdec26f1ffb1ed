/*
 * A TextView whose setTextSize converts the size from sp to pixels and writes it straight to the
 * text paint. The change is skipped when the pixel size is already the same.
 */
package com.syraren.geo.widget.wheelview;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.widget.TextView;

public class WheelTextView extends TextView {

    public WheelTextView(Context context) {
        super(context);
    }

    @Override
    public void setTextSize(float size) {
        Context c = getContext();
        Resources r;

        // Falls back to system resources when there is no context.
        if (c == null) {
            r = Resources.getSystem();
        } else {
            r = c.getResources();
        }
        // For example, 16 sp with a scale factor of 2 gives 32 px.
        size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, r.getDisplayMetrics());
        if (size != getPaint().getTextSize()) {
            getPaint().setTextSize(size);
            // Only the paint changes and no layout pass is requested; a redraw is asked for only
            // once a text layout exists.
            if (getLayout() != null) {
                invalidate();
            }
        }
    }

}
