/*
 * Lets an adapter move an item from one list position to another.
 */
package com.ixbero.shihua.drag;

public interface DragAdapterInterface {
    void reOrder(int form_position, int to_position);
}
