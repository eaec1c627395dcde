package com.library.basemodels;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * <pre>
 * BusinessObject is the abstract class that loosely defines the structure of the 
 * data result. It is up to the implementor to have a POJO class and add implementation of the 
 * {@see #getId} and {@see #getArrlistItem} if list data is to be extracted from the class. 
 * </pre>
 */
public abstract class BusinessObject implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * <pre>
     * The unique identifier for data uniquing.
     * </pre>
     * @return the identifier, or null if not implemented
     */
    public String getId() {
        // Default for subclasses without an identifier, so callers must handle null before using
        // it for uniquing.
        return null;
    }

    /**
     * <pre>
     * The business objects that are part of a list to be extracted out of the parent POJO.
     * </pre>
     * @return List of BusinessObject
     */
    public ArrayList<?> getArrlistItem() {
        // Null, not an empty list, means no nested list data; subclasses override to expose their
        // child items.
        return null;
    }

}
