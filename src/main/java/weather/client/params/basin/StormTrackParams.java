package weather.client.params.basin;

import java.util.HashMap;
import java.util.Map;

import weather.params.QueryParams;

/**
 * 台风路径和预报查询参数：台风 ID，例如 NP_2021
 */
public class StormTrackParams implements QueryParams {

	private final String stormId;

	public StormTrackParams(String stormId) {
		this.stormId = stormId;
	}

	@Override
	public Map<String, String> toMap() {
		Map<String, String> params = new HashMap<>();
		// The query key is all lower case.
		params.put("stormid", stormId);
		return params;
	}
}
