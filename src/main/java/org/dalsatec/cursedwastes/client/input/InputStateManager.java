/*
 * Keeps one KeyState per InputKey in a single shared instance. Input handlers push pressed flags
 * through updateKeyState, update advances every state's tick counter, and isKeyPress lets a
 * KeyPressType judge a key's state.
 */
package org.dalsatec.cursedwastes.client.input;

import java.util.EnumMap;
import java.util.Map;
import java.util.Optional;

public class InputStateManager {

    private static final InputStateManager INSTANCE = new InputStateManager();
    public final Map<InputKey, KeyState> keyStates;

    private InputStateManager() {
        keyStates = new EnumMap<>(InputKey.class);
        for (InputKey key : InputKey.values()) {
            this.keyStates.put(key, new KeyState());
        }
    }

    public static InputStateManager getInstance() {
        return INSTANCE;
    }

    public void updateKeyState(InputKey pKey, boolean pIsPressed) {
        // The constructor gives every key a state, so this lookup misses only for a null key,
        // which is then ignored.
        Optional.ofNullable(keyStates.get(pKey)).ifPresent(state -> state.setPressed(pIsPressed));
    }

    public void update() {
        this.keyStates.values().forEach(keyState -> keyState.currentTick++);
    }

    public boolean isKeyPress(InputKey pKey, KeyPressType pPressType) {
        KeyState state = keyStates.get(pKey);
        if (state != null) {
            return pPressType.matches(state);
        }
        return false;
    }
}
