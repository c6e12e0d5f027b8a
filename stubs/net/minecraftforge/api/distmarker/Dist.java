// Stand-in for Forge's Dist: the side that runs.
package net.minecraftforge.api.distmarker;

public enum Dist { CLIENT, DEDICATED_SERVER }
