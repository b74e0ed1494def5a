/*
 * Registers eight particle types under the cursedwastes namespace, each a SimpleParticleType
 * created lazily through regParticle when the register fires.
 */
package org.dalsatec.cursedwastes.core.init;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class CWParticleTypes {

    // Register particle types deferred
    public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES = DeferredRegister.create(
            ForgeRegistries.PARTICLE_TYPES, "cursedwastes"
    );

    // Register general particle
    private static RegistryObject<SimpleParticleType> regParticle(String pName) {
        // Every particle passes true to the SimpleParticleType constructor, so all eight share
        // that setting; a particle that needs false has to be registered without this helper.
        // Simple types carry no extra data, so spawning one needs only the type itself.
        return PARTICLE_TYPES.register(pName, () -> new SimpleParticleType(true));
    }

    // Particles
    public static final RegistryObject<SimpleParticleType> SAND = regParticle("sand");
    public static final RegistryObject<SimpleParticleType> DARK_CLOUD = regParticle("dark_cloud");
    public static final RegistryObject<SimpleParticleType> BLOOD = regParticle("blood");
    public static final RegistryObject<SimpleParticleType> GUITAR_NOTE = regParticle("guitar_note");

    /**
     * The string passed in is the registry path: for example, "red_sand_dust" becomes
     * cursedwastes:red_sand_dust. WHISKEY here is a separate registry entry from the whiskey item
     * and food.
     */
    public static final RegistryObject<SimpleParticleType> TUMBLEWEED = regParticle("tumbleweed");
    public static final RegistryObject<SimpleParticleType> RED_SAND_DUST = regParticle("red_sand_dust");
    public static final RegistryObject<SimpleParticleType> SAND_DUST = regParticle("sand_dust");
    public static final RegistryObject<SimpleParticleType> WHISKEY = regParticle("whiskey");

}
