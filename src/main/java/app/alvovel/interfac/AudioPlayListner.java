/*
 * Callback contract reporting whether audio is playing, and its URL.
 */
package app.alvovel.interfac;

public interface AudioPlayListner {
    void AudioPlayerListnerPosition(boolean isAudioPlay, String audioUrl);


}
