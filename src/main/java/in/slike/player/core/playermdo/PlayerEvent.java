/*
 * Carries one player event as a type, a player state, a parameter map and a label, all set once by
 * the constructor. Getters expose the type, state and params, and the label has no getter. The
 * params map is returned as stored, not copied.
 */
package in.slike.player.core.playermdo;

import in.slike.player.core.enums.SlikeEventType;
import in.slike.player.core.enums.SlikePlayerState;

import java.util.HashMap;

public class PlayerEvent {
    private SlikeEventType type;
    private SlikePlayerState state;
    private HashMap<String, Object> params;
    private String label;

    public PlayerEvent(SlikeEventType type, SlikePlayerState state, HashMap<String, Object> params, String label) {
        this.type = type;
        this.state = state;
        this.params = params;
        this.label = label;
    }

    public HashMap<String, Object> getParams() {
        return params;
    }

    public SlikePlayerState getState() {
        return state;
    }

    public SlikeEventType getType() {
        return type;
    }
}
