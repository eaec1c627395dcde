/*
 * Single-method callback that delivers an untyped result object and an SAException together.
 */
package in.slike.player.v3core;

import in.slike.player.v3core.utils.SAException;

public interface ResultCallback {
    void onResult(Object obj, SAException exception);
}
