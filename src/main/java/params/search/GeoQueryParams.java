/*
 * Builds a search request from a required location plus optional adm, range, number and language;
 * each optional value is set by a chaining setter and sent only when non-null.
 */
package params.search;

import com.qweather.sdk.basic.Lang;
import com.qweather.sdk.basic.Range;

import java.util.HashMap;
import java.util.Map;

import weather.params.QueryParams;

/**
 * 地理位置查询参数，用于构造查询的请求参数
 */
public class GeoQueryParams implements QueryParams {

	private final String location;
	private String adm;
	private Range range;
	private Integer number;
	private Lang lang;

	public GeoQueryParams(String location) {
		this.location = location;
	}
	
	public GeoQueryParams setAdm(String adm) {
		this.adm = adm;
		return this;
	}

	@Override
	public Map<String, String> toMap() {
		// The checks run in a fixed order, but HashMap keeps no order; for example, location "x"
		// with number 5 and nothing else gives the two keys location=x and number=5.
		Map<String, String> params = new HashMap<>();
		params.put("location", location);
		if (adm != null) {
			// adm is written exactly as given, with no trimming or check.
			params.put("adm", adm);
		}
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

	public GeoQueryParams setLang(Lang lang) {
		this.lang = lang;
		return this;
	}

	public GeoQueryParams setNumber(Integer number) {
		this.number = number;
		return this;
	}

	public GeoQueryParams setRange(Range range) {
		this.range = range;
		return this;
	}
}
