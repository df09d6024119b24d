/*
 * Callback interface whose single method receives all three results in one call.
 */
package unnamed;

/**
 * Learns the outcome of a video-ad request: whether it went through, the reply, and a flag.
 */
public interface TaskListener {
    void onTaskDone(boolean ok, Object reply, boolean flag);
}
