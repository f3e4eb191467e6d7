/*
 * Wraps a scrollable view so that a drag past its top or bottom edge opens a loading row, and a
 * long enough drag starts a refresh. onInterceptTouchEvent watches the moves first and, once
 * detectPull picks a direction, takes over the gesture. onTouchEvent then sizes the header or
 * footer from pulledDistance and, on release, either calls startRefreshing or closes both rows.
 * The fields initialY, pull and refreshing carry a gesture across events. While refreshing is true
 * every touch goes straight to the refreshable view, until onRefreshComplete is called.
 */
package com.privaria.saloonhair.widgets.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A vertical layout holding a loading header, a refreshable view and a loading footer. Dragging
 * down while the view is at its start, or up while it is at its end, grows the header or footer;
 * released beyond a threshold it starts refreshing, shows its spinner and tells the listener.
 * onRefreshComplete hides it again.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /**
     * Told when a pull down at the start or a pull up at the end is released far enough.
     */
    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /**
     * Reaches the header and the footer at once.
     */
    public class LoadingLayoutProxy {
        public void setLastUpdatedLabel(CharSequence label) {
            header.setLastUpdatedLabel(label);
            footer.setLastUpdatedLabel(label);
        }
    }

    // The drag is divided by this, so the header grows at half the finger's speed.
    private static final float FRICTION = 2.0f;
    private static final int PULL_NONE = 0, PULL_DOWN = 1, PULL_UP = 2;

    private final T refreshableView;
    private final LoadingLayout header;
    private final LoadingLayout footer;
    private final LoadingLayoutProxy loadingLayoutProxy = new LoadingLayoutProxy();
    private final int touchSlop;
    /**
     * Both are in pixels: touchSlop is the platform's smallest drag that counts as a scroll, and
     * threshold is the pulled height a release must reach.
     */
    private final int threshold;

    private OnRefreshListener2<T> onRefreshListener;
    private float initialY;
    private int pull = PULL_NONE;
    private boolean refreshing = false;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // 48 density-independent pixels turned into pixels: at density 2.0 the release must reach
        // 96 px of pulled height, which is about 192 px of finger travel after FRICTION.
        threshold = (int) (48 * context.getResources().getDisplayMetrics().density);

        header = new LoadingLayout(context);
        footer = new LoadingLayout(context);
        // createRefreshableView runs inside this constructor, before the subclass's own field
        // initialisers, so implementations must not depend on subclass fields.
        refreshableView = createRefreshableView(context, attrs);
        // The header and footer start at height 0 and take no space until pulled; the refreshable
        // view gets weight 1 and fills the rest.
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /**
     * True when the view shows its first row at the top, so a pull down may start.
     */
    protected abstract boolean isReadyForPullStart();

    /**
     * True when the view shows its last row at the bottom, so a pull up may start.
     */
    protected abstract boolean isReadyForPullEnd();

    public T getRefreshableView() {
        return refreshableView;
    }

    public LoadingLayoutProxy getLoadingLayoutProxy() {
        return loadingLayoutProxy;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        onRefreshListener = listener;
    }

    /**
     * Ends a refresh: the header and footer close and the next pull can start.
     */
    public void onRefreshComplete() {
        // Also ends a pull that fell short or was cancelled, so it must leave pull at PULL_NONE
        // for detectPull to run on the next gesture.
        refreshing = false;
        pull = PULL_NONE;
        header.close();
        footer.close();
    }

    /**
     * Picks the direction once the finger has moved past the touch slop from a ready edge.
     */
    private void detectPull(float y) {
        // A drag within touchSlop either way picks nothing, so small jitter stays with the
        // refreshable view. With a slop of 16 and an initialY of 100, a move to 117 from a ready
        // start picks PULL_DOWN, while a move to 110 picks nothing.
        float dy = y - initialY;
        if (dy > touchSlop && isReadyForPullStart()) {
            pull = PULL_DOWN;
        } else if (dy < -touchSlop && isReadyForPullEnd()) {
            pull = PULL_UP;
        }
    }

    private int pulledDistance(float y) {
        // Measured away from the pulled edge, so the value is positive both below initialY for a
        // pull down and above it for a pull up. A pull down from 100 to 300 gives (300 - 100) / 2
        // = 100 px, and a finger brought back past its start gives 0, never a negative height.
        float dy = pull == PULL_DOWN ? y - initialY : initialY - y;
        return Math.max(0, (int) (dy / FRICTION));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // While a refresh runs, no gesture is intercepted, so the list scrolls normally.
        if (refreshing) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialY = event.getY();
                pull = PULL_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (pull == PULL_NONE) {
                    detectPull(event.getY());
                }
                break;
        }
        // Returning true takes the rest of the gesture from the refreshable view, which receives
        // ACTION_CANCEL; later events then come to onTouchEvent.
        return pull != PULL_NONE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (refreshing) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reaches here only when the refreshable view did not take the touch.
                initialY = event.getY();
                pull = PULL_NONE;
                // The down is claimed only at a ready edge, and only a claimed down lets the later
                // moves of this gesture reach this method.
                return isReadyForPullStart() || isReadyForPullEnd();
            case MotionEvent.ACTION_MOVE:
                if (pull == PULL_NONE) {
                    detectPull(event.getY());
                }
                // detectPull may have chosen a direction just above; the row then follows the
                // finger on this same move.
                if (pull != PULL_NONE) {
                    (pull == PULL_DOWN ? header : footer).setPulled(pulledDistance(event.getY()));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (pull != PULL_NONE) {
                    // Released at or past threshold, the row stays open and refreshing starts;
                    // short of it, both rows close at once.
                    if (pulledDistance(event.getY()) >= threshold) {
                        startRefreshing();
                    } else {
                        onRefreshComplete();
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                onRefreshComplete();
                break;
        }
        return false;
    }

    private void startRefreshing() {
        // Set before the listener is called, so a listener that calls onRefreshComplete at once
        // really ends the refresh.
        refreshing = true;
        if (pull == PULL_DOWN) {
            header.showRefreshing();
            if (onRefreshListener != null) {
                onRefreshListener.onPullDownToRefresh(this);
            }
        } else {
            footer.showRefreshing();
            if (onRefreshListener != null) {
                onRefreshListener.onPullUpToRefresh(this);
            }
        }
    }

    /**
     * A spinner and the last-updated label in one row. It is closed (height 0) until pulled.
     */
    private static class LoadingLayout extends LinearLayout {
        private final ProgressBar progressBar;
        private final TextView lastUpdatedLabel;

        LoadingLayout(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
            setPadding(padding, padding, padding, padding);
            progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
            progressBar.setVisibility(GONE);
            lastUpdatedLabel = new TextView(context);
            lastUpdatedLabel.setPadding(padding, 0, 0, 0);
            lastUpdatedLabel.setVisibility(GONE);
            addView(progressBar);
            addView(lastUpdatedLabel);
        }

        void setLastUpdatedLabel(CharSequence label) {
            lastUpdatedLabel.setText(label);
            lastUpdatedLabel.setVisibility(label == null || label.length() == 0 ? GONE : VISIBLE);
        }

        void setPulled(int height) {
            getLayoutParams().height = height;
            requestLayout();
        }

        void showRefreshing() {
            progressBar.setVisibility(VISIBLE);
            // WRAP_CONTENT lets the row take the spinner's own height, whatever height the pull
            // had reached.
            getLayoutParams().height = LayoutParams.WRAP_CONTENT;
            requestLayout();
        }

        void close() {
            progressBar.setVisibility(GONE);
            getLayoutParams().height = 0;
            requestLayout();
        }
    }
}
