package com.zalvomex.insidechat;

import android.content.Context;
import android.view.View;

import com.zalvomex.insidechat.callback.OnVisibilityChangeListener;

/**
 * Slides the chat in and out: with the BOTTOM pull orientation it moves down by its height, with
 * LEFT it moves out to the left by its width, and showing brings it back. The listener, when
 * set, is told once an animation has finished.
 */
class Animator {

    private final InsideChatView view;
    private final OnVisibilityChangeListener listener;
    private final long duration;

    Animator(Context context, InsideChatView view, OnVisibilityChangeListener listener) {
        this.view = view;
        this.listener = listener;
        duration = context.getResources().getInteger(android.R.integer.config_shortAnimTime);
    }

    void show(int orientation) {
        view.animate().cancel();
        view.animate()
                .translationX(0)
                .translationY(0)
                .setDuration(duration)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onChange(View.VISIBLE);
                        }
                    }
                });
    }

    void hide(int orientation, int width, int height) {
        view.animate().cancel();
        if (orientation == InsideChatView.LEFT) {
            view.animate().translationX(-(width > 0 ? width : view.getWidth())).translationY(0);
        } else {
            view.animate().translationY(height > 0 ? height : view.getHeight()).translationX(0);
        }
        view.animate()
                .setDuration(duration)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onChange(View.GONE);
                        }
                    }
                });
    }
}
