package unnamed;

/**
 * @ClassName: BaseResponseConverter
 * @Description: 将service返回得json格式的String转化为ModelEntity的基类接口
 */
public abstract class BaseResponseConverter implements ResponseConverter {
	
}
