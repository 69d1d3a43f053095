package com.qweather.sdk.response.grid;

import com.qweather.sdk.response.weather.WeatherDailyResponse;

/**
 * Daily forecast at a grid point.
 */
public class GridDailyResponse extends WeatherDailyResponse {
}
