// Minecraft stand-in.
package net.minecraft.server.packs.resources;
import java.nio.file.Path;
/**
 * A record of pack folders, not Minecraft's ResourceManager interface over loaded packs.
 */
public record ResourceManager(Path... packs) {}
