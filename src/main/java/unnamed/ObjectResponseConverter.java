/*
 * Converter for responses holding one JSON object. parse delegates to parseObject, which builds an
 * instance of the configured class through JsonUtils, so that class must extend EntityBase.
 */
package unnamed;

import com.renvanex.androidtoken.domain.EntityBase;
import com.renvanex.androidtoken.domain.EntityBaseInterface;

/**
 *返回数据是一个单独的EntityBase的处理
 *@ClassName: ObjectResponseConverter 
 *@Description: 将service返回得json格式的String转化为ModelEntity的基类接口
 */
public class ObjectResponseConverter extends BaseResponseConverter {
	private Class entityClass;

	public ObjectResponseConverter(Class clazz) {
		this.entityClass = clazz;
	}

	public EntityBase parseObject(String responseText) {
		return JsonUtils.parseObject(responseText, entityClass);
	}

	@Override
	public EntityBaseInterface parse(String responseText) {
		return parseObject(responseText);
	}

}
