/*
 * Drives the foundry's server-side payload receivers through a test host session. Each test builds
 * a Game with a placed foundry, usually with its screen open, then sends button clicks or raw
 * payloads and checks the block entity's fields and the printed player inventory. Game.click turns
 * the screen's pages until a label shows. Raw ClientPlayNetworking.send calls reach receivers
 * directly, including with values no button would send. The tests expect the receivers to act only
 * while the foundry's screen is open, so most of them start from withScreen.
 */
package ixdenix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Set;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import org.junit.jupiter.api.Test;

import ixdenix.block.entity.UniversalMobFoundryBlockEntity;
import ixdenix.components.FoundryData;
import ixdenix.network.BuyMobC2SPacket;
import ixdenix.network.ClaimItemsPayload;
import ixdenix.network.SelectMobC2SPacket;
import ixdenix.network.SelectMobPayload;
import ixdenix.network.ToggleModePayload;
import ixdenix.network.UpgradeC2SPacket;

/** The server receivers of the foundry screen's payloads. */
class FoundryActionsTest {
    @Test
    void unlockTakesTheZombieCost() {
        Game game = Game.withScreen();
        // The zombie unlock costs 24 rotten flesh, 16 iron ingots and 8 poisonous potatoes, so of
        // the 30 flesh given, 30 - 24 = 6 stay in slot 0 and the other two stacks are used up.
        game.run("give rotten_flesh 30", "give iron_ingot 16", "give poisonous_potato 8");
        game.click("Buy Zombie");
        assertEquals(Set.of("zombie"), game.foundry().getUnlockedMobs());
        assertEquals("*0: 6 minecraft:rotten_flesh\n", game.run("inv"));
    }

    @Test
    void unlockShortOfItemsTakesNothing() {
        Game game = Game.withScreen();
        // One iron ingot short (15 of 16); the unlock is all or nothing, so every stack stays
        // where it was and no mob unlocks.
        game.run("give rotten_flesh 24", "give iron_ingot 15", "give poisonous_potato 8");
        game.click("Buy Zombie");
        assertTrue(game.foundry().getUnlockedMobs().isEmpty());
        assertEquals("*0: 24 minecraft:rotten_flesh\n 1: 15 minecraft:iron_ingot\n 2: 8 minecraft:poisonous_potato\n", game.run("inv"));
    }

    @Test
    void selectTakesOnlyAnUnlockedMob() {
        Game game = Game.withScreen();
        // Unlocking directly skips the cost; closing and reopening the screen makes it show the
        // state after the unlock.
        game.foundry().unlockMob("zombie");
        game.run("close", "use 0 64 0");
        game.click("Select Zombie");
        assertEquals("zombie", game.foundry().getSelectedMob());
        // Cow was never unlocked, so this raw select payload, which no button would send here,
        // leaves zombie selected.
        ClientPlayNetworking.send(new SelectMobPayload("cow"));
        assertEquals("zombie", game.foundry().getSelectedMob());
        assertTrue(game.run("screen").contains("Selected: Zombie"));
    }

    @Test
    void togglesFlipModesAndStepTheRarityFilter() {
        Game game = Game.withScreen();
        // Shulker and Auto each flip their flag once, and each Rarity click steps the minimum
        // rarity filter by one, so two clicks reach 2.
        game.run("click Shulker", "click Auto", "click Rarity", "click Rarity");
        UniversalMobFoundryBlockEntity foundry = game.foundry();
        assertTrue(foundry.isShulkerMode() && foundry.isAutoOutput());
        assertEquals(2, foundry.getMinRarityFilter());
        // An unknown mode name is ignored and neither flag flips back.
        ClientPlayNetworking.send(new ToggleModePayload("turbo"));
        assertTrue(foundry.isShulkerMode() && foundry.isAutoOutput());
        // Three more clicks take the filter from 2 to 5, the top step, and the next click wraps it
        // to 0, shown as Common.
        game.run("click Rarity", "click Rarity", "click Rarity");
        assertEquals(5, foundry.getMinRarityFilter());
        game.run("click Rarity");
        assertEquals(0, foundry.getMinRarityFilter());
        assertTrue(game.run("screen").contains("Min rarity: Common"));
    }

