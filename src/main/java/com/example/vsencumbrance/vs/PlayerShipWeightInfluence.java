/*
 * Adds the mass a player carries to the ship block they stand on, so that heavy players tilt a
 * Valkyrienskies ship. On each end-of-tick on the server, and only every configured number of
 * ticks, it finds the block below the player. If that block belongs to a ship, it sets the block's
 * weight to its base mass plus the carried mass over a divisor. The four maps record per player
 * what was added and where, so that the extra can be taken off when the player moves, stops
 * qualifying, or logs out. All weight changes go through VsShipWeightHooks.updateBlockStateWeight.
 */
package com.example.vsencumbrance.vs;

import com.example.vsencumbrance.PlayerMassTracker;
import com.example.vsencumbrance.VsEncumbranceConfig;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.valkyrienskies.mod.common.VSGameUtilsKt;

@Mod.EventBusSubscriber
public final class PlayerShipWeightInfluence {

    /**
     * When LAST_POS has an entry for a player, their extra weight is applied at that block. The
     * level, base and extra maps hold what was added there.
     */
    private static final Map<UUID, BlockPos> LAST_POS = new ConcurrentHashMap<>();
    private static final Map<UUID, Double> LAST_BASE_KG = new ConcurrentHashMap<>();
    private static final Map<UUID, Double> LAST_EXTRA_KG = new ConcurrentHashMap<>();
    private static final Map<UUID, ServerLevel> LAST_LEVEL = new ConcurrentHashMap<>();

    private PlayerShipWeightInfluence() {}

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // The tick event fires in both phases, so only END is handled to avoid applying twice per
        // tick.
        if (event.phase != TickEvent.Phase.END) return;
        if (!(event.player instanceof ServerPlayer sp)) return;
        if (!(sp.level() instanceof ServerLevel level)) return;

        // Each of these early exits clears first, so turning the feature off, switching to
        // creative or mounting removes the weight already added.
        if (!VsEncumbranceConfig.ENABLE_PLAYER_WEIGHT_TILT_ON_SHIPS.get()) {
            clear(level, sp);
            return;
        }

        if (sp.getAbilities().instabuild) {
            clear(level, sp);
            return;
        }

        if (VsEncumbranceConfig.PLAYER_WEIGHT_IGNORE_IF_PASSENGER.get() && sp.isPassenger()) {
            clear(level, sp);
            return;
        }

        int interval = Math.max(1, VsEncumbranceConfig.PLAYER_WEIGHT_SHIP_UPDATE_INTERVAL_TICKS.get());
        // With an interval of 20, weight is updated on ticks where tickCount is a multiple of 20,
        // once a second. Values below 1 are raised to 1 so the modulo never divides by zero.
        if ((sp.tickCount % interval) != 0) return;

        BlockPos supportPos = findSupportingBlockPos(level, sp);
        if (supportPos == null) {
            clear(level, sp);
            return;
        }

        if (VSGameUtilsKt.getShipManagingPos(level, supportPos) == null) {
            clear(level, sp);
            return;
        }

        double carriedKg = computePlayerCarriedMassKg(sp);

        double divisor = VsEncumbranceConfig.PLAYER_WEIGHT_SHIP_DIVISOR.get();
        if (divisor <= 0.0) divisor = 1.0;

        // A non-positive divisor falls back to 1. For example, 300 kg carried with divisor 10
        // gives 30 kg extra.
        double extraKg = carriedKg / divisor;
        if (extraKg < 0.0) extraKg = 0.0;

        UUID id = sp.getUUID();
        BlockPos lastPos = LAST_POS.get(id);

        // When the player steps onto another block, the old block is restored first. revertAt also
        // empties the base and extra maps, so the new block starts from its bare base mass.
        if (lastPos != null && !lastPos.equals(supportPos)) {
            revertAt(level, id, lastPos);
            lastPos = null;
        }

