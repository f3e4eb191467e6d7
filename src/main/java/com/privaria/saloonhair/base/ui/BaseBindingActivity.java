package com.privaria.saloonhair.base.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.privaria.saloonhair.base.vm.BaseViewModel;

/**
 * The view model is created before the layout is inflated, so setBinding can hand it to the layout
 * at once.
 */
public abstract class BaseBindingActivity extends BaseActivity {

    protected ViewDataBinding binding;

    protected BaseViewModel viewModel;

    /**
     * Abstract Methods
     */
    protected abstract BaseViewModel createViewModel();

    protected abstract int getLayoutRes();

    protected abstract void initData();

    // Before Initialize
    protected void beforeInit() {
    }


    /**
     * Call only after viewModel is assigned; otherwise the layout receives null.
     */
    protected void setBinding(ViewDataBinding binding) {
        this.binding = binding;
        // bind the view model to the layout's variable
        this.binding.setVariable(1, viewModel);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        beforeInit();
        initViewModel();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewModel.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base class hands results to the fragments that asked for them.
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to the view model only once it exists.
        if (viewModel != null)
            viewModel.onActivityResult(requestCode, resultCode, data);
    }

    private void initViewModel() {
        viewModel = createViewModel();

        // Content
        setBinding(inflateBinding());
    }

    public final ViewDataBinding inflateBinding() {
        // With attachToRoot true the bound layout is added directly into contentFrame.
        return DataBindingUtil.inflate(getLayoutInflater(), getLayoutRes(), contentFrame, true);
    }
}
