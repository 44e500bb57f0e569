/*
 * Checks that sorting AdNetwork objects orders them by priority, lowest first.
 */
package com.galribex.config;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class AdNetworkTest {

	private static AdNetwork network(int priority) {
		AdNetwork network = new AdNetwork();
		network.priority = priority;
		return network;
	}

	@Test
	public void sortingPutsLowestPriorityFirst() {
		// The repeated priority 1 checks that equal entries both survive the sort and sit
		// together.
		AdNetwork[] networks = {network(3), network(1), network(2), network(1)};
		Arrays.sort(networks);
		int[] priorities = new int[networks.length];
		for (int i = 0; i < networks.length; i++) {
			priorities[i] = networks[i].priority;
		}
		assertEquals("[1, 1, 2, 3]", Arrays.toString(priorities));
	}
}
