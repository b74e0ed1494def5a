package org.dalsatec.cursedwastes.server.entity.ai.ai_system;

import java.util.EnumMap;
import java.util.Map;

/**
 * Holds one sensor per type and updates them all each tick.
 */
public class SensorManager<T extends ISensor> {
    private final Map<SensorType, T> sensors = new EnumMap<>(SensorType.class);

    /**
     * Replaces any sensor already held under the type. Returns this for chaining.
     */
    public SensorManager<T> addSensor(SensorType pSensorType, T pSensor) {
        sensors.put(pSensorType, pSensor);
        return this;
    }

    public void updateSensors() {
        sensors.values().forEach(ISensor::update);
    }
}
