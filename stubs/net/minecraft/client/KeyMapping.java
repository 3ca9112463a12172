// Minecraft stand-in written for this project.
package net.minecraft.client;

public class KeyMapping {
    private final String name, category;
    private final int keyCode;
    private boolean down;

    /**
     * Unlike Minecraft's, this constructor adds the mapping to no static table.
     */
    public KeyMapping(String name, int keyCode, String category) {
        this.name = name;
        this.keyCode = keyCode;
        this.category = category;
    }

    public boolean m_90857_() { return down; }

    /** Host. */
    public void m_7249_(boolean down) { this.down = down; }

    /** Host. */
    public String getName() { return name; }

    /** Host. */
    public int getKeyCode() { return keyCode; }

    /** Host. */
    public String getCategory() { return category; }
}
