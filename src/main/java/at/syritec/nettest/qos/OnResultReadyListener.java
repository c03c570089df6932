/*
 * Generic callback that receives a single result of type T once it is ready.
 */
package at.syritec.nettest.qos;

public interface OnResultReadyListener<T> {
    void onResultReady(T result);
}
