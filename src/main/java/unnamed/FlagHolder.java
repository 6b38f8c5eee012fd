/*
 * Mutable holder for one boolean; the constructor value overrides the false initializer.
 */
package unnamed;

public class FlagHolder {
	public FlagHolder(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean enabled = false;
}
