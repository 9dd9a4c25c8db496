/*
 * An image view that always measures as a square, taking its height from the width that the normal
 * measure pass produced.
 */
package com.wordpress.brarora.bhutanesebirds.custom_layouts;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SquareImageView extends AppCompatImageView {
    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // The standard measurement runs first so that getMeasuredWidth holds the width chosen from
        // the spec. The height is then overridden with that same value.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //noinspection SuspiciousNameCombination
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
