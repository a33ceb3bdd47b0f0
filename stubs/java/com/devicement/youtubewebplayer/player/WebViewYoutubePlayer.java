// Stand-in for the YouTube web player's WebView player (com.devicement.youtubewebplayer has no known
// public artifact): it loads the video's embed page into the given WebView, with JavaScript on. The
// page is loaded by the WebView like any page the app shows; the player itself opens no connection.
package com.devicement.youtubewebplayer.player;

import android.webkit.WebView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WebViewYoutubePlayer implements YoutubePlayer {
    private static final Pattern VIDEO_ID = Pattern.compile("(?:youtu\\.be/|[?&]v=|/embed/|/v/)([A-Za-z0-9_-]{6,})");
    private final WebView webView;

    public WebViewYoutubePlayer(WebView webView) {
        this.webView = webView;
        webView.getSettings().setJavaScriptEnabled(true);
    }

    @Override
    public void loadVideo(String videoUrl) {
        Matcher matcher = VIDEO_ID.matcher(videoUrl == null ? "" : videoUrl);
        webView.loadUrl(matcher.find() ? "https://www.youtube.com/embed/" + matcher.group(1) : videoUrl);
    }
}
