// Stand-in for Minecraft's chat Component and its Style.
package net.minecraft.network.chat;

import java.util.function.UnaryOperator;

public record Component(String text, Style style) {
    public static Component literal(String text) {
        return new Component(text, new Style(null));
    }

    /**
     * Builds a new component; Minecraft's version restyles and returns the same one.
     */
    public Component withStyle(UnaryOperator<Style> styler) {
        return new Component(text, styler.apply(style));
    }

    public record Style(Integer color) {
        public Style withColor(int color) {
            return new Style(color);
        }
    }
}
