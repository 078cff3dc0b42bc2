/*
 * Holds a spawner item's saved settings and session progress as an immutable record. The of and
 * ofFull factories clamp each input into range before building it, whereas the canonical
 * constructor and CODEC decoding take values as given. CODEC stores level, shulkerMode and
 * autoOutput under the keys upgradeLevel, autoShulker and autoDrop, and every key is required when
 * decoding.
 */
package ixdenix.components;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Immutable data component for the spawner item.
 */
public record FoundryData(
        List<String> unlockedMobs,
        String selectedMob,
        int level,
        boolean shulkerMode,
        boolean autoOutput,
        int storageSlots,
        int minRarityFilter,
        long genEndTick,
        int pausedRemainingTicks
) {
    /**
     * Default state; its storageSlots of 3 equals the lowest value the factories allow.
     */
    public static final FoundryData EMPTY = new FoundryData(new ArrayList<>(), "", 0, false, false, 3, 0, 0L, 0);

    /**
     * Codec for the record; fields are wired via {@code forGetter}.
     */
    public static final Codec<FoundryData> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.STRING.listOf().fieldOf("unlockedMobs").forGetter(FoundryData::unlockedMobs),
            Codec.STRING.fieldOf("selectedMob").forGetter(FoundryData::selectedMob),
            Codec.INT.fieldOf("upgradeLevel").forGetter(FoundryData::level),
            Codec.BOOL.fieldOf("autoShulker").forGetter(FoundryData::shulkerMode),
            Codec.BOOL.fieldOf("autoDrop").forGetter(FoundryData::autoOutput),
            Codec.INT.fieldOf("storageSlots").forGetter(FoundryData::storageSlots),
            Codec.INT.fieldOf("minRarityFilter").forGetter(FoundryData::minRarityFilter),
            Codec.LONG.fieldOf("genEndTick").forGetter(FoundryData::genEndTick),
            Codec.INT.fieldOf("pausedRemainingTicks").forGetter(FoundryData::pausedRemainingTicks)
    ).apply(instance, FoundryData::new));

    /**
     * Copies the set into a new list, turns a null selection into the empty string, resets both
     * progress fields to 0 and clamps level to 0..15, slots to 3..30 and filter to 0..5; e.g.
     * level 20, slots 1, filter -2 become 15, 3, 0.
     */
    public static FoundryData of(Set<String> unl, String sel, int lvl, boolean shulker, boolean auto, int slots, int minFilter) {
        return new FoundryData(new ArrayList<>(unl), sel == null ? "" : sel, Math.max(0, Math.min(15, lvl)),
                shulker, auto, Math.max(3, Math.min(30, slots)), Math.max(0, Math.min(5, minFilter)), 0L, 0);
    }

    /** Extended version that includes the progress of the active session. */
    public static FoundryData ofFull(Set<String> unl, String sel, int lvl, boolean shulker, boolean auto, int slots, int minFilter, long genEnd, int pausedRem) {
        // Same clamps as of, but keeps the session progress, floored at 0; a genEnd of -5 is
        // stored as 0.
        return new FoundryData(new ArrayList<>(unl), sel == null ? "" : sel, Math.max(0, Math.min(15, lvl)),
                shulker, auto, Math.max(3, Math.min(30, slots)), Math.max(0, Math.min(5, minFilter)),
                Math.max(0L, genEnd), Math.max(0, pausedRem));
    }

    /**
     * Returns a new set on each call, so editing it leaves the record unchanged; repeated ids in
     * the list collapse into one.
     */
    public java.util.Set<String> unlockedSet() { return new HashSet<>(unlockedMobs); }
}
