/*
 * Declares the model layer locations for this mod's models and binds each one to the method that
 * builds its geometry. The locations are created once, when the class loads. register must then
 * run during Forge's layer-definition event, so that any later bake of one of these locations
 * finds a definition.
 */
package org.dalsatec.cursedwastes.client.model;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraftforge.client.event.EntityRenderersEvent;

import org.jetbrains.annotations.Contract;
import org.jetbrains.annotations.NotNull;
import org.dalsatec.cursedwastes.client.model.entity.BullHeadModel;
import org.dalsatec.cursedwastes.client.model.entity.GazelleModel;
import org.dalsatec.cursedwastes.client.model.entity.LizardHeadModel;
import org.dalsatec.cursedwastes.client.model.entity.MolotowModel;
import org.dalsatec.cursedwastes.client.model.entity.ShadowCutModel;
import org.dalsatec.cursedwastes.client.model.entity.ShadowModel;
import org.dalsatec.cursedwastes.client.model.entity.ThornModel;
import org.dalsatec.cursedwastes.client.model.entity.TntStickModel;
import org.dalsatec.cursedwastes.client.model.entity.TumbleweedModel;
import org.dalsatec.cursedwastes.client.model.entity.VultureHeadModel;
import org.dalsatec.cursedwastes.client.model.item.RevolverModel;
import org.dalsatec.cursedwastes.client.model.misc.RopeModel;
import org.dalsatec.cursedwastes.client.util.ResourceUtil;

public class CWLayers
{
    // ###### Definitions ######

    @Contract("_ -> new")
    private static @NotNull ModelLayerLocation newLayer(String name)
    {
        // Each location pairs modLoc(name + "_layer") with the layer name "main". For example,
        // "thorn" becomes the resource for "thorn_layer" under "main". Names must stay unique, or
        // two models would share one key.
        return new ModelLayerLocation(ResourceUtil.modLoc(name + "_layer"), "main");
    }

    /**
     * These constants are the keys shared between registration here and any code that bakes the
     * layers. Renaming one changes its resource id, so both sides must use the constant instead of
     * rebuilding a location.
     */
    public static final ModelLayerLocation SHADOW_CUT_LAYER = newLayer("shadow_cut");
    public static final ModelLayerLocation TNT_STICK_LAYER = newLayer("tnt_stick");
    public static final ModelLayerLocation REVOLVER_LAYER = newLayer("revolver");
    public static final ModelLayerLocation THORN_LAYER = newLayer("thorn");
    public static final ModelLayerLocation TUMBLEWEED_LAYER = newLayer("tumbleweed");
    public static final ModelLayerLocation MOLOTOW_LAYER = newLayer("molotow");
    public static final ModelLayerLocation GAZELLE_LAYER = newLayer("gazelle");
    public static final ModelLayerLocation ROPE_LAYER = newLayer("rope");
    public static final ModelLayerLocation BULL_HEAD_LAYER = newLayer("bull_head");
    public static final ModelLayerLocation VULTURE_HEAD_LAYER = newLayer("vulture_head");
    public static final ModelLayerLocation LIZARD_HEAD_LAYER = newLayer("lizard_head");
    public static final ModelLayerLocation SHADOW_LAYER = newLayer("shadow");

    // ###### Initialization ######

    public static void register(EntityRenderersEvent.@NotNull RegisterLayerDefinitions event)
    {
        event.registerLayerDefinition(SHADOW_CUT_LAYER, ShadowCutModel::createBodyLayer);
        event.registerLayerDefinition(TNT_STICK_LAYER, TntStickModel::createBodyLayer);
        event.registerLayerDefinition(REVOLVER_LAYER, RevolverModel::createBodyLayer);
        event.registerLayerDefinition(THORN_LAYER, ThornModel::createBodyLayer);
        event.registerLayerDefinition(TUMBLEWEED_LAYER, TumbleweedModel::createBodyLayer);
        event.registerLayerDefinition(MOLOTOW_LAYER, MolotowModel::createBodyLayer);

        event.registerLayerDefinition(GAZELLE_LAYER, GazelleModel::createBodyLayer);
        event.registerLayerDefinition(ROPE_LAYER, RopeModel::createBodyLayer);
        event.registerLayerDefinition(BULL_HEAD_LAYER, BullHeadModel::createBodyLayer);
        event.registerLayerDefinition(VULTURE_HEAD_LAYER, VultureHeadModel::createBodyLayer);
        event.registerLayerDefinition(LIZARD_HEAD_LAYER, LizardHeadModel::createBodyLayer);
        event.registerLayerDefinition(SHADOW_LAYER, ShadowModel::createBodyLayer);
    }
}
