/*
 * A TextView drawn upside down by rotating the canvas 180 degrees about its centre around the
 * normal onDraw, then restoring it so later drawing on that canvas is unaffected.
 */
package quabero.moviequotes_ads;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

public class TextFlip extends TextView {
	  
    public TextFlip(final Context context) {
        super(context);
    }

    public TextFlip(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(final Canvas canvas) {
        canvas.save();
        final float py = getHeight() / 2f;
        final float px = getWidth() / 2f;
        canvas.rotate(180, px, py);
        super.onDraw(canvas);
        canvas.restore();
    }
}
