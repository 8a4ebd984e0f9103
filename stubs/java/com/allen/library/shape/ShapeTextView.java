// Stand-in for SuperTextView's shape views (com.allen.library, not served): a TextView with a shape background.
package com.allen.library.shape;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.allen.library.helper.ShapeBuilder;

public class ShapeTextView extends AppCompatTextView {
    private final ShapeBuilder shapeBuilder = new ShapeBuilder();

    public ShapeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (shapeBuilder.init(this, attrs)) shapeBuilder.into(this);
    }

    public ShapeBuilder getShapeBuilder() { return shapeBuilder; }
}
