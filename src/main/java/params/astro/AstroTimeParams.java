/*
 * Holds five fixed string values for a point-in-time query and turns them into a request map,
 * writing timezone under the key tz and altitude under alt.
 */
package params.astro;

import java.util.HashMap;
import java.util.Map;

import weather.params.QueryParams;

/**
 * 时间点查询参数
 */
public class AstroTimeParams implements QueryParams {

	private final String location;
	private final String date;
	private final String time;
	private final String timezone;
	private final String altitude;

	public AstroTimeParams(String location, String date, String time, String timezone, String altitude) {
		this.location = location;
		this.date = date;
		this.time = time;
		this.timezone = timezone;
		this.altitude = altitude;
	}

	@Override
	public Map<String, String> toMap() {
		// A new map is built on each call, and every key is written even when its value is null,
		// since HashMap accepts null values.
		Map<String, String> params = new HashMap<>();
		params.put("location", location);
		params.put("date", date);
		params.put("time", time);
		params.put("tz", timezone);
		params.put("alt", altitude);
		return params;
	}
}
