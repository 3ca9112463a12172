// Minecraft stand-in written for this project.
package net.minecraft.sounds;

import net.minecraft.core.Holder;

/** Each sound is named by its field. */
public class SoundEvents {
    public static final SoundEvent f_11847_ = new SoundEvent("f_11847_");
    public static final SoundEvent f_11874_ = new SoundEvent("f_11874_");
    public static final SoundEvent f_12392_ = new SoundEvent("f_12392_");
    public static final SoundEvent f_12512_ = new SoundEvent("f_12512_");
    public static final Holder.Reference<SoundEvent> f_12215_ = new Holder.Reference<>(new SoundEvent("f_12215_"));
    public static final Holder.Reference<SoundEvent> f_12216_ = new Holder.Reference<>(new SoundEvent("f_12216_"));
}
