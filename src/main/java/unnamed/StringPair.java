/*
 * Mutable key and value pair; the no-argument constructor leaves both null.
 */
package unnamed;

public class StringPair {
	public StringPair() {

	}

	public StringPair(String key, String value) {
		this.key = key;
		this.value = value;
	}

	public String key;
	public String value;
}
