/*
 * Drives LazyAdapter through a ListView with rows of string maps keyed zitat, rate, favor and
 * info, then reads back the row views it builds. rows installs a fresh adapter on the shared list
 * each call and returns position 0's view; image and text read a child view by id; rating encodes
 * the five star images and the count label of a one-row list as a short string. The tests cover a
 * filled row, the adapter's ListView methods, the expected star and label for several rate
 * strings, and reuse of a row as convertView.
 */
package quabero.moviequotes_ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LazyAdapterTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final ListView list = new ListView(activity);

    /** Rows of zitat, rate, favor, info; returns the first row's view. */
    private View rows(String... cells) {
        ArrayList<HashMap<String, String>> data = new ArrayList<>();
        // Cells are taken in groups of four, so a count that is not a multiple of four throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < cells.length; i += 4)
            data.add(new HashMap<>(Map.of("zitat", cells[i], "rate", cells[i + 1], "favor", cells[i + 2], "info", cells[i + 3])));
        list.setAdapter(new LazyAdapter(activity, data));
        // A null convertView makes the adapter build a new row.
        return list.getAdapter().getView(0, null, list);
    }

    private static int image(View row, int id) {
        ImageView image = row.findViewById(id);
        // 0 stands for no drawable, which lets tests assert an empty image with assertEquals(0,
        // ...).
        return image.getDrawable() == null ? 0 : shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Stars as s (star), h (half_star), n (no_star), - (none), then the count label. */
    private String rating(String rate) {
        View row = rows("Q", rate, "0", "");
        String s = "";
        for (int id : new int[] {R.id.rate0, R.id.rate1, R.id.rate2, R.id.rate3, R.id.rate4}) {
            int res = image(row, id);
            // Any other resource counts as '-', the same as no drawable, for example "ssssh" is
            // four stars then a half star.
            s += res == R.drawable.star ? 's' : res == R.drawable.half_star ? 'h' : res == R.drawable.no_star ? 'n' : '-';
        }
        return s + " " + text(row, R.id.rate_anz);
    }

    @Test
    public void fillsQuoteRow() {
        View row = rows("Here's looking at you, kid.", "73;", "1", "Casablanca");
        assertEquals("Here's looking at you, kid.", text(row, R.id.zitat));
        assertEquals(R.drawable.favorite, image(row, R.id.favor));
        assertEquals(View.VISIBLE, row.findViewById(R.id.info).getVisibility());
        assertEquals("Casablanca", text(row, R.id.info));
        assertEquals("ssssh 11-99", rating("73;"));
    }

    @Test
    public void answersListViewCalls() {
        rows("A", "", "0", "", "B", "", "0", "");
        LazyAdapter adapter = (LazyAdapter) list.getAdapter();
        assertEquals(2, list.getCount());
        // getItem is expected to return the position itself, boxed as an Integer.
        assertEquals(1, adapter.getItem(1));
        assertEquals(1L, adapter.getItemId(1));
        assertEquals("B", adapter.getZitat(1));
    }

    @Test
    public void ratingRules() {
        assertEquals("snnnn >99", rating("04"));
        assertEquals("sssss 5-10", rating("92"));
        // ';' at index 1: the code runs to the end, ";" fails to parse and falls through to "<5".
        assertEquals("ssshn <5", rating("5;"));
        assertEquals("nnnnn 0", rating("x2"));
        // An empty rate is expected to leave all five images empty and the label blank.
        assertEquals("----- ", rating(""));
    }

    @Test
    public void reusedRowShowsNoFavorRatingOrInfo() {
        View row = rows("A", "92", "1", "x", "Q", "", "0", "");
        // Row A's view is passed back as convertView for row Q, so the adapter must clear the
        // favor, star and label values set for A and hide info.
        list.getAdapter().getView(1, row, list);
        assertEquals(0, image(row, R.id.favor));
        assertEquals(0, image(row, R.id.rate0));
        assertEquals("", text(row, R.id.rate_anz));
        assertEquals(View.GONE, row.findViewById(R.id.info).getVisibility());
    }
}
