// Forge stand-in written for this project.
package net.minecraftforge.network;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class NetworkHooks {
    public static Packet<ClientGamePacketListener> getEntitySpawningPacket(Entity entity) {
        // Forge's packet also carries entity id, UUID, rotation and extra spawn data, but this one
        // carries only position and motion.
        return new SpawnEntity(entity.getType(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity.m_20184_());
    }

    public record SpawnEntity(EntityType<?> type, double x, double y, double z, Vec3 motion)
            implements Packet<ClientGamePacketListener> {
        /** Host: makes the client's copy of the entity on a client level. */
        public Entity spawn(Level level) {
            Entity entity = type.m_20615_(level);
            entity.m_6034_(x, y, z);
            entity.m_20256_(motion);
            level.m_7967_(entity);
            return entity;
        }
    }
}
