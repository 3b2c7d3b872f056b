// Stand-in for Forge's RegistryObject: the entry a DeferredRegister adds, once its registry's event has run
package net.minecraftforge.registries;

public class RegistryObject<T> {
	T value;

	public T get() {
		return value;
	}
}
