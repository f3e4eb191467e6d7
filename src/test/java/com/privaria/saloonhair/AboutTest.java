/*
 * Robolectric test that starts ChoseActivity on its About position against the test backend and
 * waits for the about name to be filled. It then checks every information field, and the gallery
 * page count, against the about object of the salon-data.json test resource.
 */
package com.privaria.saloonhair;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.privaria.saloonhair.main.about.AboutTabsFragment;
import com.privaria.saloonhair.main.allservice.ChoseActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** About, position 7 of ChoseActivity, shows the backend's About data. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @Test
    public void aboutShowsBackendData() throws Exception {
        // Started before the activity, so that its About request has something to answer.
        TestSupport.startBackend();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ChoseActivity.class)
                .putExtra("PREF_KEY_POSITION", 7);
        ChoseActivity chose = Robolectric.buildActivity(ChoseActivity.class, start).setup().get();
        assertTrue(chose.getSupportFragmentManager().findFragmentById(R.id.content) instanceof AboutTabsFragment);
        final TextView name = chose.findViewById(R.id.tv_about_name);
        // The text arrives asynchronously, so the test runs the looper until the name is non-empty
        // instead of asserting right after setup.
        TestSupport.idleUntil(() -> name.length() > 0);

        JSONObject about;
        try (InputStream in = getClass().getResourceAsStream("/salon-data.json")) {
            // The \A delimiter makes Scanner return the whole stream as a single token.
            about = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getJSONObject("about");
        }
        JSONObject info = about.getJSONObject("information");
        assertEquals(info.getString("name"), name.getText().toString());
        assertEquals(info.getString("content"), text(chose, R.id.tv_about_content));
        assertEquals(info.getString("address"), text(chose, R.id.tv_about_address));
        assertEquals(info.getString("phone"), text(chose, R.id.tv_about_phone));
        assertEquals(info.getString("email"), text(chose, R.id.tv_about_email));
        assertEquals(info.getString("website"), text(chose, R.id.tv_about_website));
        ViewPager gallery = chose.findViewById(R.id.view_pager);
        // There is one gallery page for each entry in the about gallery array.
        assertEquals(about.getJSONArray("gallery").length(), gallery.getAdapter().getCount());
    }

    private static String text(ChoseActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
