/*
 * Keeps a foundry's settings and its 30-slot storage, and runs its production cycle from the
 * server tick. Generation, counting and packing use only the first activeStorageSlots of that
 * storage. tick schedules an end time in world ticks and calls generate once that time passes.
 * While every active slot is occupied it pauses, moving the remaining ticks into
 * pausedRemainingTicks. generate rolls a rarity tier from the level's table and turns it into a
 * stack from DROPS. Settings arrive as a whole through applyFoundryData and are saved under their
 * own NBT keys. The hologram text display is refreshed every 20 ticks and is never saved.
 */
package ixdenix.block.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.minecraft.class_1262;
import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2497;
import net.minecraft.class_2499;
import net.minecraft.class_2519;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5819;
import net.minecraft.class_7225;
import net.minecraft.class_8113;
import net.minecraft.class_9288;
import net.minecraft.class_9334;

import ixdenix.HologramManager;
import ixdenix.UniversalMobFoundry;
import ixdenix.block.UniversalMobFoundryBlock;
import ixdenix.block.UniversalMobFoundryBlock.FoundryState;
import ixdenix.components.FoundryData;
import ixdenix.item.UniversalMobFoundryItem;
import ixdenix.screen.UniversalMobFoundryScreenHandler;

/**
 * Holds the foundry's storage and settings, generates the selected mob's drops on the server tick,
 * keeps the hologram above the block and opens the foundry screen.
 */
public class UniversalMobFoundryBlockEntity extends class_2586 implements ExtendedScreenHandlerFactory<class_2338> {
    /** Length of one generation cycle at speed 1.0. */
    private static final int BASE_CYCLE_TICKS = 200;
    /** Speed multipliers by level 0..15, the ones the block sends when the screen opens. */
    private static final float[] LEVEL_SPEEDS = {1.0f, 1.02f, 1.05f, 1.08f, 1.12f, 1.15f, 1.2f, 1.28f, 1.36f, 1.45f, 1.5f, 1.8f, 2.1f, 2.4f, 2.7f, 3.0f};
    /**
     * One to three drops per mob, commonest first. Rarity tier t yields entry min(t, last), t + 1 of
     * them. Mobs that drop nothing in the game yield an item tied to them.
     */
    private static final Map<String, class_1792[]> DROPS = new HashMap<>();

