/*
 * Drives the mod through plain calls and events. The static block builds the mod, puts each listed
 * class that carries the subscriber annotation on the Forge bus, and installs a fresh ship world.
 * player() makes a new level with a 16×16 stone floor and a 1000 kg ship over it. tick() posts
 * end-phase player ticks, and render() posts a post-render screen event and returns the first
 * string drawn. main prints a walk-through, while the JUnit tests reset all config values and
 * reload the test data pack before each test.
 */
package com.example.vsencumbrance;

import static com.example.vsencumbrance.VsEncumbranceConfig.*;
import static org.junit.jupiter.api.Assertions.*;

import com.example.vsencumbrance.client.OverencumberedOverlay;
import com.example.vsencumbrance.vs.*;

import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.ForgeConfigSpec.ConfigValue;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.*;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.common.Mod;

import org.junit.jupiter.api.*;
import org.valkyrienskies.core.api.ships.ServerShip;
import org.valkyrienskies.core.internal.world.VsiServerShipWorld;
import org.valkyrienskies.mod.common.VSGameUtilsKt;

public class VsEncumbranceTest {

    /**
     * STONE has no tags; OAK_LOG carries the logs tag, so its mass could come from either a block
     * or a tag entry.
     */
    static final Block STONE = new Block("minecraft:stone"), OAK_LOG = new Block("minecraft:oak_log", "minecraft:logs");
    /**
     * DECK is a floor block inside the ship, and ON_DECK is the spot above it where each new
     * player stands.
     */
    static final BlockPos DECK = new BlockPos(2, 0, 2), ON_DECK = new BlockPos(2, 1, 2);
    static final Path DATA_PACK = Path.of("src/test/resources/datapack");
    /**
     * Gives each player() call a level with its own dimension key.
     */
    static int levels;

    static {
        new VsEncumbrance();
        // Registering a Class object subscribes its static @SubscribeEvent methods, which is how
        // these classes are written.
        for (Class<?> c : new Class<?>[]{OverencumberedOverlay.class, PlayerMassTracker.class, PlayerShipWeightInfluence.class, VsMassLoader.class})
            if (c.isAnnotationPresent(Mod.EventBusSubscriber.class)) MinecraftForge.EVENT_BUS.register(c);
        VSGameUtilsKt.shipObjectWorld = new VsiServerShipWorld();
    }

    /**
     * Collects listeners by posting the reload event, then runs each one over the given pack
     * folders; with no packs the listeners see no files.
     */
    static void reload(Path... packs) throws Exception {
        AddReloadListenerEvent event = new AddReloadListenerEvent();
        MinecraftForge.EVENT_BUS.post(event);
        for (var listener : event.listeners) listener.reload(new ResourceManager(packs));
    }

    static ServerPlayer player(ItemStack... carried) {
        ServerLevel level = new ServerLevel(new ResourceKey<>(new ResourceLocation("test", "level" + levels++)));
        // The ship spans blocks 0 to 15 on each axis and starts at 1000 kg, which every ship-mass
        // assertion takes as its baseline.
        VSGameUtilsKt.shipObjectWorld.ships.add(new ServerShip(VSGameUtilsKt.getDimensionId(level), new int[]{0, 0, 0}, new int[]{15, 15, 15}, 1000));
        for (int x = 0; x < 16; x++) for (int z = 0; z < 16; z++) level.setBlock(new BlockPos(x, 0, z), STONE.defaultBlockState(), 3);
        ServerPlayer player = new ServerPlayer(level);
        player.pos = ON_DECK;
        // Carried stacks fill main inventory slots from 0 in order.
        for (int i = 0; i < carried.length; i++) player.getInventory().items.set(i, carried[i]);
        return player;
    }

    static double shipMass(ServerPlayer player) {
        // The lookup uses DECK rather than the player's position, so the ship can still be read
        // after the player walks off it.
        return VSGameUtilsKt.getShipManagingPos(player.level(), DECK).mass;
    }

    static ChestBlockEntity chest(ServerPlayer player) {
        ChestBlockEntity chest = new ChestBlockEntity(new BlockPos(4, 1, 4), Blocks.CHEST.defaultBlockState());
        chest.setLevel(player.level());
        return chest;
    }

