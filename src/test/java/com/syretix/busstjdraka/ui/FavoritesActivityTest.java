/*
 * Robolectric tests that seed the favorites preference with two guides and start
 * FavoritesActivity. They check the rows in each layout mode, search filtering, opening the tapped
 * match in DetailFavoritesActivity, and the interstitial log written by the stubbed ad calls.
 */
package com.syretix.busstjdraka.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syretix.busstjdraka.R;
import com.syretix.busstjdraka.config.SettingsAlien;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FavoritesActivityTest {
    /**
     * The first guide has markup and an img tag, the second plain text and no image, so each row
     * test covers both image cases.
     */
    private static final String FAVORITES = "["
            + "{\"title\":\"Bus routes\",\"content\":\"<p>Line <b>7</b></p><img src='bus.png'>\",\"label\":\"travel\"},"
            + "{\"title\":\"Ticket prices\",\"content\":\"<p>Day pass</p>\",\"label\":\"money\"}]";

    private FavoritesActivity activity;
    private RecyclerView list;

    /**
     * Preferences are written with commit before the activity is built, because onCreate reads
     * them only once; each call builds a new activity and replaces both fields.
     */
    private void start() {
        RuntimeEnvironment.getApplication().getSharedPreferences("favorites", 0).edit()
                .putString("favorites", FAVORITES).commit();
        activity = Robolectric.buildActivity(FavoritesActivity.class).setup().get();
        list = activity.findViewById(R.id.list);
    }

    /**
     * Measures and lays the list out at 480 by 800 so the RecyclerView binds its visible rows;
     * without this step getChildAt returns null.
     */
    private View row(int index) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.getChildAt(index);
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Types the query, then waits for the filter's results to reach the adapter. */
    private void search(String query) throws InterruptedException {
        // A one-element array lets the anonymous observer set a flag that this method can read.
        final boolean[] published = {false};
        // The observer is registered before the query is set, so the change notification cannot
        // arrive before anything listens.
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                published[0] = true;
            }
        });
        ((SearchView) activity.findViewById(R.id.search)).setQuery(query, false);
        // The filter runs off the main thread; each round sleeps 10 ms and then runs what it
        // posted to the main looper, giving up after 500 rounds, about five seconds.
        for (int i = 0; i < 500 && !published[0]; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(published[0]);
    }

    /**
     * SettingsAlien fields are static and outlive a test, so they are reset to the values the
     * other tests expect.
     */
    @After
    public void restoreSettings() {
        SettingsAlien.MODE_LIST_fav = "1";
        SettingsAlien.SELECT_MAIN_ADS = "ADMOB";
    }

    @Test
    public void listShowsEachFavoriteInEveryLayout() {
        // Modes 1, 2 and 3 select the three row layouts; each round seeds the preference and
        // starts a fresh activity.
        for (String mode : new String[] {"1", "2", "3"}) {
            SettingsAlien.MODE_LIST_fav = mode;
            start();
            assertEquals(2, list.getAdapter().getItemCount());
            View withImage = row(0);
            assertEquals("Bus routes", text(withImage, R.id.postTitle));
            assertEquals("Line 7", text(withImage, R.id.txtDes));
            // An img tag in the content gives the row image a drawable; without one the drawable
            // stays null.
            assertNotNull(((ImageView) withImage.findViewById(R.id.postImage)).getDrawable());
            View withoutImage = row(1);
            assertEquals("Day pass", text(withoutImage, R.id.txtDes));
            assertNull(((ImageView) withoutImage.findViewById(R.id.postImage)).getDrawable());
        }
    }

    @Test
    public void searchKeepsMatchesAndEmptyQueryShowsAll() throws InterruptedException {
        start();
        // "Bus" matches only the title "Bus routes", which leaves one row.
        search("Bus");
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Bus routes", text(row(0), R.id.postTitle));
        // An empty query restores both favorites.
        search("");
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void tapAfterSearchOpensTheTappedFavorite() throws InterruptedException {
        start();
        // Lowercase "ticket" still matches "Ticket prices", so matching ignores case; that guide
        // is saved second but sits at filtered position 0.
        search("ticket");
        row(0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        DetailFavoritesActivity detail = Robolectric.buildActivity(DetailFavoritesActivity.class, intent).setup().get();
        assertEquals("Ticket prices", ((TextView) detail.findViewById(R.id.title)).getText().toString());
        WebView content = detail.findViewById(R.id.content);
        // The HTML reaches the WebView unchanged.
        assertEquals("<p>Day pass</p>", shadowOf(content).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void tapAsksForTheMainInterstitialOnlyForANamedNetwork() {
        SettingsAlien.SELECT_MAIN_ADS = "ADMOB";
        start();
        row(0).performClick();
        // One tap with ADMOB selected logs one line naming that network and the main ad unit.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("AliendroidIntertitial");
        assertEquals(1, logs.size());
        assertTrue(logs.get(0).msg.contains("ADMOB"));
        assertTrue(logs.get(0).msg.contains(SettingsAlien.MAIN_ADS_INTERTITIAL));

        // With a name outside the adapter's networks, the tap asks for no interstitial, so the
        // count stays at one.
        SettingsAlien.SELECT_MAIN_ADS = "NONE";
        row(0).performClick();
        assertEquals(1, ShadowLog.getLogsForTag("AliendroidIntertitial").size());
    }
}
