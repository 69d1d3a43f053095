package weather.client.params.warning;

import com.qweather.sdk.basic.Lang;

import java.util.HashMap;
import java.util.Map;

import weather.params.QueryParams;

/**
 * 天气预警查询参数：位置，可选语言
 */
public class WarningParams implements QueryParams {

	private final String location;
	private Lang lang;	// 多语言设置，可选

	public WarningParams(String location) {
		this.location = location;
	}

	public WarningParams setLang(Lang lang) {
		this.lang = lang;
		return this;
	}

	@Override
	public Map<String, String> toMap() {
		Map<String, String> params = new HashMap<>();
		params.put("location", location);
		if (lang != null) {
			params.put("lang", lang.getCode());
		}
		return params;
	}
}
