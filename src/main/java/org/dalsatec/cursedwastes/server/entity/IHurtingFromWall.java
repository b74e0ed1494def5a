/*
 * Holds a vulnerability timer; canHitTheWall is true only while it is positive.
 */
package org.dalsatec.cursedwastes.server.entity;

public interface IHurtingFromWall {
    int getVulnerabilityTime();
    void setVulnerabilityTime(int time);
    default boolean canHitTheWall() {
        return this.getVulnerabilityTime() > 0;
    }
}
