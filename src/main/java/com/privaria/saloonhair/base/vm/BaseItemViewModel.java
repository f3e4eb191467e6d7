/*
 * Observable view model for one list item. It holds a context, an optional ItemListener for item
 * events and the item's position. Subclasses fill it through setData.
 */
package com.privaria.saloonhair.base.vm;

import android.content.Context;
import android.databinding.BaseObservable;

import com.privaria.saloonhair.listener.ItemListener;

public abstract class BaseItemViewModel extends BaseObservable {

    public Context self;
    protected ItemListener listener;
    /**
     * Stays 0 when the single-argument constructor is used.
     */
    public int position;

    public ItemListener getListener() {
        return listener;
    }

    public void setListener(ItemListener listener) {
        this.listener = listener;
    }

    public BaseItemViewModel( Context context) {
        super ();
        this.self = context;
    }

    public BaseItemViewModel( Context context, int position) {
        super ();
        this.self = context;
        this.position = position;
    }

    public abstract void setData(Object data);
}
