/*
 * Binds NewEvent items to list rows, opens the detail screen for a tapped row and filters by
 * title. items is the list shown and allItems the full list. Both start as the caller's list
 * instance, so the owning fragment's later changes show through until a filter with matches swaps
 * items for a new list. Each row keeps its holder as the view tag and its position on the
 * read-more view, and both click listeners read these to call openDetail.
 */
package com.privaria.saloonhair.main.news;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.privaria.saloonhair.R;
import com.privaria.saloonhair.model.NewEvent;

import java.util.ArrayList;

public class NewsAdapter extends BaseAdapter implements Filterable {
    private LayoutInflater inflater;
    private Activity activity;
    int layoutRes;

    private ArrayList<NewEvent> items = new ArrayList<NewEvent>();
    private ArrayList<NewEvent> allItems = new ArrayList<NewEvent>();
    private NewsFilter filter = new NewsFilter();

    public NewsAdapter(Activity activity, int layoutRes,
                       ArrayList<NewEvent> items) {
        this.activity = activity;
        this.layoutRes = layoutRes;
        this.items = items;
        this.allItems = items;

        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Copies the item's fields into a Bundle under fixed keys and starts BlogDetailActivity with
     * it as the "bundle" extra. CLEAR_TOP with SINGLE_TOP makes Android reuse an existing
     * BlogDetailActivity in the task, clearing anything above it, rather than stacking a new one.
     */
    private void openDetail(int position) {
        NewEvent item = items.get(position);

        Bundle bundle = new Bundle();

        bundle.putString("id", item.getId());
        bundle.putString("title", item.getTitle());
        bundle.putString("description", item.getDescription());
        bundle.putString("content", item.getContent());
        bundle.putString("image", item.getImage());
        bundle.putString("time", item.getTime());
        bundle.putString("link", item.getLink());

        Intent intent = new Intent(activity, BlogDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("bundle", bundle);
        activity.startActivity(intent);
    }

    public NewEvent getEvent(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    @Override
    public Object getItem(int position) {
        return getEvent(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change whenever the list is cleared or filtered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder holder;
        if (convertView == null) {
            // Inflates item_new_event whatever layoutRes holds. The click listeners below are
            // attached once per inflated row, not on every bind.
            view = inflater.inflate(R.layout.item_new_event, null);
            holder = new ViewHolder();
            holder.title = (TextView) view.findViewById(R.id.txtNewTitle);
            holder.date = (TextView) view.findViewById(R.id.txtNewDate);
            holder.image = (ImageView) view.findViewById(R.id.imageSaleOff);
            holder.readMore = (TextView) view.findViewById(R.id.txtReadMore);

            holder.title.setSelected(true);

            // Recycled rows read the current position from the tag set below
            holder.readMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openDetail((Integer) v.getTag());
                }
            });

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openDetail((Integer) ((ViewHolder) v.getTag()).readMore.getTag());
                }
            });

            view.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Both click paths read this tag, so it must be reset on every bind for a recycled row to
        // open the item it now shows.
        holder.readMore.setTag(position);

        NewEvent item = items.get(position);

        if (item != null) {
            holder.title.setText(item.getTitle());
            holder.date.setText(item.getDescription());

            // Picasso replaces any pending load for this ImageView, so a recycled row does not end
            // up with an older row's image.
            Picasso.with(activity).load(item.getImage()).into(holder.image);

        }

        return view;
    }

    /* View holder */
    static class ViewHolder {
        public TextView title, date, readMore;
        public ImageView image;
    }

    private class NewsFilter extends Filter {
        @SuppressLint({"NewApi", "DefaultLocale"})
        protected FilterResults performFiltering(CharSequence constraint) {
            String query = constraint.toString().toLowerCase();
            FilterResults result = new FilterResults();

            int count = allItems.size();
            final ArrayList<NewEvent> matches = new ArrayList<NewEvent>(count);


            if (!query.isEmpty()) {
                for (int i = 0; i < count; i++) {
                    if (allItems.get(i).getTitle().toLowerCase()
                            .contains(query)) {
                        matches.add(allItems.get(i));
                    }
                }

                if (matches.size() > 0) {
                    result.values = matches;
                    result.count = matches.size();
                } else {
                    result.values = allItems;
                    result.count = allItems.size();
                }
            } else {
                result.values = allItems;
                result.count = allItems.size();
            }

            return result;
        }

        protected void publishResults(CharSequence constraint,
                                      FilterResults results) {
            // A zero count leaves items as it is and only invalidates. Otherwise items becomes the
            // result list, which is allItems itself when nothing matched.
            if (results.count == 0) {
                notifyDataSetInvalidated();
            } else {
                items = (ArrayList<NewEvent>) results.values;
                notifyDataSetChanged();
            }
        }
    }
}
