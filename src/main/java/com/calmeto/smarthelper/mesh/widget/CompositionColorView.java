package com.calmeto.smarthelper.mesh.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A round swatch of the colour a light gives: its colour temperature (warm to cool) at its
 * brightness; grey when off.
 */
public class CompositionColorView extends View {

    private static final int WARM = Color.rgb(255, 166, 87);
    private static final int COOL = Color.rgb(201, 226, 255);

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CompositionColorView(Context context) {
        super(context);
    }

    public CompositionColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param lum  0..100, 0 is off
     * @param temp 0..100 from warm to cool
     */
    public void setColor(int lum, int temp) {
        if (lum <= 0) {
            paint.setColor(Color.GRAY);
        } else {
            float t = temp / 100f;
            float l = 0.2f + 0.8f * lum / 100f;
            int r = (int) ((Color.red(WARM) + (Color.red(COOL) - Color.red(WARM)) * t) * l);
            int g = (int) ((Color.green(WARM) + (Color.green(COOL) - Color.green(WARM)) * t) * l);
            int b = (int) ((Color.blue(WARM) + (Color.blue(COOL) - Color.blue(WARM)) * t) * l);
            paint.setColor(Color.rgb(r, g, b));
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
    }
}
