/*
 * Player lifecycle events, grouped as media loading, playback, seeking and completion, session
 * exit, and ad events. The constants carry no data or logic, so ordinal() follows declaration
 * order, and inserting or moving a constant shifts the ordinals after it.
 */
package in.slike.player.v3core.enums;

public enum PlayerState {
    METADATA_CACHE,
    MEDIAREQUEST,
    MEDIA_LOADED,
    //playing
    MEDIA_START,
    MEDIA_PROGRESS,
    MEDIA_PLAY,
    MEDIA_PAUSE,
    MEDIA_BUFFERING,
    MEDIA_ERROR,
    //seeking
    MEDIA_SEEKING,
    MEDIA_SEEKED,
    MEDIA_ENDED,
    MEDIA_REPLAY,
    MEDIA_COMPLETED,
    MEDIA_ALLCOMPLETED,
    //End player Session
    MEDIA_USER_EXIT,
    MEDIA_PLAYER_EXIT,
    //ads
    AD_REQUESTED,
    AD_LOADED,
    AD_COMPLETED,
    AD_ALL_COMPLETED,
    AD_CLICKED,
    AD_SKIPPED,
    AD_PROGRESS,
    AD_Q0,
    AD_Q1,
    AD_Q2,
    AD_Q3,
    AD_START,
    AD_PAUSED,
    AD_RESUMED,
    AD_BUFFERING,
    AD_ERROR
}