    static {
        // Keys are the mob ids that selection stores. A selected mob missing from this map yields
        // nothing, although its cycle keeps running.
        DROPS.put("zombie", new class_1792[]{ class_1802.field_8511, class_1802.field_8620, class_1802.field_8179 });
        DROPS.put("husk", new class_1792[]{ class_1802.field_8511, class_1802.field_8620, class_1802.field_8179 });
        DROPS.put("drowned", new class_1792[]{ class_1802.field_8511, class_1802.field_27022 });
        DROPS.put("zoglin", new class_1792[]{ class_1802.field_8511 });
        DROPS.put("skeleton", new class_1792[]{ class_1802.field_8606, class_1802.field_8107 });
        DROPS.put("stray", new class_1792[]{ class_1802.field_8606, class_1802.field_8107 });
        DROPS.put("wither_skeleton", new class_1792[]{ class_1802.field_8713, class_1802.field_8606, class_1802.field_8791 });
        DROPS.put("spider", new class_1792[]{ class_1802.field_8276, class_1802.field_8680 });
        DROPS.put("cave_spider", new class_1792[]{ class_1802.field_8276, class_1802.field_8680 });
        DROPS.put("creeper", new class_1792[]{ class_1802.field_8054 });
        DROPS.put("ghast", new class_1792[]{ class_1802.field_8054, class_1802.field_8070 });
        DROPS.put("enderman", new class_1792[]{ class_1802.field_8634 });
        DROPS.put("blaze", new class_1792[]{ class_1802.field_8894 });
        DROPS.put("witch", new class_1792[]{ class_1802.field_8600, class_1802.field_8725, class_1802.field_8601 });
        DROPS.put("iron_golem", new class_1792[]{ class_1802.field_8880, class_1802.field_8620 });
        DROPS.put("villager", new class_1792[]{ class_1802.field_8687 });
        DROPS.put("pillager", new class_1792[]{ class_1802.field_8107, class_1802.field_8399 });
        DROPS.put("vindicator", new class_1792[]{ class_1802.field_8687, class_1802.field_8475 });
        DROPS.put("evoker", new class_1792[]{ class_1802.field_8687, class_1802.field_8288 });
        DROPS.put("vex", new class_1792[]{ class_1802.field_8371 });
        DROPS.put("ravager", new class_1792[]{ class_1802.field_8175 });
        DROPS.put("piglin", new class_1792[]{ class_1802.field_8399, class_1802.field_8845 });
        DROPS.put("piglin_brute", new class_1792[]{ class_1802.field_8825 });
        DROPS.put("hoglin", new class_1792[]{ class_1802.field_8389, class_1802.field_8745 });
        DROPS.put("magma_cube", new class_1792[]{ class_1802.field_8135 });
        DROPS.put("strider", new class_1792[]{ class_1802.field_8276 });
        DROPS.put("guardian", new class_1792[]{ class_1802.field_8662, class_1802.field_8434 });
        DROPS.put("elder_guardian", new class_1792[]{ class_1802.field_8662, class_1802.field_8434, class_1802.field_8554 });
        DROPS.put("shulker", new class_1792[]{ class_1802.field_8815 });
        DROPS.put("phantom", new class_1792[]{ class_1802.field_8614 });
        DROPS.put("warden", new class_1792[]{ class_1802.field_37525 });
        DROPS.put("wither", new class_1792[]{ class_1802.field_8137 });
        DROPS.put("ender_dragon", new class_1792[]{ class_1802.field_8840 });
        DROPS.put("silverfish", new class_1792[]{ class_1802.field_20391 });
        DROPS.put("bee", new class_1792[]{ class_1802.field_20414 });
        DROPS.put("cow", new class_1792[]{ class_1802.field_8046, class_1802.field_8745 });
        DROPS.put("pig", new class_1792[]{ class_1802.field_8389 });
        DROPS.put("chicken", new class_1792[]{ class_1802.field_8726, class_1802.field_8153 });
        DROPS.put("sheep", new class_1792[]{ class_1802.field_19044, class_1802.field_8748 });
        DROPS.put("rabbit", new class_1792[]{ class_1802.field_8245, class_1802.field_8504, class_1802.field_8073 });
        DROPS.put("wolf", new class_1792[]{ class_1802.field_8606 });
        DROPS.put("cat", new class_1792[]{ class_1802.field_8276 });
        DROPS.put("ocelot", new class_1792[]{ class_1802.field_8429 });
        DROPS.put("horse", new class_1792[]{ class_1802.field_8745 });
        DROPS.put("donkey", new class_1792[]{ class_1802.field_8745 });
        DROPS.put("mule", new class_1792[]{ class_1802.field_8745 });
        DROPS.put("llama", new class_1792[]{ class_1802.field_8745 });
        DROPS.put("trader_llama", new class_1792[]{ class_1802.field_8745 });
        DROPS.put("panda", new class_1792[]{ class_1802.field_8648 });
        DROPS.put("polar_bear", new class_1792[]{ class_1802.field_8429, class_1802.field_8209 });
        DROPS.put("fox", new class_1792[]{ class_1802.field_16998 });
        DROPS.put("dolphin", new class_1792[]{ class_1802.field_8429 });
        DROPS.put("squid", new class_1792[]{ class_1802.field_8794 });
        DROPS.put("glow_squid", new class_1792[]{ class_1802.field_28410 });
        DROPS.put("cod", new class_1792[]{ class_1802.field_8429, class_1802.field_8324 });
        DROPS.put("salmon", new class_1792[]{ class_1802.field_8209, class_1802.field_8324 });
        DROPS.put("tropical_fish", new class_1792[]{ class_1802.field_8846, class_1802.field_8324 });
        DROPS.put("pufferfish", new class_1792[]{ class_1802.field_8323, class_1802.field_8324 });
        DROPS.put("axolotl", new class_1792[]{ class_1802.field_8846 });
        DROPS.put("bat", new class_1792[]{ class_1802.field_8276 });
        DROPS.put("parrot", new class_1792[]{ class_1802.field_8153 });
        DROPS.put("turtle", new class_1792[]{ class_1802.field_8158, class_1802.field_8161 });
        DROPS.put("frog", new class_1792[]{ class_1802.field_8777 });
        DROPS.put("tadpole", new class_1792[]{ class_1802.field_8777 });
        DROPS.put("goat", new class_1792[]{ class_1802.field_39057 });
        DROPS.put("allay", new class_1792[]{ class_1802.field_8643 });
    }

