// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Team;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public abstract class LivingEntity extends Entity {
    private static final EntityDataAccessor<Float> DATA_HEALTH = SynchedEntityData.m_135353_(LivingEntity.class, EntityDataSerializers.f_135029_);
    private final AttributeMap attributes;
    private final Map<MobEffect, MobEffectInstance> activeEffects = new HashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    public final WalkAnimationState f_267362_ = new WalkAnimationState();
    public float f_20883_, f_20885_, f_20886_, f_20900_, f_20902_;
    private DamageSource lastDamageSource;
    private ItemStack useItem = ItemStack.f_41583_;
    private int useItemRemaining, deathTime;
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;
    public InteractionHand swingingArm;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        attributes = new AttributeMap(DefaultAttributes.get(type));
        setHealth(getMaxHealth());
    }

    @Override
    protected void m_8097_() {
        f_19804_.m_135372_(DATA_HEALTH, 1.0F);
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.m_128350_("Health", getHealth());
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        if (tag.m_128441_("Health")) setHealth(tag.m_128457_("Health"));
    }

    public float getHealth() {
        return f_19804_.m_135370_(DATA_HEALTH);
    }

    public void setHealth(float health) {
        f_19804_.m_135381_(DATA_HEALTH, Math.max(0.0F, Math.min(health, getMaxHealth())));
    }

    public float getMaxHealth() {
        return (float) m_21133_(Attributes.f_22276_);
    }

    public AttributeMap m_21204_() {
        return attributes;
    }

    public AttributeInstance m_21051_(Attribute attribute) {
        return attributes.m_22146_(attribute);
    }

    public double m_21133_(Attribute attribute) {
        return attributes.getValue(attribute);
    }

    @Override
    public void m_8119_() {
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this))) return;
        super.m_8119_();
        if (!m_213877_()) m_8107_();
    }

    @Override
    public void baseTick() {
        super.baseTick();
        f_20886_ = f_20885_;
        for (MobEffectInstance effect : List.copyOf(activeEffects.values())) if (!effect.tick(this)) activeEffects.remove(effect.m_19544_());
        if (m_21224_() && ++deathTime >= 20 && !(this instanceof Player)) remove(RemovalReason.KILLED);
    }

    public void m_8107_() {
        ItemStack using = useItem;
        if (!using.m_41619_()) {
            using.m_41720_().m_5929_(m_9236_(), this, using, useItemRemaining);
            if (useItem == using && --useItemRemaining <= 0 && !m_9236_().f_46443_) {
                m_21008_(usedHand, using.m_41720_().m_5922_(using, m_9236_(), this));
                stopUsingItem();
            }
        }
        if (m_21224_()) return;
        if (!m_9236_().f_46443_) {
            int frozen = m_146888_();
            m_146917_(f_146808_ && m_142079_() ? Math.min(m_146891_(), frozen + 1) : Math.max(0, frozen - 2));
            serverAiStep();
        }
        if (!m_20159_()) travel(new Vec3(f_20900_, 0, f_20902_));
    }

    protected void serverAiStep() {
    }

    public void travel(Vec3 input) {
        if (m_6688_() instanceof Player rider) {
            m_274498_(rider, input);
            Vec3 ridden = m_274312_(rider, input);
            double speed = m_245547_(rider);
            double sin = Math.sin(Math.toRadians(m_146908_())), cos = Math.cos(Math.toRadians(m_146908_()));
            m_20256_(m_20184_().m_82520_((ridden.f_82479_ * cos - ridden.f_82481_ * sin) * speed, 0, (ridden.f_82481_ * cos + ridden.f_82479_ * sin) * speed));
        }
        if (!m_20068_() && !m_20096_()) m_20256_(m_20184_().m_82520_(0, -0.08, 0));
        double x = m_20185_(), z = m_20189_();
        m_6478_(MoverType.SELF, m_20184_());
        // Horizontal drag is a flat 0.6 here, while Minecraft uses the ground block's friction
        // times 0.91 and has separate rules for water and lava.
        m_20256_(m_20184_().m_82542_(0.6, 0.98, 0.6));
        m_267689_((float) Math.hypot(m_20185_() - x, m_20189_() - z));
    }

    protected void m_267689_(float distance) {
        f_267362_.m_267566_(Math.min(distance * 4.0F, 1.0F), 0.4F);
    }

    protected void m_274498_(Player rider, Vec3 input) {
    }

    protected Vec3 m_274312_(Player rider, Vec3 input) {
        return input;
    }

    protected float m_245547_(Player rider) {
        return (float) m_21133_(Attributes.f_22279_);
    }

    @Override
    public float m_6080_() {
        return f_20885_;
    }

    @Override
    public void m_5616_(float yHeadRot) {
        f_20885_ = yHeadRot;
    }

    public boolean m_6162_() {
        return false;
    }

    public Team m_5647_() {
        return null;
    }

    protected SoundEvent m_7975_(DamageSource source) {
        return null;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Hits go straight from the Forge hurt event to health here; Minecraft also applies armor,
        // resistance effects and the short immunity after each hit.
        if (m_9236_().f_46443_ || m_213877_() || m_21224_()) return false;
        LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(event)) return false;
        lastDamageSource = source;
        setHealth(getHealth() - event.getAmount());
        SoundEvent sound = m_7975_(source);
        if (sound != null) m_5496_(sound, 1.0F, 1.0F);
        if (m_21224_()) m_6667_(source);
        return true;
    }

    /**
     * Only stores the source and broadcasts the status byte here; Minecraft also posts Forge's
     * death event and drops loot.
     */
    public void m_6667_(DamageSource source) {
        lastDamageSource = source;
        m_9236_().m_7605_(this, (byte) 3);
    }

    public boolean m_21224_() {
        return getHealth() <= 0.0F;
    }

    @Override
    public boolean m_6084_() {
        return super.m_6084_() && !m_21224_();
    }

    public boolean m_142582_(Entity other) {
        // Minecraft also returns false when the two are in different levels or more than 128
        // blocks apart; this stub only ray-casts.
        return m_9236_().m_45547_(new ClipContext(m_146892_(), other.m_146892_(), ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this)).m_6662_() == HitResult.Type.MISS;
    }

    public boolean m_21040_(LivingEntity target, TargetingConditions conditions) {
        return conditions.test(this, target);
    }

    public DamageSource m_21225_() {
        return lastDamageSource;
    }

    /**
     * Forge's knockback event is not posted in this stub, unlike the real method, where a listener
     * can cancel or change the push.
     */
    public void m_147240_(double strength, double x, double z) {
        strength *= 1.0 - m_21133_(Attributes.f_22278_);
        if (strength <= 0) return;
        Vec3 dir = new Vec3(x, 0, z).m_82541_().m_82490_(strength);
        m_20334_(m_20184_().f_82479_ / 2 - dir.f_82479_, m_20096_() ? Math.min(0.4, m_20184_().f_82480_ / 2 + strength) : m_20184_().f_82480_, m_20184_().f_82481_ / 2 - dir.f_82481_);
        f_19812_ = true;
    }

    public boolean m_7301_(MobEffectInstance effect) {
        return true;
    }

    public boolean m_7292_(MobEffectInstance effect) {
        if (!m_7301_(effect)) return false;
        MobEffectInstance old = activeEffects.get(effect.m_19544_());
        if (old == null || effect.m_19564_() > old.m_19564_() || effect.m_19564_() == old.m_19564_() && effect.m_19557_() > old.m_19557_()) activeEffects.put(effect.m_19544_(), effect);
        return true;
    }

    public boolean m_21219_() {
        boolean had = !activeEffects.isEmpty();
        // Clears without calling the per-effect removal hook that Minecraft runs for each effect.
        activeEffects.clear();
        return had;
    }

    public boolean m_21023_(MobEffect effect) {
        return activeEffects.containsKey(effect);
    }

    public MobEffectInstance m_21124_(MobEffect effect) {
        return activeEffects.get(effect);
    }

    /**
     * Equipment is kept in a map here; in Minecraft this pair of methods is abstract and each
     * subclass stores its own items.
     */
    public ItemStack m_6844_(EquipmentSlot slot) {
        return equipment.getOrDefault(slot, ItemStack.f_41583_);
    }

    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    public boolean m_21033_(EquipmentSlot slot) {
        return !m_6844_(slot).m_41619_();
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    public void m_21008_(InteractionHand hand, ItemStack stack) {
        m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }

    public ItemStack m_21205_() {
        return m_6844_(EquipmentSlot.MAINHAND);
    }

    public ItemStack m_21206_() {
        return m_6844_(EquipmentSlot.OFFHAND);
    }

    public void m_6672_(InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        if (stack.m_41619_() || !useItem.m_41619_()) return;
        useItem = stack;
        useItemRemaining = stack.m_41720_().m_8105_(stack);
        usedHand = hand;
    }

    public ItemStack m_21211_() {
        return useItem;
    }

    public int m_21252_() {
        return useItemRemaining;
    }

    public InteractionHand m_7655_() {
        return usedHand;
    }

    public void m_5810_() {
        if (!useItem.m_41619_()) useItem.m_41720_().m_5551_(useItem, m_9236_(), this, useItemRemaining);
        stopUsingItem();
    }

    private void stopUsingItem() {
        useItem = ItemStack.f_41583_;
        useItemRemaining = 0;
    }

    public void m_21190_(InteractionHand hand) {
    }

    public void m_6674_(InteractionHand hand) {
        swingingArm = hand;
    }

    public void m_21053_(ItemEntity item) {
    }

    public void m_7938_(Entity entity, int amount) {
    }
}
