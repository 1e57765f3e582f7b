/*
 * Checks that TextFlip and ButtonFlip draw the same picture as a plain TextView or Button turned
 * half a turn, using Robolectric with native graphics so real pixels can be compared. draw lays a
 * view out at a fixed 200 by 60 size and paints it into a bitmap, turned by the given angle;
 * assertFlipped compares the flip view's unturned bitmap with the plain view's turned and unturned
 * bitmaps.
 */
package quabero.moviequotes_ads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FlipTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private static Bitmap draw(View view, int degrees) {
        view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 200, 60);
        Bitmap bitmap = Bitmap.createBitmap(200, 60, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Turning about the centre (100, 30) keeps a 180-degree image inside the same 200 by 60
        // bitmap.
        canvas.rotate(degrees, 100, 30);
        view.draw(canvas);
        return bitmap;
    }

    /** The flip view draws what the plain view draws turned half a turn, not unturned. */
    private static void assertFlipped(TextView flip, TextView plain) {
        // Backgrounds are removed so only the text pixels are compared.
        flip.setBackground(null);
        plain.setBackground(null);
        plain.setText(flip.getText());
        assertTrue(draw(flip, 0).sameAs(draw(plain, 180)));
        // Guards against a symmetric or empty drawing passing the first check.
        assertFalse(draw(flip, 0).sameAs(draw(plain, 0)));
    }

    @Test
    public void textFlipFromLayoutDrawsHalfTurn() {
        assertFlipped(new TextFlip(activity,
                Robolectric.buildAttributeSet().addAttribute(android.R.attr.text, "Flip").build()),
                new TextView(activity));
    }

    @Test
    public void buttonFlipDrawsHalfTurnAndClicks() {
        ButtonFlip flip = new ButtonFlip(activity);
        flip.setText("Press");
        assertFlipped(flip, new Button(activity));
        flip.setOnClickListener(v -> { });
        // performClick returns true here because a listener was set just above.
        assertTrue(flip.performClick());
    }
}
