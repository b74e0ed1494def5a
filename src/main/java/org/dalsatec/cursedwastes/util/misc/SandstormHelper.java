/*
 * Declares an empty class with no members.
 */
package org.dalsatec.cursedwastes.util.misc;

public class SandstormHelper {
}
