// Stand-in for Minecraft's ScreenHandlerType (class_3917), not the real class.
package net.minecraft;

public abstract class class_3917<T extends class_1703> {
    /** Builds the client's handler from the opening data that the server wrote. */
    public abstract T createClientHandler(int syncId, class_1661 inventory, class_9129 openingData);
}
