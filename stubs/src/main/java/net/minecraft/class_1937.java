// Stand-in for Minecraft's World (class_1937), not the real class: block states, block entities and
// entities by position, and the world time. An empty position holds no state (null).
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public abstract class class_1937 implements class_1936 {
    public final boolean field_9236;
    public final class_5819 field_9229;
    protected final Map<class_2338, class_2680> states = new HashMap<>();
    protected final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    protected final List<class_1297> entities = new ArrayList<>();
    protected long time;

    protected class_1937(boolean isClient, class_5819 random) {
        this.field_9236 = isClient;
        this.field_9229 = random;
    }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        // The real world gives air for an empty position, never null.
        return states.get(pos);
    }

    @Override
    public class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(pos);
    }

    /**
     * Sets the state; a null state empties the position. The block entity stays while the block stays,
     * and a block that provides one gets a new one.
     */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        class_2680 old = state == null ? states.remove(pos) : states.put(pos, state);
        class_2586 blockEntity = blockEntities.get(pos);
        if (blockEntity != null && (state == null || old == null || old.method_26204() != state.method_26204())) {
            blockEntities.remove(pos).method_11012();
            blockEntity = null;
        }
        if (blockEntity != null) {
            blockEntity.method_31664(state);
        } else if (state != null && state.method_26204() instanceof class_2343 provider) {
            addBlockEntity(provider.method_10123(pos, state));
        }
        // Ignores the flags and returns true even when nothing changed; the real method updates
        // neighbours as the flags ask and returns false for no change.
        return true;
    }

    public boolean method_8501(class_2338 pos, class_2680 state) {
        return method_8652(pos, state, 3);
    }

    public void addBlockEntity(class_2586 blockEntity) {
        blockEntity.method_31662(this);
        blockEntities.put(blockEntity.method_11016(), blockEntity);
    }

    public List<class_2586> blockEntities() {
        return List.copyOf(blockEntities.values());
    }

    public long method_8510() {
        return time;
    }

    public boolean method_8649(class_1297 entity) {
        return entities.add(entity);
    }

    public List<class_1297> entities() {
        entities.removeIf(class_1297::method_31481);
        return List.copyOf(entities);
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 entity : entities()) {
            // Tests only the entity's position point; the real lookup takes entities whose
            // bounding box meets the box.
            if (type.isInstance(entity) && box.method_1008(entity.method_23317(), entity.method_23318(), entity.method_23321()) && predicate.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    public void method_8466(class_2394 particle, boolean force, boolean canSpawnOnMinimalSettings, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
    }

    @Override
    public class_5455 method_30349() {
        return class_5455.EMPTY;
    }
}
