/*
 * Contract for turning a service's response text into an entity.
 */
package unnamed;

import com.renvanex.androidtoken.domain.EntityBaseInterface;

public interface ResponseConverter {

	public EntityBaseInterface parse(String responseText);

}
