/*
 * Debug helpers: named timers whose start times sit in a shared static map, and a null check that
 * throws.
 */
package com.belletra.f3d.debug;

import java.util.HashMap;
import java.util.Map;

import com.belletra.f3d.config.Config3D;

public class Debug {
	private static final Map<String, Long> sProfileStarts = new HashMap<String, Long>();

	public static void startProfiling(String name) {
		if (Config3D.debug) {
			sProfileStarts.put(name, System.currentTimeMillis());
		}
	}

	/** Logs the milliseconds since startProfiling(name), when Config3D.debug is on. */
	public static void endProfiling(String name) {
		// Removing before the debug check clears a stale start even when debugging is off.
		Long start = sProfileStarts.remove(name);
		if (Config3D.debug && start != null) {
			WLog.d(name + " took " + (System.currentTimeMillis() - start) + " ms");
		}
	}

	public static void assertNotNull(Object obj) {
		if (obj == null) {
			throw new NullPointerException("assertNotNull failed");
		}
	}
}
