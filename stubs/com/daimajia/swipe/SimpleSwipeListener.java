/*
 * Stand-in for the swipe library, which no package registry serves: a small working replacement
 * with only the members this app calls. A listener of a SwipeLayout; override what you need.
 */
package com.daimajia.swipe;

public class SimpleSwipeListener {

    /** Called when the layout has been swiped fully open, showing the view under it. */
    public void onOpen(SwipeLayout layout) {
    }
}
