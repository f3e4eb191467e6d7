package com.privaria.saloonhair.listener;

/**
 * The listener a list-item view model (BaseItemViewModel) holds for its host. No caller reports
 * through it yet, so it declares no callback.
 */
public interface ItemListener {
}
