// Stand-in for SuperTextView's shape builder (com.allen.library, not served): a view's background drawn as a GradientDrawable.
package com.allen.library.helper;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

public class ShapeBuilder {
    /**
     * Only these two attributes are read from a layout; the library's ShapeBuilder also reads
     * stroke, gradient and other shape attributes.
     */
    private static final String[] ATTRS = {"shapeSolidColor", "shapeCornersRadius"};
    private Integer solidColor, strokeColor, gradientStartColor, gradientEndColor;
    private int strokeWidth;
    private float cornersRadius;

    /** Reads the shape attributes (app:shapeSolidColor, app:shapeCornersRadius) of a view's layout; true when it has any. */
    public boolean init(View view, AttributeSet attrs) {
        boolean found = false;
        Context context = view.getContext();
        for (String name : ATTRS) {
            int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
            if (id == 0) continue;
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{id});
            if (a.hasValue(0)) {
                found = true;
                if (name.equals("shapeSolidColor")) solidColor = a.getColor(0, 0);
                else cornersRadius = a.getDimension(0, 0);
            }
            a.recycle();
        }
        return found;
    }

    public ShapeBuilder setShapeSolidColor(int color) { solidColor = color; return this; }

    public ShapeBuilder setShapeStrokeColor(int color) { strokeColor = color; return this; }

    public ShapeBuilder setShapeStrokeWidth(int width) { strokeWidth = width; return this; }

    public ShapeBuilder setShapeGradientStartColor(int color) { gradientStartColor = color; return this; }

    public ShapeBuilder setShapeGradientEndColor(int color) { gradientEndColor = color; return this; }

    /** Draws the shape as [view]'s background; start and end colours, when set, make a left-to-right gradient. */
    public void into(View view) {
        if (view == null) return;
        GradientDrawable drawable = new GradientDrawable();
        if (gradientStartColor != null || gradientEndColor != null) {
            int start = gradientStartColor != null ? gradientStartColor : gradientEndColor;
            int end = gradientEndColor != null ? gradientEndColor : gradientStartColor;
            drawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            drawable.setColors(new int[]{start, end});
        } else if (solidColor != null) {
            drawable.setColor(solidColor);
        }
        if (strokeWidth > 0 && strokeColor != null) drawable.setStroke(strokeWidth, strokeColor);
        drawable.setCornerRadius(cornersRadius);
        view.setBackground(drawable);
    }
}
