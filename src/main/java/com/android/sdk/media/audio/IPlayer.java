/*
 * Control calls for a player, with an optional data source passed to start.
 */
package com.android.sdk.media.audio;

public interface IPlayer {

    void start(Object dataSource);

    void start();

    void pause();

    void resume();

    void seekTo(int msec);

    void stop();

    void release();
}
