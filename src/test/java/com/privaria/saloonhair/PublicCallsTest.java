/*
 * Binds one service item by hand and checks what the binding shows, how tall it makes the row and
 * where a click leads, then draws TextViewAngle once. The view tree is built in code with the tags
 * the generated binding looks up, so no layout is inflated. HomeLaunchTest.launch supplies the
 * activity that serves as context and records the intent the click starts.
 */
package com.privaria.saloonhair;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.privaria.saloonhair.databinding.ItemServiceBinding;
import com.privaria.saloonhair.main.allservice.ItemServiceSpaVM;
import com.privaria.saloonhair.main.allservice.ListServiceSpaVM;
import com.privaria.saloonhair.main.detail.DetailServiceActivity;
import com.privaria.saloonhair.model.spa.ServiceSpa;
import com.privaria.saloonhair.util.AppUtils;
import com.privaria.saloonhair.widgets.textview.TextViewAngle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import de.hdodenhof.circleimageview.CircleImageView;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The public calls with no screen of their own, ItemServiceSpaVM bound through
 * ItemServiceBinding and TextViewAngle.
 */
@RunWith(RobolectricTestRunner.class)
public class PublicCallsTest {

    @Test
    public void itemServiceBindingShowsTheServiceAndOpensItsDetail() throws Exception {
        Activity home = HomeLaunchTest.launch();
        // The view tree of the bound item layout, tagged as data binding's processed form.
        RelativeLayout row = new RelativeLayout(home);
        // The generated bind method finds views by these tags: the root's layout tag, binding_1
        // for the image and binding_2 for the name.
        row.setTag("layout/item_service_vm_0");
        CircleImageView image = new CircleImageView(home);
        image.setTag("binding_1");
        TextView name = new TextView(home);
        name.setTag("binding_2");
        row.addView(image);
        row.addView(name);

        // Gson fills only these fields, and the rest keep their defaults.
        ServiceSpa service = new Gson().fromJson("{\"id\":1,\"name\":\"Haircut\",\"avatar\":\"\"}", ServiceSpa.class);
        // A null component means no binding adapters come from a DataBindingComponent.
        ItemServiceBinding binding = ItemServiceBinding.bind(row, null);
        binding.setViewModel(new ItemServiceSpaVM(home, service, 0));
        // Applies the view model at once instead of on the next frame.
        binding.executePendingBindings();

        assertEquals("Haircut", name.getText().toString());
        // The row height is the screen width split by COLUMN; for example, a width of 480 over a
        // COLUMN of 3 gives rows 160 high.
        assertEquals(AppUtils.getScreenWidth(home) / ListServiceSpaVM.COLUMN, row.getLayoutParams().height);
        row.performClick();
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(DetailServiceActivity.class.getName(), detail.getComponent().getClassName());
        // The service travels as a Parcelable under PREF_KEY_OBJECT, so the name must survive
        // parcelling.
        assertEquals("Haircut", ((ServiceSpa) detail.getExtras().getParcelable("PREF_KEY_OBJECT")).getName());

        TextViewAngle badge = new TextViewAngle(home, null);
        badge.setTexts("10%");
        badge.layout(0, 0, 100, 100);
        // Drawing onto a canvas backed by a bitmap runs onDraw with the set text; this part only
        // checks that drawing does not throw.
        badge.draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
    }
}
