/*
 * Backs a mob-foundry menu. The server constructor adds 30 locked storage slots over the block
 * entity's inventory, then the player's 36 inventory slots, all placed at coordinates of 1000 and
 * more. The client constructor builds the same layout over a blank 30-slot inventory and reads a
 * block position from the opening buffer. The public client* fields mirror foundry state for the
 * screen: the server constructor seeds them from the block entity, and updateFromStats and
 * updateUpgradeData overwrite them later. purchaseMob charges the player from the static cost
 * tables, trying item costs first and block costs second, then unlocks the mob on the block
 * entity, while FoundrySlot refuses direct taking and placing in storage.
 */
package ixdenix.screen;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2540;
import net.minecraft.class_3913;
import net.minecraft.class_3919;

import ixdenix.UniversalMobFoundry;
import ixdenix.block.entity.UniversalMobFoundryBlockEntity;

/**
 * Handler slot indices follow the order the constructor adds them: 0–29 foundry storage, 30–56 the
 * player's main grid, 57–65 the hotbar. method_7601 depends on storage coming first, because it
 * splits on the storage inventory's size.
 */
public class UniversalMobFoundryScreenHandler extends class_1703 {
    /**
     * Null when the client constructor built this handler; method_7597, the constructor's mirror
     * seeding and the unlock step in purchaseMob all branch on that null.
     */
    private final UniversalMobFoundryBlockEntity blockEntity;
    /**
     * The block entity's inventory on the server, or a new 30-slot class_1277 when blockEntity is
     * null; both the storage slots and the shift-click split point read it.
     */
    private final class_1263 inventory;
    /**
     * Set only by the client constructor, from the opening buffer; on the server it stays null.
     */
    private class_2338 pos;
    /**
     * Holds 20 integer properties. The constructor registers it with this handler, so both sides
     * track its values.
     */
    private final class_3913 properties = new class_3919(20);

    // Client mirrors for HUD
    public int clientLevel = 0;
    /**
     * Holds 3 until the server constructor or updateFromStats writes a real value.
     */
    public int clientStorageSlots = 3;
    public boolean clientShulker = false;
    public boolean clientAuto = false;
    /**
     * Kept non-null: updateFromStats turns a null selection into an empty string.
     */
    public String clientSelectedMob = "";

    // Speed multiplier + Rare Chance mirrors (safe defaults)
    public float clientSpeedMultiplier = 1.0f;
    /**
     * Five weights that sum to 100; updateUpgradeData replaces them only with another array of
     * exactly five.
     */
    public int[] clientRarity = {60, 25, 10, 4, 1};

    // CLIENT-SAFE: purchased mobs (from server sync)
    private final Set<String> clientUnlocked = new HashSet<>();
    
    // Client minimum rarity filter mirror
    public int clientRarityMin = 0;
    
