/*
 * An empty class registered on the Forge event bus, handling no events.
 */
package com.prilatro.tacaid;

import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class Events {

}
