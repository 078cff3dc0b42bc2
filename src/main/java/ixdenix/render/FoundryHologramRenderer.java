/*
 * Client-only block-entity renderer for the foundry that reports itself visible in every check. It
 * supplies helpers that turn a mob key into a label, choose a rarity color for it and draw text
 * centered on the current origin. The helpers share no state and read only their arguments.
 */
package ixdenix.render;

import java.util.Locale;
import java.util.Set;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_327;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5614;
import net.minecraft.class_827;

import ixdenix.block.entity.UniversalMobFoundryBlockEntity;

@Environment(EnvType.CLIENT)
public class FoundryHologramRenderer implements class_827<UniversalMobFoundryBlockEntity> {

    public FoundryHologramRenderer(class_5614.class_5615 ctx) { }

    @Override
    public boolean method_3563(UniversalMobFoundryBlockEntity blockEntity) {
        return true;
    }

    public boolean shouldRender(UniversalMobFoundryBlockEntity be, class_243 vec3d) {
        return true;
    }

    public int method_33893() {
        return 256;
    }

    @Override
    public void method_3569(UniversalMobFoundryBlockEntity be, float tickDelta, class_4587 matrices,
                            class_4597 vertexConsumers, int light, int overlay, class_243 camPos) {

    }


    @Override
    public boolean method_33892(UniversalMobFoundryBlockEntity blockEntity, class_243 pos) {
        return true;
    }
    /**
     * Measures text with method_27525 and starts it at minus half that width, so it is centered on
     * x = 0. A width of 40 starts at -20; because the division is by 2f, an odd width such as 41
     * gives -20.5.
     */
    private void drawCentered(class_327 tr, class_4587 matrices, class_4597 vc, class_2561 text, int color, int yOff) {
        int w = tr.method_27525(text);
        tr.method_27522(
                text,
                -w / 2f,
                yOff,
                color,
                true,
                matrices.method_23760().method_23761(),
                vc,
                class_327.class_6415.field_33994,
                0,
                0
        );
    }

    /**
     * Null or empty keys become None. Otherwise underscores turn into spaces and only the first
     * character is upper-cased, so iron_golem becomes Iron golem.
     */
    private static String pretty(String key) {
        if (key == null || key.isEmpty()) return "None";
        String s = key.replace('_', ' ');
        return s.substring(0, 1).toUpperCase(Locale.ROOT) + s.substring(1);
    }
    /**
     * Lower-cases mob before matching, so WARDEN gets the epic color. Tiers are checked from
     * highest down and the first match wins, with common as the fallback. mob must not be null.
     */
    private int rarityColor(String mob) {
        String m = mob.toLowerCase(Locale.ROOT);

        // ARGB color per rarity tier
        int common   = -3617321;
        int uncommon = -10496121;
        int rare     = -10506251;
        int epic     = -5278731;
        int legendary= -677301;

        if (m.equals("ender_dragon")) return legendary;
        if (m.equals("wither") || m.equals("warden") || m.equals("ravager")) return epic;

        // Set.of throws IllegalArgumentException on a duplicate element, so each list must stay
        // free of repeats. Both sets are rebuilt on every call.
        Set<String> rareSet = Set.of("elder_guardian","wither_skeleton","shulker","guardian","piglin_brute",
                "zoglin","hoglin","phantom","ghast","blaze","allay","vex","strider","enderman","drowned");
        Set<String> uncommonSet = Set.of("witch","villager","iron_golem","pillager","vindicator","evoker",
                "fox","goat","horse","donkey","mule","llama","trader_llama","panda","polar_bear","dolphin",
                "glow_squid","axolotl","parrot","turtle");
        if (rareSet.contains(m)) return rare;
        if (uncommonSet.contains(m)) return uncommon;
        return common;
    }
}
