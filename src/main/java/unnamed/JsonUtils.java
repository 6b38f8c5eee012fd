/*
 * Thin wrappers over fastjson that parse text into one instance or a list of the given class;
 * parseObject's cast requires an EntityBase subtype.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.renvanex.androidtoken.domain.EntityBase;

import java.util.ArrayList;

public class JsonUtils {
	public static  EntityBase parseObject(String responseText,Class entityClass){
		return (EntityBase) JSON.parseObject(responseText, entityClass);
	}
	
	public static  ArrayList parseArray(String text,Class entityClass){
		return (ArrayList) JSON.parseArray(text, entityClass);
	}
}
