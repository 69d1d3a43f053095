/*
 * Formats a longitude and latitude into one location string when the object is built, and adds
 * optional language and unit codes to the request map.
 */
package params.unit;

import com.qweather.sdk.basic.Lang;
import com.qweather.sdk.basic.Unit;

import java.util.HashMap;
import java.util.Map;

import weather.params.QueryParams;

/**
 * 按经纬度查询的参数 + 多语言支持 + 单位支持
 */
public class CoordinateUnitParams implements QueryParams {

	private final String location;
	private Lang lang;
	private Unit unit;

	/**
	 * 
	 * @param longitude	经度坐标
	 * @param latitude	纬度坐标
	 */
	public CoordinateUnitParams(double longitude, double latitude) {
		// Longitude comes before latitude in Java's default double text, so (-0.5, 51.5) gives
		// "-0.5,51.5".
		this.location = longitude + "," + latitude;
	}

	public CoordinateUnitParams setLang(Lang lang) {
		this.lang = lang;
		return this;
	}

	@Override
	public Map<String, String> toMap() {
		Map<String, String> map = new HashMap<>();
		map.put("location", location);
		if (lang != null) {
			map.put("lang", lang.getCode());
		}
		// unit and lang are independent, so either, both or neither may appear, and the map holds
		// one to three keys.
		if (unit != null) {
			map.put("unit", unit.getCode());
		}
		return map;
	}
	
	public CoordinateUnitParams setUnit(Unit unit) {
		this.unit = unit;
		return this;
	}
}
