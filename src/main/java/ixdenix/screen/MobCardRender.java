/*
 * Maps a mob name to one fixed class_1802 item, wraps it in a new class_1799 and draws it through
 * the class_332 context at the given coordinates, all in one static call with no shared state.
 * Names are matched exactly after lowercasing, so any name not listed, and also null, draws the
 * same fallback item. A second, private helper maps a handful of names to other items and gives
 * back the shared class_1799.field_8037 for every other name.
 */
package ixdenix.screen;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_332;

/**
 * Marked client-only with Fabric's Environment annotation, which fits its sole job of drawing
 * through a class_332 context.
 */
@Environment(EnvType.CLIENT)
public class MobCardRender {
    /**
     * Keeps no state and returns nothing. Each call builds a fresh class_1799 and leaves the
     * drawing to method_51427 on ctx.
     */
    public static void renderIconFor(String mob, class_332 ctx, int x, int y) {
        // Null becomes the empty string so the switch below never receives null, since a switch on
        // a null String throws NullPointerException; the empty string then falls to default.
        // Lowercasing lets "Zombie" and "ZOMBIE" both reach the "zombie" case, but spaces are not
        // trimmed, so " zombie" gets the fallback.
        String m = mob == null ? "" : mob.toLowerCase();
        // Representative item per mob type; unknown mobs share one fallback item
        class_1799 icon = switch (m) {
            // Each case creates a new class_1799 from a class_1802 constant, so no two calls share
            // the same stack object.
            case "zombie" -> new class_1799(class_1802.field_8441);
            case "skeleton" -> new class_1799(class_1802.field_8300);
            case "creeper" -> new class_1799(class_1802.field_8503);
            case "spider" -> new class_1799(class_1802.field_8185);
            case "cave_spider" -> new class_1799(class_1802.field_8068);
            case "enderman" -> new class_1799(class_1802.field_8374);
            case "witch" -> new class_1799(class_1802.field_8254);
            case "blaze" -> new class_1799(class_1802.field_8154);
            case "ghast" -> new class_1799(class_1802.field_8265);
            case "guardian" -> new class_1799(class_1802.field_8409);
            case "elder_guardian" -> new class_1799(class_1802.field_8769);
            case "shulker" -> new class_1799(class_1802.field_8480);
            case "phantom" -> new class_1799(class_1802.field_8670);
            case "drowned" -> new class_1799(class_1802.field_8083);
            case "husk" -> new class_1799(class_1802.field_8760);
            case "stray" -> new class_1799(class_1802.field_8514);
            case "wither_skeleton" -> new class_1799(class_1802.field_8832);
            case "vex" -> new class_1799(class_1802.field_8235);
            case "villager" -> new class_1799(class_1802.field_8086);
            case "pillager" -> new class_1799(class_1802.field_8325);
            case "vindicator" -> new class_1799(class_1802.field_8149);
            case "evoker" -> new class_1799(class_1802.field_8795);
            case "ravager" -> new class_1799(class_1802.field_8297);
            case "iron_golem" -> new class_1799(class_1802.field_40864);
            case "piglin" -> new class_1799(class_1802.field_22401);
            case "piglin_brute" -> new class_1799(class_1802.field_25777);
            case "hoglin" -> new class_1799(class_1802.field_22014);
            case "zoglin" -> new class_1799(class_1802.field_23744);
            case "magma_cube" -> new class_1799(class_1802.field_8852);
            case "strider" -> new class_1799(class_1802.field_23255);
            case "warden" -> new class_1799(class_1802.field_38219);
            case "wither" -> new class_1799(class_1802.field_40867);
            case "ender_dragon" -> new class_1799(class_1802.field_40865);
            case "cow" -> new class_1799(class_1802.field_8433);
            case "pig" -> new class_1799(class_1802.field_8493);
            case "chicken" -> new class_1799(class_1802.field_8835);
            case "sheep" -> new class_1799(class_1802.field_8607);
            case "horse" -> new class_1799(class_1802.field_8117);
            case "donkey" -> new class_1799(class_1802.field_8306);
            case "mule" -> new class_1799(class_1802.field_8331);
            case "llama" -> new class_1799(class_1802.field_8633);
            case "trader_llama" -> new class_1799(class_1802.field_17731);
            case "rabbit" -> new class_1799(class_1802.field_8227);
            case "wolf" -> new class_1799(class_1802.field_8485);
            case "cat" -> new class_1799(class_1802.field_16314);
            case "ocelot" -> new class_1799(class_1802.field_8132);
            case "fox" -> new class_1799(class_1802.field_18005);
            case "bee" -> new class_1799(class_1802.field_20413);
            case "goat" -> new class_1799(class_1802.field_30905);
            case "frog" -> new class_1799(class_1802.field_37535);
            case "tadpole" -> new class_1799(class_1802.field_37536);
            case "axolotl" -> new class_1799(class_1802.field_28355);
            case "parrot" -> new class_1799(class_1802.field_8274);
            case "allay" -> new class_1799(class_1802.field_38419);
            case "panda" -> new class_1799(class_1802.field_8193);
            case "polar_bear" -> new class_1799(class_1802.field_8346);
            case "squid" -> new class_1799(class_1802.field_8307);
            case "glow_squid" -> new class_1799(class_1802.field_28407);
            case "cod" -> new class_1799(class_1802.field_8661);
            case "salmon" -> new class_1799(class_1802.field_8447);
            case "tropical_fish" -> new class_1799(class_1802.field_8612);
            case "pufferfish" -> new class_1799(class_1802.field_8100);
            case "dolphin" -> new class_1799(class_1802.field_8751);
            case "turtle" -> new class_1799(class_1802.field_8435);
            case "silverfish" -> new class_1799(class_1802.field_8564);
            case "bat" -> new class_1799(class_1802.field_8727);
            // This catch-all covers every name not listed above, for example "zombie_villager" or
            // "". It uses field_8575, the same constant that tryMHFHead returns for spider and
            // cave_spider.
            default -> new class_1799(class_1802.field_8575);
        };
        // x and y are passed through unchanged, so callers supply the final drawing position.
        ctx.method_51427(icon, x, y);
    }

    /**
     * Unlike renderIconFor, this calls toLowerCase on mob directly, so mob must not be null or a
     * NullPointerException is thrown.
     */
    private static class_1799 tryMHFHead(String mob) {
        // Head items for a few mobs; empty stack for the rest
        String key = mob.toLowerCase();
        return switch (key) {
            case "zombie" -> new class_1799(class_1802.field_8470);
            case "skeleton" -> new class_1799(class_1802.field_8398);
            case "creeper" -> new class_1799(class_1802.field_8681);
            // Two labels share one case, so spider and cave_spider get the same item.
            case "spider", "cave_spider" -> new class_1799(class_1802.field_8575);
            // For any other name this returns the shared constant class_1799.field_8037 instead of
            // building a new class_1799 as the cases above do.
            default -> class_1799.field_8037;
        };
    }
}
