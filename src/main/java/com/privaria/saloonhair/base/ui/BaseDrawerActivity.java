/*
 * Drawer screen: MENU_LEFT makes BaseActivity load the drawer shell and toolbar.
 * BaseLayoutActivity then calls beforeInit, which wires the navigation view and the toolbar
 * toggle. Back closes an open drawer first and otherwise asks to confirm exit. Closing the drawer
 * calls three empty hooks in a fixed order, and opening it calls one, for subclasses to override.
 */
package com.privaria.saloonhair.base.ui;

import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.privaria.saloonhair.R;
import com.privaria.saloonhair.data.SessionManager;
import com.privaria.saloonhair.util.DialogUtils;

public abstract class BaseDrawerActivity extends BaseLayoutActivity implements NavigationView.OnNavigationItemSelectedListener {

    protected DrawerLayout drawerLayout;
    protected NavigationView navigationView;
    protected ActionBarDrawerToggle drawerToggle;
    protected Menu menu;

    @Override
    protected NavigationType getNavigationType() {
        return NavigationType.MENU_LEFT;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem itemMenu) {
        // Returning true shows the tapped item as selected. Subclasses override this to act on the
        // item.
        return true;
    }

    @Override
    public void onBackPressed() {
        // Neither branch calls super, so Back here never pops the back stack or plays
        // BaseActivity's slide transition.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            confirmExit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Kept so subclasses can change menu items later.
        this.menu = menu;
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    protected void beforeInit() {
        initDrawer();
    }

    public void onDrawerClosedFirst() {

    }

    public void onDrawerOpenedHook(){}

    public void onDrawerClosedLast(){}

    public void onDrawerClosedSecond(){}

    public void confirmExit(){
        DialogUtils.showConfirmDialog(this, R.string.msg_confirm_exit, new DialogUtils.OnConfirmListener() {
            @Override
            public void onConfirm() {

                // The session exit hook runs before finish, and only when the user confirms.
                SessionManager.onAppExit();
                finish();
            }
        });
    }

    private void initDrawer() {
        // Navigation Menu
        navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // Drawer Toggle
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Needs the toolbar set by initToolbar. The toggle draws the menu icon and opens the
        // drawer when it is tapped.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string
                .navigation_drawer_close);
        drawerLayout.addDrawerListener(drawerToggle);
        // Sets the toggle icon to match the drawer's current open or closed state.
        drawerToggle.syncState();
        drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerClosed(View view) {
                // The hooks always run in this order: First, Second, Last.
                onDrawerClosedFirst();
                onDrawerClosedSecond();
                onDrawerClosedLast();
            }

            @Override
            public void onDrawerOpened(View view) {
                super.onDrawerOpened(view);
                onDrawerOpenedHook();
            }
        });
    }
}
