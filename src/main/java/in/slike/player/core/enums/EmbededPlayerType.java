/*
 * Kinds of embedded content the player handles.
 */
package in.slike.player.core.enums;

public enum EmbededPlayerType {
    MEME, GIF, EMBEDED
}