    // Costs database - using world resources (Diamond Blocks, Emerald Blocks, Netherite Blocks)
    public static final Map<String, int[]> MOB_COSTS = new HashMap<>();
    // Item-based alternative costs (ItemStack arrays)
    public static final Map<String, class_1799[]> ALT_MOB_COSTS = new HashMap<>();

    
    // ----- Helper item sets (any-of these) -----
    private static final class_1792[] ANY_FLOWER = new class_1792[] {
        class_1802.field_8491, class_1802.field_8880, class_1802.field_17499, class_1802.field_17500,
        class_1802.field_17501, class_1802.field_17502, class_1802.field_17509, class_1802.field_17510,
        class_1802.field_17511, class_1802.field_17512, class_1802.field_17513, class_1802.field_17514,
        class_1802.field_17515, class_1802.field_42695, class_1802.field_17525, class_1802.field_17526,
        class_1802.field_17527, class_1802.field_17529
    };
    /**
     * Each any-of pool lets purchaseMob accept a mix of the listed items in place of one cost
     * item; countAny and removeAny test every stack against each entry of the pool.
     */
    private static final class_1792[] ANY_CARPET = new class_1792[] {
        class_1802.field_8850, class_1802.field_8683, class_1802.field_8384, class_1802.field_8078,
        class_1802.field_8142, class_1802.field_8253, class_1802.field_8580, class_1802.field_8875,
        class_1802.field_8654, class_1802.field_8290, class_1802.field_8098, class_1802.field_8115,
        class_1802.field_8294, class_1802.field_8664, class_1802.field_8482, class_1802.field_8611
    };
    /**
     * This pool is picked by the string form of the needed item rather than by identity, so it
     * covers any cost item whose name contains music_disc, for the three mobs that test for it.
     */
    private static final class_1792[] ANY_MUSIC_DISC = new class_1792[] {
        class_1802.field_8144, class_1802.field_8075, class_1802.field_8425, class_1802.field_8623,
        class_1802.field_8502, class_1802.field_8534, class_1802.field_8344, class_1802.field_8834,
        class_1802.field_8065, class_1802.field_8355, class_1802.field_8731, class_1802.field_8806,
        class_1802.field_35358, class_1802.field_23984, class_1802.field_44705, class_1802.field_38973
    };
    // Villager workstations (any) for villager purchases
    private static final class_1792[] ANY_WORKSTATION = new class_1792[] {
        class_1802.field_16312, class_1802.field_16313, class_1802.field_16308, class_1802.field_16310,
        class_1802.field_16311, class_1802.field_8772, class_1802.field_16305, class_1802.field_16306,
        class_1802.field_16309, class_1802.field_8740, class_1802.field_17530, class_1802.field_8638,
        class_1802.field_16307
    };

    
    // Initialize standard costs
    static {
        // --- Item-based mob costs (replaced below after clear) ---
        ALT_MOB_COSTS.put("zombie",   new class_1799[]{ new class_1799(class_1802.field_8620,32), new class_1799(class_1802.field_8713,16) });
        ALT_MOB_COSTS.put("skeleton", new class_1799[]{ new class_1799(class_1802.field_8606,32), new class_1799(class_1802.field_8107,16) });
        ALT_MOB_COSTS.put("creeper",  new class_1799[]{ new class_1799(class_1802.field_8054,32), new class_1799(class_1802.field_8626,16) });
        ALT_MOB_COSTS.put("spider",   new class_1799[]{ new class_1799(class_1802.field_8276,32), new class_1799(class_1802.field_8680,16) });
        ALT_MOB_COSTS.put("enderman", new class_1799[]{ new class_1799(class_1802.field_8634,8), new class_1799(class_1802.field_8281,8) });
        ALT_MOB_COSTS.put("blaze",    new class_1799[]{ new class_1799(class_1802.field_8894,32), new class_1799(class_1802.field_8477,24) });
        ALT_MOB_COSTS.put("wither",   new class_1799[]{ new class_1799(class_1802.field_8713,32), new class_1799(class_1802.field_8137,8) });
        ALT_MOB_COSTS.put("ghast",    new class_1799[]{ new class_1799(class_1802.field_8070,16), new class_1799(class_1802.field_8054,32) });
        ALT_MOB_COSTS.put("guardian",        new class_1799[]{ new class_1799(class_1802.field_20404,32), new class_1799(class_1802.field_8434,8) });
        ALT_MOB_COSTS.put("shulker",         new class_1799[]{ new class_1799(class_1802.field_8815,16), new class_1799(class_1802.field_20393,32) });
        ALT_MOB_COSTS.put("piglin",          new class_1799[]{ new class_1799(class_1802.field_8695,48), new class_1799(class_1802.field_8281,16) });
        ALT_MOB_COSTS.put("magma_cube",      new class_1799[]{ new class_1799(class_1802.field_8135,32), new class_1799(class_1802.field_8281,16) });
        ALT_MOB_COSTS.put("ravager",         new class_1799[]{ new class_1799(class_1802.field_8620,32), new class_1799(class_1802.field_8687,16) });
        ALT_MOB_COSTS.put("vindicator",      new class_1799[]{ new class_1799(class_1802.field_8687,32), new class_1799(class_1802.field_8475,8) });
        ALT_MOB_COSTS.put("evoker",          new class_1799[]{ new class_1799(class_1802.field_8687,16), new class_1799(class_1802.field_8288,1) });
        ALT_MOB_COSTS.put("warden",          new class_1799[]{ new class_1799(class_1802.field_37523,32), new class_1799(class_1802.field_37525,8) });
        ALT_MOB_COSTS.put("ender_dragon",    new class_1799[]{ new class_1799(class_1802.field_8840,1), new class_1799(class_1802.field_8137,8) });
        
        // Item-based costs actually in use
        ALT_MOB_COSTS.clear();
        // Each array is one full price: every stack's item and count must be covered before any of
        // them is taken. Chicken, for example, needs 32, 16 and 8 of its three items, 56 items in
        // all.
        ALT_MOB_COSTS.put("chicken", new class_1799[]{ new class_1799(class_1802.field_8317,32), new class_1799(class_1802.field_8153,16), new class_1799(class_1802.field_8803,8) });
        ALT_MOB_COSTS.put("cow", new class_1799[]{ new class_1799(class_1802.field_8861,32), new class_1799(class_1802.field_8745,16), new class_1799(class_1802.field_8046,8) });
        ALT_MOB_COSTS.put("pig", new class_1799[]{ new class_1799(class_1802.field_8179,32), new class_1799(class_1802.field_8389,16), new class_1799(class_1802.field_8175,8) });
        ALT_MOB_COSTS.put("sheep", new class_1799[]{ new class_1799(class_1802.field_8861,32), new class_1799(class_1802.field_19044,16), new class_1799(class_1802.field_8868,8) });
        ALT_MOB_COSTS.put("rabbit", new class_1799[]{ new class_1799(class_1802.field_8179,24), new class_1799(class_1802.field_8073,16), new class_1799(class_1802.field_8245,8) });
        ALT_MOB_COSTS.put("bat", new class_1799[]{ new class_1799(class_1802.field_8786,16), new class_1799(class_1802.field_8711,8), new class_1799(class_1802.field_8276,24) });
        ALT_MOB_COSTS.put("cod", new class_1799[]{ new class_1799(class_1802.field_17532,32), new class_1799(class_1802.field_8429,16), new class_1799(class_1802.field_8158,16) });
        ALT_MOB_COSTS.put("salmon", new class_1799[]{ new class_1799(class_1802.field_17532,32), new class_1799(class_1802.field_8209,16), new class_1799(class_1802.field_8158,16) });
        ALT_MOB_COSTS.put("tropical_fish", new class_1799[]{ new class_1799(class_1802.field_8474,24), new class_1799(class_1802.field_8846,16), new class_1799(class_1802.field_8158,16) });
        ALT_MOB_COSTS.put("squid", new class_1799[]{ new class_1799(class_1802.field_20404,24), new class_1799(class_1802.field_8794,16), new class_1799(class_1802.field_8305,8) });
        ALT_MOB_COSTS.put("glow_squid", new class_1799[]{ new class_1799(class_1802.field_20406,24), new class_1799(class_1802.field_28410,16), new class_1799(class_1802.field_28409,8) });
        ALT_MOB_COSTS.put("zombie", new class_1799[]{ new class_1799(class_1802.field_8511,24), new class_1799(class_1802.field_8620,16), new class_1799(class_1802.field_8635,8) });
        ALT_MOB_COSTS.put("skeleton", new class_1799[]{ new class_1799(class_1802.field_8606,24), new class_1799(class_1802.field_8107,16), new class_1799(class_1802.field_8102,8) });
        ALT_MOB_COSTS.put("creeper", new class_1799[]{ new class_1799(class_1802.field_8054,24), new class_1799(class_1802.field_8626,16), new class_1799(class_1802.field_8477,8) });
        ALT_MOB_COSTS.put("spider", new class_1799[]{ new class_1799(class_1802.field_8276,24), new class_1799(class_1802.field_8680,16), new class_1799(class_1802.field_8786,8) });
        ALT_MOB_COSTS.put("cave_spider", new class_1799[]{ new class_1799(class_1802.field_8680,24), new class_1799(class_1802.field_8786,16), new class_1799(class_1802.field_8436,8) });
        ALT_MOB_COSTS.put("husk", new class_1799[]{ new class_1799(class_1802.field_8511,24), new class_1799(class_1802.field_8858,16), new class_1799(class_1802.field_20385,8) });
        ALT_MOB_COSTS.put("stray", new class_1799[]{ new class_1799(class_1802.field_8606,24), new class_1799(class_1802.field_8107,32), new class_1799(class_1802.field_27876,8) });
        ALT_MOB_COSTS.put("drowned", new class_1799[]{ new class_1799(class_1802.field_8511,24), new class_1799(class_1802.field_8662,4), new class_1799(class_1802.field_8477,4) });
        ALT_MOB_COSTS.put("silverfish", new class_1799[]{ new class_1799(class_1802.field_20395,16), new class_1799(class_1802.field_20399,8), new class_1799(class_1802.field_20391,24) });
        ALT_MOB_COSTS.put("witch", new class_1799[]{ new class_1799(class_1802.field_8600,32), new class_1799(class_1802.field_8790,16), new class_1799(class_1802.field_8574,8) });
        ALT_MOB_COSTS.put("phantom", new class_1799[]{ new class_1799(class_1802.field_8614,24), new class_1799(class_1802.field_27064,16) });
        ALT_MOB_COSTS.put("pillager", new class_1799[]{ new class_1799(class_1802.field_8107,24), new class_1799(class_1802.field_8399,6), new class_1799(class_1802.field_8539,8) });
        ALT_MOB_COSTS.put("vindicator", new class_1799[]{ new class_1799(class_1802.field_8620,24), new class_1799(class_1802.field_8687,16), new class_1799(class_1802.field_8475,8) });
        ALT_MOB_COSTS.put("evoker", new class_1799[]{ new class_1799(class_1802.field_8687,32), new class_1799(class_1802.field_8288,4), new class_1799(class_1802.field_8055,8) });
        ALT_MOB_COSTS.put("ravager", new class_1799[]{ new class_1799(class_1802.field_8745,32), new class_1799(class_1802.field_8773,24), new class_1799(class_1802.field_8687,16) });
        ALT_MOB_COSTS.put("vex", new class_1799[]{ new class_1799(class_1802.field_8371,8), new class_1799(class_1802.field_8288,1), new class_1799(class_1802.field_8687,16) });
        ALT_MOB_COSTS.put("piglin", new class_1799[]{ new class_1799(class_1802.field_8695,24), new class_1799(class_1802.field_8790,16), new class_1799(class_1802.field_8399,8) });
        ALT_MOB_COSTS.put("piglin_brute", new class_1799[]{ new class_1799(class_1802.field_8695,32), new class_1799(class_1802.field_8825,8), new class_1799(class_1802.field_8494,16) });
        ALT_MOB_COSTS.put("hoglin", new class_1799[]{ new class_1799(class_1802.field_8389,32), new class_1799(class_1802.field_8745,24), new class_1799(class_1802.field_21987,16) });
        ALT_MOB_COSTS.put("zoglin", new class_1799[]{ new class_1799(class_1802.field_8511,32), new class_1799(class_1802.field_8745,24), new class_1799(class_1802.field_21988,16) });
        ALT_MOB_COSTS.put("ghast", new class_1799[]{ new class_1799(class_1802.field_8070,32), new class_1799(class_1802.field_8054,24), new class_1799(class_1802.field_8814,16) });
        ALT_MOB_COSTS.put("blaze", new class_1799[]{ new class_1799(class_1802.field_8894,32), new class_1799(class_1802.field_8183,24), new class_1799(class_1802.field_8729,16) });
        ALT_MOB_COSTS.put("magma_cube", new class_1799[]{ new class_1799(class_1802.field_8135,24), new class_1799(class_1802.field_8354,16), new class_1799(class_1802.field_8187,8) });
        ALT_MOB_COSTS.put("wither_skeleton", new class_1799[]{ new class_1799(class_1802.field_8713,32), new class_1799(class_1802.field_8606,24), new class_1799(class_1802.field_8477,24) });
        ALT_MOB_COSTS.put("enderman", new class_1799[]{ new class_1799(class_1802.field_8634,24), new class_1799(class_1802.field_8477,16), new class_1799(class_1802.field_22421,8) });
        ALT_MOB_COSTS.put("shulker", new class_1799[]{ new class_1799(class_1802.field_8815,32), new class_1799(class_1802.field_8882,24), new class_1799(class_1802.field_20393,16) });
        ALT_MOB_COSTS.put("iron_golem", new class_1799[]{ new class_1799(class_1802.field_8773,16), new class_1799(class_1802.field_8687,24), new class_1799(class_1802.field_8880,8) });
        ALT_MOB_COSTS.put("elder_guardian", new class_1799[]{ new class_1799(class_1802.field_8662,32), new class_1799(class_1802.field_8434,24), new class_1799(class_1802.field_8554,16) });
        ALT_MOB_COSTS.put("wither", new class_1799[]{ new class_1799(class_1802.field_8791,3), new class_1799(class_1802.field_8603,4), new class_1799(class_1802.field_8067,64) });
        ALT_MOB_COSTS.put("ender_dragon", new class_1799[]{ new class_1799(class_1802.field_8840,1), new class_1799(class_1802.field_8449,16), new class_1799(class_1802.field_8603,4) });
        ALT_MOB_COSTS.put("allay", new class_1799[]{ new class_1799(class_1802.field_8643,16), new class_1799(class_1802.field_8565,8), new class_1799(class_1802.field_27070,1) });
        ALT_MOB_COSTS.put("axolotl", new class_1799[]{ new class_1799(class_1802.field_8478,4), new class_1799(class_1802.field_8705,12), new class_1799(class_1802.field_19060,48) });
        // The first item is also listed in ANY_FLOWER, so purchaseMob accepts 24 of any mix of
        // flowers from that pool for it.
        ALT_MOB_COSTS.put("bee", new class_1799[]{ new class_1799(class_1802.field_8880,24), new class_1799(class_1802.field_20414,16), new class_1799(class_1802.field_20417,8) });
        ALT_MOB_COSTS.put("cat", new class_1799[]{ new class_1799(class_1802.field_8429,32), new class_1799(class_1802.field_8209,24), new class_1799(class_1802.field_8276,16) });
        ALT_MOB_COSTS.put("dolphin", new class_1799[]{ new class_1799(class_1802.field_8429,32), new class_1799(class_1802.field_8209,24), new class_1799(class_1802.field_8477,8) });
        ALT_MOB_COSTS.put("donkey", new class_1799[]{ new class_1799(class_1802.field_8861,24), new class_1799(class_1802.field_8179,16), new class_1799(class_1802.field_17528,8) });
        ALT_MOB_COSTS.put("fox", new class_1799[]{ new class_1799(class_1802.field_16998,24), new class_1799(class_1802.field_28659,16), new class_1799(class_1802.field_8687,8) });
        ALT_MOB_COSTS.put("frog", new class_1799[]{ new class_1799(class_1802.field_8777,24), new class_1799(class_1802.field_17524,16), new class_1799(class_1802.field_8135,8) });
        ALT_MOB_COSTS.put("tadpole", new class_1799[]{ new class_1799(class_1802.field_17524,32), new class_1799(class_1802.field_8777,16), new class_1799(class_1802.field_37537,8) });
        ALT_MOB_COSTS.put("goat", new class_1799[]{ new class_1799(class_1802.field_8861,32), new class_1799(class_1802.field_39057,4), new class_1799(class_1802.field_27876,8) });
        ALT_MOB_COSTS.put("horse", new class_1799[]{ new class_1799(class_1802.field_8861,24), new class_1799(class_1802.field_8279,16), new class_1799(class_1802.field_17528,8) });
        // The second item is also listed in ANY_CARPET, so 16 of any mix of those carpets satisfy
        // it.
        ALT_MOB_COSTS.put("llama", new class_1799[]{ new class_1799(class_1802.field_8861,32), new class_1799(class_1802.field_8850,16), new class_1799(class_1802.field_8106,8) });
        ALT_MOB_COSTS.put("mule", new class_1799[]{ new class_1799(class_1802.field_8861,32), new class_1799(class_1802.field_8106,16), new class_1799(class_1802.field_8175,8) });
        ALT_MOB_COSTS.put("ocelot", new class_1799[]{ new class_1799(class_1802.field_8429,32), new class_1799(class_1802.field_8209,24), new class_1799(class_1802.field_8125,16) });
        ALT_MOB_COSTS.put("panda", new class_1799[]{ new class_1799(class_1802.field_8648,32), new class_1799(class_1802.field_17534,4), new class_1799(class_1802.field_8777,8) });
        ALT_MOB_COSTS.put("parrot", new class_1799[]{ new class_1799(class_1802.field_8317,32), new class_1799(class_1802.field_8423,16), new class_1799(class_1802.field_8477,8) });
        ALT_MOB_COSTS.put("polar_bear", new class_1799[]{ new class_1799(class_1802.field_8429,32), new class_1799(class_1802.field_8209,24), new class_1799(class_1802.field_8426,16) });
        ALT_MOB_COSTS.put("pufferfish", new class_1799[]{ new class_1799(class_1802.field_8846,24), new class_1799(class_1802.field_8705,16), new class_1799(class_1802.field_8323,8) });
        ALT_MOB_COSTS.put("strider", new class_1799[]{ new class_1799(class_1802.field_21988,32), new class_1799(class_1802.field_23254,4), new class_1799(class_1802.field_8187,16) });
        ALT_MOB_COSTS.put("trader_llama", new class_1799[]{ new class_1799(class_1802.field_8861,24), new class_1799(class_1802.field_8719,8), new class_1799(class_1802.field_8687,4) });
        ALT_MOB_COSTS.put("turtle", new class_1799[]{ new class_1799(class_1802.field_8158,32), new class_1799(class_1802.field_8858,48), new class_1799(class_1802.field_8161,1) });
        // The third item is in ANY_WORKSTATION, so isWorkstation matches it and purchaseMob counts
        // and removes any mix of workstations for those 16.
        ALT_MOB_COSTS.put("villager", new class_1799[]{ new class_1799(class_1802.field_8687,64), new class_1799(class_1802.field_8229,32), new class_1799(class_1802.field_16312,16) });
        ALT_MOB_COSTS.put("wolf", new class_1799[]{ new class_1799(class_1802.field_8606,32), new class_1799(class_1802.field_8046,24), new class_1799(class_1802.field_8745,16) });
        ALT_MOB_COSTS.put("guardian", new class_1799[]{ new class_1799(class_1802.field_8662,24), new class_1799(class_1802.field_8434,16), new class_1799(class_1802.field_8305,8) });
        ALT_MOB_COSTS.put("warden", new class_1799[]{ new class_1799(class_1802.field_28101,16), new class_1799(class_1802.field_38746,32), new class_1799(class_1802.field_22020,1) });

        // --- Block/resource-based costs (DIAMOND, EMERALD, NETHERITE blocks) ---
        // Little Mobs
        MOB_COSTS.put("zombie", new int[]{4, 0, 0});
        // Each array is read by purchaseMob's fallback as costs[0], costs[1] and costs[2], the
        // diamond, emerald and netherite block counts in that order, so every array needs at least
        // three entries.
        MOB_COSTS.put("skeleton", new int[]{4, 0, 0});
        MOB_COSTS.put("spider", new int[]{6, 0, 0});
        MOB_COSTS.put("cow", new int[]{2, 0, 0});
        MOB_COSTS.put("pig", new int[]{2, 0, 0});
        MOB_COSTS.put("chicken", new int[]{2, 0, 0});
        MOB_COSTS.put("sheep", new int[]{2, 0, 0});
        
        // Mid Mobs
        MOB_COSTS.put("creeper", new int[]{5, 0, 0});
        MOB_COSTS.put("enderman", new int[]{12, 6, 0});
        MOB_COSTS.put("blaze", new int[]{10, 4, 0});
        MOB_COSTS.put("witch", new int[]{8, 4, 0});
        MOB_COSTS.put("ghast", new int[]{14, 8, 0});
        MOB_COSTS.put("iron_golem", new int[]{10, 6, 0});
        MOB_COSTS.put("villager", new int[]{6, 3, 0});
        MOB_COSTS.put("pillager", new int[]{8, 4, 0});
        MOB_COSTS.put("vindicator", new int[]{10, 5, 0});
        MOB_COSTS.put("evoker", new int[]{12, 8, 0});
        MOB_COSTS.put("wither_skeleton", new int[]{16, 12, 2});
        
        MOB_COSTS.put("guardian", new int[]{14, 10, 2});
        MOB_COSTS.put("elder_guardian", new int[]{18, 14, 3});
        MOB_COSTS.put("shulker", new int[]{20, 16, 4});
        MOB_COSTS.put("phantom", new int[]{12, 8, 2});
        MOB_COSTS.put("drowned", new int[]{10, 6, 1});
        MOB_COSTS.put("ravager", new int[]{24, 20, 6});
        MOB_COSTS.put("piglin_brute", new int[]{18, 14, 4});

        // A zero entry lets the fallback pass with nothing removed, since the removal loop does
        // not run for an amount of 0. Item costs are checked first, so this entry is read only
        // when no item cost is listed for the mob.
        MOB_COSTS.put("piglin", new int[]{0, 0, 0});
        MOB_COSTS.put("magma_cube", new int[]{0, 0, 0});
        MOB_COSTS.put("hoglin", new int[]{16, 12, 3});
        MOB_COSTS.put("zoglin", new int[]{18, 14, 4});
        MOB_COSTS.put("warden", new int[]{28, 24, 8});
        MOB_COSTS.put("wither", new int[]{32, 32, 8});
        MOB_COSTS.put("ender_dragon", new int[]{64, 64, 16});
        
        MOB_COSTS.put("husk", new int[]{4, 0, 0});
        MOB_COSTS.put("stray", new int[]{4, 0, 0});
        MOB_COSTS.put("cave_spider", new int[]{5, 0, 0});
        MOB_COSTS.put("silverfish", new int[]{3, 0, 0});
        MOB_COSTS.put("bee", new int[]{3, 0, 0});
        
        MOB_COSTS.put("wolf", new int[]{4, 0, 0});
        MOB_COSTS.put("cat", new int[]{3, 0, 0});
        MOB_COSTS.put("ocelot", new int[]{4, 0, 0});
        MOB_COSTS.put("horse", new int[]{5, 2, 0});
        MOB_COSTS.put("donkey", new int[]{4, 2, 0});
        MOB_COSTS.put("mule", new int[]{5, 2, 0});
        MOB_COSTS.put("llama", new int[]{5, 2, 0});
        MOB_COSTS.put("trader_llama", new int[]{6, 3, 0});
        
        MOB_COSTS.put("panda", new int[]{8, 4, 0});
        MOB_COSTS.put("polar_bear", new int[]{7, 3, 0});
        MOB_COSTS.put("fox", new int[]{4, 1, 0});
        MOB_COSTS.put("dolphin", new int[]{6, 3, 0});
        MOB_COSTS.put("squid", new int[]{3, 0, 0});
        MOB_COSTS.put("glow_squid", new int[]{4, 1, 0});
        MOB_COSTS.put("cod", new int[]{2, 0, 0});
        MOB_COSTS.put("salmon", new int[]{2, 0, 0});
        MOB_COSTS.put("tropical_fish", new int[]{3, 0, 0});
        MOB_COSTS.put("pufferfish", new int[]{4, 1, 0});
        
        MOB_COSTS.put("axolotl", new int[]{6, 2, 0});
        MOB_COSTS.put("bat", new int[]{2, 0, 0});
        MOB_COSTS.put("parrot", new int[]{4, 1, 0});
        MOB_COSTS.put("rabbit", new int[]{3, 0, 0});
        MOB_COSTS.put("turtle", new int[]{5, 2, 0});
        MOB_COSTS.put("frog", new int[]{4, 1, 0});
        MOB_COSTS.put("tadpole", new int[]{2, 0, 0});
        MOB_COSTS.put("goat", new int[]{5, 2, 0});
        MOB_COSTS.put("allay", new int[]{8, 4, 1});
        MOB_COSTS.put("vex", new int[]{10, 6, 2});
        MOB_COSTS.put("strider", new int[]{7, 3, 0});
    }
    
