/*
 * Draws its text twice per frame: first with a stroke style in the outer color, then filled in the
 * inner color, which gives outlined text. The drawing flag lets onDraw change the text color
 * without scheduling another draw.
 */
package com.fenrevan.xiaoji.android.ui.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 描边文字：先用外层颜色描边绘制，再用内层颜色填充绘制
 */
public class StrokeTextView extends TextView {

    private int mInnerColor = Color.WHITE;
    private int mOuterColor = Color.parseColor("#8A5700");
    //绘制中切换颜色时不再触发重绘
    private boolean drawing;

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setmInnerColor(int mInnerColor) {
        this.mInnerColor = mInnerColor;
        invalidate();
    }

    public void setmOuterColor(int mOuterColor) {
        this.mOuterColor = mOuterColor;
        invalidate();
    }

    @Override
    public void invalidate() {
        // setTextColor calls invalidate. While drawing is true those calls are dropped, so
        // switching colors inside onDraw does not loop into endless redraws.
        if (!drawing) {
            super.invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawing = true;
        Paint paint = getPaint();
        paint.setStyle(Paint.Style.STROKE);
        // A 4-pixel stroke outlines the glyphs; the width is reset to 0 before the fill pass.
        paint.setStrokeWidth(4);
        setTextColor(mOuterColor);
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(0);
        setTextColor(mInnerColor);
        super.onDraw(canvas);
        drawing = false;
    }
}
