/*
 * Global debug switch; Debug's profiling records and logs only while it is true.
 */
package com.belletra.f3d.config;

public class Config3D {
	public static boolean debug = false;
}