    // Constructor for server-side
    public UniversalMobFoundryScreenHandler(int syncId, class_1661 playerInventory, UniversalMobFoundryBlockEntity blockEntity) {
        // The screen handler type and syncId go to the superclass before any slots are added.
        super(UniversalMobFoundry.UNIVERSAL_MOB_FOUNDRY_SCREEN_HANDLER_TYPE, syncId);
        this.blockEntity = blockEntity;
        
        // A null block entity gets a blank 30-slot inventory, so the client builds the same 30
        // storage slots as the server and slot indices line up on both sides.
        this.inventory = blockEntity != null ? blockEntity.getInventory() : new class_1277(30);
        // The client path skips this block, so its mirrors keep their field defaults until the
        // update methods run.
        if (blockEntity != null) {
            // Prime client-mirror fields from server-side BE for first render
            this.clientLevel        = blockEntity.getLevel();
            this.clientStorageSlots = blockEntity.getActiveStorageSlots();
            this.clientShulker      = blockEntity.isShulkerMode();
            this.clientAuto         = blockEntity.isAutoOutput();
            this.clientSelectedMob  = blockEntity.getSelectedMob();
        }

        
        // Storage slots (30 total), positioned far outside the visible GUI area
        int baseX = 1200;
        int baseY = 1200;
        int cols = 6;
        
        // Indices 0–29 are read from inventory, so it must hold at least 30 stacks; these become
        // handler slots 0–29.
        for (int i = 0; i < 30; i++) {
            int col = i % cols;
            int row = i / cols;
            int slotX = baseX + col * 18;
            int slotY = baseY + row * 18;
            
            // Use a custom Slot wrapper that disables taking and inserting
            this.method_7621(new FoundrySlot(inventory, i, slotX, slotY));
        }
        
        // Player inventory
        int invStartX = 1000;
        int invStartY = 1000;
        
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Player inventory indices 9–35 form the main grid. Row 1, col 2 gives index 2 + 9
                // + 9 = 20 at (1036, 1018). Added after storage, these become handler slots 30–56.
                this.method_7621(new class_1735(playerInventory, col + row * 9 + 9, invStartX + col * 18, invStartY + row * 18));
            }
        }
        
        // Player hotbar 
        for (int col = 0; col < 9; col++) {
            // Player indices 0–8 are the hotbar, drawn one row lower with a 6-pixel gap at y =
            // 1000 + 54 + 6 = 1060; they become handler slots 57–65.
            this.method_7621(new class_1735(playerInventory, col, invStartX + col * 18, invStartY + 3 * 18 + 6));
        }
        
        this.method_17360(this.properties);
    }
    
    // Constructor for client-side
    public UniversalMobFoundryScreenHandler(int syncId, class_1661 playerInventory, class_2540 buf) {
        // Reuses the server constructor with a null block entity so both sides get the same
        // layout. The cast is needed because a bare null would fit both overloads.
        this(syncId, playerInventory, (UniversalMobFoundryBlockEntity) null);
        // Reads the next value in buf as a block position, once all slots and properties are set
        // up.
        this.pos = buf.method_10811();
    }

    // CLIENT sync helper: update mirrors from server payload
    public void updateFromStats(int level, int slots, boolean shulker, boolean auto, String selected, int minFilter) {
        this.clientLevel        = level;
        this.clientStorageSlots = slots;
        this.clientShulker      = shulker;
        this.clientAuto         = auto;
        this.clientSelectedMob  = (selected == null ? "" : selected);
        // best-effort: store min filter in the clientRarityMin mirror that the screen reads
        try {
            // Looks the field up on the runtime class and writes it through reflection. Any
            // failure, including a runtime subclass that does not declare the field, is swallowed
            // and leaves clientRarityMin unchanged, while the other mirrors are already written.
            Field f = this.getClass().getDeclaredField("clientRarityMin");
            f.setAccessible(true);
            f.setInt(this, minFilter);
        } catch (Throwable ignored) {}
    }

    
    // CLIENT sync helper for speed multiplier + rarity array
    public void updateUpgradeData(int level, float speed, int[] rarity) {
        this.clientLevel = level;
        this.clientSpeedMultiplier = speed;
        // A null or wrong-length array keeps the previous weights, so the screen always reads
        // five. The clone keeps later writes to the caller's array from changing the mirror.
        if (rarity != null && rarity.length == 5) {
            this.clientRarity = rarity.clone();
        }
    }

