package com.qweather.sdk.response.air.v1;

import java.io.Serializable;

/**
 * Details of an air quality index. Not read by the client; its fields are not known.
 */
public class IndexDetail implements Serializable {
}
