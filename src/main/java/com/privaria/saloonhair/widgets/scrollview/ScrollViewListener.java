/*
 * The callback type that ScrollViewExt.setScrollViewListener accepts, one per view.
 */
package com.privaria.saloonhair.widgets.scrollview;

/**
 * Told by a ScrollViewExt each time it scrolls, with the new and the previous scroll position.
 */
public interface ScrollViewListener {
    void onScrollChanged(ScrollViewExt scrollView, int x, int y, int oldX, int oldY);
}
