/*
 * Kinds of timed cue: a cue point or a subtitle.
 */
package in.slike.player.core.enums;

public enum CueType {
    CUEPOINT, SUBTITLE
}
