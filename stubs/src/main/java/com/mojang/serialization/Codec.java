// Stand-in for DataFixerUpper's Codec: the mod reads and writes no data with a codec, so it only names one
package com.mojang.serialization;

import java.util.function.Supplier;

public interface Codec<A> {
	/**
	 * Ignores the supplier, unlike DataFixerUpper's unit codec, which decodes to its value.
	 */
	static <A> Codec<A> unit(Supplier<A> value) {
		return new Codec<>() {
		};
	}
}
