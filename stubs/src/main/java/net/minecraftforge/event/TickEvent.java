// Forge stand-in.
package net.minecraftforge.event;
import net.minecraft.world.entity.player.Player;
public class TickEvent {
    /**
     * Only END exists here, while Forge also has START.
     */
    public enum Phase { END }
    public Phase phase;
    public static class PlayerTickEvent extends TickEvent {
        public final Player player;
        public PlayerTickEvent(Phase phase, Player player) { this.phase = phase; this.player = player; }
    }
}
