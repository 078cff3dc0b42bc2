package ixdenix.screen;

/**
 * Declares no fields or methods, so instances carry no state.
 */
public class UniversalMobFoundryScreenHandler_extra {
}
