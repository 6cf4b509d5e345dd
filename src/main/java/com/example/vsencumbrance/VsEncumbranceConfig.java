/*
 * Builds the common config spec. Every value is defined on one shared builder in field order, and
 * SPEC is built from that builder once all the values are defined.
 */
package com.example.vsencumbrance;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.ForgeConfigSpec.*;

public final class VsEncumbranceConfig {

    /**
     * Static fields initialise top to bottom, so the builder must stay above the values and SPEC
     * below them; a value declared after SPEC would not be part of it.
     */
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    public static final DoubleValue SOFT_CAP_KG = BUILDER
            .defineInRange("softCapKg", 100.0, 0.0, Double.MAX_VALUE);
    /**
     * The tests expect this many kg per item for block items that have no vs_mass entry for the
     * block or any of its tags.
     */
    public static final DoubleValue DEFAULT_BLOCK_MASS = BUILDER
            .defineInRange("defaultBlockMass", 10.0, 0.0, Double.MAX_VALUE);
    public static final BooleanValue SHOW_CARRYING_CAPACITY_IN_INVENTORY = BUILDER
            .define("showCarryingCapacityInInventory", true);
    public static final BooleanValue COUNT_ENDER_CHEST_INVENTORY_IF_CARRYING_ENDER_CHEST = BUILDER
            .define("countEnderChestInventoryIfCarryingEnderChest", true);
    public static final BooleanValue ENABLE_DYNAMIC_CHEST_MASS_ON_SHIPS = BUILDER
            .define("enableDynamicChestMassOnShips", true);
    public static final DoubleValue SHIP_CHEST_CONTENTS_DIVISOR = BUILDER
            .defineInRange("shipChestContentsDivisor", 4.0, 0.0, Double.MAX_VALUE);
    public static final BooleanValue ENABLE_PLAYER_WEIGHT_TILT_ON_SHIPS = BUILDER
            .define("enablePlayerWeightTiltOnShips", true);
    public static final BooleanValue PLAYER_WEIGHT_IGNORE_IF_PASSENGER = BUILDER
            .define("playerWeightIgnoreIfPassenger", true);
    public static final DoubleValue PLAYER_WEIGHT_SHIP_DIVISOR = BUILDER
            .defineInRange("playerWeightShipDivisor", 10.0, 0.0, Double.MAX_VALUE);
    /**
     * The range allows 0, and the tests expect an interval of 0 to move the player's weight on the
     * ship every tick.
     */
    public static final IntValue PLAYER_WEIGHT_SHIP_UPDATE_INTERVAL_TICKS = BUILDER
            .defineInRange("playerWeightShipUpdateIntervalTicks", 20, 0, Integer.MAX_VALUE);

    public static final ForgeConfigSpec SPEC = BUILDER.build();

    private VsEncumbranceConfig() {}
}
