/*
 * Checked exception that carries an integer code alongside the usual message and cause. It can
 * optionally hold an arbitrary attached object.
 */
package in.slike.player.v3core.utils;

import java.io.Serializable;

public final class SAException extends Exception implements Serializable {
    private static final long serialVersionUID = 7718828512143293560L;
    private final int code;
    /**
     * Only the three-argument (message, code, obj) constructor sets this field, and every other
     * constructor leaves it null.
     */
    private Object obj = null;

    public int getCode() {
        return this.code;
    }

    public SAException(int code) {
        this.code = code;
    }

    /**
     * Copies the message, cause and code but not obj, so the attached object is lost in the copy.
     */
    public SAException(SAException copy) {
        super(copy.getMessage(), copy.getCause());
        this.code = copy.code;
    }

    public SAException(String detailMessage, Throwable throwable, int code) {
        super(detailMessage, throwable);
        this.code = code;
    }

    public SAException(String detailMessage, int code) {
        super(detailMessage);
        this.code = code;
    }

    public SAException(String detailMessage, int code, Object obj) {
        super(detailMessage);
        this.code = code;
        this.obj = obj;
    }

    public SAException(Throwable throwable, int code) {
        super(throwable);
        this.code = code;
    }
}
