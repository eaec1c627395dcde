/*
 * Cue modes for CueManager; a null mode defaults to CUEPOINT.
 */
package in.slike.player.v3.cues;

public enum CueType {
    ALL, CUEPOINT, SUBTITLE
}
