/*
 * Callback notified with an item position when a drag starts and ends.
 */
package com.ixbero.shihua.drag;

public interface DragCallback {
    void startDrag(int position);
    void endDrag(int position);
}