/**
 * Returns null on the client-built handler.
 */
public UniversalMobFoundryBlockEntity getBlockEntity() {
        return blockEntity;
    }
    
    /**
     * SERVER: Called when player tries to purchase a mob.
     * Validates resources, deducts them, and unlocks the mob.
     */
    public boolean purchaseMob(String mobType, net.minecraft.class_1657 player) {
        class_1661 playerInv = player.method_31548();

        // Try ITEM-based cost first
class_1799[] alt = ALT_MOB_COSTS.get(mobType);
if (alt != null && alt.length > 0) {
    // Validate each required stack
    for (class_1799 need : alt) {
        // Null or empty entries are skipped in both passes, so they cost nothing.
        if (need == null || need.method_7960()) continue;
        boolean ok;
        // The branch order here must match the consume loop below. A need that is checked against
        // a pool has to be removed from that same pool, or the check and the removal would count
        // different items.
        if ("bee".equals(mobType) && need.method_7909() == class_1802.field_8880) {
            // Example: the bee's flower need is 24. Flower stacks of 10, 10 and 5 give a countAny
            // of 25, so this need passes.
            ok = countAny(playerInv, ANY_FLOWER) >= need.method_7947();
        } else if ("llama".equals(mobType) && need.method_7909() == class_1802.field_8850) {
            ok = countAny(playerInv, ANY_CARPET) >= need.method_7947();
        } else if (("allay".equals(mobType) || ("parrot".equals(mobType) || "creeper".equals(mobType))) && need.method_7909().toString().contains("music_disc")) {
            ok = countAny(playerInv, ANY_MUSIC_DISC) >= need.method_7947();
        } else if ("villager".equals(mobType) && isWorkstation(need.method_7909())) {
            ok = countAny(playerInv, ANY_WORKSTATION) >= need.method_7947();
        } else {
            // Every other need must be met by stacks of exactly that item.
            ok = countItems(playerInv, need.method_7909()) >= need.method_7947();
        }
        // Returns at the first need that falls short, before the consume loop runs.
        if (!ok) return false;
    }
    // Consume
    for (class_1799 need : alt) {
        if (need == null || need.method_7960()) continue;
        if ("bee".equals(mobType) && need.method_7909() == class_1802.field_8880) {
            removeAny(playerInv, ANY_FLOWER, need.method_7947());
        } else if ("llama".equals(mobType) && need.method_7909() == class_1802.field_8850) {
            removeAny(playerInv, ANY_CARPET, need.method_7947());
        } else if (("allay".equals(mobType) || ("parrot".equals(mobType) || "creeper".equals(mobType))) && need.method_7909().toString().contains("music_disc")) {
            removeAny(playerInv, ANY_MUSIC_DISC, need.method_7947());
        } else if ("villager".equals(mobType) && isWorkstation(need.method_7909())) {
            removeAny(playerInv, ANY_WORKSTATION, need.method_7947());
        } else {
            removeItemsFromInventory(playerInv, need.method_7909(), need.method_7947());
        }
    }
} else {
    // Fall back to block-based costs (diamond, emerald, netherite blocks)
    if (!MOB_COSTS.containsKey(mobType)) return false;
    int[] costs = MOB_COSTS.get(mobType);
    int diamondCost = costs[0];
    int emeraldCost = costs[1];
    int netheriteCost = costs[2];

    // Count resources in player inventory
    int diamondBlocks = 0;
    int emeraldBlocks = 0;
    int netheriteBlocks = 0;

    // Sums the three block types over every slot the player inventory reports; a stack adds to at
    // most one total.
    for (int i = 0; i < playerInv.method_5439(); i++) {
        class_1799 stack = playerInv.method_5438(i);
        if (stack.method_31574(class_1802.field_8603)) {
            diamondBlocks += stack.method_7947();
        } else if (stack.method_31574(class_1802.field_8733)) {
            emeraldBlocks += stack.method_7947();
        } else if (stack.method_31574(class_1802.field_22018)) {
            netheriteBlocks += stack.method_7947();
        }
    }

    // Check if player has enough
    if (diamondBlocks < diamondCost || emeraldBlocks < emeraldCost || netheriteBlocks < netheriteCost) {
        return false;
    }

    // Consume resources
    removeItemsFromInventory(playerInv, class_1802.field_8603, diamondCost);
    removeItemsFromInventory(playerInv, class_1802.field_8733, emeraldCost);
    removeItemsFromInventory(playerInv, class_1802.field_22018, netheriteCost);
}

// Unlock the mob
        if (blockEntity != null) {
            blockEntity.unlockMob(mobType);
        }

        return true;
    }
    
    /**
     * Adds up the counts of every stack of exactly this item across all slot indices the inventory
     * reports.
     */
    private int countItems(class_1661 inventory, class_1792 item) {
        int count = 0;
        for (int i = 0; i < inventory.method_5439(); i++) {
            class_1799 stack = inventory.method_5438(i);
            if (stack.method_31574(item)) {
                count += stack.method_7947();
            }
        }
        return count;
    }



    /**
     * A stack is counted once even if its item appears twice in anyOf, because of the break.
     * Example: 5 of one listed item and 3 of another give 8.
     */
    private int countAny(class_1661 inventory, class_1792[] anyOf) {
        int count = 0;
        for (int i = 0; i < inventory.method_5439(); i++) {
            class_1799 stack = inventory.method_5438(i);
            if (stack == null || stack.method_7960()) continue;
            for (class_1792 it : anyOf) {
                if (stack.method_31574(it)) { count += stack.method_7947(); break; }
            }
        }
        return count;
    }

    /**
     * Walks the slots front to back and shrinks matching stacks in place until amount is met.
     * Example: amount 8 over matching stacks of 5 and 6 empties the first and leaves 3 in the
     * second. A shortfall is dropped without notice, so callers count with countAny first.
     */
    private void removeAny(class_1661 inventory, class_1792[] anyOf, int amount) {
        int remaining = amount;
        for (int i = 0; i < inventory.method_5439() && remaining > 0; i++) {
            class_1799 stack = inventory.method_5438(i);
            if (stack == null || stack.method_7960()) continue;
            for (class_1792 it : anyOf) {
                if (stack.method_31574(it)) {
                    int toRemove = Math.min(remaining, stack.method_7947());
                    stack.method_7934(toRemove);
                    remaining -= toRemove;
                    break;
                }
            }
        }
    }

    /**
     * Compares item identity against each entry of ANY_WORKSTATION.
     */
    private boolean isWorkstation(class_1792 item) {
        for (class_1792 it : ANY_WORKSTATION) if (item == it) return true;
        return false;
    }

    /**
     * Takes from the lowest slot indices first and stops once amount is met. Example: 20 over
     * stacks of 16 at index 0 and 16 at index 5 leaves 0 and 12. Like removeAny, it does not
     * report a shortfall.
     */
    private void removeItemsFromInventory(class_1661 inventory, class_1792 item, int amount) {
        int remaining = amount;
        for (int i = 0; i < inventory.method_5439() && remaining > 0; i++) {
            class_1799 stack = inventory.method_5438(i);
            if (stack.method_31574(item)) {
                int toRemove = Math.min(remaining, stack.method_7947());
                stack.method_7934(toRemove);
                remaining -= toRemove;
            }
        }
    }
    
    /**
     * Shift-click transfer. A foundry slot, index below 30, moves to the player slots, searching
     * from the end so the hotbar fills first. A player slot moves into foundry storage only when
     * its slots accept the stack, which they never do. On success it returns a copy of the
     * original stack, and when nothing moves it returns empty.
     */
    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        // Guard invalid indices
        if (index < 0 || index >= this.field_7761.size()) {
            return class_1799.field_8037;
        }
        class_1799 newStack = class_1799.field_8037;
        class_1735 slot = this.field_7761.get(index);
        // A null slot entry also yields empty.
        if (slot == null) return class_1799.field_8037;

        // An empty slot skips the move and returns the empty newStack.
        if (slot.method_7681()) {
            class_1799 originalStack = slot.method_7677();
            // The copy is taken before the move, because method_7616 shrinks originalStack in
            // place; the returned stack therefore shows what the slot held before.
            newStack = originalStack.method_7972();

            // Indices below the storage size (30) are foundry slots; all higher indices are player
            // slots.
            if (index < this.inventory.method_5439()) {
                // From foundry storage to player inventory
                if (!this.method_7616(originalStack, this.inventory.method_5439(), this.field_7761.size(), true)) {
                    return class_1799.field_8037;
                }
            } else {
                // From player inventory to foundry storage, which takes only what its slots accept
                if (!this.field_7761.get(0).method_7680(originalStack) || !this.method_7616(originalStack, 0, this.inventory.method_5439(), false)) {
                    return class_1799.field_8037;
                }
            }

            // If the whole stack moved, the slot is set to empty; otherwise method_7668 records
            // the partial change on the slot.
            if (originalStack.method_7960()) {
                slot.method_53512(class_1799.field_8037);
            } else {
                slot.method_7668();
            }
        }
        // A non-empty result tells the caller that something moved; empty means nothing did.
        return newStack;
    }
    
    @Override
    public boolean method_7597(class_1657 player) {
        // A client-built handler, with no block entity, always passes; on the server the block
        // entity decides.
        return blockEntity == null || blockEntity.canPlayerUse(player);
    }

    // ===== CLIENT-SIDE UNLOCK TRACKING =====

    // Replaces the set of unlocked mob IDs known on the client.
    public void setClientUnlockedMobs(Set<String> set) {
        // Clearing first drops any IDs missing from the new set; a null set leaves the mirror
        // empty.
        clientUnlocked.clear();
        if (set != null) clientUnlocked.addAll(set);
    }

    // Convenience for HUD/probe logic.
    public boolean isClientUnlocked(String id) {
        // IDs must match the server's strings exactly, since this is a plain set lookup.
        return clientUnlocked.contains(id);
    }

    public void updateUnlockedMobs() {
        // no-op
    }

    // ----------------- Inner Slot implementation that blocks external manipulation -----------------
    public static class FoundrySlot extends class_1735 {
        public FoundrySlot(class_1263 inventory, int index, int x, int y) {
            super(inventory, index, x, y);
        }

        /**
         * Refused for every player, so no foundry stack can be picked up through this slot.
         */
        @Override
        public boolean method_7674(class_1657 playerEntity) {
            // Disallow all direct taking from the foundry storage
            return false;
        }

        /**
         * Refused for every stack, which also makes method_7601's player-to-storage path return
         * empty.
         */
        @Override
        public boolean method_7680(class_1799 stack) {
            // Disallow any insertion through the slot
            return false;
        }
    }
}
