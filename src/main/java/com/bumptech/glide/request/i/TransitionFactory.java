/*
 * Builds a Transition from the result's DataSource and whether it is the first resource.
 */
package com.bumptech.glide.request.i;

import com.bumptech.glide.load.DataSource;

public interface TransitionFactory<R> {

    Transition<R> build(DataSource dataSource, boolean isFirstResource);
}
