/*
 * Detail screen for one favorite: it looks the Guide up in FavoriteAdapter's static filtered list,
 * using the int extra set by the tapped row, and shows the title as text and the content as HTML.
 */
package com.syretix.busstjdraka.ui;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.syretix.busstjdraka.R;
import com.syretix.busstjdraka.adapter.FavoriteAdapter;
import com.syretix.busstjdraka.item.Guide;

/** Shows the favorite at the "position" extra of FavoriteAdapter.mFilteredList. */
public class DetailFavoritesActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_favorites);
        // The index counts within the filtered list, so after a search position 0 is the first
        // match, not the first saved favorite; a missing extra falls back to 0.
        Guide guide = FavoriteAdapter.mFilteredList.get(getIntent().getIntExtra("position", 0));
        ((TextView) findViewById(R.id.title)).setText(guide.getTitle());
        ((WebView) findViewById(R.id.content)).loadDataWithBaseURL(null, guide.getContent(), "text/html", "UTF-8", null);
    }
}
