/*
 * Contract for applying a current result through a ViewAdapter, returning a boolean.
 */
package com.bumptech.glide.request.i;

public interface Transition<R> {

    interface ViewAdapter {

    }

    boolean transition(R current, ViewAdapter adapter);
}
