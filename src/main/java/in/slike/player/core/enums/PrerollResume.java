/*
 * Whether playback resumes after a preroll: no, yes or auto.
 */
package in.slike.player.core.enums;

public enum PrerollResume {
    NO, YES, AUTO
}