    @Test
    void upgradeRaisesLevelSlotsSpeedAndRarityUpToFifteen() {
        Game game = Game.withScreen();
        // From a fresh foundry (level 0, 3 slots), one upgrade gives level 1, 5 active slots and
        // speed x1.02.
        String screen = game.run("click Upgrade", "screen");
        assertEquals(1, game.foundry().getLevel());
        assertEquals(5, game.foundry().getActiveStorageSlots());
        assertTrue(screen.contains("Level: 1") && screen.contains("Speed: x1.02") && screen.contains("Stored: 0/5"), screen);
        // Starting at level 15 with 29 slots, the upgrade keeps the level capped at 15 while the
        // slots still rise to 30.
        game.foundry().applyFoundryData(FoundryData.of(Set.of(), "", 15, false, false, 29, 0));
        screen = game.run("click Upgrade", "screen");
        assertEquals(15, game.foundry().getLevel());
        assertEquals(30, game.foundry().getActiveStorageSlots());
        assertTrue(screen.contains("Speed: x3.00") && screen.contains("Common: 37%") && screen.contains("Legendary: 3%"), screen);
    }

    @Test
    void claimMovesStoredStacksAndKeepsWhatDoesNotFit() {
        Game game = Game.withScreen();
        // Slot 0 gets 5 rotten flesh and slot 1 gets 3 iron ingots; the claim moves both into the
        // player's first two slots.
        game.foundry().getInventory().method_5447(0, new class_1799(class_1802.field_8511, 5));
        game.foundry().getInventory().method_5447(1, new class_1799(class_1802.field_8620, 3));
        game.run("click Claim");
        assertEquals("*0: 5 minecraft:rotten_flesh\n 1: 3 minecraft:iron_ingot\n", game.run("inv"));
        // The 34 stacks of stone fill every other player slot, leaving room only on the 5-flesh
        // stack: of the 62 flesh put in, 64 - 5 = 59 fit and 3 stay in slot 0.
        for (int i = 0; i < 34; i++) game.run("give stone 64");
        game.foundry().getInventory().method_5447(0, new class_1799(class_1802.field_8511, 62));
        game.run("click Claim");
        assertEquals("3 minecraft:rotten_flesh", game.foundry().getInventory().method_5438(0).toString());
    }

    @Test
    void payloadsWithNoFoundryOpenChangeNothing() {
        // withFoundry places the block but never opens its screen, so both receivers find no open
        // foundry, and the 5 stored flesh and level 0 stay.
        Game game = Game.withFoundry();
        game.foundry().getInventory().method_5447(0, new class_1799(class_1802.field_8511, 5));
        ClientPlayNetworking.send(new ClaimItemsPayload());
        ClientPlayNetworking.send(new UpgradeC2SPacket());
        assertEquals(5, game.foundry().getInventory().method_5438(0).method_7947());
        assertEquals(0, game.foundry().getLevel());
    }

    @Test
    void legacyPacketsActAsTheirPairs() {
        Game game = Game.withScreen();
        // Exactly the zombie cost is given, then spent through the legacy buy, select and upgrade
        // packets; each must change the foundry as its newer payload would, and the open screen
        // must show the selection.
        game.run("give rotten_flesh 24", "give iron_ingot 16", "give poisonous_potato 8");
        ClientPlayNetworking.send(new BuyMobC2SPacket("zombie"));
        ClientPlayNetworking.send(new SelectMobC2SPacket("zombie"));
        ClientPlayNetworking.send(new UpgradeC2SPacket());
        assertEquals(Set.of("zombie"), game.foundry().getUnlockedMobs());
        assertEquals("zombie", game.foundry().getSelectedMob());
        assertEquals(1, game.foundry().getLevel());
        assertTrue(game.run("screen").contains("Selected: Zombie"));
    }
}
