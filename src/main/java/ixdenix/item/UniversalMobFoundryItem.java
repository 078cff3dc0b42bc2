/*
 * An item tied to the block passed to its constructor, with a fixed multi-coloured name and a
 * tooltip built from the stack's saved state. The tooltip is filled in priority order: a non-empty
 * lore component suppresses it, a FoundryData component yields the full stat list, otherwise a
 * stored NBT compound is read with alternate key spellings, and when neither exists a single title
 * line is sent. Rarity percentages come from
 * UniversalMobFoundryBlockEntity.getRarityTableForLevel, and pretty turns a mob id into a display
 * label.
 */
package ixdenix.item;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2248;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2561;
import net.minecraft.class_9279;
import net.minecraft.class_9290;
import net.minecraft.class_9334;

import ixdenix.block.entity.UniversalMobFoundryBlockEntity;
import ixdenix.components.FoundryData;
import ixdenix.components.ModDataComponents;

/**
 * Holds no fields; every method works only from the stack passed in.
 */
public class UniversalMobFoundryItem extends class_1747 {
    public UniversalMobFoundryItem(class_2248 block, class_1792.class_1793 settings) {
        super(block, settings);
    }

    /**
     * Returns false whatever the stack holds.
     */
    @Override
    public boolean method_7886(class_1799 stack) { return false; }

