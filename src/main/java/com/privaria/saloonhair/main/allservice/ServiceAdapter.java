/*
 * Binds a list of ServiceSpa into fixed-size grid cells. Each cell shows a round image and the
 * name, plus a sale badge with the highest discount when any treatment has one. Cell sizes are
 * worked out once in the constructor and reused for every created view. The list is held by
 * reference, so the owning fragment fills it and calls notifyDataSetChanged; taps come back as
 * adapter positions through MenuItemListener.
 */
package com.privaria.saloonhair.main.allservice;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privaria.saloonhair.R;
import com.privaria.saloonhair.config.ScreenMetrics;
import com.privaria.saloonhair.listener.MenuItemListener;
import com.privaria.saloonhair.model.spa.ServiceSpa;
import com.privaria.saloonhair.model.spa.Treatment;
import com.privaria.saloonhair.util.AppUtils;
import com.privaria.saloonhair.util.ImageUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class ServiceAdapter extends RecyclerView.Adapter {
    /**
     * The caller's own list; edits to it show once the caller notifies the adapter.
     */
    private ArrayList<ServiceSpa> services;
    /**
     * Scratch value overwritten on every bind; it only ever holds the last bound row.
     */
    private ServiceSpa currentService;
    private Context context;
    private MenuItemListener listener;
    private int selectedPosition = -1;

    private int itemWidth;
    private RelativeLayout.LayoutParams firstLayoutParams;
    private RelativeLayout.LayoutParams saleLayoutParams;
    private double discount;


    public ServiceAdapter(ArrayList<ServiceSpa> services, Context context, MenuItemListener listener) {
        this.services = services;
        this.context = context;
        this.listener = listener;
        calculateSizes();
    }

    /**
     * Largest discount among the treatments, floored at 0. An empty list or only non-positive
     * discounts give 0, which hides the badge; discounts of 10, 25 and 5 give 25.
     */
    private double getMaxDiscount(ArrayList<Treatment> treatments) {
        double maxDiscount = 0;
        for (int i = 0; i < treatments.size(); i++) {
            if (treatments.get(i).getDiscount() > maxDiscount) {
                maxDiscount = treatments.get(i).getDiscount();
            }
        }
        return maxDiscount;
    }

    private void calculateSizes() {
        // One third of the screen height, less the dimen_1x margin. With a 1920 px height and a 60
        // px margin, (1920 - 60) / 3 = 620 px; integer division drops any remainder.
        itemWidth = (ScreenMetrics.screenHeight - AppUtils.dpToPx(context.getResources().getDimension(R.dimen.dimen_1x))) / 3 ;
        Log.e("dimen", " " + context.getResources().getDimension(R.dimen.dimen_1x) + " px " + AppUtils.dpToPx(context.getResources().getDimension(R.dimen.dimen_1x)));
        // Cells are 1.2 times as tall as they are wide, so 620 by 744 in the example above.
        firstLayoutParams = new RelativeLayout.LayoutParams(itemWidth, (int) (itemWidth * 1.2));
        saleLayoutParams = new RelativeLayout.LayoutParams((int) (itemWidth * 0.7), (int) (itemWidth * 0.7));
    }

    public ServiceViewHolder createServiceViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_service, parent, false);
        // The same LayoutParams object is set on every inflated cell, so all cells share one size.
        view.setLayoutParams(firstLayoutParams);
        return new ServiceViewHolder(view);
    }

    public void bindServiceViewHolder(final ServiceViewHolder holder, int position) {
        currentService = services.get(position);
        holder.nameView.setText(currentService.getName());

        // Only the first gallery picture is loaded; with an empty gallery, no load starts for this
        // cell.
        if (!currentService.getGallery().isEmpty()) {
            ImageUtils.loadImage(holder.image, currentService.getGallery().get(0).getUrl());
        }

        discount = getMaxDiscount(currentService.getClasses());
        if (discount > 0) {
            holder.saleLayout.setVisibility(View.VISIBLE);
            // String.valueOf on a double keeps the decimal, so a discount of 25 shows as "25.0%".
            holder.saleView.setText(String.valueOf(discount) + "%");
        } else {
            holder.saleLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return services.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindServiceViewHolder((ServiceViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createServiceViewHolder(parent, viewType);
    }

    class ServiceViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView image;
        private TextView nameView;
        private TextView saleView;
        private LinearLayout saleLayout;

        public ServiceViewHolder(View itemView) {
            super(itemView);

            image = (CircleImageView) itemView.findViewById(R.id.img_avatar);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            saleView = (TextView) itemView.findViewById(R.id.tv_sale);
            saleLayout = (LinearLayout) itemView.findViewById(R.id.view_sale);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the holder's current adapter position, which follows later inserts
                    // and removals rather than the position the holder was first bound at.
                    listener.onItemClick(getAdapterPosition());
                }
            });
        }
    }
}
