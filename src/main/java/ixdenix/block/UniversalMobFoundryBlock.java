/*
 * Defines a block with a three-valued STATE property and a UniversalMobFoundryBlockEntity that
 * holds the foundry's level, unlocked mobs, selected mob, settings and inventory. Right-clicking
 * on the server opens the entity's screen and sends three packets: current stats, a rarity/speed
 * table looked up from the level, and the unlocked mob list. Placing the block restores the entity
 * from the item's FoundryData component, or else from older NBT keys in the custom data component.
 * Breaking it with one of three tool items drops an item that carries a FoundryData snapshot, a
 * coloured name and a stats tooltip. Several removal paths clear the hologram tied to the
 * position, and client ticks emit particles chosen by STATE.
 */
package ixdenix.block;

import com.mojang.serialization.MapCodec;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_1264;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2464;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2754;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3542;
import net.minecraft.class_3965;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5250;
import net.minecraft.class_5558;
import net.minecraft.class_5819;
import net.minecraft.class_9279;
import net.minecraft.class_9290;
import net.minecraft.class_9334;

import org.jetbrains.annotations.Nullable;

import ixdenix.HologramManager;
import ixdenix.UniversalMobFoundry;
import ixdenix.block.entity.UniversalMobFoundryBlockEntity;
import ixdenix.components.FoundryData;
import ixdenix.components.ModDataComponents;
import ixdenix.network.MobUnlockedS2CPacket;
import ixdenix.network.StatsUpdatePayload;
import ixdenix.network.UpgradeDataS2CPacket;

public class UniversalMobFoundryBlock extends class_2237 {
    /**
     * Codec built through method_54094 from the single-settings constructor, and returned by
     * method_53969.
     */
    public static final MapCodec<UniversalMobFoundryBlock> CODEC = UniversalMobFoundryBlock.method_54094(UniversalMobFoundryBlock::new);
    /**
     * Block-state property whose values are the FoundryState constants; the string each constant
     * returns from method_15434 is the name it is stored under.
     */
    public static final class_2754<FoundryState> STATE = class_2754.method_11850("state", FoundryState.class);

    public UniversalMobFoundryBlock(class_4970.class_2251 settings) {
        super(settings);
        // Every new state of this block starts as IDLE until something else sets the property.
        this.method_9590(this.field_10647.method_11664().method_11657(STATE, FoundryState.IDLE));
    }

    public MapCodec<UniversalMobFoundryBlock> method_53969() {
        return CODEC;
    }

