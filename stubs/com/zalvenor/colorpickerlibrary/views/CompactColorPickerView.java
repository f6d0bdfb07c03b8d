// Stand-in for com.zalvenor.colorpickerlibrary.views.CompactColorPickerView (colour picker library, not served here).
package com.zalvenor.colorpickerlibrary.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/** A row of colour swatches; a tap selects one, makes it the current colour and reports it. */
public class CompactColorPickerView extends LinearLayout {
    private static final int[] COLORS = {Color.WHITE, Color.BLACK, Color.RED, 0xFFFF9800,
            Color.YELLOW, Color.GREEN, Color.BLUE, 0xFF9C27B0};

    private int currentColor = COLORS[0];
    private OnColorSelectedListener onColorSelectedListener;

    public CompactColorPickerView(Context context) {
        this(context, null);
    }

    public CompactColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int size = (int) (32 * context.getResources().getDisplayMetrics().density);
        for (int color : COLORS) {
            View swatch = new View(context);
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            drawable.setColor(color);
            swatch.setBackground(drawable);
            swatch.setOnClickListener(v -> select(color));
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 4, size / 4, size / 4, size / 4);
            addView(swatch, params);
        }
        markSelected();
    }

    public int getCurrentColor() {
        return currentColor;
    }

    public void setOnColorSelectedListener(OnColorSelectedListener listener) {
        onColorSelectedListener = listener;
    }

    private void select(int color) {
        currentColor = color;
        markSelected();
        if (onColorSelectedListener != null) {
            onColorSelectedListener.onColorSelected(color);
        }
    }

    /** The current colour's swatch gets a grey ring. */
    private void markSelected() {
        for (int i = 0; i < getChildCount(); i++) {
            ((GradientDrawable) getChildAt(i).getBackground())
                    .setStroke(6, COLORS[i] == currentColor ? Color.GRAY : Color.TRANSPARENT);
        }
    }

    /** Told of the colour a tap selects. */
    public interface OnColorSelectedListener {
        void onColorSelected(int color);
    }
}
