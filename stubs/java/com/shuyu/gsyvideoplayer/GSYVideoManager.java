// Stand-in for GSYVideoPlayer's GSYVideoManager (a video renderer, served by no registry): no
// playback, so no video is ever playing and there is nothing to pause, resume or release.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoManager {

    private static final GSYVideoManager INSTANCE = new GSYVideoManager();

    private boolean needMute;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
    }

    /** The list position of the playing video: -1, as nothing plays. */
    public int getPlayPosition() {
        return -1;
    }

    /** The tag of the playing video's list: none, as nothing plays. */
    public String getPlayTag() {
        return "";
    }

    /** Whether a player in the activity's window has been put in fullscreen. */
    public static boolean isFullState(Activity activity) {
        return hasFullscreenPlayer(activity.getWindow().getDecorView());
    }

    private static boolean hasFullscreenPlayer(View view) {
        if (view instanceof StandardGSYVideoPlayer) {
            return ((StandardGSYVideoPlayer) view).isIfCurrentIsFullscreen();
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (hasFullscreenPlayer(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void releaseAllVideos() {
    }

    public static void onPause() {
    }

    public static void onResume() {
    }
}
