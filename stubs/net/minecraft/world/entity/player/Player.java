// Minecraft stand-in written for this project.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public abstract class Player extends LivingEntity {
    private static final EntityType<Player> TYPE = EntityType.Builder.<Player>m_20704_(null, MobCategory.MISC).m_20712_("player");
    /** Host: what m_5661_ showed this player. */
    public final List<Component> messages = new ArrayList<>();
    /** Host. */
    public int attackStrengthTicker;
    private final Abilities abilities = new Abilities();

    protected Player(Level level) { super(TYPE, level); }

    @Override
    public void m_8119_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.m_8119_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }

    public void m_5661_(Component message, boolean actionBar) { messages.add(message); }

    public Abilities m_150110_() { return abilities; }

    /**
     * Reads creative mode from an ability flag, whereas Minecraft's players read their game mode
     * instead.
     */
    public boolean m_7500_() { return abilities.f_35937_; }

    public void m_36334_() { attackStrengthTicker = 0; }
}
