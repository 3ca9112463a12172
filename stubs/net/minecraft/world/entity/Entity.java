// Minecraft stand-in written for this project.
package net.minecraft.world.entity;

import java.util.Map;
import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public abstract class Entity {
    public float f_19789_;
    public boolean f_19864_;
    protected final SynchedEntityData f_19804_ = new SynchedEntityData();
    /** Host: the providers that AttachCapabilitiesEvent gave this entity, as Forge saves them. */
    public final Map<ResourceLocation, ICapabilityProvider> capabilities;
    /** Host: entities on the same team are allied. */
    public String team;
    protected boolean onGround, noGravity;
    private final EntityType<?> type;
    private final Level level;
    private UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private Vec3 motion = Vec3.f_82478_;
    private float yRot, xRot;
    private boolean removed;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        m_8097_();
        AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(this);
        MinecraftForge.EVENT_BUS.post(event);
        capabilities = event.getCapabilities();
    }

    protected abstract void m_8097_();

    public void m_8119_() {}

    public Level m_9236_() { return level; }

    public double m_20185_() { return x; }

    public double m_20186_() { return y; }

    public double m_20189_() { return z; }

    /**
     * Every type gets its eye at 0.85 of its height, whereas Minecraft's player overrides this
     * with its own eye height.
     */
    public double m_20188_() { return y + type.height * 0.85; }

    public float m_20206_() { return type.height; }

    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Vec3 m_20184_() { return motion; }

    public void m_20256_(Vec3 motion) { this.motion = motion; }

    public void m_20334_(double x, double y, double z) { motion = new Vec3(x, y, z); }

    public float m_146908_() { return yRot; }

    public float m_146909_() { return xRot; }

    public void m_146922_(float yRot) { this.yRot = yRot; }

    public void m_146926_(float xRot) { this.xRot = xRot; }

    public UUID m_20148_() { return uuid; }

    public void m_20084_(UUID uuid) { this.uuid = uuid; }

    public Component m_7755_() { return Component.m_237113_(type.name); }

    public boolean m_6084_() { return !removed; }

    public void m_146870_() { removed = true; }

    public boolean m_20096_() { return onGround; }

    /**
     * Only the block holding the feet counts, whereas Minecraft tracks water contact from fluids
     * touching the box.
     */
    public boolean m_20069_() { return level.waterBlocks.contains(BlockPos.containing(x, y, z)); }

    public void m_20242_(boolean noGravity) { this.noGravity = noGravity; }

    public boolean m_7306_(Entity other) { return team != null && team.equals(other.team); }

    /**
     * Always throws, whereas Minecraft's entities return a packet that spawns them on clients.
     */
    public Packet<ClientGamePacketListener> m_5654_() {
        throw new UnsupportedOperationException("The stand-in has no vanilla spawn packet");
    }

    /**
     * There is no silent check here, unlike Minecraft, which plays nothing for a silent entity.
     */
    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        level.m_6263_(null, x, y, z, sound, this instanceof Player ? SoundSource.PLAYERS : SoundSource.NEUTRAL, volume, pitch);
    }

    /** Forge: asks each attached provider. */
    public <T> LazyOptional<T> getCapability(Capability<T> cap) {
        for (ICapabilityProvider provider : capabilities.values()) {
            LazyOptional<T> found = provider.getCapability(cap, null);
            if (found.isPresent()) return found;
        }
        return LazyOptional.empty();
    }

    /** Host. */
    public AABB m_20191_() {
        double half = type.width / 2.0;
        return new AABB(x - half, y, z - half, x + half, y + type.height, z + half);
    }

    /** Host. */
    public SynchedEntityData m_20088_() { return f_19804_; }

    /** Host. */
    public EntityType<?> getType() { return type; }
}
