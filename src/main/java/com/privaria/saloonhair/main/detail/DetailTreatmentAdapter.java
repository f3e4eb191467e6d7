/*
 * Fills the treatment dialog's list: one row per Treatment showing duration, price, name and any
 * discount, plus a divider between rows. A click on a row passes its position to the
 * MenuItemListener given in the constructor, which maps it back to a treatment. onCreateViewHolder
 * and onBindViewHolder only forward to the typed create and bind methods.
 */
package com.privaria.saloonhair.main.detail;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privaria.saloonhair.R;
import com.privaria.saloonhair.listener.MenuItemListener;
import com.privaria.saloonhair.model.spa.Treatment;

import java.util.ArrayList;

public class DetailTreatmentAdapter extends RecyclerView.Adapter{
    private ArrayList<Treatment> treatments;
    /**
     * Reused by each bind call, so it only holds the treatment of the row bound most recently.
     */
    private Treatment boundTreatment;
    private Context context;

    private MenuItemListener listener;

    public DetailTreatmentAdapter(ArrayList<Treatment> treatments, Context context, MenuItemListener listener) {
        this.treatments = treatments;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return treatments.size();
    }

    public TreatmentViewHolder createTreatmentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_treatment, parent, false);
        return new TreatmentViewHolder(view);
    }

    public void bindTreatmentViewHolder(TreatmentViewHolder holder, final int position) {
        boundTreatment = treatments.get(position);
        // A null entry leaves the holder showing whatever it showed before, with no text, listener
        // or divider change.
        if (boundTreatment != null) {
            // Duration and price are turned into text and placed into the time_min and price
            // format strings.
            holder.durationText.setText(String.format(context.getResources().getString(R.string.time_min), boundTreatment.getTime() + ""));
            holder.oldPriceText.setText(String.format(context.getResources().getString(R.string.price), boundTreatment.getPrice() + ""));
            holder.nameText.setText(boundTreatment.getName());
            // Sale text is shown only when the discount is above zero. For example, 15.0 shows
            // "15.0% OFF!".
            if (boundTreatment.getDiscount() > 0.0) {
                holder.saleText.setText(boundTreatment.getDiscount() + "% OFF!");
            } else {
                holder.saleText.setText("");
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // position is fixed at bind time, so the listener reports the index this row
                    // had when it was bound.
                    listener.onItemClick(position);
                }
            });

            // Every row but the last shows a divider; with three rows, positions 0 and 1 show it
            // and 2 hides it.
            if (position < treatments.size() - 1)
                holder.divider.setVisibility(View.VISIBLE);
            else
                holder.divider.setVisibility(View.GONE);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindTreatmentViewHolder((TreatmentViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTreatmentViewHolder(parent, viewType);
    }

    public class TreatmentViewHolder extends RecyclerView.ViewHolder {
        /**
         * This field shadows ViewHolder.itemView and holds the R.id.item_view child, so the click
         * listener sits on that child, not on the whole row.
         */
        private View itemView;
        private TextView nameText;
        private TextView oldPriceText;
        private TextView saleText;
        private TextView durationText;
        private View divider;

        public TreatmentViewHolder(View itemView) {
            super(itemView);

            this.itemView = itemView.findViewById(R.id.item_view);
            divider = itemView.findViewById(R.id.devider);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            oldPriceText = (TextView) itemView.findViewById(R.id.tv_price_old);
            durationText = (TextView) itemView.findViewById(R.id.tv_duration);
            saleText = (TextView) itemView.findViewById(R.id.tv_sale);

        }
    }
}
