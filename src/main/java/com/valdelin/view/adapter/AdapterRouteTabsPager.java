/*
 * Supplies the three tabs of a route screen: route, timing and fare details, in that order.
 * getItem, getCount and tabTitles must agree on the same three positions. Only the fare tab
 * receives the BeanRoute, and a position outside 0 to 2 yields null.
 */
package com.valdelin.view.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.valdelin.model.bean.BeanRoute;
import com.valdelin.view.fragement.FragmentFareDetails;
import com.valdelin.view.fragement.FragmentRoute;
import com.valdelin.view.fragement.FragmentTiming;

public class AdapterRouteTabsPager extends FragmentPagerAdapter {


    // tab titles
    private String[] tabTitles = new String[]{"Route", "Timing", "Fare Details"};
    BeanRoute route;

    public AdapterRouteTabsPager(FragmentManager fm, BeanRoute route) {
        super(fm);
        this.route=route;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                // Route fragment
                return new FragmentRoute();
            case 1:
                // Timing fragment
                return new FragmentTiming();
            case 2:
                // Fare fragment
                return new FragmentFareDetails(route);
        }

        return null;
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }


}
