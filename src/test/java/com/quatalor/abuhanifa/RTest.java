/*
 * Checks the ids in the generated R class by reading every public static int of its nested classes
 * through reflection, and checks that the AdsAttrs index constants point at their attrs.
 */
package com.quatalor.abuhanifa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {
	@Test
	public void idsAreDistinctWithOneTypeBytePerClass() throws Exception {
		Set<Integer> ids = new HashSet<>();
		Map<Integer, Class<?>> types = new HashMap<>();
		for (Class<?> type : R.class.getClasses()) {
			// styleable holds int arrays and index constants rather than ids, so getInt would fail
			// on its arrays.
			if (type == R.styleable.class) continue;
			for (Field field : type.getFields()) {
				int id = field.getInt(null);
				assertTrue(field.getName(), ids.add(id));
				assertEquals(field.getName(), 0x7f, id >>> 24);
				// Bits 16 to 23 are the type byte; for example, 0x7f020001 gives 0x02.
				// computeIfAbsent returns the class that first claimed that byte, so two classes
				// sharing a byte fail here.
				assertEquals(field.getName(), type, types.computeIfAbsent(id >> 16 & 0xff, key -> type));
			}
		}
		// This expects exactly six distinct type bytes, one for each class that is not skipped.
		assertEquals(6, types.size());
	}

	@Test
	public void adsAttrsIndexesPointAtTheirAttrs() {
		assertEquals(R.attr.adSize, R.styleable.AdsAttrs[R.styleable.AdsAttrs_adSize]);
		assertEquals(R.attr.adSizes, R.styleable.AdsAttrs[R.styleable.AdsAttrs_adSizes]);
		assertEquals(R.attr.adUnitId, R.styleable.AdsAttrs[R.styleable.AdsAttrs_adUnitId]);
		assertEquals(3, R.styleable.AdsAttrs.length);
	}
}
