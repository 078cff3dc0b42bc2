/*
 * Tests the foundry block entity: placing from items with or without data, the generation cycle
 * and its states, pausing on full storage, shulker and auto output, holograms, particles, drops,
 * tooltips and reload. Each test starts from a Game host with the block at Game.POS and sets data
 * through applyFoundryData or Game.zombie. It then advances the world with tick commands and reads
 * back fields, the block's STATE property or the printed entities. dataOf gathers every field the
 * tests persist into one FoundryData, so whole states compare with a single equals.
 */
package ixdenix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Set;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2519;
import net.minecraft.class_9279;
import net.minecraft.class_9334;
import org.junit.jupiter.api.Test;

import ixdenix.block.UniversalMobFoundryBlock;
import ixdenix.block.UniversalMobFoundryBlock.FoundryState;
import ixdenix.block.entity.UniversalMobFoundryBlockEntity;
import ixdenix.components.FoundryData;
import ixdenix.components.ModDataComponents;

class FoundryBlockEntityTest {
    /**
     * Argument order, as dataOf reads it back: unlocked mobs, selected mob, level, shulker mode,
     * auto output, active storage slots, minimum rarity, generation end tick, paused remaining
     * ticks.
     */
    private static final FoundryData DATA = FoundryData.ofFull(Set.of("zombie", "cow"), "cow", 3, true, false, 9, 1, 0L, 0);

    /**
     * Reads the FoundryState from the block state at the foundry position, not from the block
     * entity.
     */
    private static FoundryState state(Game game) {
        return game.host.world.method_8320(Game.POS).method_11654(UniversalMobFoundryBlock.STATE);
    }

    private static class_1799 foundryItem() {
        return new class_1799(UniversalMobFoundry.UNIVERSAL_MOB_FOUNDRY_ITEM);
    }

    /**
     * Puts the stack in the player's slot 0 and places it at 0 64 0, so the new block entity is
     * built from that item.
     */
    private static Game placing(class_1799 stack) {
        Game game = new Game();
        game.host.player.method_31548().method_5447(0, stack);
        game.run("place 0 64 0");
        return game;
    }

    @Test
    void placeRestoresComponentLegacyDataOrDefaults() {
        // A plain item gives the defaults: nothing unlocked, empty selection, level 0, both modes
        // off, 3 slots, filter 0 and no timer.
        FoundryData fresh = FoundryData.ofFull(Set.of(), "", 0, false, false, 3, 0, 0L, 0);
        assertEquals(fresh, dataOf(Game.withFoundry().foundry()));

        class_1799 stack = foundryItem();
        stack.method_57379(ModDataComponents.FOUNDRY_DATA, DATA);
        assertEquals(DATA, dataOf(placing(stack).foundry()));

        // Custom data in the older key layout. Level 20 comes back as 15, so higher levels are
        // clamped, and keys left out here, such as shulker mode and the filter, fall back to
        // defaults.
        class_2487 nbt = new class_2487();
        class_2499 mobs = new class_2499();
        mobs.add(class_2519.method_23256("zombie"));
        nbt.method_10566("UnlockedMobs", mobs);
        nbt.method_10582("SelectedMob", "zombie");
        nbt.method_10569("Level", 20);
        nbt.method_10556("AutoOutput", true);
        nbt.method_10569("storageSlots", 7);
        class_1799 legacy = foundryItem();
        legacy.method_57379(class_9334.field_49611, class_9279.method_57456(nbt));
        assertEquals(FoundryData.ofFull(Set.of("zombie"), "zombie", 15, false, true, 7, 0, 0L, 0), dataOf(placing(legacy).foundry()));
    }

    private static FoundryData dataOf(UniversalMobFoundryBlockEntity foundry) {
        return FoundryData.ofFull(foundry.getUnlockedMobs(), foundry.getSelectedMob(), foundry.getLevel(), foundry.isShulkerMode(), foundry.isAutoOutput(),
                foundry.getActiveStorageSlots(), foundry.getMinRarityFilter(), foundry.getGenEndTick(), foundry.getPausedRemainingTicks());
    }

