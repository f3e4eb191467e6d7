/*
 * Single-method callback taking the tapped list row's adapter position.
 */
package com.privaria.saloonhair.listener;

/**
 * Row taps of the lists (services, treatments, orders, promotions), reported as the adapter
 * position.
 */
public interface MenuItemListener {
    void onItemClick(int position);
}
