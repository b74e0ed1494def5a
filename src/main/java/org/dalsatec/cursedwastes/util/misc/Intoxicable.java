/*
 * Declares a readable and settable intoxication level.
 */
package org.dalsatec.cursedwastes.util.misc;

public interface Intoxicable {
    int getIntoxicationLevel();
    void setIntoxicationLevel(int pLevel);
    /**
     * A negative pLevel lowers the level. Any clamping is left to setIntoxicationLevel.
     */
    default void addIntoxicationLevelOrRemove(int pLevel){
        setIntoxicationLevel(getIntoxicationLevel() + pLevel);
    }
}
