package com.example.tacticaljetpack.capability;

/**
 * One player's jetpack cooldown in ticks, held by that player's JetpackProvider.
 */
public class JetpackCapabilityImpl implements JetpackCapability {
    private int cooldown = 0;

    @Override
    public int getCooldown() {
        return cooldown;
    }

    @Override
    public void setCooldown(int ticks) {
        cooldown = ticks;
    }

    @Override
    public void resetCooldown() {
        cooldown = 0;
    }

    @Override
    public boolean isOnCooldown() {
        return cooldown > 0;
    }
}
