package in.slike.player.core.interfaces;

// Marker interface.
public interface Marker {
}
