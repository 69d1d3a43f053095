package weather.params;

import java.util.Map;

/**
 * 查询参数接口
 */
public interface QueryParams {

	/**
	 * 将参数转换为请求参数Map
	 * @return 请求参数键值对
	 */
	Map<String, String> toMap();
}
