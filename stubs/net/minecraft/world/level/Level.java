// Minecraft stand-in written for this project.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

public class Level {
    public final boolean f_46443_;
    /** Host: the entities, the solid and water blocks, and the sounds and explosions made here. */
    public final List<Entity> entities = new ArrayList<>();
    public final Set<BlockPos> solidBlocks = new HashSet<>(), waterBlocks = new HashSet<>();
    public final List<Sound> sounds = new ArrayList<>();
    public final List<Explosion> explosions = new ArrayList<>();
    private long gameTime;

    public Level(boolean clientSide) { f_46443_ = clientSide; }

    public boolean m_5776_() { return f_46443_; }

    public long m_46467_() { return gameTime; }

    /**
     * Adds with no join event or check and returns true, whereas a Forge server level fires an
     * event that may refuse the entity.
     */
    public boolean m_7967_(Entity entity) { return entities.add(entity); }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB area) {
        return entities.stream().filter(e -> type.isInstance(e) && e.m_6084_() && e.m_20191_().m_82381_(area)).map(type::cast).toList();
    }

    /**
     * The excluded player is ignored, whereas Minecraft sends the sound to everyone nearby except
     * that player.
     */
    public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(new Sound(sound, source, x, y, z, volume, pitch));
    }

    public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean delay) {
        m_6263_(null, x, y, z, sound, source, volume, pitch);
    }

    /**
     * Only records the explosion, so nothing is damaged or broken.
     */
    public void m_254849_(Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
        explosions.add(new Explosion(source, x, y, z, radius, interaction));
    }

    /** Host: advances the game time, ticks every entity and drops the discarded ones. */
    public void tick() {
        gameTime++;
        for (Entity entity : List.copyOf(entities)) {
            if (entity.m_6084_()) entity.m_8119_();
        }
        entities.removeIf(entity -> !entity.m_6084_());
    }

    public enum ExplosionInteraction { NONE, BLOCK }

    public record Sound(SoundEvent sound, SoundSource source, double x, double y, double z, float volume, float pitch) {}

    public record Explosion(Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {}
}
