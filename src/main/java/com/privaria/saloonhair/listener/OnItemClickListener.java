/*
 * Single-method callback taking the tapped menu row's adapter position.
 */
package com.privaria.saloonhair.listener;

/**
 * Row taps of the left menu (MenuLeftAdapter), reported as the adapter position.
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
