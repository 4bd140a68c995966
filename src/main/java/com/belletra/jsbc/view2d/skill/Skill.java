package com.belletra.jsbc.view2d.skill;

public class Skill {
	public static final int SKILL_COUNT = 4;
	/** The level of each skill, all 0 after init. */
	public static int[] levels;

	public static void init() {
		levels = new int[SKILL_COUNT];
	}
}
