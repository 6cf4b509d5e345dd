/*
 * Draws a carrying-capacity line under the player's own inventory screen after it renders. It
 * shows current mass over a soft cap, and the text turns red once the cap is reached. The cap is
 * the configured soft cap scaled by the Pack Mule level on the chest-slot item. When the config
 * asks for it and the main inventory holds an Ender Chest item, the block-item mass of the ender
 * chest contents is added to the tracked total. Mass lookups read the shared VsMassLoader tables
 * and the configured default.
 */
package com.example.vsencumbrance.client;

import com.example.vsencumbrance.ModEnchantments;
import com.example.vsencumbrance.PlayerMassTracker;
import com.example.vsencumbrance.VsEncumbranceConfig;
import com.example.vsencumbrance.VsMassLoader;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.PlayerEnderChestContainer;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "vsencumbrance", value = Dist.CLIENT)
public class OverencumberedOverlay {

    @SubscribeEvent
    public static void onInventoryScreenRender(ScreenEvent.Render.Post event) {

        // Config is checked first so that a disabled overlay costs nothing on every frame; the
        // check on the concrete screen type keeps container and creative screens from getting the
        // line.
        if (!VsEncumbranceConfig.SHOW_CARRYING_CAPACITY_IN_INVENTORY.get()) return;
        if (!(event.getScreen() instanceof InventoryScreen)) return;

        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null) return;

        Player player = mc.player;
        // Creative players and riders get no line, which matches the player-weight code in the
        // ship package that also skips these states.
        if (player.getAbilities().instabuild) return;
        if (player.isPassenger()) return;

        // Pack Mule multiplier (+50% per level)
        int lvl = EnchantmentHelper.getEnchantmentLevel(ModEnchantments.PACK_MULE.get(), player.getItemBySlot(EquipmentSlot.CHEST));
        // Each level adds half the base cap: level 2 gives 1.0 + 0.5 * 2 = 2.0, so a 100 kg soft
        // cap shows as 200 kg.
        double mult = 1.0;
        if (lvl > 0) mult = 1.0 + (0.5 * lvl);
        double softCapBase = VsEncumbranceConfig.SOFT_CAP_KG.get();
        // A non-positive soft cap hides the line instead of dividing or comparing against zero.
        if (softCapBase <= 0.0) return;

        double softCap = softCapBase * mult;

        boolean countEnder = VsEncumbranceConfig.COUNT_ENDER_CHEST_INVENTORY_IF_CARRYING_ENDER_CHEST.get();

        double currentMass = PlayerMassTracker.computeTotalMass(player);

        // If enabled AND holding/carrying an Ender Chest item, add its mass into the HUD number
        if (countEnder && isCarryingEnderChest(player)) {
            currentMass += computeEnderChestMass(player);
        }

        Component text = Component.literal(
                "Carrying Capacity: (" + formatKg(currentMass) + " / " + formatKg(softCap) + ")"
        );

        // The test is inclusive, so a player at exactly the cap already sees the red text.
        int color = currentMass >= softCap ? 0xFF5555 : 0xFFFFFF;

        GuiGraphics gui = event.getGuiGraphics();
        // The cast holds because InventoryScreen was checked above and it is a container screen.
        AbstractContainerScreen<?> cs = (AbstractContainerScreen<?>) event.getScreen();

        int left = cs.getGuiLeft();
        int top = cs.getGuiTop();
        int w = cs.getXSize();
        int h = cs.getYSize();

        // Centers the text horizontally on the panel and puts it 6 pixels below the panel's bottom
        // edge.
        int x = left + (w / 2) - (mc.font.width(text) / 2);
        int y = top + h + 6;

        gui.drawString(mc.font, text, x, y, color, true);
    }

    /**
     * Only the main item list is scanned, so an Ender Chest in armor slots or the offhand does not
     * count.
     */
    private static boolean isCarryingEnderChest(Player player) {
        // Any Ender Chest item in the main inventory (including the hotbar) counts.
        for (ItemStack stack : player.getInventory().items) {
            if (stack.isEmpty()) continue;
            if (stack.getItem() instanceof BlockItem bi) {
                if (bi.getBlock() == Blocks.ENDER_CHEST) return true;
            }
        }
        return false;
    }

    /**
     * The tag lookup takes tags in the order the stream yields them, so a block in two weighted
     * tags gets whichever comes first. Non-block items add nothing, and a zero or negative mass
     * skips the stack. For example, 64 items whose block weighs 2 kg add 128 kg.
     */
    private static double computeEnderChestMass(Player player) {
        // Block mass lookup: explicit block entry, then first matching tag, then the configured default.
        double total = 0.0;
        double defaultMass = VsEncumbranceConfig.DEFAULT_BLOCK_MASS.get();

        PlayerEnderChestContainer ender = player.getEnderChestInventory();

        for (int i = 0; i < ender.getContainerSize(); i++) {
            ItemStack stack = ender.getItem(i);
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
            if (mass <= 0.0) continue;

            total += mass * stack.getCount();
        }

        return total;
    }

    private static String formatKg(double kg) {
        // Above a thousand kilograms one decimal is kept with a suffix: 1500 shows as "1.5k kg"
        // and 2,500,000 as "2.5M kg". Below that the value is rounded to whole kilograms, so 999.6
        // prints as "1000 kg" without the k.
        if (kg >= 1_000_000) return String.format("%.1fM kg", kg / 1_000_000.0);
        if (kg >= 1_000) return String.format("%.1fk kg", kg / 1_000.0);
        return String.format("%.0f kg", kg);
    }
}