        /**
         * Registers STATE with the builder; without this, the default state set in the constructor
         * could not hold the property.
         */
        protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(STATE);
    }

    /**
     * Returns one fixed render type for every state of this block.
     */
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

        /**
         * Scales the inherited break speed by a multiplier chosen from the held item, so the
         * result is always base times that multiplier.
         */
        @Override
        public float method_9594(class_2680 state, class_1657 player, class_1922 world, class_2338 pos) {
        
        float base = super.method_9594(state, player, world, pos);
        
        // Stays 1.0 only if reading the held stack throws, since the catch below leaves it
        // untouched.
        float mult = 1.0f;
        try {
            class_1799 tool = player.method_6047();
            // An empty hand gives 0.25; for example, a base of 0.5 becomes 0.125.
            if (tool == null || tool.method_7960()) {
                
                // Empty hand: a quarter of the inherited speed.
                mult = 0.25f;
            } else if (tool.method_31574(class_1802.field_22024)) {
                mult = 3.00f;
            } else if (tool.method_31574(class_1802.field_8377)) {
                mult = 2.50f; 
            } else if (tool.method_31574(class_1802.field_8403)) {
                mult = 2.00f; 
            } else if (tool.method_31574(class_1802.field_8335) || tool.method_31574(class_1802.field_8387) || tool.method_31574(class_1802.field_8647)) {
                mult = 0.60f;
            } else {
                
                // Any item outside both lists gets 0.30.
                mult = 0.30f;
            }
        } catch (Throwable ignored) {
        }
        // The three items checked first are the same three that method_9576 accepts for a
        // data-carrying drop.
        return base * mult;
    }

        /**
         * Runs when the block is removed: it clears the entity's hologram, passes its inventory to
         * class_1264.method_5451, then clears any hologram registered for this position.
         */
        @Override
        public void method_66388(class_2680 state, class_3218 world, class_2338 pos, boolean moved) {
        try {
            // The entity is read before the super call below, while it is still attached to the
            // position.
            class_2586 blockEntity = world.method_8321(pos);
            if (blockEntity instanceof UniversalMobFoundryBlockEntity mobFoundryEntity) {
                mobFoundryEntity.removeHologram();
                class_1264.method_5451(world, pos, mobFoundryEntity.getInventory());
            }
        } catch (Throwable ignored) {
        }
        // Kept in its own try so that a failure in the entity step above does not skip this
        // cleanup.
        try {
            HologramManager.removeHologramAt(world, pos);
        } catch (Throwable ignored) {
        }
        // Called last so the inherited removal runs after the entity's data has been read.
        super.method_66388(state, world, pos, moved);
    }

        /**
         * Handles a right-click; only the server side does any work, and both sides return the
         * same result.
         */
        public class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // field_9236 is false on the server, which is also where the player can be cast to
        // class_3222 for sending.
        if (!world.field_9236) {
            class_2586 blockEntity = world.method_8321(pos);
            if (blockEntity instanceof UniversalMobFoundryBlockEntity foundryEntity) {
                // The screen is opened before any packet is sent, so a failure while sending still
                // leaves it open.
                player.method_17355(foundryEntity);
                try {
                    // Sends level, active slot count, shulker and auto-output flags, selected mob
                    // and minimum rarity filter in one payload.
                    ServerPlayNetworking.send((class_3222)player, new StatsUpdatePayload(foundryEntity.getLevel(), foundryEntity.getActiveStorageSlots(), foundryEntity.isShulkerMode(), foundryEntity.isAutoOutput(), foundryEntity.getSelectedMob(), foundryEntity.getMinRarityFilter()));
                    
                    // Five percentages for the rarity tiers, looked up by level; levels that share
                    // a branch share a table.
                    int[] rarity;
                    switch (foundryEntity.getLevel()) {
                        case 0: {
                            // At level 0 the last two tiers are 0, so this table sums to 100 with
                            // only three tiers in use.
                            rarity = new int[]{60, 25, 15, 0, 0};
                            break;
                        }
                        case 1: 
                        case 2: {
                            rarity = new int[]{60, 25, 10, 4, 1};
                            break;
                        }
                        case 3: 
                        case 4: {
                            rarity = new int[]{55, 25, 12, 6, 2};
                            break;
                        }
                        case 5: 
                        case 6: {
                            rarity = new int[]{50, 23, 15, 8, 4};
                            break;
                        }
                        case 7: 
                        case 8: {
                            rarity = new int[]{45, 22, 18, 10, 5};
                            break;
                        }
                        case 9: {
                            rarity = new int[]{35, 21, 22, 14, 8};
                            break;
                        }
                        case 10: 
                        case 11: {
                            rarity = new int[]{30, 20, 25, 15, 10};
                            break;
                        }
                        case 12: {
                            rarity = new int[]{20, 18, 27, 20, 15};
                            break;
                        }
                        case 13: 
                        case 14: {
                            rarity = new int[]{15, 17, 26, 25, 17};
                            break;
                        }
                        case 15: {
                            rarity = new int[]{37, 30, 20, 10, 3};
                            break;
                        }
                        // Any level outside 0 to 15, including a negative one, falls back to the
                        // table used for levels 1 and 2.
                        default: {
                            rarity = new int[]{60, 25, 10, 4, 1};
                        }
                    }
                    // The speed multiplier grows with the level, for example 1.45 at level 9 and
                    // 3.0 at level 15.
                    float speedMultiplier = 0.0f;
                    switch (foundryEntity.getLevel()) {
                        case 0: {
                            speedMultiplier = 1.0f;
                            break;
                        }
                        case 1: {
                            speedMultiplier = 1.02f;
                            break;
                        }
                        case 2: {
                            speedMultiplier = 1.05f;
                            break;
                        }
                        case 3: {
                            speedMultiplier = 1.08f;
                            break;
                        }
                        case 4: {
                            speedMultiplier = 1.12f;
                            break;
                        }
                        case 5: {
                            speedMultiplier = 1.15f;
                            break;
                        }
                        case 6: {
                            speedMultiplier = 1.2f;
                            break;
                        }
                        case 7: {
                            speedMultiplier = 1.28f;
                            break;
                        }
                        case 8: {
                            speedMultiplier = 1.36f;
                            break;
                        }
                        case 9: {
                            speedMultiplier = 1.45f;
                            break;
                        }
                        case 10: {
                            speedMultiplier = 1.5f;
                            break;
                        }
                        case 11: {
                            speedMultiplier = 1.8f;
                            break;
                        }
                        case 12: {
                            speedMultiplier = 2.1f;
                            break;
                        }
                        case 13: {
                            speedMultiplier = 2.4f;
                            break;
                        }
                        case 14: {
                            speedMultiplier = 2.7f;
                            break;
                        }
                        case 15: {
                            speedMultiplier = 3.0f;
                            break;
                        }
                        // Unknown levels send 1.0, the same value as level 0.
                        default: {
                            speedMultiplier = 1.0f;
                        }
                    }
                    // The five rarity entries go out as separate ints in table order, so index 0
                    // is the first tier.
                    ServerPlayNetworking.send((class_3222)player, new UpgradeDataS2CPacket(foundryEntity.getLevel(), speedMultiplier, rarity[0], rarity[1], rarity[2], rarity[3], rarity[4]));
                    // The unlocked mob ids go out as one comma-joined string; for example
                    // {"zombie","skeleton"} becomes "zombie,skeleton" or "skeleton,zombie", in
                    // whatever order getUnlockedMobs iterates.
                    ServerPlayNetworking.send((class_3222)player, new MobUnlockedS2CPacket(String.join(",", foundryEntity.getUnlockedMobs())));
                }
                catch (Throwable ignored) {
                }
            }
        }
        // The same result is returned whether or not a foundry entity was found.
        return class_1269.field_5812;
    }

        /**
         * Emits decorative particles for the client only, chosen by the current STATE.
         */
        public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {
        if (!world.field_9236) {
            return;
        }
        // Particles centre on the top face: half a block in on x and z, one block up on y.
        double x = pos.method_10263() + 0.5;
        double y = pos.method_10264() + 1.0;
        double z = pos.method_10260() + 0.5;
        switch (state.method_11654(STATE)) {
            case GENERATING: {
                // GENERATING spawns one particle only when the random float is below 0.3, jittered
                // by Gaussian offsets scaled 0.3/0.2/0.3 and drifting up at 0.05.
                if (!(random.method_43057() < 0.3f)) break;
                world.method_8466(class_2398.field_11240, false, true, x + random.method_43059() * 0.3, y + random.method_43059() * 0.2, z + random.method_43059() * 0.3, 0.0, 0.05, 0.0);
                break;
            }
            case READY: {
                if (!(random.method_43057() < 0.4f)) break;
                world.method_8466(class_2398.field_11239, false, true, x + random.method_43059() * 0.3, y + random.method_43059() * 0.2, z + random.method_43059() * 0.3, 0.0, 0.03, 0.0);
                break;
            }
            default: {
                // IDLE falls here and uses a weaker rule: a 0.2 threshold, smaller spread and a
                // slower upward drift.
                if (!(random.method_43057() < 0.2f)) break;
                world.method_8466(class_2398.field_22246, false, true, x + random.method_43059() * 0.25, y + random.method_43059() * 0.18, z + random.method_43059() * 0.25, 0.0, 0.01, 0.0);
            }
        }
        // Checked on every call regardless of STATE, so this extra particle can appear on top of
        // the state-specific one.
        if (random.method_43057() < 0.1f) {
            world.method_8466(class_2398.field_11207, false, true, x + random.method_43059() * 0.4, y + random.method_43059() * 0.3, z + random.method_43059() * 0.4, 0.0, 0.01, 0.0);
        }
    }

        /**
         * The empty body replaces the inherited behaviour entirely, so this method adds nothing
         * once the block is broken; the item drop is made in method_9576 instead.
         */
        public void method_9556(class_1937 world, class_1657 player, class_2338 pos, class_2680 state, class_2586 blockEntity, class_1799 stack) {
    }

        public List<class_1799> getDroppedStacks_REMOVED(class_2680 state, class_3218 world, class_2338 pos, @Nullable class_2586 blockEntity, @Nullable class_1297 entity, class_1799 stack) {
        List<class_1799> drops = new ArrayList<>();
        boolean suitable = false;
        try {
            if (entity instanceof class_1657 p) {
                class_1799 tool = p.method_6047();
                suitable = tool != null && (tool.method_31574(class_1802.field_8403) || tool.method_31574(class_1802.field_8377) || tool.method_31574(class_1802.field_22024));
            }
        } catch (Throwable ignored) {}
        if (suitable && blockEntity instanceof UniversalMobFoundryBlockEntity foundry) {
            class_1799 drop = new class_1799(UniversalMobFoundry.UNIVERSAL_MOB_FOUNDRY_ITEM);
            class_2487 beNbt = foundry.method_58692(world.method_30349());
            drop.method_57379(class_9334.field_49611, class_9279.method_57456(beNbt));
            drops.add(drop);
        }
        return drops;
    }

    /**
     * Counts non-empty stacks among the first getActiveStorageSlots() inventory indices; slots
     * past that count are ignored even if they hold items.
     */
    private int countStored(UniversalMobFoundryBlockEntity be) {
        int count = 0;
        // With 3 active slots where slots 0 and 2 are filled, the loop returns 2.
        for (int i = 0; i < be.getActiveStorageSlots(); ++i) {
            if (be.getInventory().method_5438(i).method_7960()) continue;
            ++count;
        }
        return count;
    }

    /**
     * Creates the foundry entity for every placed instance of this block.
     */
    @Nullable
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new UniversalMobFoundryBlockEntity(pos, state);
    }

    /**
     * Gives the ticker only on the server, and only when the requested type matches the foundry
     * entity type, as checked by method_31618.
     */
    @Nullable
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // On the client the ticker is null, so UniversalMobFoundryBlockEntity.tick runs only in
        // server worlds.
        return method_31618(type, UniversalMobFoundry.UNIVERSAL_MOB_FOUNDRY_BLOCK_ENTITY_TYPE, world.field_9236 ? null : (w, p, s, be) -> UniversalMobFoundryBlockEntity.tick(w, p, s, be));
    }

        /**
         * After placement on the server, copies saved data from the placing stack into the new
         * entity and then spawns its hologram.
         */
        @Override
        public void method_9567(class_1937 world, class_2338 pos, class_2680 state, @Nullable class_1309 placer, class_1799 itemStack) {
        super.method_9567(world, pos, state, placer, itemStack);
        // Clients skip the restore entirely; the entity data is only applied on the server.
        if (world.field_9236) {
            return;
        }
        
        class_2586 blockEntity = world.method_8321(pos);
        if (blockEntity instanceof UniversalMobFoundryBlockEntity mobFoundryEntity) {
            
            // The FoundryData component takes priority; the NBT branch runs only when it is
            // absent.
            FoundryData newComp = itemStack.method_58694(ModDataComponents.FOUNDRY_DATA);
            if (newComp != null) {
                // Restore from FoundryData
                mobFoundryEntity.applyFoundryData(newComp);
            } else {
                // Fall back to NBT stored in CUSTOM_DATA
                class_9279 nbtComp = itemStack.method_58694(class_9334.field_49611);
                // With neither component present, the entity keeps its defaults and only the
                // hologram is spawned.
                if (nbtComp != null) {
                    class_2487 nbt = nbtComp.method_57463();
                    // A set, so repeated mob ids in the list are kept once.
                    Set<String> unlocked = new HashSet<>();
                    // Read unlockedMobs, falling back to the capitalized key
                    if (nbt.method_10545("unlockedMobs")) {
                        // The lowercase key wins; the capitalized list is read only when the
                        // lowercase one is missing.
                        class_2499 l = nbt.method_10554("unlockedMobs").orElse(new class_2499());
                        for (int i = 0; i < l.size(); ++i) {
                            String s = l.method_10608(i).orElse("");
                            // Empty entries, including the "" used for unreadable list items, are
                            // dropped.
                            if (s == null || s.isEmpty()) continue;
                            unlocked.add(s);
                        }
                    } else if (nbt.method_10545("UnlockedMobs")) {
                        class_2499 l = nbt.method_10554("UnlockedMobs").orElse(new class_2499());
                        for (int i = 0; i < l.size(); ++i) {
                            String s = l.method_10608(i).orElse("");
                            if (s == null || s.isEmpty()) continue;
                            unlocked.add(s);
                        }
                    }
                    // Each property falls back to its alternate key
                    String selectedMob = nbt.method_10558("selectedMob").orElse(nbt.method_10558("SelectedMob").orElse(""));
                    int upgradeLevel = nbt.method_10550("upgradeLevel").orElse(nbt.method_10550("Level").orElse(0));
                    boolean shulkerMode = nbt.method_10577("autoShulker").orElse(nbt.method_10577("ShulkerMode").orElse(false));
                    boolean autoOutput = nbt.method_10577("autoDrop").orElse(nbt.method_10577("AutoOutput").orElse(false));
                    // Defaults to 3 slots when neither key is present; the minimum rarity filter
                    // has no alternate key and defaults to 0.
                    int storageSlots = nbt.method_10550("storageSlots").orElse(nbt.method_10550("StorageSlots").orElse(3));
                    int minRarityFilter = nbt.method_10550("minRarityFilter").orElse(0);
                    // The NBT values are packed into a FoundryData so both restore paths feed the
                    // entity through applyFoundryData.
                    FoundryData data = FoundryData.of(unlocked, selectedMob, upgradeLevel, shulkerMode, autoOutput, storageSlots, minRarityFilter);
                    mobFoundryEntity.applyFoundryData(data);
                }
            }
            // Runs after either restore path, or after none, so a placed foundry always gets a
            // hologram once it has an entity.
            mobFoundryEntity.spawnHologram();
        }
    }

        /**
         * Builds the pick-block stack, adding a full FoundryData snapshot when a foundry entity is
         * at the position.
         */
        public class_1799 method_9574(class_4538 world, class_2338 pos, class_2680 state, boolean includeData) {
        class_1799 stack = new class_1799(UniversalMobFoundry.UNIVERSAL_MOB_FOUNDRY_ITEM);
        
        try {
            class_2586 be = world.method_8321(pos);
            if (be instanceof UniversalMobFoundryBlockEntity foundry) {
                // ofFull also records the generation end tick and the paused remaining ticks,
                // unlike the of() call used for NBT restoration.
                FoundryData comp = FoundryData.ofFull(
                    foundry.getUnlockedMobs(),
                    foundry.getSelectedMob(),
                    foundry.getLevel(),
                    foundry.isShulkerMode(),
                    foundry.isAutoOutput(),
                    foundry.getActiveStorageSlots(),
                    foundry.getMinRarityFilter(),
                    foundry.getGenEndTick(),
                    foundry.getPausedRemainingTicks()
                );
                // If reading the entity throws, the catch below still returns the plain item
                // without this component.
                stack.method_57379(ModDataComponents.FOUNDRY_DATA, comp);
            }
        } catch (Throwable ignored) {}
        
        return stack;
    }

    /**
     * When the block is broken through a world access that is a server world, removes any hologram
     * registered at this position.
     */
    @Override
    public void method_9585(class_1936 world, class_2338 pos, class_2680 state) {
        super.method_9585(world, pos, state);
        if (world instanceof class_3218 sw) {
            try {
                HologramManager.removeHologramAt(sw, pos);
            }
            catch (Throwable throwable) {}
        }
    }

        /**
         * Called as a player starts breaking the block: on the server it clears holograms and, for
         * one of three tool items, drops an item carrying the foundry's data.
         */
        @Override
        public class_2680 method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {
        class_2586 blockEntity = world.method_8321(pos);
        class_1799 tool = player.method_6047();
        boolean suitablePickaxe = false;
        try {
            // The check runs on both sides, but its result is used only in the server branch
            // below.
            suitablePickaxe = tool != null && (tool.method_31574(class_1802.field_8403) || tool.method_31574(class_1802.field_8377) || tool.method_31574(class_1802.field_22024));
        } catch (Throwable ignored) {}

        // The cast to class_3218 inside this branch relies on the non-client check.
        if (!world.field_9236 && blockEntity instanceof UniversalMobFoundryBlockEntity foundry) {
            // Both removals are tried separately, so a failure in one does not stop the other.
            try { foundry.removeHologram(); } catch (Throwable ignored) {}
            try { HologramManager.removeHologramAt((class_3218)world, pos); } catch (Throwable ignored) {}

            // Any other tool, or an empty hand, gets no data-carrying drop from this method.
            if (suitablePickaxe) {
                class_1799 drop = new class_1799(UniversalMobFoundry.UNIVERSAL_MOB_FOUNDRY_ITEM);
                // Create compact component from current block state
                FoundryData comp = FoundryData.ofFull(
                    foundry.getUnlockedMobs(),
                    foundry.getSelectedMob(),
                    foundry.getLevel(),
                    foundry.isShulkerMode(),
                    foundry.isAutoOutput(),
                    foundry.getActiveStorageSlots(),
                    foundry.getMinRarityFilter(),
                    foundry.getGenEndTick(),
                    foundry.getPausedRemainingTicks()
                );
                // Apply the compact component directly
                drop.method_57379(ModDataComponents.FOUNDRY_DATA, comp);

                // Display name: "Advanced Spawner" in bold multicolored segments, followed by the level
                int level = foundry.getLevel();
                // The name is built from an empty root text with seven bold, separately coloured
                // pieces, then a bold level suffix such as " [Lvl 7]".
                class_5250 nameText = class_2561.method_43470("");
                nameText.method_10852(class_2561.method_43470("Ad").method_27692(class_124.field_1060).method_27694(s -> s.method_10982(true)));
                nameText.method_10852(class_2561.method_43470("va").method_27692(class_124.field_1077).method_27694(s -> s.method_10982(true)));
                nameText.method_10852(class_2561.method_43470("nc").method_27692(class_124.field_1062).method_27694(s -> s.method_10982(true)));
                nameText.method_10852(class_2561.method_43470("ed").method_27692(class_124.field_1078).method_27694(s -> s.method_10982(true)));
                nameText.method_10852(class_2561.method_43470(" Spa").method_27692(class_124.field_1063).method_27694(s -> s.method_10982(true)));
                nameText.method_10852(class_2561.method_43470("wn").method_27692(class_124.field_1080).method_27694(s -> s.method_10982(true)));
                nameText.method_10852(class_2561.method_43470("er").method_27692(class_124.field_1068).method_27694(s -> s.method_10982(true)));
                // Level suffix
                nameText.method_10852(class_2561.method_43470(" [Lvl " + level + "]").method_27692(class_124.field_1068).method_27694(s -> s.method_10982(true)));
                drop.method_57379(class_9334.field_49631, nameText);

                // Add detailed lore with stored data - create smart tooltip using FoundryData
                List<class_2561> lore = new ArrayList<>();

                // The counts and selection come from the same snapshot placed on the drop, so the
                // tooltip matches the stored data.
                int unlockedCount = comp.unlockedMobs().size();
                String selectedRaw = comp.selectedMob();
                // An empty or null selection shows as a red "None"; otherwise underscores become
                // spaces, e.g. "cave_spider" shows as "cave spider".
                String selected = (selectedRaw == null || selectedRaw.isEmpty()) ? "§c§lNone" : "§b§l" + selectedRaw.replace('_', ' ');
                // The count is taken from the live inventory, not from the snapshot, since
                // FoundryData holds no items.
                int currentItems = countStored(foundry);
                // The shown capacity is capped at 30 even when the stored slot count is higher.
                int storageSlots = Math.min(30, comp.storageSlots());

                // Speed multiplier for this block's level
                double speedMultiplier = switch (level) {
                    // Same values as the right-click table, so the tooltip and the upgrade packet
                    // agree for each level.
                    case 0 -> 1.0;
                    case 1 -> 1.02;
                    case 2 -> 1.05;
                    case 3 -> 1.08;
                    case 4 -> 1.12;
                    case 5 -> 1.15;
                    case 6 -> 1.20;
                    case 7 -> 1.28;
                    case 8 -> 1.36;
                    case 9 -> 1.45;
                    case 10 -> 1.50;
                    case 11 -> 1.80;
                    case 12 -> 2.10;
                    case 13 -> 2.40;
                    case 14 -> 2.70;
                    case 15 -> 3.00;
                    default -> 1.0;
                };

                // Tooltip lines use inline § codes for colour and bold instead of styled text.
                lore.add(class_2561.method_43470("§7§lLevel: §6§l" + level));
                lore.add(class_2561.method_43470("§7§lUnlocked: §a§l" + unlockedCount));
                lore.add(class_2561.method_43470("§7§lSelected: " + selected));
                // Storage is red once full or over, e.g. "3/3", and green otherwise, e.g. "2/3".
                lore.add(class_2561.method_43470("§7§lStorage: " + (currentItems >= storageSlots ? "§c§l" : "§a§l") + currentItems + "/" + storageSlots));
                // One decimal place: 1.02 shows as "×1.0" and 2.7 as "×2.7", so small multipliers
                // round down to 1.0 in the tooltip.
                lore.add(class_2561.method_43470("§7§lSpeed: §e§l×" + String.format(Locale.ROOT, "%.1f", speedMultiplier)));
                // spacer (empty line)
                lore.add(class_2561.method_43470(""));
                // Rarity percentages from the block entity's table
                double[] rarities = UniversalMobFoundryBlockEntity.getRarityTableForLevel(level);
                // The table here comes from getRarityTableForLevel, not from the int table in the
                // right-click handler; indices 0, 1, 2, 4 and 5 are read, so it must hold at least
                // six entries.
                String commonPct = String.format(Locale.ROOT, "%.1f%%", rarities[0]);
                String uncommonPct = String.format(Locale.ROOT, "%.1f%%", rarities[1]);
                String rarePct = String.format(Locale.ROOT, "%.1f%%", rarities[2]);
                String legendaryPct = String.format(Locale.ROOT, "%.1f%%", rarities[4]);
                String mythicPct = String.format(Locale.ROOT, "%.1f%%", rarities[5]);

                // Rarity header + bold entries (Common, Uncommon, Rare, Legendary, Mythic)
                lore.add(class_2561.method_43470("§f§lRARITY:"));
                lore.add(class_2561.method_43470("§7§l✹ Common: §8§l" + commonPct));
                lore.add(class_2561.method_43470("§a§l✺ Uncommon: §2§l" + uncommonPct));
                lore.add(class_2561.method_43470("§9§l✽ Rare: §1§l" + rarePct));
                lore.add(class_2561.method_43470("§6§l✿ Legendary: §4§l" + legendaryPct));
                lore.add(class_2561.method_43470("§d§l❀ Mythic: §5§l" + mythicPct));

                // The lore component takes these lines plus an empty second list.
                drop.method_57379(class_9334.field_49632, new class_9290(lore, List.of()));

                // The drop is spawned before the inherited break logic runs.
                class_2248.method_9577(world, pos, drop);
            }
        }

        // The inherited result is returned on both sides, whether or not a drop was made.
        return super.method_9576(world, pos, state, player);
    }

    /**
     * Three block-state values; STATE picks the particle rule in method_9496 from them.
     */
    public static enum FoundryState implements class_3542
    {
        IDLE("idle"),
        GENERATING("generating"),
        READY("ready");

        private final String name;

        private FoundryState(String name) {
            this.name = name;
        }

        /**
         * Supplies the lowercase name that each constant is stored under in the block state.
         */
        public String method_15434() {
            return this.name;
        }
    }
}
