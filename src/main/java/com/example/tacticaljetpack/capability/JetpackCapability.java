/*
 * Per-player jetpack cooldown contract, counted in ticks, shared by the provider and the handlers.
 */
package com.example.tacticaljetpack.capability;

public interface JetpackCapability {
    int getCooldown();
    void setCooldown(int ticks);
    void resetCooldown();
    boolean isOnCooldown();
}
