/*
 * Registers the mod's items on a DeferredRegister, each behind a supplier, so an Item object is
 * built only when the register fires. Several suppliers call get() on registry objects from
 * CWBlocks and CWSoundEvents, so those entries must already be registered when items are. The food
 * items read their property sets from CWFoods. Two entries are anonymous subclasses: the seeds
 * item places its block with AGE reset to 0, and the rope marks an IGrabable entity as grabbed on
 * interaction.
 */
package org.dalsatec.cursedwastes.core.init;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemNameBlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.jetbrains.annotations.NotNull;
import org.dalsatec.cursedwastes.server.block.PowderthornBlock;
import org.dalsatec.cursedwastes.server.item.CWRecordItem;
import org.dalsatec.cursedwastes.server.item.GuitarItem;
import org.dalsatec.cursedwastes.server.item.GunpowderCoreItem;
import org.dalsatec.cursedwastes.server.item.MolotowItem;
import org.dalsatec.cursedwastes.server.item.PonchoArmorItem;
import org.dalsatec.cursedwastes.server.item.RevolverItem;
import org.dalsatec.cursedwastes.server.item.RitualDaggerItem;
import org.dalsatec.cursedwastes.server.item.ShadowRotItem;
import org.dalsatec.cursedwastes.server.item.TntStickItem;
import org.dalsatec.cursedwastes.server.item.WhiskeyItem;
import org.dalsatec.cursedwastes.server.misc.IGrabable;

public class CWItems {

