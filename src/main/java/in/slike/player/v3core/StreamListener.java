/*
 * Receives a single Stream or a list of Streams, each with an SAException. Unoverridden methods
 * forward to StreamCallbacks, which ignores them.
 */
package in.slike.player.v3core;

import in.slike.player.v3core.utils.SAException;

import java.util.ArrayList;

public interface StreamListener {
    default void onStream(Stream stream, SAException exception) {
        StreamCallbacks.notifyStream(this, stream, exception);
    }

    default void onStreamList(ArrayList<Stream> streams, SAException exception) {
        StreamCallbacks.notifyStreamList(this, streams, exception);
    }
}
