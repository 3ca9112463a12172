// Minecraft stand-in written for this project.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike Minecraft's Options, these six mappings are left out of keyMappings.
 */
public class Options {
    public final KeyMapping f_92085_ = new KeyMapping("key.forward", 87, "key.categories.movement");
    public final KeyMapping f_92087_ = new KeyMapping("key.back", 83, "key.categories.movement");
    public final KeyMapping f_92086_ = new KeyMapping("key.left", 65, "key.categories.movement");
    public final KeyMapping f_92088_ = new KeyMapping("key.right", 68, "key.categories.movement");
    public final KeyMapping f_92089_ = new KeyMapping("key.jump", 32, "key.categories.movement");
    public final KeyMapping f_92090_ = new KeyMapping("key.sneak", 340, "key.categories.movement");
    /** Host: the client's key list. */
    public final List<KeyMapping> keyMappings = new ArrayList<>();
}
