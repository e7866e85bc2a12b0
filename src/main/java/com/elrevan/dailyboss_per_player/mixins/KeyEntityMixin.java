/*
 * Adds a per-player cooldown to key entities by injecting into three of their methods. The
 * mobInteract hook runs first on the server: it blocks a player whose cooldown has not expired and
 * shows the time left, and it lets a player start a DISABLED key by resetting it to NORMAL and
 * spawning the boss directly. The spawnBoss hook records the activation for that player whenever
 * the spawn returns true. The setState hook turns every request for DISABLED into NORMAL, so one
 * player's use does not lock the key for others.
 */
package com.elrevan.dailyboss_per_player.mixins;

import com.elrevan.dailyboss_per_player.data.DailyBossPlayerCooldownData;
import com.elrevan.pladailyboss.entity.KeyEntity;
import com.elrevan.pladailyboss.enums.KeyEntityState;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = KeyEntity.class, remap = false)
public class KeyEntityMixin {
    @Inject(method = "mobInteract", at = @At("HEAD"), cancellable = true)
    private void dailyboss_per_player$gateByPlayerCooldown(
            @NotNull Player player,
            @NotNull InteractionHand hand,
            CallbackInfoReturnable<InteractionResult> cir
    ) {
        // Client calls, off-hand interactions and non-server players fall through to the original
        // method untouched.
        if (player.level().isClientSide || hand != InteractionHand.MAIN_HAND || !(player instanceof ServerPlayer serverPlayer)) {
            return;
        }

        KeyEntity self = (KeyEntity) (Object) this;
        KeyEntityState state = self.getState();
        if (state == KeyEntityState.DISAPPEARED) {
            return;
        }

        DailyBossPlayerCooldownData cooldowns = DailyBossPlayerCooldownData.get(serverPlayer.server);
        // The key's own recharge time is used as the per-player cooldown length.
        long cooldownMs = self.getRechargeCooldown();
        long remainingMs = cooldowns.getRemainingMs(serverPlayer, cooldownMs);

        if (remainingMs > 0) {
            displayRemaining(serverPlayer, remainingMs);
            // Cancelling with SUCCESS stops the original interaction from running, so a player on
            // cooldown cannot spawn the boss.
            cir.setReturnValue(InteractionResult.SUCCESS);
            cir.cancel();
            return;
        }

        // A key that is already DISABLED in its state is put back to NORMAL and spawned here; for
        // a NORMAL key the original mobInteract runs instead.
        if (state == KeyEntityState.DISABLED) {
            self.setState(KeyEntityState.NORMAL);
            cir.setReturnValue(self.spawnBoss(player, null) ? InteractionResult.SUCCESS : InteractionResult.PASS);
            cir.cancel();
        }
    }

    @Inject(method = "spawnBoss", at = @At("RETURN"))
    private void dailyboss_per_player$recordSuccessfulActivation(
            @NotNull Player player,
            String forceSpawnMob,
            CallbackInfoReturnable<Boolean> cir
    ) {
        // Only a successful spawn starts the cooldown, so a failed spawn leaves the player free to
        // try again.
        if (cir.getReturnValue() && player instanceof ServerPlayer serverPlayer) {
            DailyBossPlayerCooldownData.get(serverPlayer.server).recordActivation(serverPlayer);
        }
    }

    @Inject(method = "setState", at = @At("HEAD"), cancellable = true)
    private void dailyboss_per_player$keepKeyAvailable(KeyEntityState newState, CallbackInfo ci) {
        // The nested call passes NORMAL, which this check lets through, so the recursion stops
        // after one level.
        if (newState == KeyEntityState.DISABLED) {
            ((KeyEntity) (Object) this).setState(KeyEntityState.NORMAL);
            ci.cancel();
        }
    }

    private static void displayRemaining(ServerPlayer player, long remainingMs) {
        // For 3,725,500 ms this yields 3725 s, shown as 1h 2m 5s; the final true sends it to the
        // action bar rather than chat.
        long totalSeconds = Math.max(0, remainingMs / 1000);
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;

        player.displayClientMessage(
                Component.literal("Come back after " + hours + "h " + minutes + "m " + seconds + "s")
                        .withStyle(style -> style.withColor(0xFFFF00)),
                true
        );
    }
}
