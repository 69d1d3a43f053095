package weather.params.weather;

import com.qweather.sdk.basic.Lang;
import com.qweather.sdk.basic.Unit;

import java.util.HashMap;
import java.util.Map;

import weather.params.QueryParams;

/**
 * 天气查询参数：位置（LocationID 或 经度,纬度），可选语言和单位
 */
public class WeatherParams implements QueryParams {

	private final String location;
	private Lang lang;	// 多语言设置，可选
	private Unit unit;	// 单位设置，可选

	public WeatherParams(String location) {
		this.location = location;
	}

	public WeatherParams setLang(Lang lang) {
		this.lang = lang;
		return this;
	}

	public WeatherParams setUnit(Unit unit) {
		this.unit = unit;
		return this;
	}

	@Override
	public Map<String, String> toMap() {
		Map<String, String> params = new HashMap<>();
		params.put("location", location);
		if (lang != null) {
			params.put("lang", lang.getCode());
		}
		if (unit != null) {
			params.put("unit", unit.getCode());
		}
		return params;
	}
}