    /**
     * Generation, counting and packing use only the first activeStorageSlots of these slots. The
     * claim receiver and the NBT methods cover all 30.
     */
    private final class_1277 inventory = new class_1277(30);
    /**
     * Insertion-ordered; this is the order saved to NBT and the order of the comma-joined unlock
     * list.
     */
    private final Set<String> unlockedMobs = new LinkedHashSet<>();
    private String selectedMob = "";
    private int level = 0;
    private boolean shulkerMode = false;
    private boolean autoOutput = false;
    /**
     * These defaults match the fallbacks in method_11014, so a new foundry and one loaded without
     * these keys start alike.
     */
    private int activeStorageSlots = 3;
    private int minRarityFilter = 0;
    /** World time when the running cycle ends; 0 while none runs. */
    private long genEndTick = 0L;
    /** Ticks that were left of a cycle paused by full storage. */
    private int pausedRemainingTicks = 0;
    /**
     * The spawned text display. It is not written to NBT, so after loading it starts null.
     */
    private class_8113.class_8123 hologram;

    public UniversalMobFoundryBlockEntity(class_2338 pos, class_2680 state) {
        super(UniversalMobFoundry.UNIVERSAL_MOB_FOUNDRY_BLOCK_ENTITY_TYPE, pos, state);
    }

    /**
     * Returns the live inventory, so the claim receiver changes the stored stacks directly.
     */
    public class_1263 getInventory() { return inventory; }
    public int getLevel() { return level; }
    public int getActiveStorageSlots() { return activeStorageSlots; }
    public boolean isShulkerMode() { return shulkerMode; }
    public boolean isAutoOutput() { return autoOutput; }
    public String getSelectedMob() { return selectedMob; }
    public int getMinRarityFilter() { return minRarityFilter; }
    public Set<String> getUnlockedMobs() { return unlockedMobs; }
    public long getGenEndTick() { return genEndTick; }
    public int getPausedRemainingTicks() { return pausedRemainingTicks; }

    /**
     * Overwrites every setting from one FoundryData, including the cycle's end and paused ticks.
     * The inventory and the hologram are left untouched. Ends by marking the block entity changed.
     */
    public void applyFoundryData(FoundryData data) {
        unlockedMobs.clear();
        unlockedMobs.addAll(data.unlockedMobs());
        selectedMob = data.selectedMob();
        level = data.level();
        shulkerMode = data.shulkerMode();
        autoOutput = data.autoOutput();
        activeStorageSlots = data.storageSlots();
        minRarityFilter = data.minRarityFilter();
        genEndTick = data.genEndTick();
        pausedRemainingTicks = data.pausedRemainingTicks();
        method_5431();
    }

    /**
     * Adding a mob that is already unlocked leaves the set as it was, but still marks the block
     * entity changed.
     */
    public void unlockMob(String mob) {
        unlockedMobs.add(mob);
        method_5431();
    }

    public boolean canPlayerUse(class_1657 player) {
        return class_1263.method_49105(this, player);
    }

    // Rarity percentages per level: Common, Uncommon, Rare, Epic, Legendary, Mythic
    public static double[] getRarityTableForLevel(int level) {
        // Each row sums to 100. Levels 0 and below fall to the level-1 row. Only level 15 and
        // above give Mythic a nonzero share. Every call returns a new array.
        if (level >= 15) return new double[]{36.5, 30.0, 20.0, 10.0, 3.0, 0.5};
        switch (level) {
            case 1: case 2: return new double[]{60, 25, 10, 4, 1, 0};
            case 3: case 4: return new double[]{55, 25, 12, 6, 2, 0};
            case 5: case 6: return new double[]{50, 23, 15, 8, 4, 0};
            case 7: case 8: return new double[]{45, 22, 18, 10, 5, 0};
            case 9: return new double[]{35, 21, 22, 14, 8, 0};
            case 10: case 11: return new double[]{30, 20, 25, 15, 10, 0};
            case 12: return new double[]{20, 18, 27, 20, 15, 0};
            case 13: case 14: return new double[]{15, 17, 26, 25, 17, 0};
            default: return new double[]{60, 25, 10, 4, 1, 0};
        }
    }

