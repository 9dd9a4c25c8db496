/*
 * A RelativeLayout that makes itself square by measuring itself and its children with the width
 * spec passed in place of the height spec.
 */
package com.wordpress.brarora.bhutanesebirds.custom_layouts;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareLayout extends RelativeLayout {
    public SquareLayout(Context context) {
        super(context);
    }

    public SquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public SquareLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SquareLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Passing the width spec twice makes the height obey the same constraint as the width. For
     * example, an exact 400 px width yields a 400 px height, whatever height the parent asked for.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //Square Layout
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
