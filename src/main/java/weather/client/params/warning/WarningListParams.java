package weather.client.params.warning;

import com.qweather.sdk.basic.Range;

import java.util.HashMap;
import java.util.Map;

import weather.params.QueryParams;

/**
 * 预警城市列表查询参数：国家或地区
 */
public class WarningListParams implements QueryParams {

	private final Range range;

	public WarningListParams(Range range) {
		this.range = range;
	}

	@Override
	public Map<String, String> toMap() {
		Map<String, String> params = new HashMap<>();
		// The range is required and read without a null check, so a null range throws here.
		params.put("range", range.getCode());
		return params;
	}
}