    /** Levels outside 0..15 run at 1.0. */
    public static float getSpeedForLevel(int level) {
        return level >= 0 && level < LEVEL_SPEEDS.length ? LEVEL_SPEEDS[level] : 1.0f;
    }

    private int getCycleTicks() {
        // Divides the base cycle by the level's speed and rounds: level 0 gives 200, level 10
        // gives 200 / 1.5 ≈ 133, and level 15 gives 200 / 3.0 ≈ 66.7, rounded to 67. The floor of
        // 1 keeps a cycle from being zero ticks long.
        return Math.max(1, Math.round(BASE_CYCLE_TICKS / getSpeedForLevel(level)));
    }

    /**
     * Counts occupied slots, not items. A slot holding one item counts the same as a full stack,
     * so storage reads as full once every active slot holds something, even if those stacks could
     * still grow.
     */
    private int countStored() {
        int count = 0;
        for (int i = 0; i < activeStorageSlots; i++) {
            if (!inventory.method_5438(i).method_7960()) count++;
        }
        return count;
    }

    /**
     * Server tick. Without an unlocked selection nothing runs. Full storage is packed into shulker
     * boxes in shulker mode, and otherwise pauses the cycle until room is made.
     */
    public static void tick(class_1937 world, class_2338 pos, class_2680 state, UniversalMobFoundryBlockEntity foundry) {
        // End ticks are kept in world time, which persists, so a genEndTick loaded from NBT is
        // compared on the same clock.
        long now = world.method_8510();
        FoundryState status = FoundryState.IDLE;
        if (foundry.unlockedMobs.contains(foundry.selectedMob)) {
            // Packing happens only when every active slot is occupied, and it empties all of them,
            // so the check below then finds room.
            if (foundry.shulkerMode && foundry.countStored() >= foundry.activeStorageSlots) {
                foundry.packIntoShulkerBoxes();
            }
            // Storage is still full: a running cycle is frozen by moving its remaining ticks into
            // pausedRemainingTicks and clearing genEndTick.
            if (foundry.countStored() >= foundry.activeStorageSlots) {
                if (foundry.genEndTick > 0) {
                    // The floor of 1 keeps a cycle that already reached its end from being stored
                    // as 0. Resuming would read 0 as no pause and start a full cycle. Example: end
                    // 1000 at now 940 stores 60.
                    foundry.pausedRemainingTicks = (int) Math.max(1, foundry.genEndTick - now);
                    foundry.genEndTick = 0;
                }
                status = FoundryState.READY;
            } else {
                // With no cycle running, this resumes the paused remainder or starts a full cycle;
                // resuming 60 at now 2000 sets the end to 2060. Generation comes on a later tick,
                // once now reaches that end.
                if (foundry.genEndTick == 0) {
                    foundry.genEndTick = now + (foundry.pausedRemainingTicks > 0 ? foundry.pausedRemainingTicks : foundry.getCycleTicks());
                    foundry.pausedRemainingTicks = 0;
                } else if (now >= foundry.genEndTick) {
                    foundry.generate(world.field_9229);
                    // The next cycle counts from now, not from the old end, so a tick that comes
                    // late still gives only one run.
                    foundry.genEndTick = now + foundry.getCycleTicks();
                }
                status = FoundryState.GENERATING;
            }
            // Marked changed on every tick with an unlocked selection, since the cycle fields may
            // have moved.
            foundry.method_5431();
        }
        // The block state is written only when the status differs, so an unchanged status causes
        // no block update.
        if (state.method_11654(UniversalMobFoundryBlock.STATE) != status) {
            world.method_8652(pos, state.method_11657(UniversalMobFoundryBlock.STATE, status), 3);
        }
        // On ticks where world time is a multiple of 20, the text is rewritten, or the display is
        // respawned if it is gone.
        if (now % 20 == 0) {
            foundry.updateHologram();
        }
    }

