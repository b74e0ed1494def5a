/*
 * Builds the server config spec at class load: configure runs the Server constructor on a builder
 * and returns the new instance paired with the finished spec. Three boolean options, each
 * defaulting to true, sit in two sections, and callers read them through SERVER.
 */
package org.dalsatec.cursedwastes.io.config;

import net.minecraftforge.common.ForgeConfigSpec;

import org.apache.commons.lang3.tuple.Pair;
import org.jetbrains.annotations.NotNull;

public class CWServerConfig {

    public static final ForgeConfigSpec SERVER_SPEC;
    public static final Server SERVER;

    static {
        final Pair<Server, ForgeConfigSpec> commonSpecPair = new ForgeConfigSpec.Builder().configure(Server::new);
        SERVER_SPEC = commonSpecPair.getRight();
        SERVER = commonSpecPair.getLeft();
    }

    public static class Server {
        public final ForgeConfigSpec.BooleanValue createSandParticles;
        public final ForgeConfigSpec.BooleanValue pushEntities;
        public final ForgeConfigSpec.BooleanValue spawnMonstersWithPoncho;

        public Server(@NotNull ForgeConfigSpec.Builder pBuilder) {
            {
                pBuilder.push("---Sandstorm---");
                {
                    createSandParticles = pBuilder
                            .comment("Create sand particles: ")
                            .define("createSandParticles", true);
                    pushEntities = pBuilder
                            .comment("Push entities: ")
                            .define("pushEntities", true);
                }
                // Popping before the next push keeps ---Other--- a sibling of ---Sandstorm---
                // instead of a subsection inside it.
                pBuilder.pop();

                pBuilder.push("---Other---");
                {
                    // Stored under the key value inside the ---Other--- section, not under the
                    // field's name.
                    spawnMonstersWithPoncho = pBuilder
                            .comment("Spawn monsters with poncho: ")
                            .define("value", true);
                }
                pBuilder.pop();
            }
        }
    }
}
