// Stand-in for the sticker library's TextSticker: a line of text drawn with a typeface, a text
// colour and a shadow colour; the editor's text tool creates it and sets its text.
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

public class TextSticker extends Sticker {
    private static final float TEXT_SIZE = 64f;
    private static final float SHADOW_RADIUS = 4f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text;
    private int shadowColor = Color.TRANSPARENT;

    {
        paint.setTextSize(TEXT_SIZE);
        paint.setColor(Color.WHITE);
    }

    /** Returns the text, null while none is set. */
    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
    }

    /** Sets the text colour. */
    public void setTextColor(int color) {
        paint.setColor(color);
    }

    /** Sets the shadow colour. */
    public void setShadowColor(int color) {
        shadowColor = color;
    }

    @Override
    int width() {
        return text == null ? 1 : Math.max(1, (int) Math.ceil(paint.measureText(text)));
    }

    @Override
    int height() {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        return (int) Math.ceil(metrics.descent - metrics.ascent);
    }

    @Override
    void draw(Canvas canvas) {
        if (text == null) {
            return;
        }
        int color = paint.getColor();
        paint.setColor(Color.argb(Color.alpha(color) * alpha / 255, Color.red(color), Color.green(color), Color.blue(color)));
        paint.setShadowLayer(SHADOW_RADIUS, 2f, 2f, shadowColor);
        canvas.drawText(text, 0, -paint.getFontMetrics().ascent, paint);
        paint.setColor(color);
    }
}