    @Test
    void generationFillsStorageOncePerCycle() {
        Game game = Game.withFoundry();
        // A level 0 zombie cycle lasts 200 ticks, so after 200 ticks slot 0 is still empty and the
        // state is still GENERATING.
        game.zombie(0, false, false, 0);
        game.run("tick 200");
        assertEquals(FoundryState.GENERATING, state(game));
        assertTrue(game.foundry().getInventory().method_5438(0).method_7960());
        // On tick 201 one zombie drop lands in slot 0 and the next cycle is set to end 200 ticks
        // later, at 401.
        game.run("tick 1");
        class_1799 output = game.foundry().getInventory().method_5438(0);
        assertTrue(output.method_31574(class_1802.field_8511) || output.method_31574(class_1802.field_8620) || output.method_31574(class_1802.field_8179), output.toString());
        assertEquals(401, game.foundry().getGenEndTick());
    }

    @Test
    void hologramShowsMobStatusAndItemsAndGoesWithTheBlock() {
        Game game = Game.withFoundry();
        // The hologram is a text display centred one and a half blocks above the block, and it
        // counts items against the 3 default slots.
        assertEquals("text_display at 0.5 65.5 0.5: Mob: None | Status: Idle | Items: 0/3\n", game.run("entities"));
        game.zombie(0, false, false, 0);
        game.foundry().getInventory().method_5447(1, new class_1799(class_1802.field_20391));
        // After 100 of the 200 ticks the status reads 50%, and the stone in slot 1 counts as one
        // stored item; the first printed line is cut off before comparing.
        assertEquals("text_display at 0.5 65.5 0.5: Mob: Zombie | Status: Generating 50% | Items: 1/3\n", game.run("tick 100", "entities").split("\n", 2)[1]);
        // Once the mining, break, drop and item lines are removed nothing is left, so breaking the
        // block also removes its hologram.
        assertEquals("", game.run("break 0 64 0", "entities").replaceAll("(?m)^(mining|broke|dropped|item at).*\n", ""));
    }

    @Test
    void neighbouringFoundriesEachKeepTheirHologramThroughAReload() {
        Game game = new Game();
        String holograms = "text_display at 1.5 65.5 0.5: Mob: None | Status: Idle | Items: 0/3\n"
                + "text_display at 0.5 65.5 0.5: Mob: None | Status: Idle | Items: 0/3\n";
        // Two adjacent foundries; after 40 ticks, and again after a reload, each position must
        // have exactly one hologram.
        game.run("give universal_mob_foundry 2", "place 0 64 0", "place 1 64 0", "tick 40");
        assertEquals(holograms, game.run("entities"));
        game.run("reload", "tick 40");
        assertEquals(holograms, game.run("entities"));
    }

    @Test
    void breakDropsTheFoundryOnlyForThePickaxesAndScattersStorage() {
        Game game = Game.withFoundry();
        game.foundry().applyFoundryData(DATA);
        game.foundry().getInventory().method_5447(0, new class_1799(class_1802.field_8046, 4));
        // The diamond pickaxe takes 60 ticks and drops the stored beef plus a foundry item that
        // carries DATA and is named after its level.
        game.run("give diamond_pickaxe", "hold 0");
        String broke = game.run("break 0 64 0");
        assertTrue(broke.contains("mining with 1 minecraft:diamond_pickaxe: 0.0167 per tick, 60 ticks"), broke);
        assertTrue(broke.contains("dropped 4 minecraft:beef"), broke);
        assertTrue(broke.contains("dropped 1 universal-mob-foundry-4swppely:universal_mob_foundry foundry_data=" + DATA + " \"Advanced Spawner [Lvl 3]\""), broke);

        // The second foundry is placed from player slot 1 because slot 0 still holds the diamond
        // pickaxe; with a golden pickaxe the stored beef still scatters but no foundry item drops.
        game.run("give universal_mob_foundry", "hold 1", "place 0 64 0", "give golden_pickaxe", "hold 1");
        game.foundry().getInventory().method_5447(0, new class_1799(class_1802.field_8046, 4));
        broke = game.run("break 0 64 0");
        assertTrue(broke.contains("0.0040 per tick, 250 ticks") && broke.contains("dropped 4 minecraft:beef"), broke);
        assertFalse(broke.contains("universal_mob_foundry foundry_data"), broke);
    }

