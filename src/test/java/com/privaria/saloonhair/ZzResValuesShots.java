package com.privaria.saloonhair;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.view.GravityCompat;

import com.privaria.saloonhair.api.ApiService;
import com.privaria.saloonhair.main.detail.DetailServiceActivity;
import com.privaria.saloonhair.main.order.OrderDetailsActivity;
import com.privaria.saloonhair.main.user.LoginActivity;
import com.privaria.saloonhair.model.spa.ServiceSpa;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ZzResValuesShots {
    static void shot(Activity a, String name) throws Exception {
        for (int i = 0; i < 20; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50); }
        View screen = a.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("/tmp/res-values-work/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void shots() throws Exception {
        TestSupport.startBackend();
        shot(Robolectric.buildActivity(LoginActivity.class).setup().get(), "login");
        ServiceSpa s = BackendRulesTest.answer(l -> ApiService.getServices(1, l)).getDataList(ServiceSpa.class).get(1);
        Intent in = new Intent(RuntimeEnvironment.getApplication(), DetailServiceActivity.class).putExtra("PREF_KEY_OBJECT", s);
        shot(Robolectric.buildActivity(DetailServiceActivity.class, in).setup().get(), "detail");
        Intent od = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class).putExtra("PREF_KEY_ID", 1);
        Activity o = Robolectric.buildActivity(OrderDetailsActivity.class, od).setup().get();
        for (int i = 0; i < 40; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50); }
        android.databinding.DataBindingUtil.findBinding(((android.view.ViewGroup) o.findViewById(R.id.content_main)).getChildAt(0)).executePendingBindings();
        shot(o, "order");
        Activity home = HomeLaunchTest.launch();
        ((DrawerLayout) home.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        shot(home, "drawer");
    }
}
