/*
 * Registers the mod's sound events on a DeferredRegister, each created in a supplier by
 * regSoundEvents. The supplier builds the event from a location that ResourceUtil.modLoc makes
 * from the same name used as the registry id. The fields are grouped by use, and numbered variants
 * such as DEMON_AMBIENT_1 to 4 or GUITAR_SOUND_0 to 3 are separate events with their own ids.
 * CWItems reads BADLANDS_MUSIC with get() inside its disc supplier, so this register must be
 * populated by the time items register.
 */
package org.dalsatec.cursedwastes.core.init;

import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.dalsatec.cursedwastes.client.util.ResourceUtil;

public class CWSoundEvents {

    /**
     * Every field below registers here, and each stays empty until this register fires.
     */
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "cursedwastes");

    // Register sound event
    private static RegistryObject<SoundEvent> regSoundEvents(String pSoundName) {
        // pSoundName is used twice, as the registry name and as the argument to modLoc, so the
        // event's location and its registry entry share one string. For example, "sandstorm"
        // yields the entry sandstorm, built from modLoc("sandstorm").
        return SOUND_EVENTS.register(pSoundName,() -> SoundEvent.m_262824_(ResourceUtil.modLoc(pSoundName)));
    }

    // Materials
    public static final RegistryObject<SoundEvent> LIMESTONE_BREAK = regSoundEvents("limestone_break");
    /**
     * Limestone has a full set of five events (break, step, fall, place, hit), while
     * DARK_MATTER_BLOCK and DEAD_DIRT register only break, place and hit.
     */
    public static final RegistryObject<SoundEvent> LIMESTONE_STEP = regSoundEvents("limestone_step");
    public static final RegistryObject<SoundEvent> LIMESTONE_FALL = regSoundEvents("limestone_fall");
    public static final RegistryObject<SoundEvent> LIMESTONE_PLACE = regSoundEvents("limestone_place");
    public static final RegistryObject<SoundEvent> LIMESTONE_HIT = regSoundEvents("limestone_hit");
    public static final RegistryObject<SoundEvent> DARK_MATTER_BLOCK_BREAK = regSoundEvents("dark_matter_block_break");
    public static final RegistryObject<SoundEvent> DARK_MATTER_BLOCK_PLACE = regSoundEvents("dark_matter_block_place");
    public static final RegistryObject<SoundEvent> DARK_MATTER_BLOCK_HIT = regSoundEvents("dark_matter_block_hit");
    public static final RegistryObject<SoundEvent> DEAD_DIRT_BREAK = regSoundEvents("dead_dirt_break");
    public static final RegistryObject<SoundEvent> DEAD_DIRT_PLACE = regSoundEvents("dead_dirt_place");
    public static final RegistryObject<SoundEvent> DEAD_DIRT_HIT = regSoundEvents("dead_dirt_hit");

    // Items
    public static final RegistryObject<SoundEvent> BADLANDS_MUSIC = regSoundEvents("badlands_music");
    /**
     * The ids use the spelling revoler_1 and revoler_2. Changing these strings changes the
     * registry ids that anything referring to these sounds depends on.
     */
    public static final RegistryObject<SoundEvent> REVOLER_1 = regSoundEvents("revoler_1");
    public static final RegistryObject<SoundEvent> REVOLER_2 = regSoundEvents("revoler_2");
    public static final RegistryObject<SoundEvent> SHADOW_CUT_SHOOT = regSoundEvents("shadow_cut_shoot");
    public static final RegistryObject<SoundEvent> SHADOW_CUT_HIT_BLOCK = regSoundEvents("shadow_cut_hit_block");
    /**
     * The field name and the id differ here: PLAYER_HURT_BULLET registers as bullet_hurt, so
     * search for the string when tracing where this sound is used.
     */
    public static final RegistryObject<SoundEvent> PLAYER_HURT_BULLET = regSoundEvents("bullet_hurt");
    public static final RegistryObject<SoundEvent> BULLET_REFLECT = regSoundEvents("bullet_reflect");
    public static final RegistryObject<SoundEvent> WHISPER = regSoundEvents("whisper");

    // Miscellaneous
    public static final RegistryObject<SoundEvent> RITUAL_AMBIENT = regSoundEvents("ritual_ambient");
    /**
     * BLACK_MATTER_PLACE is a separate id from DARK_MATTER_BLOCK_PLACE above, so the two can point
     * at different sounds.
     */
    public static final RegistryObject<SoundEvent> BLACK_MATTER_PLACE = regSoundEvents("black_matter_place");
    /**
     * Four ambient variants are registered as distinct events; the choice between them is left to
     * whatever code plays them.
     */
    public static final RegistryObject<SoundEvent> DEMON_AMBIENT_1 = regSoundEvents("demon_ambient_1");
    public static final RegistryObject<SoundEvent> DEMON_AMBIENT_2 = regSoundEvents("demon_ambient_2");
    public static final RegistryObject<SoundEvent> DEMON_AMBIENT_3 = regSoundEvents("demon_ambient_3");
    public static final RegistryObject<SoundEvent> DEMON_AMBIENT_4 = regSoundEvents("demon_ambient_4");
    public static final RegistryObject<SoundEvent> PHANTOM_SPEAR_HIT = regSoundEvents("phantom_spear_hit");
    public static final RegistryObject<SoundEvent> MOLOTOW_EXPLODE = regSoundEvents("molotow_explode");
    public static final RegistryObject<SoundEvent> SANDSTORM = regSoundEvents("sandstorm");
    /**
     * The guitar variants start at 0 rather than 1, unlike the revolver and demon sets, which
     * matters to any code that builds an index into these names.
     */
    public static final RegistryObject<SoundEvent> GUITAR_SOUND_0 = regSoundEvents("guitar_sound_0");
    public static final RegistryObject<SoundEvent> GUITAR_SOUND_1 = regSoundEvents("guitar_sound_1");
    public static final RegistryObject<SoundEvent> GUITAR_SOUND_2 = regSoundEvents("guitar_sound_2");
    public static final RegistryObject<SoundEvent> GUITAR_SOUND_3 = regSoundEvents("guitar_sound_3");
}
