/*
 * Stand-in for android-gif-drawable (pl.droidsonroids.gif): the served AAR needs its native decoder,
 * which does not load on the JVM. Plain stand-in: shows the GIF resource's (first) picture and keeps
 * start/stop, the loop count and the listeners as state; it does not animate.
 */
package pl.droidsonroids.gif;

public interface AnimationListener {
    void onAnimationCompleted(int loopNumber);
}
