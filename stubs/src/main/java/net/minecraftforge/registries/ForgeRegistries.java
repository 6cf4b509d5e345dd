// Forge stand-in.
package net.minecraftforge.registries;
public class ForgeRegistries {
    /**
     * Plain strings here, while Forge holds registry objects.
     */
    public static final String ENCHANTMENTS = "enchantment", MOB_EFFECTS = "mob_effect";
}
