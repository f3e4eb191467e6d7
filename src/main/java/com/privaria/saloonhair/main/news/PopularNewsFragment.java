/*
 * Shows popular news in a pull-to-refresh list, paging through server results with the page and
 * totalPages fields. initViews attaches a NewsAdapter over the news list and requests page 1. Pull
 * down restarts at page 1, and pull up requests page + 1 while page is below totalPages. A
 * successful response refills or extends the list, records its size with SessionManager and
 * notifies the adapter. Errors step page back, and each outcome closes the pull indicator one
 * second later.
 */
package com.privaria.saloonhair.main.news;

import android.os.Handler;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.privaria.saloonhair.R;
import com.privaria.saloonhair.base.ui.BaseFragment;
import com.privaria.saloonhair.data.SessionManager;
import com.privaria.saloonhair.api.ApiService;
import com.privaria.saloonhair.api.PageCountParser;
import com.privaria.saloonhair.network.ApiCallbacks;
import com.privaria.saloonhair.network.ApiResponse;
import com.privaria.saloonhair.util.AppUtils;
import com.privaria.saloonhair.model.NewEvent;
import com.privaria.saloonhair.widgets.pulltorefresh.PullToRefreshBase;
import com.privaria.saloonhair.widgets.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;

public class PopularNewsFragment extends BaseFragment {

	/**
	 * Passed by reference to the adapter, which reads this same list.
	 */
	private ArrayList<NewEvent> news = new ArrayList<NewEvent>();
	private NewsAdapter adapter = null;

	private PullToRefreshListView pullToRefresh;
	private ListView listView;

	private boolean initialLoad = true;
	/**
	 * totalPages stays 0 until a response with pagination arrives, so a pull up before then only
	 * shows the end message.
	 */
	private int page, totalPages;

	private void setupAdapter() {
		adapter = new NewsAdapter(getActivity(), R.layout.item_product, news);
		listView.setAdapter(adapter);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int position,
					long arg3) {

			}
		});
	}

	private void refresh(boolean firstload) {
		page = 1;
		loadPage(page);
	}

	/**
	 * Here page is the requested page captured by the callback, not the field.
	 */
	private void loadPage(final int page) {
		ApiService.getPopularNews(page, new ApiCallbacks.ResponseListener() {
			@Override
			public void onResponse(ApiResponse response) {
				if (response.isError())
					pageFailed(page);
				else {
					// Page 1 replaces the old items. For example, pages 1 and 2 with 10 items each
					// leave 20 items, and 20 is stored.
					if (page < 2) {
						news.clear();
					}

					ArrayList<NewEvent> pageNews = (ArrayList<NewEvent>) response
							.getDataList(NewEvent.class);
					news.addAll(pageNews);
                    SessionManager.setPopularNewsCount(news.size());

					if (response.getPagination() != null) {
						totalPages = PageCountParser.parsePageCount(response
								.getPagination().toString());
					}

					adapter.notifyDataSetChanged();
					finishRefreshDelayed();
				}
			}

			@Override
			public void onError(String message) {
				AppUtils.showToastMessage(context, message);
				pageFailed(page);
			}
		});
	}

	private void setupListeners() {
		setupAdapter();
		pullToRefresh
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						String label = DateUtils.formatDateTime(
								getActivity(),
								System.currentTimeMillis(),
								DateUtils.FORMAT_SHOW_TIME
										| DateUtils.FORMAT_SHOW_DATE
										| DateUtils.FORMAT_ABBREV_ALL);
						refreshView.getLoadingLayoutProxy()
								.setLastUpdatedLabel(label);
						refresh(true);
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// For example, with totalPages 4, successive pulls from page 1 request
						// pages 2, 3 and 4, then show the end message.
						if (page < totalPages)
							loadNextPage();
						else
							showEndOfList();
					}
				});
	}

	private void loadNextPage() {
		page += 1;
		loadPage(page);
	}

	private void showEndOfList() {
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				showMessage(R.string.endPage);
				pullToRefresh.onRefreshComplete();
			}
		}, 1000);
	}

	/**
	 * Ends the pull whose page failed. A failed next page is asked for again by the next pull up.
	 */
	private void pageFailed(int failedPage) {
		// For example, a failed page 4 sets page to 3, so the next pull up asks for 4 again. A
		// failed page 1 leaves page at 1.
		if (failedPage > 1)
			page = failedPage - 1;
		finishRefreshDelayed();
	}

	private void finishRefreshDelayed() {
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				pullToRefresh.onRefreshComplete();
			}
		}, 1000);
	}

	protected void showMessage(int resource) {
		Toast.makeText(getActivity(), resource, Toast.LENGTH_SHORT).show();
	}

	@Override
	protected void initViews(View v) {
		// The adapter and listeners are set on the inner ListView before the first request, so the
		// response finds an adapter to notify.
		pullToRefresh = (PullToRefreshListView) v.findViewById(R.id.lvNewEvent);
		listView = pullToRefresh.getRefreshableView();
		setupListeners();
		refresh(true);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_blog_recent;
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void afterViews() {

	}
}
