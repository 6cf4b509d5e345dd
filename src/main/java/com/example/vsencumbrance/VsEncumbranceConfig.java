package com.example.vsencumbrance;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.ForgeConfigSpec.*;

public final class VsEncumbranceConfig {

    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    public static final DoubleValue SOFT_CAP_KG = BUILDER
            .comment("Carried kg at which Burden starts")
            .defineInRange("softCapKg", 100.0, 0.0, Double.MAX_VALUE);
    public static final DoubleValue DEFAULT_BLOCK_MASS = BUILDER
            .comment("Kg of a block with no vs_mass entry")
            .defineInRange("defaultBlockMass", 10.0, 0.0, Double.MAX_VALUE);
    public static final BooleanValue SHOW_CARRYING_CAPACITY_IN_INVENTORY = BUILDER
            .comment("Show the carried mass under the inventory")
            .define("showCarryingCapacityInInventory", true);
    public static final BooleanValue COUNT_ENDER_CHEST_INVENTORY_IF_CARRYING_ENDER_CHEST = BUILDER
            .comment("Add a carried ender chest's contents")
            .define("countEnderChestInventoryIfCarryingEnderChest", true);
    public static final BooleanValue ENABLE_DYNAMIC_CHEST_MASS_ON_SHIPS = BUILDER
            .comment("Chest contents weigh on ships")
            .define("enableDynamicChestMassOnShips", true);
    public static final DoubleValue SHIP_CHEST_CONTENTS_DIVISOR = BUILDER
            .comment("Chest contents kg are divided by this on a ship")
            .defineInRange("shipChestContentsDivisor", 4.0, 0.0, Double.MAX_VALUE);
    public static final BooleanValue ENABLE_PLAYER_WEIGHT_TILT_ON_SHIPS = BUILDER
            .comment("Players' carried mass weighs on ships")
            .define("enablePlayerWeightTiltOnShips", true);
    public static final BooleanValue PLAYER_WEIGHT_IGNORE_IF_PASSENGER = BUILDER
            .comment("Riders weigh nothing on ships")
            .define("playerWeightIgnoreIfPassenger", true);
    public static final DoubleValue PLAYER_WEIGHT_SHIP_DIVISOR = BUILDER
            .comment("Carried kg are divided by this on a ship")
            .defineInRange("playerWeightShipDivisor", 10.0, 0.0, Double.MAX_VALUE);
    public static final IntValue PLAYER_WEIGHT_SHIP_UPDATE_INTERVAL_TICKS = BUILDER
            .comment("Ticks between player weight updates")
            .defineInRange("playerWeightShipUpdateIntervalTicks", 20, 0, Integer.MAX_VALUE);

    public static final ForgeConfigSpec SPEC = BUILDER.build();

    private VsEncumbranceConfig() {}
}
