/*
 * Observable that marks itself changed before each notification, because notifyObservers sends
 * nothing unless the changed flag is set.
 */
package in.slike.player.core.events;

import in.slike.player.core.playermdo.PlayerEvent;

import java.util.Observable;

public class EventNotifier extends Observable {
    public void notifyEvent(PlayerEvent event) {
        setChanged();
        notifyObservers(event);
    }
}
