/*
 * Exposes the underlying player object and loads the current item, reporting through a callback.
 */
package in.slike.player.v3;

import in.slike.player.v3core.ResultCallback;

public interface PlayerHost {

    Object getPlayer();

    void loadCurrent(ResultCallback callback);
}
