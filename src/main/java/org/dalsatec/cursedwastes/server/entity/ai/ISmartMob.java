/*
 * Exposes a mob's TaskManager; registerAI is an optional hook that does nothing by default.
 */
package org.dalsatec.cursedwastes.server.entity.ai;

import org.dalsatec.cursedwastes.server.entity.ai.ai_system.TaskManager;

@FunctionalInterface
public interface ISmartMob {
    TaskManager getTaskManager();
    default void registerAI() {}
}
