/*
 * Input state whose final handler and defaultHandler are always the same InputHandler.
 */
package unnamed;

public final class InputState {
    public final InputHandler defaultHandler = new InputHandler((byte) 0);
    public final InputHandler handler = defaultHandler;
    public boolean isActive;
    public InputListener listener;
}
