package org.dalsatec.cursedwastes.client.input;

/**
 * The ways a key state can count as pressed.
 */
public enum KeyPressType {
    /** True for as long as the key is down. */
    HOLD {
        @Override
        public boolean matches(KeyState pState) {
            return pState.isPressed();
        }
    };

    public abstract boolean matches(KeyState pState);
}
