/*
 * Supplies RecyclerView rows for a list of customers. onCreateViewHolder inflates the item layout
 * into a CustomerViewHolder, which looks up its four text views once, and onBindViewHolder fills
 * them from the customer at that position. The adapter keeps a reference to the list it was given
 * instead of copying it, so changes to that list show only after the RecyclerView is told to
 * refresh.
 */
package com.privaria.saloonhair.main.customers;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privaria.saloonhair.R;
import com.privaria.saloonhair.model.Customers;

import java.util.ArrayList;

public class CustomerAdapter extends RecyclerView.Adapter {

    private ArrayList<Customers> customers;
    /**
     * Holds whichever customer was bound last. It is reassigned on every bind.
     */
    private Customers boundCustomer;
    private Context context;

    public CustomerAdapter(ArrayList<Customers> data, Context context) {
        customers = data;
        this.context = context;
    }

    /**
     * Inflates with attachToRoot false so the RecyclerView, not the inflater, adds the row to the
     * parent; the parent is still passed so the row's layout params are resolved against it.
     */
    public CustomerAdapter.CustomerViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_customers, parent, false);
        return new CustomerAdapter.CustomerViewHolder(view);
    }

    public void bindHolder(CustomerAdapter.CustomerViewHolder holder, final int position) {
        // A null entry is skipped, so the row keeps whatever texts the reused holder already
        // showed.
        boundCustomer = customers.get(position);
        if (boundCustomer != null) {
            holder.nameText.setText(boundCustomer.getName());
            holder.locationText.setText(boundCustomer.getLocation());
            holder.contentText.setText(boundCustomer.getContent());
            // The time value is joined as a string behind a fixed "Time: " label.
            holder.timeText.setText("Time: "+boundCustomer.getTime());
        }
    }

    @Override
    public int getItemCount() {
        return customers.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns CustomerViewHolder instances
        // made by createHolder.
        bindHolder((CustomerAdapter.CustomerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Caches the four text views of one row so binding does not search the view tree again; each
     * id must exist in item_customers or its field is null.
     */
    class CustomerViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText;
        public TextView contentText;
        public TextView locationText;
        public TextView timeText;

        public CustomerViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.txtCustomName);
            locationText = (TextView) itemView.findViewById(R.id.txtCustomLocation);
            contentText = (TextView) itemView.findViewById(R.id.txtCustomContent);
            timeText = (TextView) itemView.findViewById(R.id.txtDate);
        }
    }

}
