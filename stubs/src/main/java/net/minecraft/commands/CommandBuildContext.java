/* Stand-in for Minecraft (host program, not served): registry access handed to command registration. */
package net.minecraft.commands;

/**
 * Nothing here is read by the mod.
 */
public interface CommandBuildContext {
}
