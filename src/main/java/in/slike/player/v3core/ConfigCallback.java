/*
 * Single-method callback that delivers a Config and an SAException together.
 */
package in.slike.player.v3core;

import in.slike.player.v3core.utils.SAException;

public interface ConfigCallback {
    void onConfigResult(Config config, SAException exception);
}
