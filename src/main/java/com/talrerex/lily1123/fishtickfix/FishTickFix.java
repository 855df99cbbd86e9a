/*
 * Registers this class with Forge as a mod whose id is MODID.
 */
package com.talrerex.lily1123.fishtickfix;

import net.minecraftforge.fml.common.Mod;

@Mod(modid = FishTickFix.MODID)
public class FishTickFix
{
    public static final String MODID = "fishtickfix";
}
