/*
 * Contract for a sensor that refreshes itself and returns untyped data.
 */
package org.dalsatec.cursedwastes.server.entity.ai.ai_system;

public interface ISensor {
    void update();
    Object getSensorData();
}
