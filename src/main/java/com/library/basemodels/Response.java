/*
 * Empty serializable abstract base type that response classes can extend.
 */
package com.library.basemodels;

import java.io.Serializable;

public abstract class Response implements Serializable {
    private static final long serialVersionUID = 1L;

}
