/*
 * Builds the location, type and optional lang keys for an indices query, where type lists the code
 * of every requested index.
 */
package params.indices;

import com.qweather.sdk.basic.Indices;
import com.qweather.sdk.basic.Lang;

import java.util.HashMap;
import java.util.Map;

import weather.params.QueryParams;

public class IndicesParams implements QueryParams {

	private final String location;
	private Lang lang;	// 多语言设置，可选
	private final Indices[] indices;

	public IndicesParams(String location, Indices ... indices) {
		this.location = location;
		this.indices = indices;
	}

	public IndicesParams setLang(Lang lang) {
		this.lang = lang;
		return this;
	}

	@Override
	public Map<String, String> toMap() {
		Map<String, String> params = new HashMap<>();
		params.put("location", location);
		// Joins the codes with commas and no trailing comma, so indices whose codes are x and y
		// yield "x,y"; with no indices passed, type is still written but holds no codes.
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < indices.length; i++) {
			sb.append(indices[i].getCode());
			if (i < indices.length - 1) {
				sb.append(",");
			}
		}
		params.put("type", sb.toString());
		if (lang != null) {
			params.put("lang", lang.getCode());
		}
		return params;
	}
}
