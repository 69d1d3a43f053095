/*
 * Sends location and date as given, plus an optional language; DateLocationUnitParams extends this
 * class and adds a unit to this map.
 */
package params.daterange;

import com.qweather.sdk.basic.Lang;

import java.util.HashMap;
import java.util.Map;

import weather.params.QueryParams;

public class DateLocationParams implements QueryParams {

	private final String location;
	private final String date;
	private Lang lang;  // 多语言设置，可选

	public DateLocationParams(String location, String date) {
		this.location = location;
		this.date = date;
	}

	public DateLocationParams setLang(Lang lang) {
		this.lang = lang;
		return this;
	}

	@Override
	public Map<String, String> toMap() {
		// A new map is made on each call, so a subclass can add keys to the result without
		// changing this instance.
		Map<String, String> params = new HashMap<>();
		params.put("location", location);
		params.put("date", date);
		if (lang != null) {
			params.put("lang", lang.getCode());
		}
		return params;
	}
}
