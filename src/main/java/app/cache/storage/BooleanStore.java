package app.cache.storage;

/**
 * The type Boolean store.
 */
public abstract class BooleanStore {

    /**
     * The Flags.
     */
    protected boolean[] flags;

    /**
     * Flag count int.
     *
     * @return the int
     */
    protected abstract int flagCount();
}
