/*
 * A location query with optional language and unit, where each setter returns this so calls can be
 * chained. toMap adds "unit" to the parent's map only when a unit was set.
 */
package weather.params.weather;

import com.qweather.sdk.basic.Lang;
import com.qweather.sdk.basic.Unit;

import java.util.Map;

import params.location.LocationParams;

/**
 * 天气查询参数：位置（LocationID 或 经度,纬度），可选语言和单位
 */
public class WeatherParams extends LocationParams {

	private Unit unit;	// 单位设置，可选

	public WeatherParams(String location) {
		super(location);
	}

	@Override
	public WeatherParams setLang(Lang lang) {
		super.setLang(lang);
		return this;
	}

	public WeatherParams setUnit(Unit unit) {
		this.unit = unit;
		return this;
	}

	@Override
	public Map<String, String> toMap() {
		Map<String, String> params = super.toMap();
		if (unit != null) {
			params.put("unit", unit.getCode());
		}
		return params;
	}
}
