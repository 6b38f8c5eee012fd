/*
 * Callback contract for service data: a list of models, a single EntityBase, or a failure.
 */
package unnamed;

import com.renvanex.androidtoken.domain.EntityBase;

import java.util.List;

/**
 * @ClassName: DataCallback 
 * @Description: 接受并处理由服务返回的数据的对象接口
 */
public interface DataCallback {
	public void onListLoaded(List modelList);
	public void onEntityLoaded(EntityBase obj);
	public void onFailed();
}
