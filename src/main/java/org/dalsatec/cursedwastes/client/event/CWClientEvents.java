package org.dalsatec.cursedwastes.client.event;

import org.joml.Matrix4f;

/**
 * Client event listener, registered on the Forge bus by CWClientProxy.
 */
public class CWClientEvents {
    /**
     * Model-view matrix captured when the mod's particles begin drawing.
     */
    public static Matrix4f particleMVMatrix;
}
