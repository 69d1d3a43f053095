/*
 * Builds a point-of-interest search from a required location and Poi type, with optional city,
 * number and language; each optional key is written only when its field is set.
 */
package params.search;

import com.qweather.sdk.basic.Lang;
import com.qweather.sdk.basic.Poi;

import java.util.HashMap;
import java.util.Map;

import weather.params.QueryParams;

public class PoiSearchParams implements QueryParams {

	private final String location;
	private final Poi type;
	private String city;
	private Integer number;
	private Lang lang;

	public PoiSearchParams(String location, Poi type) {
		this.location = location;
		this.type = type;
	}
	
	public PoiSearchParams setCity(String city) {
		this.city = city;
		return this;
	}

	@Override
	public Map<String, String> toMap() {
		Map<String, String> params = new HashMap<>();
		params.put("location", location);
		// type must be non-null because getCode is called on it; a null location is stored as a
		// null value.
		params.put("type", type.getCode());
		if (city != null) {
			// city is written as given, and any non-null string adds the key, blank or not.
			params.put("city", city);
		}
		if (number != null) {
			params.put("number", number.toString());
		}
		if (lang != null) {
			params.put("lang", lang.getCode());
		}
		return params;
	}

	public PoiSearchParams setLang(Lang lang) {
		this.lang = lang;
		return this;
	}

	public PoiSearchParams setNumber(Integer number) {
		this.number = number;
		return this;
	}
}
