/*
 * Declares the mod's entity types in a deferred register under the tacticaljetpack namespace. Each
 * type is built by its supplier only when the register fires, and the RegistryObject fields give
 * other code handles to the finished types.
 */
package com.example.tacticaljetpack.registry;

import com.example.tacticaljetpack.item.StickyBombEntity;
import com.example.tacticaljetpack.item.TigerCrouchCannonEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntities {

    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "tacticaljetpack");

    /**
     * The lambda is evaluated at registration time, not at class load, so the builder chain runs
     * only when the register fires.
     */
    public static final RegistryObject<EntityType<StickyBombEntity>> STICKY_BOMB = ENTITIES.register("sticky_bomb",
            () -> EntityType.Builder.<StickyBombEntity>m_20704_(StickyBombEntity::new, MobCategory.MISC)
                    .m_20699_(0.25f, 0.25f)
                    .m_20702_(4)
                    .m_20717_(10)
                    .m_20712_("sticky_bomb")
    );

    // ==================== 虎蹲炮 ====================
    public static final RegistryObject<EntityType<TigerCrouchCannonEntity>> TIGER_CROUCH_CANNON = ENTITIES.register(
            "tiger_crouch_cannon",
            () -> EntityType.Builder.<TigerCrouchCannonEntity>m_20704_(TigerCrouchCannonEntity::new, MobCategory.MISC)
                    .m_20699_(0.3f, 0.3f)      // 飞弹尺寸
                    .m_20702_(6)
                    .m_20717_(5)      // 快速更新
                    .m_20712_("tiger_crouch_cannon")
    );
}
