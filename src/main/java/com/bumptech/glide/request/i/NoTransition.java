/*
 * Supplies a do-nothing transition: getFactory returns one shared factory whose build ignores its
 * DataSource and flag and returns the single NO_TRANSITION instance, and transition always returns
 * false.
 */
package com.bumptech.glide.request.i;

import com.bumptech.glide.load.DataSource;

public class NoTransition<R> implements Transition<R> {
    static final NoTransition<?> NO_TRANSITION = new NoTransition<>();
    private static final TransitionFactory<?> NO_TRANSITION_FACTORY = new NoTransitionFactory();
    public static <R> TransitionFactory<R> getFactory() {
        // One factory serves every R because neither object holds state that depends on the type
        // argument.
        return (TransitionFactory<R>) NO_TRANSITION_FACTORY;
    }

    @Override
    public boolean transition(Object current, ViewAdapter adapter) {
        return false;
    }

    public static class NoTransitionFactory<R> implements TransitionFactory<R> {

        @Override
        public Transition<R> build(DataSource dataSource, boolean isFirstResource) {
            return (Transition<R>) NO_TRANSITION;
        }

    }
}
