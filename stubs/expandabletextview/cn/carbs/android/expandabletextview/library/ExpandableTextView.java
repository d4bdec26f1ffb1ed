/*
 * Stand-in for ExpandableTextView (cn.carbs.android).
 * Own code written from the app's calls; holds only the members the app uses.
 */
package cn.carbs.android.expandabletextview.library;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * A text that, when longer than three lines, shows its first three lines with a "展开" hint; a tap
 * shows the whole text with a "收起" hint, and the next tap shrinks it again. The listener hears of
 * each change.
 */
public class ExpandableTextView extends TextView {

    public static final int STATE_SHRINK = 0;
    public static final int STATE_EXPAND = 1;

    private static final int MAX_LINES_ON_SHRINK = 3;
    private static final String ELLIPSIS = "…";
    private static final String HINT_EXPAND = " 展开";
    private static final String HINT_SHRINK = " 收起";
    private static final int HINT_COLOR = 0xFF0288CE;

    private CharSequence origText = "";
    private int futureTextViewWidth;
    private int expandState = STATE_SHRINK;
    private boolean expandable;
    private OnExpandListener onExpandListener;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
    }

    public void setExpandListener(OnExpandListener listener) {
        this.onExpandListener = listener;
    }

    public int getExpandState() {
        return expandState;
    }

    /**
     * For a recycled row: the text, the width the view will have (0 if not known yet) and the
     * state to show it in.
     */
    public void updateForRecyclerView(CharSequence text, int futureTextViewWidth, int expandState) {
        this.origText = text == null ? "" : text;
        this.futureTextViewWidth = futureTextViewWidth;
        this.expandState = expandState;
        render();
    }

    private void toggle() {
        if (!expandable) {
            return;
        }
        expandState = expandState == STATE_EXPAND ? STATE_SHRINK : STATE_EXPAND;
        render();
        if (onExpandListener != null) {
            if (expandState == STATE_EXPAND) {
                onExpandListener.onExpand(this);
            } else {
                onExpandListener.onShrink(this);
            }
        }
    }

    private void render() {
        int width = (futureTextViewWidth > 0 ? futureTextViewWidth : getWidth()) - getPaddingLeft() - getPaddingRight();
        if (width <= 0) {
            // The width is known after layout; the text is shown whole until then.
            expandable = false;
            setText(origText);
            post(new Runnable() {
                @Override
                public void run() {
                    if (getWidth() > 0) {
                        render();
                    }
                }
            });
            return;
        }
        StaticLayout layout = new StaticLayout(origText, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
        expandable = layout.getLineCount() > MAX_LINES_ON_SHRINK;
        if (!expandable) {
            setText(origText);
            return;
        }
        SpannableStringBuilder text = new SpannableStringBuilder();
        String hint;
        if (expandState == STATE_EXPAND) {
            text.append(origText);
            hint = HINT_SHRINK;
        } else {
            // Room is made at the end of the last shown line for the ellipsis and the hint.
            int end = layout.getLineEnd(MAX_LINES_ON_SHRINK - 1) - ELLIPSIS.length() - HINT_EXPAND.length() - 1;
            CharSequence shown = origText.subSequence(0, Math.max(0, end));
            text.append(shown).append(ELLIPSIS);
            hint = HINT_EXPAND;
        }
        int start = text.length();
        text.append(hint);
        text.setSpan(new ForegroundColorSpan(HINT_COLOR), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(text);
    }

    public interface OnExpandListener {

        void onExpand(ExpandableTextView view);

        void onShrink(ExpandableTextView view);
    }
}