    // Register item deferred
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "cursedwastes");

    //Register general item
    private static RegistryObject<Item> simpleItem(String pName, Item.Properties pProperties) {
        // The caller creates the Properties object at class load and the lambda captures it, while
        // the Item itself is only constructed at registration.
        return ITEMS.register(pName, () -> new Item(pProperties));
    }

    // Tools
    public static final RegistryObject<Item> RITUAL_DAGGER = ITEMS.register("ritual_dagger", () -> new RitualDaggerItem(
            CWToolTiers.RITUAL_DAGGER, 4, 1f, new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> TNT_STICK = ITEMS.register("tnt_stick", () -> new TntStickItem(
            new Item.Properties().m_41487_(32).setNoRepair()));
    public static final RegistryObject<Item> REVOLVER = ITEMS.register("revolver", () -> new RevolverItem(
            new Item.Properties().m_41487_(1).m_41503_(700).setNoRepair()));
    public static final RegistryObject<Item> BULLET = simpleItem("bullet", new Item.Properties().m_41487_(64));
    /**
     * SHADOW_ROT is the only item here given a Rarity (EPIC). Like TNT_STICK and REVOLVER, it also
     * chains setNoRepair().
     */
    public static final RegistryObject<Item> SHADOW_ROT = ITEMS.register("shadow_rot", () -> new ShadowRotItem(
            new Item.Properties().m_41487_(1).m_41503_(400).setNoRepair().m_41497_(Rarity.EPIC)));

    // Armors
    public static final RegistryObject<Item> PONCHO = ITEMS.register("poncho", () -> new PonchoArmorItem(
            CWArmorMaterials.PONCHO, ArmorItem.Type.CHESTPLATE, new Item.Properties()));
    /**
     * Uses a plain ArmorItem, unlike PONCHO above, which has its own PonchoArmorItem class; both
     * take the CHESTPLATE type.
     */
    public static final RegistryObject<Item> SCALED_CHESTPLATE = ITEMS.register("scaled_chestplate", () -> new ArmorItem(
            CWArmorMaterials.DRAGON_SCALES, ArmorItem.Type.CHESTPLATE, new Item.Properties()));

    // Materials
    public static final RegistryObject<Item> DRAGON_SCALES = simpleItem("dragon_scales", new Item.Properties());

    // Food
    public static final RegistryObject<Item> GAZELLE_MEAT = ITEMS.register("gazelle_meat", () -> new Item(
            new Item.Properties().m_41489_(CWFoods.GAZELLE_MEAT)));
    /**
     * Differs from GAZELLE_MEAT only by its registry name and the CWFoods field it points to, and
     * that field's values match GAZELLE_MEAT's.
     */
    public static final RegistryObject<Item> COOKED_GAZELLE_MEAT = ITEMS.register("cooked_gazelle_meat", () -> new Item(
            new Item.Properties().m_41489_(CWFoods.COOKED_GAZELLE_MEAT)));
    /**
     * CWBlocks.WHISKEY.get() runs inside the supplier, so the whiskey block must be registered
     * before items are. The item links both to that block and to the CWFoods.WHISKEY properties.
     */
    public static final RegistryObject<Item> WHISKEY = ITEMS.register("whiskey", () -> new WhiskeyItem(
            CWBlocks.WHISKEY.get(), new Item.Properties().m_41487_(16).m_41489_(CWFoods.WHISKEY)));

    // Miscellaneous
    public static final RegistryObject<Item> DARK_MATTER = simpleItem("dark_matter", new Item.Properties());

    // Music disc, 2860 ticks long
    public static final RegistryObject<Item> DISC_ORGETTING_SCOPE = ITEMS.register("orgetting_scope", () -> new
            CWRecordItem(13, CWSoundEvents.BADLANDS_MUSIC.get(), 2860));

    // Plants
    public static final RegistryObject<Item> GUNPOWDER_CORE = ITEMS.register("gunpowder_core", () -> new
            GunpowderCoreItem(new Item.Properties()));
    /**
     * CWBlocks.POWDERTHORN.get() is likewise resolved at registration time. The anonymous subclass
     * changes only how the block is placed.
     */
    public static final RegistryObject<Item> POWDERTHORN_SEEDS = ITEMS.register("powderthorn_seeds", () -> new ItemNameBlockItem(
            CWBlocks.POWDERTHORN.get(), new Item.Properties()) {
        protected boolean m_7429_(@NotNull BlockPlaceContext pContext, @NotNull BlockState pState) {
            // Instead of placing the given state as it is, this sets PowderthornBlock.AGE to 0 and
            // writes the state at the clicked position via m_7731_ with 11, returning that call's
            // boolean. For example, a state that arrives with a higher AGE is still placed at 0.
            return pContext.m_43725_().m_7731_(pContext.m_8083_(), pState.m_61124_(PowderthornBlock.AGE, 0), 11);
        }
    });

    // Miscellaneous
    public static final RegistryObject<Item> MOLOTOW = ITEMS.register("molotow", MolotowItem::new);
    /**
     * MOLOTOW above passes MolotowItem::new directly as the supplier, so MolotowItem's constructor
     * is called with no arguments there. GUITAR is given Properties with m_41487_(1).
     */
    public static final RegistryObject<Item> GUITAR = ITEMS.register("guitar",
            () -> new GuitarItem(new Item.Properties().m_41487_(1)));

    public static final RegistryObject<Item> ROPE = ITEMS.register("rope", () -> new Item(new Item.Properties()) {
        @Override
        public @NotNull InteractionResult m_6880_(@NotNull ItemStack pStack, @NotNull Player pPlayer, @NotNull LivingEntity pInteractionTarget, @NotNull InteractionHand pUsedHand) {
            // The stack is looked up again from the hand instead of using pStack, and this is the
            // stack that m_41774_ is called on below.
            ItemStack stack = pPlayer.m_21120_(pUsedHand);
            // Targets that are already grabbed, and entities that don't implement IGrabable, fall
            // through to FAIL, so a rope never re-grabs a target that is still grabbed.
            if (pInteractionTarget instanceof IGrabable grabbed && !grabbed.isGrabbed()) {
                grabbed.set(true);
                // Played at the player's coordinates from m_20185_, m_20186_ and m_20189_ in
                // SoundSource.PLAYERS, using SoundEvents.f_12087_ with both trailing floats set to
                // 1.
                pPlayer.m_9236_().m_6263_(pPlayer, pPlayer.m_20185_(),
                        pPlayer.m_20186_(), pPlayer.m_20189_(), SoundEvents.f_12087_,
                        SoundSource.PLAYERS, 1f, 1f);
                // When the f_35937_ ability flag is set, the stack is left untouched; otherwise
                // m_41774_(1) is called on it.
                if (!pPlayer.m_150110_().f_35937_) {
                    stack.m_41774_(1);
                }
                // CONSUME is returned after any successful grab, whether or not the stack was
                // changed.
                return InteractionResult.CONSUME;
            }
            return InteractionResult.FAIL;
        }
    });
}
