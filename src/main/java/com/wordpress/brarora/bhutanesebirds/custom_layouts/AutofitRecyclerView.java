/*
 * Lays out children in a grid whose column count follows the view's measured width. A column width
 * can be read from the android:columnWidth XML attribute. Construction installs a one-column
 * GridLayoutManager, and each measure pass divides the width by the column width and updates that
 * manager's span count.
 */
package com.wordpress.brarora.bhutanesebirds.custom_layouts;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class AutofitRecyclerView extends RecyclerView {

    private GridLayoutManager manager;
    /**
     * A value of -1 means no column width was given, and onMeasure then leaves the span count at
     * its initial 1.
     */
    private int columnWidth = -1;

    public AutofitRecyclerView(Context context)
    {
        super(context);
        init(context, null);
    }
    public AutofitRecyclerView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context, attrs);
    }
    public AutofitRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);

        init(context, attrs);

    }

    private void init(Context context, AttributeSet attribute_set) {

        if(attribute_set != null) {

            int[] attrsArray = { android.R.attr.columnWidth };
            TypedArray array = context.obtainStyledAttributes(attribute_set, attrsArray);
            // getDimensionPixelSize falls back to -1 when the attribute is absent. recycle() must
            // come after the value is read, because it hands the TypedArray back for reuse.
            columnWidth = array.getDimensionPixelSize(0, -1);
            array.recycle();

        }

        manager = new GridLayoutManager(getContext(), 1);
        setLayoutManager(manager);

    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec)
    {
        super.onMeasure(widthSpec, heightSpec);

        if (columnWidth > 0)
        {
            // Integer division rounds down, and Math.max keeps at least one column when the view
            // is narrower than a column. For example, 1080 px / 300 px gives 3 columns, while 200
            // px / 300 px gives 0, which becomes 1.
            int spanCount = Math.max(1, getMeasuredWidth() / columnWidth);
            manager.setSpanCount(spanCount);
        }

    }

}
