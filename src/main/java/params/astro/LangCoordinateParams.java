/*
 * Adds an optional response language, set through a chaining setter, to the date and location
 * parameters of the parent class.
 */
package params.astro;

import com.qweather.sdk.basic.Lang;

import java.util.Map;

/**
 * 在AstroDateParams基础上增加多语言支持的查询参数
 */
public class LangCoordinateParams extends AstroDateParams {

	private Lang lang; // 多语言设置，可选

	public LangCoordinateParams(String location, String date) {
		super(location, date);
	}

	/**
	 * 设置响应语言
	 * @param lang 语言枚举，参考Lang类
	 * @return 当前实例，支持链式调用
	 */
	public LangCoordinateParams setLang(Lang lang) {
		this.lang = lang;
		return this;
	}

	@Override
	public Map<String, String> toMap() {
		// 调用父类方法，获取基础参数
		Map<String, String> params = super.toMap();
		// 添加多语言参数（如果设置）
		if (lang != null) {
			// The lang key is added only when setLang received a non-null value, and setLang(null)
			// drops it from later maps.
			params.put("lang", lang.getCode());
		}
		return params;
	}
}
