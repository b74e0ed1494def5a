package org.dalsatec.cursedwastes.client.input;

/**
 * Keys whose state InputStateManager keeps.
 */
public enum InputKey {
    CTRL
}
