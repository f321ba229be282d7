/*
 * Plain holder for a gravity, a layout position, a thread and a view.
 */
package cs1.app.core;

public class State {
    public int gravity;
    public int layoutPosition;
    public Thread thread;
    protected CS1AppView view;
}
