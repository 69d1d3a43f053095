/*
 * Holds a location string that getLocation returns, and puts only the optional language into the
 * request map.
 */
package params.location;

import com.qweather.sdk.basic.Lang;

import java.util.HashMap;
import java.util.Map;

import weather.params.QueryParams;

public class LocationIdParams implements QueryParams {

	private final String location;
	private Lang lang;	// 多语言设置，可选

	public LocationIdParams(String location) {
		this.location = location;
	}

	/**
	 * @return location字段的值
	 */
	public String getLocation() {
		return location;
	}

	@Override
	public Map<String, String> toMap() {
		// location is left out of this map, so a caller reads it through getLocation; with lang
		// unset the result is an empty map.
		Map<String, String> map = new HashMap<>();
		if (lang != null) {
			map.put("lang", lang.getCode());
		}
		return map;
	}

	public LocationIdParams setLang(Lang lang) {
		this.lang = lang;
		return this;
	}
}
