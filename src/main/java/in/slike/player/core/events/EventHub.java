/*
 * Static event hub for the player. dispatch wraps each event in a PlayerEvent and sends it to
 * every registered Observer through one shared EventNotifier. It then passes the event to a single
 * parent listener when the event map asks for that. The notifier is created at class load, dropped
 * by reset and created again by the next addObserver, so events dispatched after reset reach no
 * observer until addObserver runs again.
 */
package in.slike.player.core.events;

import in.slike.player.core.interfaces.PlayerEventListener;
import in.slike.player.core.enums.SlikeEventType;
import in.slike.player.core.enums.SlikePlayerState;
import in.slike.player.core.playermdo.PlaybackSession;
import in.slike.player.core.playermdo.PlayerEvent;
import in.slike.player.core.playermdo.VideoInfo;

import java.util.HashMap;
import java.util.Observer;

public class EventHub {

    private static EventNotifier hub;

    static {
        hub = new EventNotifier();
    }

    private static PlayerEventListener listener = null;

    public static void dispatch(SlikeEventType type, SlikePlayerState state, HashMap<String, Object> map, String msg) {
        if (hub != null)
            hub.notifyEvent(new PlayerEvent(type, state, map, msg));

        dispatchToParent(type, state, map);
    }

    private static void dispatchToParent(SlikeEventType type, SlikePlayerState state, HashMap<String, Object> map) {
        // Passes the event on only when the map holds dispatch_to_Parent mapped to true; the video
        // info and session are read from the status_info and analytics_info entries, and the
        // player argument is always null.
        if (listener != null && map != null && map.containsKey("dispatch_to_Parent")
                && (Boolean) map.get("dispatch_to_Parent")) {
            listener.onChange(type, state, (VideoInfo) map.get("status_info"),
                    null, (PlaybackSession) map.get("analytics_info"));
        }
    }

    public static void addObserver(Observer observer) {
        if (hub == null)
            hub = new EventNotifier();

        hub.addObserver(observer);
    }

    public static void removeObserver(Observer observer) {
        if (hub != null)
            hub.deleteObserver(observer);
    }

    public static void reset() {
        if (hub != null)
            hub.deleteObservers();

        hub = null;
        listener = null;
    }

    public static void setListener(PlayerEventListener list) {
        listener = list;
    }

    public static PlayerEventListener getListener() {
        return listener;
    }
}
