/*
 * Shows the left menu entries in a RecyclerView, one row per MenuLeft. Each row has the entry's
 * icon and name, a highlighted background when selected and a "new" badge when flagged. The raw
 * adapter overrides forward to typed inflate and bind helpers. A click on a row reports its
 * adapter position to the OnItemClickListener passed in.
 */
package com.privaria.saloonhair.main.menu;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privaria.saloonhair.R;
import com.privaria.saloonhair.listener.OnItemClickListener;
import com.privaria.saloonhair.model.MenuLeft;

import java.util.ArrayList;

public class MenuLeftAdapter extends RecyclerView.Adapter {
    private ArrayList<MenuLeft> items;
    private Context context;
    private OnItemClickListener listener;
    /**
     * Holds only the item of the most recent bind; each bindViewHolder call overwrites it.
     */
    private MenuLeft currentItem;

    public MenuLeftAdapter(ArrayList<MenuLeft> items, Context context, OnItemClickListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    class MenuLeftViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private TextView title;
        private TextView newBadge;
        private LinearLayout container;

        public MenuLeftViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.img_icon);
            title = (TextView) itemView.findViewById(R.id.tv_item_menu);
            newBadge = (TextView) itemView.findViewById(R.id.tv_new);
            container = (LinearLayout) itemView.findViewById(R.id.ll_item_menu);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the row has no
                    // current position, and that value reaches the listener unchanged.
                    listener.onItemClick(getAdapterPosition());
                }
            });
        }
    }

    public MenuLeftViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params while RecyclerView attaches it itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_left, parent, false);
        return new MenuLeftViewHolder(itemView);
    }

    public void bindViewHolder(MenuLeftViewHolder holder, final int position) {
        currentItem = items.get(position);
        holder.icon.setImageResource(currentItem.getIcon());
        holder.title.setText(currentItem.getName());

        // Both branches set the background and the badge visibility, so a recycled row never keeps
        // the previous item's highlight or badge.
        if (currentItem.isSelected()) {
            holder.container.setBackgroundColor(context.getResources().getColor(R.color.colorAccent));
        } else {
            holder.container.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        }

        if (currentItem.isNew()) {
            holder.newBadge.setVisibility(View.VISIBLE);
        } else {
            holder.newBadge.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only MenuLeftViewHolder instances,
        // whatever viewType is.
        bindViewHolder((MenuLeftViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }
}
