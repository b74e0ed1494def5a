/*
 * Contract for objects with a grabbed flag, read by isGrabbed and written by set.
 */
package org.dalsatec.cursedwastes.server.misc;

public interface IGrabable {
    boolean isGrabbed();

    void set(boolean flag);
}
