package ixdenix.block.entity;

public class UniversalMobFoundryBlockEntity_extra {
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
}
