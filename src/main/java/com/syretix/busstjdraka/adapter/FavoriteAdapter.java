/*
 * Shows a list of Guide entries as rows, each with a title, a plain-text description and the first
 * image found in the entry's HTML content, and narrows that list with a text search. The list
 * handed to the constructor is kept in static fields, so the filter and the row binding share it.
 * The filter builds a new list on a worker thread and publishResults makes it the visible list.
 * Binding reads from that visible list. Tapping a row opens DetailFavoritesActivity with the row's
 * position, then shows an interstitial ad from the provider named in SettingsAlien.
 */
package com.syretix.busstjdraka.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aliendroid.alienads.AliendroidIntertitial;
import com.bumptech.glide.Glide;
import com.syretix.busstjdraka.R;
import com.syretix.busstjdraka.config.SettingsAlien;
import com.syretix.busstjdraka.item.Guide;
import com.syretix.busstjdraka.ui.DetailFavoritesActivity;

import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

/**
 * Row layout and ad provider are picked from SettingsAlien strings when rows are created or
 * tapped, so changing those settings affects only later rows and taps.
 */
public class FavoriteAdapter extends RecyclerView.Adapter<FavoriteAdapter.PostViewHolder> {
    private final Context context;
    /**
     * Static, so every adapter instance shares it, and constructing a new adapter replaces the
     * list seen by any earlier instance.
     */
    public static ArrayList<Guide> items = null;
    /**
     * Starts as the same list object as items and is swapped for a new list each time a filter
     * result is published; getItemCount and binding read only this list.
     */
    public static ArrayList<Guide> mFilteredList = null;
    public static String LINK_GIF  ="",LINK_IMAGE ="",width,height;

    public FavoriteAdapter(Context context, ArrayList<Guide> items) {
        this.context = context;
        // Both fields point at the caller's list, so until the first search the visible rows are
        // exactly the caller's entries, in the same order.
        this.items = items;
        mFilteredList = items;
    }

    /**
     * Holds the three row views looked up once, so binding does not repeat findViewById for each
     * row.
     */
    public class PostViewHolder extends RecyclerView.ViewHolder {
        ImageView postImage;
        TextView postTitle,txtDes;

        public PostViewHolder(View view) {
            super(view);
            postImage = view.findViewById(R.id.postImage);
            postTitle = view.findViewById(R.id.postTitle);
            txtDes = view.findViewById(R.id.txtDes);
        }
    }

