// Stand-in for the YouTube Android Player API's YouTubeBaseActivity (not served): the activity a
// YouTubePlayerView lives in. Without a YouTube service it is a plain Activity.
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
