/*
 * Registers two projectile entity types with Forge under the "tacaid" namespace through a deferred
 * register, each supplied from a static field on its entity class.
 */
package com.prilatro.tacaid.registry;

import com.prilatro.tacaid.entity.ProjectileBulletEntity;
import com.prilatro.tacaid.entity.SimpleProjectile;

import net.minecraft.world.entity.EntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class EntityRegistry {
    /**
     * Entries are created only once this register is attached to an event bus and Forge fires its
     * registry event.
     */
    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "tacaid");
    /**
     * The supplier hands back the prebuilt static TYPE instance rather than constructing one.
     */
    public static final RegistryObject<EntityType<ProjectileBulletEntity>> BULLET = ENTITIES.register("bullet", ()-> ProjectileBulletEntity.TYPE);
    public static final RegistryObject<EntityType<SimpleProjectile>> SIMPLE = ENTITIES.register("simple_projectile", ()-> SimpleProjectile.TYPE);

}