    @Test
    void droppedItemShowsItsLore() {
        Game game = Game.withFoundry();
        game.foundry().applyFoundryData(DATA);
        // take picks up the dropped foundry, which lands in slot 1 beside the pickaxe in slot 0.
        game.run("give netherite_pickaxe", "hold 0", "break 0 64 0", "take");
        String tooltip = game.run("hold 1", "tooltip");
        // The lore shows the raw selected id and the storage as used over active slots.
        assertTrue(tooltip.contains("\nAdvanced Spawner [Lvl 3]\n  Level: 3\n  Unlocked: 2\n  Selected: cow\n  Storage: 0/9\n  Speed: ×1.1\n"), tooltip);
    }

    @Test
    void tooltipReadsComponentThenLegacyNbtThenTitle() {
        class_1799 stack = foundryItem();
        stack.method_57379(ModDataComponents.FOUNDRY_DATA, DATA);
        Game game = new Game();
        game.host.player.method_31548().method_5447(0, stack);
        // With the component, the tooltip shows the level, the capitalised selection, the unlocked
        // count, the slot count, the speed and the rarity table for that data.
        assertEquals("Advanced Spawner\n  Level: 3\n  Selected: Cow\n  Unlocked: 2\n  Storage: 9\n  Speed: x1.3\n  RARITY:\n    ✹ Common: 55.0%\n"
                + "    ✺ Uncommon: 25.0%\n    ✽ Rare: 12.0%\n    ✿ Legendary: 2.0%\n    ❀ Mythic: 0.0%\n", game.run("tooltip"));

        // Only the legacy keys upgradeLevel and speedMultiplier are set. Their values show
        // directly; with no selection the Selected line and the rarity table are left out, while
        // Unlocked and Storage show defaults.
        class_2487 nbt = new class_2487();
        nbt.method_10569("upgradeLevel", 2);
        nbt.method_10548("speedMultiplier", 1.5f);
        class_1799 legacy = foundryItem();
        legacy.method_57379(class_9334.field_49611, class_9279.method_57456(nbt));
        game.host.player.method_31548().method_5447(0, legacy);
        assertEquals("Advanced Spawner\n  Level: 2\n  Unlocked: 0\n  Storage: 3\n  Speed: x1.5\n", game.run("tooltip"));

        // An item with neither the component nor custom data shows only the title again.
        game.host.player.method_31548().method_5447(0, foundryItem());
        assertEquals("Advanced Spawner\n  Advanced Spawner\n", game.run("tooltip"));
    }

    @Test
    void particlesFollowTheState() {
        Game game = Game.withFoundry();
        // An idle foundry gives end rod and soul fire flame particles.
        assertTrue(game.run("particles 0 64 0 200").matches("particles .*state=idle: \\{end_rod=\\d+, soul_fire_flame=\\d+\\}\n"));
        game.zombie(0, false, false, 0);
        // An unlocked selection starts generating on the next tick, which switches the second
        // particle to flame.
        assertTrue(game.run("tick 1", "particles 0 64 0 200").matches("(?s).*state=generating: \\{end_rod=\\d+, flame=\\d+\\}\n"));
        // Filling all 3 active slots turns the state to READY, shown with lava particles.
        for (int slot = 0; slot < 3; slot++) game.foundry().getInventory().method_5447(slot, new class_1799(class_1802.field_20391));
        assertTrue(game.run("tick 1", "particles 0 64 0 200").matches("(?s).*state=ready: \\{end_rod=\\d+, lava=\\d+\\}\n"));
    }

    @Test
    void reloadKeepsDataProgressAndStorage() {
        Game game = Game.withFoundry();
        game.foundry().applyFoundryData(DATA);
        // Runs part of a cycle and stores beef before the reload, so data, progress and storage
        // all have to survive into the new block entity.
        game.run("tick 30");
        game.foundry().getInventory().method_5447(2, new class_1799(class_1802.field_8046, 7));
        UniversalMobFoundryBlockEntity before = game.foundry();
        game.run("reload");
        // The reload builds a new block entity object, so the equal data below must have come
        // through saving and loading.
        assertFalse(before == game.foundry());
        assertEquals(dataOf(before), dataOf(game.foundry()));
        // 186 is the end tick fixed when the cycle started; the reload neither restarts nor shifts
        // it.
        assertEquals(186, game.foundry().getGenEndTick());
        assertEquals("7 minecraft:beef", game.foundry().getInventory().method_5438(2).toString());
    }

