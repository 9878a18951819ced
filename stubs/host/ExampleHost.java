// Example host: plays Forge's part for the mod, loading it on a stand-in client as FML does and playing a few frames.
package host;

import com.mojang.authlib.GameProfile;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.relauncher.Side;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.resources.SimpleReloadableResourceManager;
import net.minecraft.world.World;
import net.minecraftforge.client.MinecraftForgeClient;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.common.MinecraftForge;

import org.apache.logging.log4j.LogManager;

import ru.quateria.Utils.eventhandler.RegistryEventLoader;
import ru.quateria.advancedlib.Main;
import ru.quateria.advancedlib.client.RenderTickHelper;
import ru.quateria.advancedlib.client.fonts.CustomFont;
import ru.quateria.advancedlib.client.hud.HudHandler;
import ru.quateria.advancedlib.handlers.options.OptionsHandler;
import ru.quateria.advancedlib.registry.BasicRegistry;

import software.bernie.geckolib3.GeckoLib;

public final class ExampleHost {
    public static Main mod;

    private ExampleHost() {
    }

    public static void main(String[] args) throws Exception {
        start();
        playFrames(3);
        System.out.println("host: done");
    }

    /** Sets up the client and loads the mod through its three stages; later calls find it loaded and return. */
    public static synchronized Main start() throws Exception {
        if (mod != null) {
            return mod;
        }
        Minecraft mc = Minecraft.func_71410_x();
        mc.field_71443_c = 1920;
        mc.field_71440_d = 1080;
        World world = new World();
        world.field_72995_K = true;
        mc.field_71441_e = world;
        mc.field_71439_g = new EntityClientPlayerMP(world, new GameProfile(UUID.randomUUID(), "Player"));
        world.field_73010_i.add(mc.field_71439_g);
        FMLCommonHandler.instance().setSide(Side.CLIENT);
        FMLCommonHandler.instance().setEffectiveSide(Side.CLIENT);
        System.out.println("host: client " + mc.field_71443_c + "x" + mc.field_71440_d + ", player in a world, side CLIENT");

        mod = new Main();
        for (Field field : Main.class.getDeclaredFields()) {
            SidedProxy sidedProxy = field.getAnnotation(SidedProxy.class);
            if (sidedProxy != null) {
                // Always the clientSide class; FML picks clientSide or serverSide by the physical
                // side, which start sets to CLIENT.
                field.set(null, Class.forName(sidedProxy.clientSide()).getDeclaredConstructor().newInstance());
                System.out.println("host: proxy " + field.get(null).getClass().getName());
            }
        }
        List<Object> handlers = RegistryEventLoader.registerAll("ru.quateria.advancedlib");
        for (Object handler : handlers) {
            System.out.println("host: @RegistryEvent " + handler.getClass().getSimpleName() + " on the event buses");
        }

        File configDir = new File("config");
        // Only these three loading stages are fired; FML also sends construction and load-complete
        // events to @EventHandler methods.
        fire(new FMLPreInitializationEvent(Side.CLIENT, LogManager.getLogger(Main.MODID), configDir));
        Field optionsFile = OptionsHandler.class.getDeclaredField("OPTIONS_FILE");
        optionsFile.setAccessible(true);
        System.out.println("host: pre-init: options file " + optionsFile.get(null) + " loaded with "
                + OptionsHandler.getOPTIONS().size() + " options; HUD handler registered ("
                + HudHandler.elements.size() + " elements)");

        fire(new FMLInitializationEvent(Side.CLIENT));
        System.out.println("host: init: GeckoLib initialised " + GeckoLib.initialized + ", "
                + BasicRegistry.registries.size() + " registries set up, fonts handler ran ("
                + CustomFont.fonts.size() + " fonts)");

        fire(new FMLPostInitializationEvent(Side.CLIENT));
        SimpleReloadableResourceManager resources = (SimpleReloadableResourceManager) mc.func_110442_L();
        System.out.println("host: post-init: " + MinecraftForgeClient.ITEM_RENDERERS.size() + " item renderers, "
                + resources.getListeners().size() + " reload listeners " + resources.getListeners());
        return mod;
    }

    /** Plays frames as the game does: the overlay event and the world-render event for each, a tick apart. */
    public static void playFrames(int count) {
        Minecraft mc = Minecraft.func_71410_x();
        for (int i = 0; i < count; i++) {
            mc.field_71441_e.worldTime++;
            float partialTicks = (i + 1) / (float) (count + 1);
            ScaledResolution resolution = new ScaledResolution(mc, mc.field_71443_c, mc.field_71440_d);
            // Only the Pre event for ALL is posted; Forge's overlay also posts per-element Pre and
            // Post events and a Post for ALL.
            MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Pre(partialTicks, resolution, RenderGameOverlayEvent.ElementType.ALL));
            MinecraftForge.EVENT_BUS.post(new RenderWorldLastEvent(partialTicks));
            System.out.println("host: frame " + (i + 1) + ": partial ticks " + RenderTickHelper.partialTicks
                    + ", tick " + RenderTickHelper.tick);
        }
    }

    private static void fire(Object event) throws Exception {
        for (Method method : Main.class.getDeclaredMethods()) {
            if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                method.invoke(mod, event);
            }
        }
    }
}