    /**
     * Lines are sent to textConsumer in display order. Both read paths run inside one try that
     * catches any Throwable, so if a step throws, the lines already sent stay and the title line
     * is appended after them.
     */
    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 displayComponent, Consumer<class_2561> textConsumer, class_1836 type) {
        // Do not add tooltips if the item already has any Lore set (preserve custom lore)
        class_9290 vanillaLore = stack.method_58694(class_9334.field_49632);
        // Any lore line suppresses every line below, including the final title line. Every stack
        // carries a lore component, empty by default.
        if (vanillaLore != null && !vanillaLore.comp_2400().isEmpty()) {
            return; // preserve vanilla/mod lore
        }

        // Try DataComponent first
        try {
            // A present component wins outright; the NBT path below is only reached when it is
            // null.
            FoundryData data = stack.method_58694(ModDataComponents.FOUNDRY_DATA);
            if (data != null) {
                int upgradeLevel = data.level();
                String selectedMob = data.selectedMob();
                // Shown capped at 70 below; the factories already keep it within 3..30, so the cap
                // only matters for values decoded straight from CODEC, e.g. 100 shows as 70.
                int storageSlots = data.storageSlots();
                // Counts list entries, so a duplicated id is counted twice, unlike the NBT path
                // below, which counts distinct ids.
                int unlocked = data.unlockedMobs().size();
                // Display-only multiplier: it rises 0.1 per level to 1.6 at level 6, 0.2 per level
                // to 2.4 at 10, 0.1 per level to 2.8 at 14, then 3.0 at 15. Level 0 and anything
                // outside 1..15 read 1.0, e.g. a decoded level of 20 shows x1.0.
                float speedMultiplier = switch (upgradeLevel) {
                    case 1 -> 1.1f; case 2 -> 1.2f; case 3 -> 1.3f; case 4 -> 1.4f; case 5 -> 1.5f; case 6 -> 1.6f; case 7 -> 1.8f; case 8 -> 2.0f; case 9 -> 2.2f; case 10 -> 2.4f; case 11 -> 2.5f; case 12 -> 2.6f; case 13 -> 2.7f; case 14 -> 2.8f; case 15 -> 3.0f; default -> 1.0f;
                };
                // Level (top)
                textConsumer.accept(
                        class_2561.method_43470("Level: ")
                                .method_27695(class_124.field_1068, class_124.field_1067)
                                .method_10852(class_2561.method_43470(String.valueOf(upgradeLevel))
                                        .method_27692(class_124.field_1065))
                );

                // Selected (only if present)
                if (selectedMob != null && !selectedMob.isEmpty()) {
                    // pretty swaps underscores for spaces and capitalizes only the first letter,
                    // so cave_spider shows as Cave spider.
                    textConsumer.accept(
                            class_2561.method_43470("Selected: ")
                                    .method_27695(class_124.field_1068, class_124.field_1067)
                                    .method_10852(class_2561.method_43470(pretty(selectedMob))
                                            .method_27692(class_124.field_1075))
                    );
                }

                // Unlocked
                textConsumer.accept(
                        class_2561.method_43470("Unlocked: ")
                                .method_27695(class_124.field_1068, class_124.field_1067)
                                .method_10852(class_2561.method_43470(String.valueOf(unlocked)).method_27692(class_124.field_1060))
                );

                // Slots
                textConsumer.accept(
                        class_2561.method_43470("Storage: ")
                                .method_27695(class_124.field_1068, class_124.field_1067)
                                .method_10852(class_2561.method_43470(String.valueOf(Math.min(70, storageSlots))).method_27692(class_124.field_1060))
                );

                // Speed
                textConsumer.accept(
                        class_2561.method_43470("Speed: ")
                                .method_27695(class_124.field_1068, class_124.field_1067)
                                .method_10852(class_2561.method_43470("x" + String.format(Locale.ROOT, "%.1f", speedMultiplier))
                                        .method_27692(class_124.field_1065))
                );

                // Rarity (last)
                double[] rarities = UniversalMobFoundryBlockEntity.getRarityTableForLevel(upgradeLevel);
                // Level 0 uses the level-1 row. Only five of the six entries are shown: Epic
                // (index 3) is skipped, so the shown values need not sum to 100. At level 15 they
                // read 36.5%, 30.0%, 20.0%, 3.0% and 0.5%.
                String commonPct = String.format(Locale.ROOT, "%.1f%%", rarities[0]);
                // Locale.ROOT keeps a point as the decimal separator under any default locale;
                // %.1f rounds to one place and %% emits a literal percent sign.
                String uncommonPct = String.format(Locale.ROOT, "%.1f%%", rarities[1]);
                String rarePct = String.format(Locale.ROOT, "%.1f%%", rarities[2]);
                String legendaryPct = String.format(Locale.ROOT, "%.1f%%", rarities[4]); // index 3 is not shown
                String mythicPct = String.format(Locale.ROOT, "%.1f%%", rarities[5]);

                // Rarity lines carry their colours and emphasis as section-sign codes inside the
                // string itself rather than through the style calls the lines above use.
                textConsumer.accept(
                        class_2561.method_43470("§F§lRARITY:")
                );
                textConsumer.accept(
                        class_2561.method_43470("  §7§l✹ Common: §8§l" + commonPct));
                textConsumer.accept(
                        class_2561.method_43470("  §a§l✺ Uncommon: §2§l" + uncommonPct));
                textConsumer.accept(
                        class_2561.method_43470("  §9§l✽ Rare: §1§l" + rarePct));
                textConsumer.accept(
                        class_2561.method_43470("  §6§l✿ Legendary: §4§l" + legendaryPct));
                textConsumer.accept(
                        class_2561.method_43470("  §d§l❀ Mythic: §5§l" + mythicPct)
                );

                // Returning here keeps the final title line from being appended after the stats.
                return;
            }

            // Fallback: read from the block entity data if DataComponent not present
            class_9279 nbtComp = stack.method_58694(class_9334.field_49611);
            if (nbtComp != null) {
                class_2487 nbt = nbtComp.method_57463();
                // Each lookup tries the lower-camel key, then the capitalized one, then a default:
                // level 1, empty selection and 3 slots. Nothing is clamped, so a stored Level of
                // 40 is shown and passed to the rarity table as 40.
                int upgradeLevel = nbt.method_10550("upgradeLevel").orElse(nbt.method_10550("Level").orElse(1));
                String selectedMob = nbt.method_10558("selectedMob").orElse(nbt.method_10558("SelectedMob").orElse(""));
                int storageSlots = nbt.method_10550("storageSlots").orElse(nbt.method_10550("StorageSlots").orElse(3));

                Set<String> unlocked = new HashSet<>();
                // Only one list is read: when unlockedMobs exists, UnlockedMobs is ignored even if
                // it holds more entries. The set counts distinct ids, so zombie, zombie, cow
                // counts as 2, and entries for which the lookup yields nothing all become one
                // empty string.
                if (nbt.method_10545("unlockedMobs")) {
                    class_2499 list = nbt.method_10554("unlockedMobs").orElse(new class_2499());
                    for (int i = 0; i < list.size(); i++) unlocked.add(list.method_10608(i).orElse(""));
                } else if (nbt.method_10545("UnlockedMobs")) {
                    class_2499 list = nbt.method_10554("UnlockedMobs").orElse(new class_2499());
                    for (int i = 0; i < list.size(); i++) unlocked.add(list.method_10608(i).orElse(""));
                }
                // Speed here is read as stored, defaulting to 1.0, and is not derived from the
                // level as in the component path.
                float speedMultiplier = nbt.method_10583("speedMultiplier").orElse(1.0f);

                // Try reading custom rarityPercentages from fallback NBT
                List<Integer> rarityPercentages = new ArrayList<>();
                // Entries are only counted: their values are never displayed, and the rarity
                // section appears only when at least five were read, e.g. four entries mean no
                // rarity lines at all.
                if (nbt.method_10545("rarityPercentages")) {
                    class_2499 list = nbt.method_10554("rarityPercentages").orElse(new class_2499());
                    for (int i = 0; i < list.size(); i++) {
                        // An entry with no value read is stored as 0 but still counts toward the
                        // five.
                        rarityPercentages.add(list.method_10600(i).orElse(0));
                    }
                }

                // Level (top)
                textConsumer.accept(
                        class_2561.method_43470("Level: ")
                                .method_27695(class_124.field_1068, class_124.field_1067)
                                .method_10852(class_2561.method_43470(String.valueOf(upgradeLevel))
                                        .method_27692(class_124.field_1065))
                );

                // Selected (only if present)
                if (selectedMob != null && !selectedMob.isEmpty()) {
                    textConsumer.accept(
                            class_2561.method_43470("Selected: ")
                                    .method_27695(class_124.field_1068, class_124.field_1067)
                                    .method_10852(class_2561.method_43470(pretty(selectedMob))
                                            .method_27692(class_124.field_1075))
                    );
                }

                // Unlocked
                textConsumer.accept(
                        class_2561.method_43470("Unlocked: ")
                                .method_27695(class_124.field_1068, class_124.field_1067)
                                .method_10852(class_2561.method_43470(String.valueOf(unlocked.size())).method_27692(class_124.field_1060))
                );

                // Slots
                textConsumer.accept(
                        class_2561.method_43470("Storage: ")
                                .method_27695(class_124.field_1068, class_124.field_1067)
                                .method_10852(class_2561.method_43470(String.valueOf(Math.min(70, storageSlots))).method_27692(class_124.field_1060))
                );

                // Speed
                textConsumer.accept(
                        class_2561.method_43470("Speed: ")
                                .method_27695(class_124.field_1068, class_124.field_1067)
                                .method_10852(class_2561.method_43470("x" + String.format(Locale.ROOT, "%.1f", speedMultiplier))
                                        .method_27692(class_124.field_1065))
                );

                // Rarity section (reuse the level table for the shown percentages)
                if (rarityPercentages.size() >= 5) {
                    // upgradeLevel here may be the default 1 or an unclamped stored value.
                    double[] rarities = UniversalMobFoundryBlockEntity.getRarityTableForLevel(upgradeLevel);
                    String commonPct = String.format(Locale.ROOT, "%.1f%%", rarities[0]);
                    String uncommonPct = String.format(Locale.ROOT, "%.1f%%", rarities[1]);
                    String rarePct = String.format(Locale.ROOT, "%.1f%%", rarities[2]);
                    String legendaryPct = String.format(Locale.ROOT, "%.1f%%", rarities[4]); // index 3 is not shown
                    String mythicPct = String.format(Locale.ROOT, "%.1f%%", rarities[5]);

                    textConsumer.accept(
                            class_2561.method_43470("§F§lRARITY:")
                    );
                    textConsumer.accept(
                            class_2561.method_43470("  §7§l✹ Common: §8§l" + commonPct));
                    textConsumer.accept(
                            class_2561.method_43470("  §a§l✺ Uncommon: §2§l" + uncommonPct));
                    textConsumer.accept(
                            class_2561.method_43470("  §9§l✽ Rare: §1§l" + rarePct));
                    textConsumer.accept(
                            class_2561.method_43470("  §6§l✿ Legendary: §4§l" + legendaryPct));
                    textConsumer.accept(
                            class_2561.method_43470("  §d§l❀ Mythic: §5§l" + mythicPct)
                    );
                }
                // Returns even when the rarity section was skipped, so the title line is never
                // added on this path.
                return;
            }
        } catch (Throwable ignored) {
            // ignore and fallthrough to default title line
        }

        // Final fallback
        textConsumer.accept(class_2561.method_43470("Advanced Spawner").method_27695(class_124.field_1068, class_124.field_1067));
    }

    /**
     * Changes only underscores and the first character; the rest keeps its case, so ENDER_DRAGON
     * becomes ENDER DRAGON. The tooltip calls it only with non-empty keys, so its None result is
     * never shown there.
     */
    public static String pretty(String key) {
        if (key == null || key.isEmpty()) return "None";
        String name = key.replace('_', ' ');
        // capitalize first letter
        return name.substring(0, 1).toUpperCase(Locale.ROOT) + name.substring(1);
    }

    /**
     * The stack is never read, so every stack gets the same name: seven literal segments, each
     * with its own formatting and the same style change, concatenated onto an empty root to spell
     * Advanced Spawner.
     */
    @Override
    public class_2561 method_7864(class_1799 stack) {
        class_2561 green = class_2561.method_43470("Ad").method_27692(class_124.field_1060).method_27694(s -> s.method_10982(true));
        class_2561 darkGreen = class_2561.method_43470("va").method_27692(class_124.field_1077).method_27694(s -> s.method_10982(true));
        class_2561 darkAqua = class_2561.method_43470("nc").method_27692(class_124.field_1062).method_27694(s -> s.method_10982(true));
        class_2561 blue = class_2561.method_43470("ed").method_27692(class_124.field_1078).method_27694(s -> s.method_10982(true));
        class_2561 darkGray = class_2561.method_43470(" Spa").method_27692(class_124.field_1063).method_27694(s -> s.method_10982(true));
        class_2561 gray = class_2561.method_43470("wn").method_27692(class_124.field_1080).method_27694(s -> s.method_10982(true));
        class_2561 white = class_2561.method_43470("er").method_27692(class_124.field_1068).method_27694(s -> s.method_10982(true));
        return class_2561.method_43470("").method_10852(green).method_10852(darkGreen).method_10852(darkAqua).method_10852(blue).method_10852(darkGray).method_10852(gray).method_10852(white);
    }
}
