// Stand-in for the YouTube web player's YoutubePlayer (com.devicement.youtubewebplayer has no known
// public artifact): plays a YouTube video given by its URL.
package com.devicement.youtubewebplayer.player;

public interface YoutubePlayer {
    void loadVideo(String videoUrl);
}
