/*
 * Converter for responses holding a JSON array. parseList parses the text into objects of the
 * configured class and copies them into a new EntityListBase. parse returns that list through the
 * ResponseConverter interface.
 */
package unnamed;

import com.renvanex.androidtoken.domain.EntityBaseInterface;
import com.renvanex.androidtoken.domain.EntityListBase;

/**
 *返回数据是EntityListBase的处理
 *@ClassName: ListResponseConverter 
 *@Description: 将service返回得json格式的String转化为ModelEntity的基类接口
 */
public class ListResponseConverter extends BaseResponseConverter {
	private Class entityClass;
	public ListResponseConverter(Class clazz){
		this.entityClass = clazz;
	}
	
	public EntityListBase parseList(String responseText){
		EntityListBase pagerList = new EntityListBase();
		pagerList.addAll(JsonUtils.parseArray(responseText, entityClass));
		return pagerList;
	}

	@Override
	public EntityBaseInterface parse(String responseText) {
		
		return parseList(responseText);
	}
	
}
