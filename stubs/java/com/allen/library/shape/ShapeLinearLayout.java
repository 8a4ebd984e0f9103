// Stand-in for SuperTextView's shape views (com.allen.library, not served): a LinearLayout with a shape background.
package com.allen.library.shape;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.allen.library.helper.ShapeBuilder;

public class ShapeLinearLayout extends LinearLayout {
    private final ShapeBuilder shapeBuilder = new ShapeBuilder();

    public ShapeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (shapeBuilder.init(this, attrs)) shapeBuilder.into(this);
    }

    public ShapeBuilder getShapeBuilder() { return shapeBuilder; }
}
