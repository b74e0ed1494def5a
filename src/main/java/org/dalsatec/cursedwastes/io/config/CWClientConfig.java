/*
 * Builds the client config spec once at class load; the Client constructor defines no entries, so
 * the spec is empty and CLIENT holds no values.
 */
package org.dalsatec.cursedwastes.io.config;

import net.minecraftforge.common.ForgeConfigSpec;

import org.apache.commons.lang3.tuple.Pair;

public class CWClientConfig {

    public static final ForgeConfigSpec CLIENT_SPEC;
    public static final Client CLIENT;

    static {
        final Pair<Client, ForgeConfigSpec> clientSpecPair = new ForgeConfigSpec.Builder().configure(Client::new);
        CLIENT_SPEC = clientSpecPair.getRight();
        CLIENT = clientSpecPair.getLeft();
    }

    public static class Client {
        Client(ForgeConfigSpec.Builder pBuilder) {

        }
    }
}