    /** Rolls a tier 0..5 from the level's table; below the minimum rarity filter nothing comes out. */
    private void generate(class_5819 random) {
        // Scales the random value to the table's percent scale.
        double roll = random.method_43057() * 100.0;
        double[] chances = getRarityTableForLevel(level);
        int tier = 0;
        // Subtracts each tier's share until the roll falls inside one. At level 1 ({60, 25, 10, 4,
        // 1, 0}), a roll of 87 goes: 87 ≥ 60 leaves 27 at tier 1, 27 ≥ 25 leaves 2 at tier 2, and
        // 2 < 10 stops, giving tier 2, Rare. The bound stops at tier 5 whatever remains.
        while (tier < chances.length - 1 && roll >= chances[tier]) {
            roll -= chances[tier];
            tier++;
        }
        class_1792[] drops = DROPS.get(selectedMob);
        // A filtered tier still uses up the cycle, because tick schedules the next cycle either
        // way.
        if (tier < minRarityFilter || drops == null) return;
        // Tier 2 on a mob with two entries gives 3 of the second item.
        class_1799 output = new class_1799(drops[Math.min(tier, drops.length - 1)], tier + 1);
        // In auto output mode the stack is dropped on top of the block, so generation adds nothing
        // to storage.
        if (autoOutput) {
            class_2248.method_9577(field_11863, field_11867.method_10084(), output);
            return;
        }
        // Slots are tried in order. An empty slot takes a copy of the whole stack, a matching
        // stack is topped up, and the loop ends once output is empty. So an empty slot ahead of a
        // matching stack gets the output first.
        for (int i = 0; i < activeStorageSlots && !output.method_7960(); i++) {
            class_1799 stored = inventory.method_5438(i);
            if (stored.method_7960()) {
                inventory.method_5447(i, output.method_7972());
                output.method_7939(0);
            } else if (class_1799.method_31577(stored, output)) {
                // moved is capped by the room left: a stored 62 with a maximum of 64 takes 2 of 3,
                // leaving 1 for a later slot.
                int moved = Math.min(output.method_7947(), stored.method_7914() - stored.method_7947());
                stored.method_7933(moved);
                output.method_7934(moved);
            }
        }
    }

    /** Packs the active slots into shulker boxes of 27 stacks each, dropped on top of the block. */
    private void packIntoShulkerBoxes() {
        // Collects the occupied active slots and empties each one, keeping the stack objects
        // themselves for the boxes.
        List<class_1799> stacks = new ArrayList<>();
        for (int i = 0; i < activeStorageSlots; i++) {
            if (!inventory.method_5438(i).method_7960()) stacks.add(inventory.method_5438(i));
            inventory.method_5447(i, class_1799.field_8037);
        }
        // Stacks go 27 to a box in slot order, so 30 stacks make two boxes of 27 and 3.
        for (int from = 0; from < stacks.size(); from += 27) {
            class_1799 box = new class_1799(class_1802.field_8545);
            box.method_57379(class_9334.field_49622, class_9288.method_57493(stacks.subList(from, Math.min(from + 27, stacks.size()))));
            class_2248.method_9577(field_11863, field_11867.method_10084(), box);
        }
    }

    private class_2561 hologramText() {
        // The status comes from the block state that tick keeps in step.
        String status = switch (method_11010().method_11654(UniversalMobFoundryBlock.STATE)) {
            case GENERATING -> {
                // With no cycle running, left is a full cycle and the bar shows 0%. With a cycle
                // of 200 and 50 ticks left, it shows 100 - 5000 / 200 = 75%. The clamp keeps the
                // value in 0..100.
                long left = genEndTick > 0 ? genEndTick - field_11863.method_8510() : getCycleTicks();
                yield "Generating " + Math.max(0, Math.min(100, 100 - left * 100 / getCycleTicks())) + "%";
            }
            case READY -> "Ready";
            default -> "Idle";
        };
        return class_2561.method_43470("Mob: " + UniversalMobFoundryItem.pretty(selectedMob) + "\nStatus: " + status
                + "\nItems: " + countStored() + "/" + activeStorageSlots);
    }