    @Test
    void tierBelowTheFilterYieldsNothing() {
        Game game = Game.withFoundry();
        // Filter 5 is the top step. Across 1001 ticks, five full level-0 cycles, nothing reaches
        // that tier, so every one of the 30 slots stays empty.
        game.zombie(0, false, false, 5);
        game.run("tick 1001");
        for (int slot = 0; slot < 30; slot++) assertTrue(game.foundry().getInventory().method_5438(slot).method_7960());
    }

    @Test
    void fullStoragePausesAndResumesWithTheTimeLeft() {
        Game game = Game.withFoundry();
        game.zombie(0, false, false, 0);
        // The cycle started on tick 1 and ends at 201. Storage is full after tick 51, so the pause
        // on tick 52 keeps 201 - 52 = 149 ticks and clears the end tick to 0.
        game.run("tick 51");
        for (int slot = 0; slot < 3; slot++) game.foundry().getInventory().method_5447(slot, new class_1799(class_1802.field_20391));
        game.run("tick 10");
        assertEquals(FoundryState.READY, state(game));
        assertEquals(149, game.foundry().getPausedRemainingTicks());
        assertEquals(0, game.foundry().getGenEndTick());
        // Emptying slot 1 lets the foundry resume on tick 62 with the saved time, ending at 62 +
        // 149 = 211.
        game.foundry().getInventory().method_5447(1, class_1799.field_8037);
        game.run("tick 1");
        assertEquals(FoundryState.GENERATING, state(game));
        assertEquals(62 + 149, game.foundry().getGenEndTick());
    }

    @Test
    void shulkerModePacksFullStorageOnTopOfTheBlock() {
        Game game = Game.withFoundry();
        game.zombie(0, true, false, 0);
        // Stacks of 1, 2 and 3 stone fill the 3 slots. In shulker mode one tick packs them, in
        // slot order, into a single shulker box dropped above the block, empties storage and goes
        // back to generating.
        for (int slot = 0; slot < 3; slot++) game.foundry().getInventory().method_5447(slot, new class_1799(class_1802.field_20391, slot + 1));
        String entities = game.run("tick 1", "entities");
        assertTrue(entities.contains("item at 0.5 65.5 0.5: 1 minecraft:shulker_box container=[1 minecraft:stone, 2 minecraft:stone, 3 minecraft:stone]"), entities);
        assertTrue(game.foundry().getInventory().method_5438(0).method_7960());
        assertEquals(FoundryState.GENERATING, state(game));
    }

    @Test
    void autoOutputDropsOnTopOfTheBlock() {
        Game game = Game.withFoundry();
        game.zombie(0, false, true, 0);
        // With auto output, the first drop on tick 201 appears as an item above the block instead
        // of staying in slot 0.
        String entities = game.run("tick 201", "entities");
        assertTrue(entities.matches("(?s).*item at 0\\.5 65\\.5 0\\.5: \\d minecraft:(rotten_flesh|iron_ingot|carrot)\n.*"), entities);
        assertTrue(game.foundry().getInventory().method_5438(0).method_7960());
    }

    @Test
    void selectionNotUnlockedStaysIdle() {
        Game game = Game.withFoundry();
        // Zombie is selected but only cow is unlocked, so no cycle starts: the state is IDLE,
        // there is no end tick and storage stays empty.
        game.foundry().applyFoundryData(FoundryData.of(Set.of("cow"), "zombie", 0, false, false, 3, 0));
        game.run("tick 300");
        assertEquals(FoundryState.IDLE, state(game));
        assertEquals(0, game.foundry().getGenEndTick());
        assertTrue(game.foundry().getInventory().method_5438(0).method_7960());
    }

    @Test
    void pickBlockCarriesTheFoundryData() {
        Game game = Game.withFoundry();
        game.foundry().applyFoundryData(DATA);
        // Pick block gives a foundry item carrying the current data, the same form as the pickaxe
        // drop.
        assertEquals("picked 1 universal-mob-foundry-4swppely:universal_mob_foundry foundry_data=" + DATA + "\n", game.run("pick 0 64 0"));
    }
}
