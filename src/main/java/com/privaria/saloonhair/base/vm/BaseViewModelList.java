/*
 * Holds a paged list for a data-bound screen. loadMore raises page and calls the subclass's
 * getData with it. The subclass appends what arrives with addListData and then passes the total
 * page count to checkLoadingMoreComplete, which decides whether loadMore may ask again and whether
 * the empty state shows. The report must come after the append, or the empty check misses the new
 * items.
 */
package com.privaria.saloonhair.base.vm;

import android.content.Context;
import android.databinding.ObservableInt;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Base for paged list view models. Subclasses load a page in getData(page) and report the answer
 * through addListData and checkLoadingMoreComplete; loadMore asks for the next page until the
 * last one has arrived.
 */
public abstract class BaseViewModelList extends BaseViewModel {

    /**
     * Visibility of the empty-state layout (BaseListBinding): GONE until a page has answered, then
     * VISIBLE only while the list is still empty.
     */
    public final ObservableInt isDataAvailable = new ObservableInt(View.GONE);

    /** The last page asked for; pages start at 1. */
    protected int page = 1;
    /**
     * Set only by checkLoadingMoreComplete; while false, loadMore keeps asking for further pages.
     */
    protected boolean isLoadingMoreComplete = false;
    protected ArrayList<Object> listData = new ArrayList<>();

    public BaseViewModelList(Context context) {
        super(context);
    }

    public abstract RecyclerView.LayoutManager getLayoutManager();

    public int getPage() {
        return page;
    }

    public ArrayList<Object> getListData() {
        return listData;
    }

    /**
     * Appends one page's items after those already shown.
     */
    public void addListData(List<?> items) {
        listData.addAll(items);
        isDataAvailable.set(View.GONE);
        notifyChange();
    }

    /**
     * Called after each answered page with the backend's total_page: paging stops once the current
     * page reaches it (a total of 0 stops it too), and the empty state follows the list.
     */
    public void checkLoadingMoreComplete(int totalPage) {
        // Example: on page 3 with totalPage 3 this is true and loadMore stops; with totalPage 5 it
        // stays false.
        isLoadingMoreComplete = page >= totalPage;
        isDataAvailable.set(listData.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Asks for the next page, unless the last page has already arrived.
     */
    public void loadMore() {
        if (!isLoadingMoreComplete) {
            // Raised before the request and never rolled back, so a page whose request failed is
            // not asked for again by the next loadMore.
            page++;
            getData(page);
        }
    }
}
