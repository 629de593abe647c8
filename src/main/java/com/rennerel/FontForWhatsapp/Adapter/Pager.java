package com.rennerel.FontForWhatsapp.Adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.rennerel.FontForWhatsapp.Fragment.BaseFragment;
import com.rennerel.FontForWhatsapp.Fragment.FragmentEmoji;
import com.rennerel.FontForWhatsapp.Fragment.FragmentTextDecoration;

/**
 * Tab pager holding the emoji and text decoration fragments.
 */
public class Pager extends FragmentStatePagerAdapter {
    //integer to count number of tabs
    int pageCount;

    //Constructor to the class
    public Pager(FragmentManager fm, int tabCount) {
        super(fm);
        //Initializing tab count
        this.pageCount = tabCount;
    }

    //Overriding method getItem
    @Override
    public Fragment getItem(int position) {
        //Returning the current tabs
        BaseFragment fragment = null;
        // Only positions 0 and 1 have fragments and any other position returns null, so the tab
        // count passed in must not exceed 2.
        switch (position) {
            case 0:
                fragment = new FragmentEmoji();
                break;
            case 1:
                fragment = new FragmentTextDecoration();
                break;
        }
        return fragment;
    }

    //Overriden method getCount to get the number of tabs
    @Override
    public int getCount() {
        return pageCount;
    }
}
