/*
 * Collects range, number and language, all optional and each set by a chaining setter, so the
 * object can be built with no arguments.
 */
package params.search;

import com.qweather.sdk.basic.Lang;
import com.qweather.sdk.basic.Range;

import java.util.HashMap;
import java.util.Map;

import weather.params.QueryParams;

/**
 * 可选参数查询（范围、数量、语言）
 */
public class GeoOptionsParams implements QueryParams {

	private Range range;
	private Integer number;
	private Lang lang;

	public GeoOptionsParams setLang(Lang lang) {
		this.lang = lang;
		return this;
	}

	@Override
	public Map<String, String> toMap() {
		// Each key appears only when its field is non-null, so a new instance yields an empty map;
		// number is an Integer so that null means unset, and 10 is written as "10".
		Map<String, String> params = new HashMap<>();
		if (range != null) {
			params.put("range", range.getCode());
		}
		if (number != null) {
			params.put("number", number.toString());
		}
		if (lang != null) {
			params.put("lang", lang.getCode());
		}
		return params;
	}

	public GeoOptionsParams setNumber(Integer number) {
		this.number = number;
		return this;
	}

	public GeoOptionsParams setRange(Range range) {
		this.range = range;
		return this;
	}
}
