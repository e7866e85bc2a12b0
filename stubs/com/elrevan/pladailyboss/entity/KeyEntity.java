// Stand-in for the Daily Boss mod's key entity; no boss is really spawned.
package com.elrevan.pladailyboss.entity;

import com.elrevan.pladailyboss.enums.KeyEntityState;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;

public class KeyEntity {
    private KeyEntityState state = KeyEntityState.NORMAL;

    public KeyEntityState getState() {
        return state;
    }

    public void setState(KeyEntityState state) {
        this.state = state;
    }

    public long getRechargeCooldown() {
        return 24 * 60 * 60 * 1000L;
    }

    public boolean spawnBoss(Player player, String forceSpawnMob) {
        return state == KeyEntityState.NORMAL;
    }

    public InteractionResult mobInteract(Player player, InteractionHand hand) {
        if (!spawnBoss(player, null)) {
            return InteractionResult.PASS;
        }
        setState(KeyEntityState.DISABLED);
        return InteractionResult.SUCCESS;
    }
}
