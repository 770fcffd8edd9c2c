/*
 * Launcher screen that parses the favorites JSON array from private shared preferences into Guide
 * objects and hands them to a FavoriteAdapter on a vertical RecyclerView. It reruns the adapter's
 * filter on every change of the search text.
 */
package com.syretix.busstjdraka.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.SearchView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syretix.busstjdraka.R;
import com.syretix.busstjdraka.adapter.FavoriteAdapter;
import com.syretix.busstjdraka.item.Guide;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/** The launcher: the saved favorites in a list, with a search over them. */
public class FavoritesActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorites);

        ArrayList<Guide> items = new ArrayList<>();
        // A missing key gives "[]", so a first run shows an empty list rather than failing.
        String saved = getSharedPreferences("favorites", MODE_PRIVATE).getString("favorites", "[]");
        // A malformed array, or an entry lacking title, content or label, throws and ends the
        // loop; guides added before that point are kept and shown.
        try {
            JSONArray array = new JSONArray(saved);
            for (int i = 0; i < array.length(); i++) {
                JSONObject guide = array.getJSONObject(i);
                items.add(new Guide(guide.getString("title"), guide.getString("content"), guide.getString("label")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        final FavoriteAdapter adapter = new FavoriteAdapter(this, items);
        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);

        ((SearchView) findViewById(R.id.search)).setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling; filtering
                // already happens as the text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String text) {
                // The filter publishes its result later, not within this call, which is why the
                // tests wait for the adapter to report a change.
                adapter.getFilter().filter(text);
                return true;
            }
        });
    }
}
