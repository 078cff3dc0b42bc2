// Stand-in for Minecraft's SimpleParticleType (class_2400), not the real class: a named particle.
package net.minecraft;

public record class_2400(String name) implements class_2394 {
    @Override
    public String toString() {
        return name;
    }
}
