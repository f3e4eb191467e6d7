/*
 * A view model built on BaseViewModel around a Context; its check-out click handler has an empty
 * body.
 */
package com.privaria.saloonhair.main.booking;

import android.content.Context;
import android.view.View;

import com.privaria.saloonhair.base.vm.BaseViewModel;

public class BookingVM extends BaseViewModel {

    public BookingVM(Context context) {
        super(context);
    }

    public void onClickCheckOut(View view) {

    }

}