    @Override
    public PostViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view ;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // All three layouts must contain postImage, postTitle and txtDes, because PostViewHolder
        // looks up those ids whatever layout was inflated.
        switch (SettingsAlien.MODE_LIST_fav){
            case "1":
                view = layoutInflater.inflate(R.layout.list_item, viewGroup, false);
                return new PostViewHolder(view);

            case "2":
                view = layoutInflater.inflate(R.layout.list_item2, viewGroup, false);
                return new PostViewHolder(view);

            case "3":
                view = layoutInflater.inflate(R.layout.list_item3, viewGroup, false);
                return new PostViewHolder(view);

            // Any value other than "2" or "3", including "1", falls back to list_item.
            default:
                view = layoutInflater.inflate(R.layout.list_item, viewGroup, false);
                return new PostViewHolder(view);
        }

    }

    public void onBindViewHolder(PostViewHolder postViewHolder, final int position) {
        // The position indexes the filtered list, so after a search it does not match the index in
        // items.
        Guide data = mFilteredList.get(position);
        postViewHolder.postTitle.setText(data.getTitle());

        // Parses the entry content as HTML so that doc.text() gives the description with the tags
        // removed, for example "<p>Route <b>5</b></p>" becomes "Route 5".
        Document doc = Jsoup.parse(data.getContent());
        String text = doc.text();
        postViewHolder.txtDes.setText(text);

        // Only the first img element is used as the row picture; any later images are ignored.
        Elements el = doc.select("img");

        try {
            // If the content has no img element, get(0) throws, the catch takes over, and the
            // row's image is cleared so that a recycled row shows no earlier item's picture.
            Glide.with(context).load(el.get(0).attr("src")).placeholder(R.drawable.iconapp).into(postViewHolder.postImage);
        }catch (Exception e)
        {
            e.printStackTrace();
            // Clearing the view cancels any load still pending for this recycled row.
            Glide.with(context).clear(postViewHolder.postImage);
        }

        // The listener captures this bind's position, so after notifyDataSetChanged rows are bound
        // again and get listeners with positions from the new filtered list.
        postViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(context, DetailFavoritesActivity.class);
                // Sends the index in the current filtered list, not in items, so a receiver must
                // resolve it against the same list.
                intent.putExtra("position", position);
                context.startActivity(intent);
                // Casts context to Activity in every branch, so the adapter must be built with an
                // Activity context or a tap throws ClassCastException. A provider string that
                // matches no case opens the detail screen with no ad.
                switch (SettingsAlien.SELECT_MAIN_ADS){
                    case "GOOGLE-ADS":
                        // The rest of the branches pass the same main unit, backup unit and
                        // interval. Only the method chosen and, for ADMOB, the extra keyword
                        // arguments differ.
                        AliendroidIntertitial.ShowIntertitialGoogleAds((Activity) context,
                                SettingsAlien.SELECT_BACKUP_ADS,
                                SettingsAlien.MAIN_ADS_INTERTITIAL,
                                SettingsAlien.BACKUP_ADS_INTERTITIAL,
                                SettingsAlien.INTERVAL);
                        break;

                    case "ADMOB":
                        // AdMob is the one provider that also gets the five keyword settings.
                        AliendroidIntertitial.ShowIntertitialAdmob((Activity) context,
                                SettingsAlien.SELECT_BACKUP_ADS,
                                SettingsAlien.MAIN_ADS_INTERTITIAL,
                                SettingsAlien.BACKUP_ADS_INTERTITIAL,
                                SettingsAlien.INTERVAL,
                                SettingsAlien.HIGH_PAYING_KEYWORD1,
                                SettingsAlien.HIGH_PAYING_KEYWORD2,
                                SettingsAlien.HIGH_PAYING_KEYWORD3,
                                SettingsAlien.HIGH_PAYING_KEYWORD4,
                                SettingsAlien.HIGH_PAYING_KEYWORD5);
                        break;
                    case "STARTAPP":
                        AliendroidIntertitial.ShowIntertitialSartApp((Activity) context,
                                SettingsAlien.SELECT_BACKUP_ADS,
                                SettingsAlien.MAIN_ADS_INTERTITIAL,
                                SettingsAlien.BACKUP_ADS_INTERTITIAL,
                                SettingsAlien.INTERVAL);
                        break;
                    case "MOPUB":
                        AliendroidIntertitial.ShowIntertitialMopub((Activity) context,
                                SettingsAlien.SELECT_BACKUP_ADS,
                                SettingsAlien.MAIN_ADS_INTERTITIAL,
                                SettingsAlien.BACKUP_ADS_INTERTITIAL,
                                SettingsAlien.INTERVAL);
                        break;
                    case "UNITY":
                        AliendroidIntertitial.ShowIntertitialUnity((Activity) context,
                                SettingsAlien.SELECT_BACKUP_ADS,
                                SettingsAlien.MAIN_ADS_INTERTITIAL,
                                SettingsAlien.BACKUP_ADS_INTERTITIAL,
                                SettingsAlien.INTERVAL);
                        break;
                    case "APPLOVIN-D":
                        AliendroidIntertitial.ShowIntertitialApplovinDis((Activity) context,
                                SettingsAlien.SELECT_BACKUP_ADS,
                                SettingsAlien.MAIN_ADS_INTERTITIAL,
                                SettingsAlien.BACKUP_ADS_INTERTITIAL,
                                SettingsAlien.INTERVAL);
                        break;
                    case "APPLOVIN-M":
                        AliendroidIntertitial.ShowIntertitialApplovinMax((Activity) context,
                                SettingsAlien.SELECT_BACKUP_ADS,
                                SettingsAlien.MAIN_ADS_INTERTITIAL,
                                SettingsAlien.BACKUP_ADS_INTERTITIAL,
                                SettingsAlien.INTERVAL);
                        break;
                    case "IRON":
                        AliendroidIntertitial.ShowIntertitialIron((Activity) context,
                                SettingsAlien.SELECT_BACKUP_ADS,
                                SettingsAlien.MAIN_ADS_INTERTITIAL,
                                SettingsAlien.BACKUP_ADS_INTERTITIAL,
                                SettingsAlien.INTERVAL);
                        break;
                    case "FACEBOOK":
                        AliendroidIntertitial.ShowIntertitialFAN((Activity) context,
                                SettingsAlien.SELECT_BACKUP_ADS,
                                SettingsAlien.MAIN_ADS_INTERTITIAL,
                                SettingsAlien.BACKUP_ADS_INTERTITIAL,
                                SettingsAlien.INTERVAL);
                        break;
                    // The NB variants call the same methods as APPLOVIN-D and APPLOVIN-M, so their
                    // interstitial behaviour is identical.
                    case "APPLOVIN-D-NB":
                        AliendroidIntertitial.ShowIntertitialApplovinDis((Activity) context,
                                SettingsAlien.SELECT_BACKUP_ADS,
                                SettingsAlien.MAIN_ADS_INTERTITIAL,
                                SettingsAlien.BACKUP_ADS_INTERTITIAL,
                                SettingsAlien.INTERVAL);
                        break;
                    case "APPLOVIN-M-NB":
                        AliendroidIntertitial.ShowIntertitialApplovinMax((Activity) context,
                                SettingsAlien.SELECT_BACKUP_ADS,
                                SettingsAlien.MAIN_ADS_INTERTITIAL,
                                SettingsAlien.BACKUP_ADS_INTERTITIAL,
                                SettingsAlien.INTERVAL);
                        break;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        return (mFilteredList == null) ? 0 : mFilteredList.size();
    }

    /**
     * A new Filter is built on each call. Its search runs against the static items list, not
     * against the previous result, so each query starts from the full list.
     */
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String _filter = charSequence.toString();
                ArrayList<Guide> result;
                // An empty query restores the full list. A query made only of spaces is not empty,
                // so it matches only entries whose text contains those spaces.
                if (_filter.isEmpty()) {
                    result = items;
                } else {
                    ArrayList<Guide> filteredList=new ArrayList<>();
                    // Example: the query "Bus" becomes "bus", so the title "City BUS Guide"
                    // matches. The label "Bus" matches through the case-sensitive check, but the
                    // label "bus" does not.
                    String lowerFilter = _filter.toLowerCase();
                    // Title and content are compared ignoring case. The label is compared
                    // case-sensitively.
                    for(Guide data:items)
                    {
                        // Keep entries whose title, content or label contains the query
                        if (data.getTitle().toLowerCase().contains(lowerFilter)||data.getContent().toLowerCase().contains(lowerFilter)||data.getLabel().contains(_filter))
                        {
                            filteredList.add(data);
                        }
                    }
                    // Entries keep their original relative order, and each entry is added at most
                    // once even when several fields match.
                    result = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                // This runs on the filter's worker thread, so it leaves mFilteredList alone. The
                // result list is handed back through FilterResults.
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The unchecked cast holds because performFiltering always stores an
                // ArrayList<Guide> in values.
                mFilteredList = (ArrayList<Guide>) filterResults.values;
                // Rebinds every row, which refreshes the positions captured by the click
                // listeners.
                notifyDataSetChanged();
            }
        };
    }
}
