// Minecraft stand-in written for this project.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
    /** "ns:path", or "path" in the minecraft namespace; null when invalid. */
    public static ResourceLocation m_135820_(String text) {
        String[] parts = text.contains(":") ? text.split(":", 2) : new String[] { "minecraft", text };
        boolean valid = parts[0].matches("[a-z0-9_.-]*") && parts[1].matches("[a-z0-9_./-]*");
        return valid ? new ResourceLocation(parts[0], parts[1]) : null;
    }

    @Override
    public String toString() { return namespace + ":" + path; }
}
