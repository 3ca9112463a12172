// Forge stand-in written for this project.
package net.minecraftforge.common.capabilities;

/** Subclassed anonymously so that the capability's type can be read back. */
public abstract class CapabilityToken<T> {}
