/*
 * Keys for sensors registered with a TaskManager; VISION is the only one.
 */
package org.dalsatec.cursedwastes.server.entity.ai.ai_system;

public enum SensorType {
    VISION
}
