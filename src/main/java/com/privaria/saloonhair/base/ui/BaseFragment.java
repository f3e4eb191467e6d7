/*
 * Base fragment that fixes the setup order. onCreate stores the host activity as context and calls
 * initData before any view exists. onCreateView inflates getLayoutId, and onViewCreated calls
 * initViews, then afterViews.
 */
package com.privaria.saloonhair.base.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseFragment extends Fragment {

    /**
     * Abstract Methods
     */
    protected abstract void initViews(View view);

    protected abstract int getLayoutId();

    protected abstract void initData();

    protected abstract void afterViews();

    protected Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = getActivity();
        initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Passing false leaves attaching the view to the fragment manager, which adds it to the
        // container.
        View view = inflater.inflate(getLayoutId(), container, false);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        initViews(view);
        afterViews();
    }
}
