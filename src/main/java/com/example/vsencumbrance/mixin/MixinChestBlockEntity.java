/*
 * Keeps a chest's weight on a Valkyrienskies ship in step with its contents. After each inventory
 * change, load or removal, it recomputes the chest's weight on the server. That weight is the
 * block's base mass plus the scaled mass of its contents. It stores the last value per dimension
 * and position and sends only real changes to the ship world as a change from the old weight to
 * the new one.
 */
package com.example.vsencumbrance.mixin;

import com.example.vsencumbrance.VsEncumbranceConfig;
import com.example.vsencumbrance.vs.ShipChestMassScaling;
import com.example.vsencumbrance.vs.VsShipWeightHooks;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Hooks every randomizable container, but the recompute only acts on chests. Their ship weight is
 * refreshed after any inventory change and on removal.
 */
@Mixin(RandomizableContainerBlockEntity.class)
public abstract class MixinChestBlockEntity {

    private static final Logger LOGGER = LogManager.getLogger("VSENC-DYNMASS");

    /**
     * Last weight pushed for each chest, keyed as "dimension|x,y,z". Hooks can fire from any
     * thread, which is why a concurrent map is used.
     */
    private static final Map<String, Double> LAST_KG = new ConcurrentHashMap<>();

    /**
     * The dimension is part of the key so that chests at the same coordinates in different
     * dimensions keep separate entries.
     */
    private static String key(ServerLevel level, BlockPos pos) {
        ResourceKey<Level> dim = level.dimension();
        return dim.location() + "|" + pos.getX() + "," + pos.getY() + "," + pos.getZ();
    }

    private static void vsenc$recalcAndPush(RandomizableContainerBlockEntity be) {
        if (!VsEncumbranceConfig.ENABLE_DYNAMIC_CHEST_MASS_ON_SHIPS.get()) return;
        if (!(be instanceof ChestBlockEntity chest)) return;

        Level level = chest.getLevel();
        // Client-side block entities stop here, so only the server adjusts ship mass.
        if (!(level instanceof ServerLevel serverLevel)) return;

        BlockPos pos = chest.getBlockPos();

        String k = key(serverLevel, pos);

        double baseKg = VsShipWeightHooks.getBaseBlockMassKg(chest.getBlockState());
        double contentsKg = VsShipWeightHooks.computeContainerContentsMassKg(chest);

        // The divisor is read only so it can be logged. The scaling itself happens in
        // scaleContentsKg.
        double divisor = ShipChestMassScaling.getDivisor();
        double scaledContentsKg = ShipChestMassScaling.scaleContentsKg(contentsKg);

        double newKg = baseKg + scaledContentsKg;

        // A chest with no entry is assumed to weigh its bare base mass. For example, base 10,
        // contents 640 and divisor 4 give newKg 10 + 160 = 170, and the first push goes from 10 to
        // 170. An empty chest seen for the first time sends nothing.
        double oldKg = LAST_KG.getOrDefault(k, baseKg);

        // Skipping equal values matters because setChanged and setItem often fire together for one
        // edit; without this each edit would send the same delta twice.
        if (Double.compare(oldKg, newKg) == 0) return;
        LAST_KG.put(k, newKg);

        LOGGER.info("[dynmass] Chest changed at {} oldKg={} newKg={} (base={} contents={} divisor={} scaledContents={})",
                pos, oldKg, newKg, baseKg, contentsKg, divisor, scaledContentsKg);

        VsShipWeightHooks.updateBlockStateWeight(serverLevel, pos, oldKg, newKg);
    }

    /**
     * require = 0 makes every injection optional, so a target method missing from this class is
     * skipped instead of failing the mixin.
     */
    @Inject(method = "setChanged", at = @At("TAIL"), require = 0)
    private void vsenc$onSetChanged(CallbackInfo ci) {
        vsenc$recalcAndPush((RandomizableContainerBlockEntity) (Object) this);
    }

    @Inject(method = "onLoad", at = @At("TAIL"), require = 0)
    private void vsenc$onLoad(CallbackInfo ci) {
        vsenc$recalcAndPush((RandomizableContainerBlockEntity) (Object) this);
    }

    @Inject(method = "setItem", at = @At("TAIL"), require = 0)
    private void vsenc$onSetItem(int slot, ItemStack stack, CallbackInfo ci) {
        vsenc$recalcAndPush((RandomizableContainerBlockEntity) (Object) this);
    }

    @Inject(method = "removeItem", at = @At("TAIL"), require = 0)
    private void vsenc$onRemoveItem(int slot, int amount, CallbackInfoReturnable<ItemStack> cir) {
        vsenc$recalcAndPush((RandomizableContainerBlockEntity) (Object) this);
    }

    @Inject(method = "removeItemNoUpdate", at = @At("TAIL"), require = 0)
    private void vsenc$onRemoveItemNoUpdate(int slot, CallbackInfoReturnable<ItemStack> cir) {
        vsenc$recalcAndPush((RandomizableContainerBlockEntity) (Object) this);
    }

    @Inject(method = "clearContent", at = @At("TAIL"), require = 0)
    private void vsenc$onClearContent(CallbackInfo ci) {
        vsenc$recalcAndPush((RandomizableContainerBlockEntity) (Object) this);
    }

    @Inject(method = "setRemoved", at = @At("TAIL"), require = 0)
    private void vsenc$onSetRemoved(CallbackInfo ci) {
        vsenc$recalcAndPush((RandomizableContainerBlockEntity) (Object) this);
    }
}