    static ItemStack stack(Block block, int count) {
        // A new BlockItem is made on each call, so only the block's id and tags can link stacks of
        // the same block. By the readout test, 4 stone is 80 kg, so stone is 20 kg each.
        return new ItemStack(new BlockItem(block), count);
    }

    static void tick(ServerPlayer player, int ticks) {
        for (int i = 0; i < ticks; i++) {
            // tickCount goes up before each event, so with the default 20-tick interval the first
            // ship update lands on the 20th call, as the player-weight test expects.
            player.tickCount++;
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
        }
    }

    static GuiGraphics.Drawn render(ServerPlayer player, Screen screen) {
        // The shared client instance keeps whichever player was rendered last.
        Minecraft.getInstance().player = player;
        GuiGraphics gui = new GuiGraphics();
        MinecraftForge.EVENT_BUS.post(new ScreenEvent.Render.Post(screen, gui));
        // Null means nothing was drawn, which the hidden-readout checks assert.
        return gui.drawn.isEmpty() ? null : gui.drawn.get(0);
    }

    static String text(ServerPlayer player) {
        return render(player, new InventoryScreen()).text();
    }

    static void wearPackMule(ServerPlayer player, int level) {
        ItemStack chestplate = new ItemStack(new Item(), 1);
        chestplate.enchant(ModEnchantments.PACK_MULE.get(), level);
        // Armour index 2 is the slot that getItemBySlot(CHEST) reads here.
        player.getInventory().armor.set(2, chestplate);
    }

    static void print(String step, ServerPlayer p) {
        // Twenty ticks first, so both the burden check and a 20-tick ship update have run before
        // printing.
        tick(p, 20);
        System.out.println(step + ": " + render(p, new InventoryScreen()) + ", Burden " + p.hasEffect(ModEffects.BURDEN.get())
                + ", speed " + p.getAttributeValue(Attributes.MOVEMENT_SPEED) + ", ship " + shipMass(p));
    }

    public static void main(String[] args) throws Exception {
        SOFT_CAP_KG.set(120.0);
        reload(DATA_PACK);
        System.out.println("vs_mass " + VsMassLoader.BLOCK_MASS + VsMassLoader.TAG_MASS);
        // By the masses the tests expect, 6 stone is 120 kg and 10 oak logs are 50 kg, so this
        // step starts over the 120 kg cap.
        ServerPlayer p = player(stack(STONE, 6), stack(OAK_LOG, 10));
        print("Soft cap 120 kg, carrying 6 stone, 10 oak logs", p);
        // Level 2 raises the cap to 120 × 2 = 240 kg, above the 170 kg carried.
        wearPackMule(p, 2);
        print("Pack Mule II", p);
        p.getInventory().items.set(2, stack(Blocks.ENDER_CHEST, 1));
        p.getEnderChestInventory().setItem(0, stack(STONE, 64));
        print("Carrying an ender chest of 64 stone", p);
        ChestBlockEntity chest = chest(p);
        chest.setItem(0, stack(STONE, 64));
        print("A chest of 64 stone on the ship", p);
        chest.removeItem(0, 64);
        // By the extra-mass test, the two numbers are the old and the new extra mass, so this adds
        // 25 kg to the ship.
        VsShipWeightHooks.applyExtraMassDelta((ServerLevel) p.level(), DECK, 0, 25);
        p.pos = new BlockPos(40, 1, 40);
        print("Chest emptied, 25 kg extra on the deck, player off", p);
    }

    @BeforeEach
    void defaults() throws Exception {
        // Resets every public config value to its default by reflection, so a setting changed in
        // one test does not reach the next; SPEC is not a ConfigValue and is skipped.
        for (var f : VsEncumbranceConfig.class.getFields()) if (f.get(null) instanceof ConfigValue v) v.set(v.getDefault());
        reload(DATA_PACK);
    }

    static boolean burdened(ServerPlayer p) {
        // One tick is enough because the burden check runs on every end-phase tick.
        tick(p, 1);
        return p.hasEffect(ModEffects.BURDEN.get());
    }

    @Test
    void startRegistersEnchantmentAndEffect() {
        assertEquals(3, ModEnchantments.PACK_MULE.get().getMaxLevel());
        assertNotNull(ModEffects.BURDEN.get());
    }

