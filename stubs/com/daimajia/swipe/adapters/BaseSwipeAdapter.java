/*
 * Stand-in for the swipe library, which no package registry serves: a small working replacement
 * with only the members this app calls. A list adapter whose rows hold a SwipeLayout.
 */
package com.daimajia.swipe.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public abstract class BaseSwipeAdapter extends BaseAdapter {

    /** The id of the SwipeLayout inside each row. */
    public abstract int getSwipeLayoutResourceId(int position);

    /** Builds the row at this position. */
    public abstract View generateView(int position, ViewGroup parent);

    /** Fills a built row with the item at this position. */
    public abstract void fillValues(int position, View convertView);

    /**
     * Every row is built anew, since a row's listeners belong to the position it was built for.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = generateView(position, parent);
        fillValues(position, row);
        return row;
    }
}
