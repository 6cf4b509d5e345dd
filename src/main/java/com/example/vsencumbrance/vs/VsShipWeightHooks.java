/*
 * Helpers that connect block masses to Valkyrienskies' ship physics. A block's base mass comes
 * from Valkyrienskies' own block info. If that is not available, it falls back to the registry
 * entry, then the first tag with a mass, then the configured default. Contents mass is summed the
 * same way for every block item in a container. Weight changes are reported to the ship world as a
 * set-block event that keeps the block type and changes only the weight.
 */
package com.example.vsencumbrance.vs;

import com.example.vsencumbrance.VsEncumbranceConfig;
import com.example.vsencumbrance.VsMassLoader;

import kotlin.Pair;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.Container;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.valkyrienskies.core.internal.world.VsiServerShipWorld;
import org.valkyrienskies.core.internal.world.chunks.VsiBlockType;
import org.valkyrienskies.mod.common.BlockStateInfo;
import org.valkyrienskies.mod.common.VSGameUtilsKt;

public final class VsShipWeightHooks {
    private static final Logger LOGGER = LogManager.getLogger("VSENC-DYNMASS");

    private VsShipWeightHooks() {}

    /**
     * Negative extras are clamped to zero, so with base 10, extras of -5 and 20 report a change
     * from 10 to 30.
     */
    public static void applyExtraMassDelta(ServerLevel level, BlockPos pos, double oldExtraKg, double newExtraKg) {
        double baseKg = getBaseBlockMassKg(level.getBlockState(pos));
        double oldWeight = baseKg + Math.max(0.0, oldExtraKg);
        double newWeight = baseKg + Math.max(0.0, newExtraKg);

        if (Double.compare(oldWeight, newWeight) == 0) return;
        updateBlockStateWeight(level, pos, oldWeight, newWeight);
    }

    public static void updateBlockStateWeight(ServerLevel serverLevel, BlockPos blockPos, double oldWeight, double newWeight) {
        try {
            BlockState state = serverLevel.getBlockState(blockPos);

            String dimId;
            try {
                // If the Valkyrienskies dimension id cannot be obtained, the vanilla dimension
                // location string is used.
                dimId = VSGameUtilsKt.getDimensionId(serverLevel);
            } catch (Throwable t) {
                dimId = serverLevel.dimension().location().toString();
            }

            VsiServerShipWorld shipObjectWorld = VSGameUtilsKt.getShipObjectWorld(serverLevel);
            // Levels without a ship world are ignored, and so are states with no block type.
            if (shipObjectWorld == null) return;

            Pair<Double, VsiBlockType> info = BlockStateInfo.INSTANCE.get(state);
            VsiBlockType blockType = info.getSecond();
            if (blockType == null) return;

            // Old and new type are the same, so the ship sees only a weight change for the block
            // at that position and no shape change.
            shipObjectWorld.onSetBlock(
                    blockPos.getX(), blockPos.getY(), blockPos.getZ(),
                    dimId,
                    blockType, blockType,
                    oldWeight, newWeight
            );
        } catch (Throwable t) {
            // Every failure is logged and swallowed, so callers on the tick and inventory paths
            // never get an exception from here.
            LOGGER.error("[dynmass] updateBlockStateWeight FAILED at {}", blockPos, t);
        }
    }

    public static double getBaseBlockMassKg(BlockState state) {
        try {
            Pair<Double, VsiBlockType> info = BlockStateInfo.INSTANCE.get(state);
            Double base = info.getFirst();
            // A negative base mass from Valkyrienskies is clamped to 0. Any exception falls
            // through to the lookup tables below.
            if (base != null) return Math.max(0.0, base);
        } catch (Throwable ignored) {
        }

        ResourceLocation id = BuiltInRegistries.BLOCK.getKey(state.getBlock());
        Double mass = (id != null) ? VsMassLoader.BLOCK_MASS.get(id) : null;

        if (mass == null) {
            for (TagKey<Block> tag : state.getTags().toList()) {
                Double tagMass = VsMassLoader.TAG_MASS.get(tag.location());
                if (tagMass != null) {
                    mass = tagMass;
                    break;
                }
            }
        }

        if (mass == null) {
            mass = VsEncumbranceConfig.DEFAULT_BLOCK_MASS.get();
        }

        return Math.max(0.0, mass);
    }

    /**
     * Only block items count, and each stack adds its block's mass times its count. For example,
     * 64 of a block at 2 kg add 128 kg, while tools and food add nothing.
     */
    public static double computeContainerContentsMassKg(Container container) {
        double total = 0.0;

        double defaultMass = VsEncumbranceConfig.DEFAULT_BLOCK_MASS.get();

        for (int i = 0; i < container.getContainerSize(); i++) {
            ItemStack stack = container.getItem(i);
            if (stack.isEmpty()) continue;

            if (!(stack.getItem() instanceof BlockItem bi)) continue;

            Block block = bi.getBlock();
            ResourceLocation id = BuiltInRegistries.BLOCK.getKey(block);
            if (id == null) continue;

            Double mass = VsMassLoader.BLOCK_MASS.get(id);
            if (mass == null) {
                for (TagKey<Block> tag : block.defaultBlockState().getTags().toList()) {
                    Double tagMass = VsMassLoader.TAG_MASS.get(tag.location());
                    if (tagMass != null) {
                        mass = tagMass;
                        break;
                    }
                }
            }
            if (mass == null) mass = defaultMass;
            // A zero or negative mass skips the stack, so a mass table can set an entry to 0 to
            // exclude a block.
            if (mass <= 0.0) continue;

            total += mass * stack.getCount();
        }

        return total;
    }
}
