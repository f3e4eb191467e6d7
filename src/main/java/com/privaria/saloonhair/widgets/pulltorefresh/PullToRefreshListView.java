/*
 * Supplies a plain ListView as the refreshable view and decides, from its adapter and its laid-out
 * children, whether a pull may begin at either end.
 */
package com.privaria.saloonhair.widgets.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Adapter;
import android.widget.ListView;

/**
 * Pull to refresh around a ListView: a pull down works while the first row is fully shown at the
 * top, a pull up while the last row is fully shown at the bottom (both when the list is empty).
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        return new ListView(context);
    }

    @Override
    protected boolean isReadyForPullStart() {
        ListView list = getRefreshableView();
        Adapter adapter = list.getAdapter();
        if (adapter == null || adapter.isEmpty()) {
            return true;
        }
        View first = list.getChildAt(0);
        // Child 0 is the first visible row, not adapter row 0, hence the position check as well. A
        // top at or below the top padding means that row is not scrolled partly out of view.
        return list.getFirstVisiblePosition() == 0 && first != null
                && first.getTop() >= list.getPaddingTop();
    }

    @Override
    protected boolean isReadyForPullEnd() {
        ListView list = getRefreshableView();
        Adapter adapter = list.getAdapter();
        if (adapter == null || adapter.isEmpty()) {
            return true;
        }
        View last = list.getChildAt(list.getChildCount() - 1);
        // Compared with the list's height less its bottom padding: in a 520 px list with 20 px
        // padding, a last row whose bottom is at 500 counts as fully shown.
        return list.getLastVisiblePosition() == adapter.getCount() - 1 && last != null
                && last.getBottom() <= list.getHeight() - list.getPaddingBottom();
    }
}
