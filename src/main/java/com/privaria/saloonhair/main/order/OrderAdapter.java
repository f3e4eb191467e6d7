/*
 * Shows past orders in a RecyclerView, one row per OrderHistory in a list the adapter keeps by
 * reference. Every row is inflated with a height tied to the screen height. A tap passes the row's
 * current adapter position to the MenuItemListener. The framework callbacks onCreateViewHolder and
 * onBindViewHolder only forward to createOrderHolder and bindOrderHolder. Because the list is
 * shared, the caller can refill that same list and call notifyDataSetChanged to update the rows.
 */
package com.privaria.saloonhair.main.order;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privaria.saloonhair.R;
import com.privaria.saloonhair.config.ScreenMetrics;
import com.privaria.saloonhair.listener.MenuItemListener;
import com.privaria.saloonhair.model.OrderHistory;

import java.util.ArrayList;

public class OrderAdapter extends RecyclerView.Adapter {
    private ArrayList<OrderHistory> orders;
    private Context context;
    private MenuItemListener listener;

    public OrderAdapter(ArrayList<OrderHistory> orders, Context context, MenuItemListener listener) {
        this.orders = orders;
        this.context = context;
        this.listener = listener;
    }

    /**
     * Holds whichever order was bound last.
     */
    private OrderHistory boundOrder;


    class OrderViewHolder extends RecyclerView.ViewHolder {
        private TextView nameText;
        private TextView idText;
        private TextView timeText;
        private TextView priceText;


        public OrderViewHolder(View view){
            super(view);
            nameText = (TextView) view.findViewById(R.id.tv_name);
            idText = (TextView) view.findViewById(R.id.tv_id);
            timeText = (TextView) view.findViewById(R.id.tv_time_order);
            priceText = (TextView) view.findViewById(R.id.tv_price);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition is read when the tap happens, so the position follows
                    // later inserts or removals instead of the one from bind time.
                    listener.onItemClick(getAdapterPosition());
                }
            });
        }
    }

    public OrderViewHolder createOrderHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_order, parent, false);
        // Fixes each row's height to the screen height divided by 3.2, truncated by the int cast;
        // with a screen height of 1920, every row is 600 pixels tall.
        itemView.getLayoutParams().height= (int)(ScreenMetrics.screenHeight/3.2);
        return new OrderViewHolder(itemView);
    }

    public void bindOrderHolder(OrderViewHolder holder, final int position) {
        boundOrder = orders.get(position);
        holder.nameText.setText(boundOrder.getBillingName());
        // The numeric id is turned into a String first, because TextView.setText with an int
        // argument treats that int as a string resource id.
        holder.idText.setText(boundOrder.getId()+"");
        holder.priceText.setText("$ "+ boundOrder.getTotal());
        holder.timeText.setText(boundOrder.getCreateDate());
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates OrderViewHolder instances.
        bindOrderHolder((OrderViewHolder)holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createOrderHolder(parent,viewType);
    }
}
