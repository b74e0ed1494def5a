package org.dalsatec.cursedwastes.client.input;

/**
 * Whether a key is down, and for how many ticks it has been in that state.
 */
public class KeyState {
    private boolean pressed;
    /**
     * Reset to 0 when the key changes state; InputStateManager.update adds 1 each tick.
     */
    public int currentTick;

    public void setPressed(boolean pPressed) {
        if (this.pressed != pPressed) {
            this.pressed = pPressed;
            this.currentTick = 0;
        }
    }

    public boolean isPressed() {
        return pressed;
    }
}
