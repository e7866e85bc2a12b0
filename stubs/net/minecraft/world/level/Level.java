// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

public class Level {
    /**
     * A string here; Minecraft's OVERWORLD is a ResourceKey.
     */
    public static final String OVERWORLD = "minecraft:overworld";

    public final boolean isClientSide;

    public Level(boolean isClientSide) {
        this.isClientSide = isClientSide;
    }
}
