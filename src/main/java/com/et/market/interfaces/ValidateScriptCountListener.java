package com.et.market.interfaces;

/**
 * Interface to validate script count, whether more than the given count is there or not.
 **/

public interface ValidateScriptCountListener {
    /**
     * True when the script count is over the given limit.
     */
    void validateScriptCount(boolean more);
}
