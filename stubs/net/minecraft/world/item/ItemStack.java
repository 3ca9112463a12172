// Minecraft stand-in written for this project.
package net.minecraft.world.item;

public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0);
    private final Item item;
    private int count;

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    /** An empty stack holds no item. */
    public Item m_41720_() { return m_41619_() ? null : item; }

    public boolean m_41619_() { return item == null || count <= 0; }

    public void m_41774_(int amount) { count -= amount; }

    /** Host. */
    public int m_41613_() { return count; }
}
