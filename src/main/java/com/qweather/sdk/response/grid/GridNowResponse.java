package com.qweather.sdk.response.grid;

import com.qweather.sdk.response.weather.WeatherNowResponse;

/**
 * Current weather at a grid point (coordinates).
 */
public class GridNowResponse extends WeatherNowResponse {
}
