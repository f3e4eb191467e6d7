/*
 * Shows promotions in a RecyclerView, one row per SaleOff in a list the adapter keeps by
 * reference. Title and description go into text views, and Picasso loads the image URL into the
 * row's ImageView. A tap passes the row's current adapter position to the MenuItemListener.
 * onCreateViewHolder and onBindViewHolder only forward to createPromotionHolder and
 * bindPromotionHolder.
 */
package com.privaria.saloonhair.main.promotion;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.privaria.saloonhair.R;
import com.privaria.saloonhair.listener.MenuItemListener;
import com.privaria.saloonhair.model.SaleOff;

import java.util.ArrayList;

public class PromotionAdapter extends RecyclerView.Adapter {

    private ArrayList<SaleOff> items;
    private Context context;
    private MenuItemListener listener;

    public PromotionAdapter(ArrayList<SaleOff> items, Context context, MenuItemListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    /**
     * Overwritten on every bind, so it holds whichever promotion was bound last, not one tied to a
     * particular row.
     */
    private SaleOff saleOff;

    class PromotionViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public TextView descriptionText;
        public TextView readMoreText;
        public ImageView imageView;

        public PromotionViewHolder(View view){
            super(view);
            titleText = view.findViewById(R.id.txtSaleTitle);
            descriptionText = view.findViewById(R.id.textDescSale);
            readMoreText = view.findViewById(R.id.txtReadMore);
            imageView = view.findViewById(R.id.imageSaleOff);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at tap time, so it follows later list changes instead
                    // of the bind-time position.
                    listener.onItemClick(getAdapterPosition());
                }
            });
        }
    }

    public PromotionViewHolder createPromotionHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_saleoff, parent, false);
        return new PromotionViewHolder(itemView);
    }

    public void bindPromotionHolder(PromotionViewHolder holder, final int position) {
        saleOff = items.get(position);
        holder.titleText.setText(saleOff.getTitle());
        holder.descriptionText.setText(saleOff.getDescription());
        // Picasso fetches the image asynchronously and sets it into this row's ImageView when it
        // is ready.
        Picasso.with(context).load(saleOff.getImage()).into(holder.imageView);
        // Stores the row position as a tag on the read-more view; within this adapter, only the
        // whole row has a click listener.
        holder.readMoreText.setTag(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates PromotionViewHolder
        // instances.
        bindPromotionHolder((PromotionViewHolder)holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createPromotionHolder(parent, viewType);
    }
}