    /**
     * Replaces this foundry's hologram with one text display 1.5 blocks above the block. The first
     * spawn, with no hologram of its own yet, also clears any left at this position, as after a
     * world reload; later ones leave the neighbours' holograms alone.
     */
    public void spawnHologram() {
        // Only server worlds spawn the display.
        if (!(field_11863 instanceof class_3218 world)) return;
        if (hologram == null) HologramManager.removeHologramAt(world, field_11867);
        removeHologram();
        hologram = new class_8113.class_8123(class_1299.field_42457, world);
        // Centred on the block in x and z, 1.5 above its base.
        hologram.method_5814(field_11867.method_10263() + 0.5, field_11867.method_10264() + 1.5, field_11867.method_10260() + 0.5);
        hologram.method_48911(hologramText());
        world.method_8649(hologram);
    }

    private void updateHologram() {
        // A display that has been removed is replaced through spawnHologram; otherwise only its
        // text is rewritten.
        if (hologram == null || hologram.method_31481()) {
            spawnHologram();
        } else {
            hologram.method_48911(hologramText());
        }
    }

    public void removeHologram() {
        if (hologram != null) {
            // Discards the entity and clears the field, so the next update spawns a fresh one.
            hologram.method_31472();
            hologram = null;
        }
    }

    @Override
    protected void method_11007(class_2487 nbt, class_7225.class_7874 registries) {
        // Some key names differ from their fields: upgradeLevel holds level, autoShulker holds
        // shulkerMode and autoDrop holds autoOutput. They must match method_11014 and the data
        // already saved.
        super.method_11007(nbt, registries);
        class_2499 mobs = new class_2499();
        for (String mob : unlockedMobs) mobs.add(class_2519.method_23256(mob));
        nbt.method_10566("unlockedMobs", mobs);
        nbt.method_10582("selectedMob", selectedMob);
        nbt.method_10569("upgradeLevel", level);
        nbt.method_10556("autoShulker", shulkerMode);
        nbt.method_10556("autoDrop", autoOutput);
        nbt.method_10569("storageSlots", activeStorageSlots);
        nbt.method_10569("minRarityFilter", minRarityFilter);
        // speedMultiplier and rarityPercentages are derived from level and only written; loading
        // ignores them. The percentages are rounded to ints, so 36.5 is saved as 37.
        nbt.method_10548("speedMultiplier", getSpeedForLevel(level));
        class_2499 rarity = new class_2499();
        for (double chance : getRarityTableForLevel(level)) rarity.add(class_2497.method_23247((int) Math.round(chance)));
        nbt.method_10566("rarityPercentages", rarity);
        nbt.method_10544("genEndTick", genEndTick);
        nbt.method_10569("pausedRemainingTicks", pausedRemainingTicks);
        // All 30 slots are written, not just the active ones.
        class_1262.method_5426(nbt, inventory.method_54454(), registries);
    }

    @Override
    protected void method_11014(class_2487 nbt, class_7225.class_7874 registries) {
        super.method_11014(nbt, registries);
        // Cleared first so loading replaces the set instead of merging into it; list entries that
        // are not strings are skipped.
        unlockedMobs.clear();
        class_2499 mobs = nbt.method_10554("unlockedMobs").orElse(new class_2499());
        for (int i = 0; i < mobs.size(); i++) mobs.method_10608(i).ifPresent(unlockedMobs::add);
        // Each missing key falls back to the field's initial value.
        selectedMob = nbt.method_10558("selectedMob").orElse("");
        level = nbt.method_10550("upgradeLevel").orElse(0);
        shulkerMode = nbt.method_10577("autoShulker").orElse(false);
        autoOutput = nbt.method_10577("autoDrop").orElse(false);
        activeStorageSlots = nbt.method_10550("storageSlots").orElse(3);
        minRarityFilter = nbt.method_10550("minRarityFilter").orElse(0);
        genEndTick = nbt.method_10537("genEndTick").orElse(0L);
        pausedRemainingTicks = nbt.method_10550("pausedRemainingTicks").orElse(0);
        class_1262.method_5429(nbt, inventory.method_54454(), registries);
    }

    @Override
    public class_2561 method_5476() {
        // The block's name becomes the screen title.
        return method_11010().method_26204().method_9518();
    }

    @Override
    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        // On the server the handler is built straight from this block entity; the client builds
        // its own from the opening data below.
        return new UniversalMobFoundryScreenHandler(syncId, playerInventory, this);
    }

    @Override
    public class_2338 getScreenOpeningData(class_3222 player) {
        // The position goes to the client, where the registered screen handler type writes it into
        // a buffer for the handler's constructor.
        return field_11867;
    }
}
