package org.dalsatec.cursedwastes.server.entity.ai.ai_system;

/**
 * This enum is used for managing the interaction between tasks when multiple tasks require exclusive control
 * over specific resources or actions, such as movement or looking. Each value represents an action or
 * obstacle that, if occupied by one task, should prevent other tasks from interfering with that resource at the same time.*/
public enum TaskObstacle {
    /**
     * Compared by identity in TaskManager.actionCanConflictWithTasks.
     */
    MOVE,
    LOOK,
    TARGET
}
