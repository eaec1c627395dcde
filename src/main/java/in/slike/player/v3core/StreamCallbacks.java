/*
 * Holds the static targets of StreamListener's default methods. Both bodies are empty, so an
 * unoverridden callback does nothing.
 */
package in.slike.player.v3core;

import in.slike.player.v3core.utils.SAException;

import java.util.ArrayList;

// Default (no-op) bodies for StreamListener callbacks.
public final class StreamCallbacks {
    public static void notifyStreamList(StreamListener streamListener, ArrayList<Stream> streams, SAException exception) {}

    public static void notifyStream(StreamListener streamListener, Stream stream, SAException exception) {}
}
