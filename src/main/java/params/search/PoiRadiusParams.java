/*
 * Builds a nearby point-of-interest query from a required location and Poi type, with optional
 * radius, number and language set by chaining setters.
 */
package params.search;

import com.qweather.sdk.basic.Lang;
import com.qweather.sdk.basic.Poi;

import java.util.HashMap;
import java.util.Map;

import weather.params.QueryParams;

/**
 * 按位置和半径查询周边poi的参数
 */
public class PoiRadiusParams implements QueryParams {

	private final String location;
	private final Poi type;
	private Integer radius;
	private Integer number;
	private Lang lang;

	public PoiRadiusParams(String location, Poi type) {
		this.location = location;
		this.type = type;
	}

	public PoiRadiusParams setLang(Lang lang) {
		this.lang = lang;
		return this;
	}

	public PoiRadiusParams setRadius(Integer radius) {
		this.radius = radius;
		return this;
	}

	@Override
	public Map<String, String> toMap() {
		Map<String, String> params = new HashMap<>();
		params.put("location", location);
		// A null type throws a NullPointerException here, while a null location is stored as a
		// null value.
		params.put("type", type.getCode());
		if (radius != null) {
			// radius and number are Integers so that null leaves the key out; a radius of 5
			// becomes "5", with no range check.
			params.put("radius", radius.toString());
		}
		if (number != null) {
			params.put("number", number.toString());
		}
		if (lang != null) {
			params.put("lang", lang.getCode());
		}
		return params;
	}

	public PoiRadiusParams setNumber(Integer number) {
		this.number = number;
		return this;
	}
}
