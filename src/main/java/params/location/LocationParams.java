/*
 * Sends a location value and an optional language code as request keys.
 */
package params.location;

import com.qweather.sdk.basic.Lang;

import java.util.HashMap;
import java.util.Map;

import weather.params.QueryParams;

public class LocationParams implements QueryParams {

	private final String location;
	private Lang lang;	// 多语言设置，可选

	public LocationParams(String location) {
		this.location = location;
	}

	public LocationParams setLang(Lang lang) {
		this.lang = lang;
		return this;
	}

	@Override
	public Map<String, String> toMap() {
		Map<String, String> params = new HashMap<>();
		// location is always written, even when null; lang is added only after setLang has
		// received a non-null value.
		params.put("location", location);
		if (lang != null) {
			params.put("lang", lang.getCode());
		}
		return params;
	}
}
