/*
 * A single callback that carries the chat's new visibility as an int.
 */
package com.zalvomex.insidechat.callback;

/**
 * Told when the chat is shown or hidden, with View.VISIBLE or View.GONE.
 */
public interface OnVisibilityChangeListener {
    void onChange(int visibility);
}
