/*
 * The drawer picks the screen: profile opens its own activity, past trips swaps in
 * PastTripFragment, and any other item shows the upcoming list. Fragments reach this activity
 * through BaseFragment.host() to open the drawer or switch fragments.
 */
package com.solvetor.partner.ui.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;

import com.solvetor.partner.R;
import com.solvetor.partner.base.BaseActivity;
import com.solvetor.partner.ui.activity.profile.ProfileActivity;
import com.solvetor.partner.ui.fragment.offline.OfflineFragment;
import com.solvetor.partner.ui.fragment.past.PastTripFragment;
import com.solvetor.partner.ui.fragment.upcoming.UpcomingTripFragment;

/** Hosts the fragments: offline until the provider goes online, then the trips. */
public class MainActivity extends BaseActivity {

    private DrawerLayout drawer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        drawer = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(item -> {
            drawer.closeDrawers();
            if (item.getItemId() == R.id.nav_profile) {
                startActivity(new Intent(this, ProfileActivity.class));
            } else {
                changeFragment(item.getItemId() == R.id.nav_past ? new PastTripFragment() : new UpcomingTripFragment());
            }
            return true;
        });
        // On recreation the fragment manager restores the fragment that was shown, so adding the
        // offline one again would undo it.
        if (savedInstanceState == null) changeFragment(new OfflineFragment());
    }

    public void openDrawer() {
        drawer.openDrawer(GravityCompat.START);
    }

    public void changeFragment(Fragment fragment) {
        // Replace drops the previous fragment without a back stack, and the commit runs later on
        // the main thread, not before this returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
