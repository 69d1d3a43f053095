package params.astro;

import java.util.HashMap;
import java.util.Map;

import weather.params.QueryParams;

/**
 * 位置和日期查询参数
 */
public class AstroDateParams implements QueryParams {

	private final String location;
	private final String date;

	/**
	 * @param location	LocationID 或 经度,纬度
	 * @param date		日期，yyyyMMdd
	 */
	public AstroDateParams(String location, String date) {
		this.location = location;
		this.date = date;
	}

	/**
	 * Returns a new mutable map, so subclasses can add their keys.
	 */
	@Override
	public Map<String, String> toMap() {
		Map<String, String> params = new HashMap<>();
		params.put("location", location);
		params.put("date", date);
		return params;
	}
}
