// Stand-in for NeoForge's mod loading: constructs the @Mod class named in args[0]
// with a mod event bus and a ModContainer, and prints its mod id.
package net.neoforged.fml;

import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

public class ModLoader {
    public static void main(String[] args) throws Exception {
        Class<?> modClass = Class.forName(args[0]);
        modClass.getConstructor(IEventBus.class, ModContainer.class)
                .newInstance(BusBuilder.builder().build(), new ModContainer());
        System.out.println(modClass.getAnnotation(Mod.class).value());
    }
}
