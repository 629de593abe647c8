/*
 * Stand-in for the swipe library, which no package registry serves: a small working replacement
 * with only the members this app calls. A row whose last child (the surface) can be dragged
 * sideways to show its first child (the view under it); a drag past half of the hidden view's
 * width opens the row, a shorter one closes it again.
 */
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SwipeLayout extends FrameLayout {

    private final List<SimpleSwipeListener> listeners = new ArrayList<>();
    private final int touchSlop;
    private float downX;
    private float startOffset;
    private boolean dragging;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void addSwipeListener(SimpleSwipeListener listener) {
        listeners.add(listener);
    }

    private View surface() {
        return getChildAt(getChildCount() - 1);
    }

    private int openOffset() {
        return -getChildAt(0).getWidth();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            startOffset = surface().getTranslationX();
            dragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(event.getX() - downX) > touchSlop) {
            dragging = true;
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onInterceptTouchEvent(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                float offset = startOffset + event.getX() - downX;
                surface().setTranslationX(Math.max(openOffset(), Math.min(0, offset)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean open = surface().getTranslationX() < openOffset() / 2f;
                surface().setTranslationX(open ? openOffset() : 0);
                if (open) {
                    for (SimpleSwipeListener listener : listeners) {
                        listener.onOpen(this);
                    }
                }
                return true;
        }
        return false;
    }
}