    @Test
    void readoutIsDrawnUnderTheInventoryAndRedAtTheCap() {
        ServerPlayer p = player(stack(STONE, 4));
        String text = "Carrying Capacity: (80 kg / 100 kg)";
        // x = 88 − length × 3 is half of the 176 px image minus half the text width at 6 px per
        // character. y = 172 is 6 below the 166 px image height.
        assertEquals(new GuiGraphics.Drawn(text, 88 - text.length() * 3, 172, 0xFFFFFF), render(p, new InventoryScreen()));
        // The offhand stone brings the total to 100 kg, equal to the default cap, so the text is
        // expected in red.
        p.getInventory().offhand.set(0, stack(STONE, 1));
        assertEquals(0xFF5555, render(p, new InventoryScreen()).color());
    }

    @Test
    void burdenHalvesSpeedAtTheCapAndGoesBelowIt() {
        ServerPlayer p = player(stack(STONE, 5));
        assertTrue(burdened(p));
        // 0.05 is half of the 0.1 base movement speed used here.
        assertEquals(0.05, p.getAttributeValue(Attributes.MOVEMENT_SPEED), 1e-9);
        p.getInventory().items.set(0, stack(STONE, 4));
        assertFalse(burdened(p));
    }

    @Test
    void packMuleLevelTwoDoublesTheCap() {
        // 9 stone is 180 kg, under the 200 kg cap that Pack Mule II gives.
        ServerPlayer p = player(stack(STONE, 5), stack(STONE, 4));
        wearPackMule(p, 2);
        assertFalse(burdened(p));
        assertEquals("Carrying Capacity: (180 kg / 200 kg)", text(p));
    }

    @Test
    void extraMassDeltaMovesTheShipAndNegativeExtrasCountAsZero() {
        ServerPlayer p = player();
        // Going from an extra of 30 to −3 counts the new one as 0, so the ship is expected to lose
        // 30: 1000 − 30 = 970.
        VsShipWeightHooks.applyExtraMassDelta((ServerLevel) p.level(), DECK, 30, -3);
        assertEquals(970, shipMass(p));
    }

    @Test
    void massDataIsLookedUpBlockThenFirstTagThenDefaultAndRefilledOnEveryReload() throws Exception {
        ServerPlayer p = player(stack(new Block("minecraft:birch_log", "minecraft:logs"), 1), stack(OAK_LOG, 1),
                stack(new Block("test:crate", "vsencumbrance:heavy", "minecraft:logs"), 1), stack(new Block("minecraft:dirt"), 1),
                stack(new Block("vsencumbrance:balloon"), 1), stack(new Block(null), 1), new ItemStack(new Item(), 1));
        DEFAULT_BLOCK_MASS.set(3.0);
        // Expected: birch log 7 through the logs tag, oak log 5 through its own entry, crate 50
        // through its first tag, and dirt the default 3. The balloon, the id-less block and the
        // plain item add nothing.
        assertEquals(7 + 5 + 50 + 3, PlayerMassTracker.computeTotalMass(p));
        reload();
        // With no packs, the five block items that have an id each take the default 3 kg, while
        // the id-less block and the plain item still add nothing.
        assertEquals(5 * 3, PlayerMassTracker.computeTotalMass(p));
    }

    @Test
    void readoutCountsACarriedEnderChestWhenSwitchedOnAndHidesWhereItShould() {
        ServerPlayer p = player(stack(STONE, 50));
        p.getEnderChestInventory().setItem(0, stack(STONE, 64));
        // 50 stone is 1000 kg; the ender chest's contents are not counted because no ender chest
        // is carried yet.
        assertEquals("Carrying Capacity: (1.0k kg / 100 kg)", text(p));
        p.getInventory().items.set(1, stack(Blocks.ENDER_CHEST, 1));
        SOFT_CAP_KG.set(2_500_000.0);
        // Carrying an ender chest adds its 64 stone, 1280 kg, for 2280 kg, shown rounded as 2.3k.
        assertEquals("Carrying Capacity: (2.3k kg / 2.5M kg)", text(p));
        COUNT_ENDER_CHEST_INVENTORY_IF_CARRYING_ENDER_CHEST.set(false);
        assertEquals("Carrying Capacity: (1.0k kg / 2.5M kg)", text(p));
        // Only the inventory screen is expected to get the readout.
        assertNull(render(p, new Screen()));
        assertHidden(p, () -> p.passenger = true, () -> p.passenger = false);
        assertHidden(p, () -> p.getAbilities().instabuild = true, () -> p.getAbilities().instabuild = false);
        assertHidden(p, () -> SOFT_CAP_KG.set(0.0), () -> SOFT_CAP_KG.set(100.0));
        assertHidden(p, () -> SHOW_CARRYING_CAPACITY_IN_INVENTORY.set(false), () -> {});
    }

