/*
 * Holds one ad network's settings in public fields, with blank strings and zeros as defaults, and
 * orders networks by ascending priority.
 */
package com.galribex.config;

public class AdNetwork implements Comparable {

	public String networkKey;

	public int weight;

	public String label;

	public int type;

	public String name;

	public double ratio;

	public String appId;

	public String secret;

	public int priority;

	public String description;

	public AdNetwork() {
		label = "";
		type = 0;
		name = "";
		ratio = 0;
		appId = "";
		secret = "";
		priority = 0;
		description = "";
	}

	@Override
	public final int compareTo(Object o) {
		int p = ((AdNetwork) o).priority;
		// Only priority is compared, so two networks that differ in every other field still
		// compare as 0.
		return this.priority<p?-1:(this.priority>p?1:0);
	}
}
