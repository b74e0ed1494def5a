/*
 * Lists the structure templates a mirage can show, each with a numeric id and a resource path.
 * byId indexes the id-sorted table and wraps the id with modulo, so byId(5) gives index 1, SPINE.
 */
package org.dalsatec.cursedwastes.server.mirage;

import java.util.Arrays;
import java.util.Comparator;

public enum MirageStructureType {

    RUINED_PORTAL(0, "ruined_portal/portal_1"),
    SPINE(1, "fossil/spine_1"),
    SKULL(2, "fossil/skull_4"),
    PILLAGER_OUTPOST(3, "pillager_outpost/watchtower");

    private static final MirageStructureType[] BY_ID = Arrays.stream(values()).sorted(Comparator.comparingInt(type -> type.id)).toArray(MirageStructureType[]::new);

    public final int id;
    public final String structurePath;

    MirageStructureType(int id, String path) {
        this.id = id;
        structurePath = path;
    }

    public static MirageStructureType byId(int id) {
        return BY_ID[id % BY_ID.length];
    }

}