    /**
     * Runs on, expects nothing drawn, then runs off to restore the state for the next check.
     */
    static void assertHidden(ServerPlayer p, Runnable on, Runnable off) {
        on.run();
        assertNull(render(p, new InventoryScreen()));
        off.run();
    }

    @Test
    void chestContentsWeighOnTheShipWhenSwitchedOnAndOnlyChestsPush() {
        ServerPlayer p = player();
        ChestBlockEntity chest = chest(p);
        chest.setItem(0, stack(STONE, 64));
        // 64 stone × 20 kg / divisor 4 = 320 kg over the ship's 1000.
        assertEquals(1000 + 64 * 20 / 4, shipMass(p));
        // Emptying the stack in place and then removing the chest is expected to take the 320 kg
        // back.
        chest.getItem(0).split(64);
        chest.setRemoved();
        assertEquals(1000, shipMass(p));
        p = player();
        // A container block entity that is not a chest; its 64 stone is expected to leave the ship
        // mass alone.
        RandomizableContainerBlockEntity barrel = new RandomizableContainerBlockEntity(DECK, Blocks.CHEST.defaultBlockState()) {};
        barrel.setLevel(p.level());
        barrel.setItem(0, stack(STONE, 64));
        ENABLE_DYNAMIC_CHEST_MASS_ON_SHIPS.set(false);
        chest(p).setItem(0, stack(STONE, 64));
        assertEquals(1000, shipMass(p));
        ENABLE_DYNAMIC_CHEST_MASS_ON_SHIPS.set(true);
        // With divisor 0, one stone is expected to add its full 20 kg.
        SHIP_CHEST_CONTENTS_DIVISOR.set(0.0);
        chest(p).setItem(0, stack(STONE, 1));
        assertEquals(1000 + 20, shipMass(p));
    }

    @Test
    void playerWeighsOnTheShipEachIntervalFollowsThePlayerAndIsTakenBack() {
        ServerPlayer p = player(stack(STONE, 5));
        // 19 ticks stay one short of the 20-tick interval, so the ship is unchanged.
        tick(p, 19);
        assertEquals(1000, shipMass(p));
        tick(p, 1);
        // 5 stone is 100 kg, and 100 / divisor 10 = 10 kg on the ship.
        assertEquals(1000 + 100 / 10, shipMass(p));
        PLAYER_WEIGHT_SHIP_UPDATE_INTERVAL_TICKS.set(0);
        // With these settings the ship is expected at 1100, so the full 100 kg counts even with a
        // divisor of −2.
        PLAYER_WEIGHT_SHIP_DIVISOR.set(-2.0);
        // Moving to another floor block checks that the weight follows the player rather than
        // staying where it was applied.
        p.pos = new BlockPos(3, 1, 3);
        tick(p, 1);
        assertTakenBack(p, () -> p.passenger = true, () -> p.passenger = false);
        assertTakenBack(p, () -> p.getAbilities().instabuild = true, () -> p.getAbilities().instabuild = false);
        assertTakenBack(p, () -> ENABLE_PLAYER_WEIGHT_TILT_ON_SHIPS.set(false), () -> ENABLE_PLAYER_WEIGHT_TILT_ON_SHIPS.set(true));
        assertTakenBack(p, () -> p.pos = new BlockPos(40, 1, 40), () -> p.pos = ON_DECK);
        // Logging out is expected to take the player's weight off the ship.
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(p));
        assertEquals(1000, shipMass(p));
    }

    /**
     * Expects 1100 first, then ticks once after on to see 1000, then ticks once after off to put
     * the weight back for the next call.
     */
    static void assertTakenBack(ServerPlayer p, Runnable on, Runnable off) {
        assertEquals(1100, shipMass(p));
        on.run();
        tick(p, 1);
        assertEquals(1000, shipMass(p));
        off.run();
        tick(p, 1);
    }
}