        double baseKg = VsShipWeightHooks.getBaseBlockMassKg(level.getBlockState(supportPos));

        double oldTotalKg;
        if (lastPos == null) {
            oldTotalKg = baseKg;
        } else {
            Double lastBase = LAST_BASE_KG.get(id);
            Double lastExtra = LAST_EXTRA_KG.get(id);
            // If the player stays on the same block with base 50 and extra 30, oldTotal is 80. The
            // same load on the next update gives newTotal 80, and nothing is sent.
            oldTotalKg = (lastBase != null && lastExtra != null) ? (lastBase + lastExtra) : baseKg;
        }

        double newTotalKg = baseKg + extraKg;

        if (Double.compare(oldTotalKg, newTotalKg) != 0) {
            VsShipWeightHooks.updateBlockStateWeight(level, supportPos, oldTotalKg, newTotalKg);
        }

        // State is recorded even when nothing was sent, so the next update compares against the
        // current totals.
        LAST_POS.put(id, supportPos);
        LAST_BASE_KG.put(id, baseKg);
        LAST_EXTRA_KG.put(id, extraKg);
        LAST_LEVEL.put(id, level);
    }

    @SubscribeEvent
    public static void onPlayerLoggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
        if (event.getEntity() instanceof ServerPlayer sp && sp.level() instanceof ServerLevel level) clear(level, sp);
    }

    /**
     * Checks the player's own block and up to four below it, five in all, and returns the first
     * non-air one. Anything deeper counts as not standing on a block.
     */
    private static BlockPos findSupportingBlockPos(ServerLevel level, ServerPlayer sp) {
        BlockPos pos = sp.blockPosition();
        if (pos == null) return null;

        BlockPos cur = pos;
        for (int i = 0; i < 5; i++) {
            if (!level.getBlockState(cur).isAir()) return cur;
            cur = cur.below();
        }
        return null;
    }

    /**
     * Takes off the weight added for this player if any was recorded. Otherwise it only drops
     * stray base and extra entries.
     */
    private static void clear(ServerLevel level, ServerPlayer sp) {
        UUID id = sp.getUUID();
        BlockPos lastPos = LAST_POS.remove(id);
        if (lastPos != null) {
            revertAt(level, id, lastPos);
        } else {
            LAST_BASE_KG.remove(id);
            LAST_EXTRA_KG.remove(id);
        }
    }

    private static void revertAt(ServerLevel level, UUID id, BlockPos pos) {
        Double lastBase = LAST_BASE_KG.remove(id);
        Double lastExtra = LAST_EXTRA_KG.remove(id);
        // The level where the weight was added is used before the current one, so a player who
        // changed dimension still has the weight taken off the right ship.
        ServerLevel addedIn = LAST_LEVEL.remove(id);
        LAST_POS.remove(id);

        if (lastBase == null || lastExtra == null) return;

        double oldTotalKg = lastBase + lastExtra;
        double newTotalKg = lastBase;

        VsShipWeightHooks.updateBlockStateWeight(addedIn != null ? addedIn : level, pos, oldTotalKg, newTotalKg);
    }

    /**
     * Finds the mass method by reflection and tries the one-argument signature first, then the one
     * that also takes the default block mass. If neither works, it returns 0, which adds no
     * weight.
     */
    private static double computePlayerCarriedMassKg(Player player) {
        try {
            Method m = PlayerMassTracker.class.getDeclaredMethod("computeTotalMass", Player.class);
            Object out = m.invoke(null, player);
            if (out instanceof Number n) return n.doubleValue();
        } catch (Throwable ignored) {}

        try {
            Method m = PlayerMassTracker.class.getDeclaredMethod("computeTotalMass", Player.class, double.class);
            double def = VsEncumbranceConfig.DEFAULT_BLOCK_MASS.get();
            Object out = m.invoke(null, player, def);
            if (out instanceof Number n) return n.doubleValue();
        } catch (Throwable ignored) {}

        return 0.0;
    }
}
