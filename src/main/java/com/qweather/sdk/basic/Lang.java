package com.qweather.sdk.basic;

import java.util.Locale;

/**
 * Language of the response text (query key lang).
 */
public enum Lang {
    ZH_HANS, ZH, ZH_HANT, EN, DE, ES, FR, IT, JA, KO,
    RU, HI, TH, AR, PT, BN, MS, NL, EL, LA,
    SV, ID, PL, TR, CS, ET, VI, FIL, FI, HE,
    IS, NB;

    // ZH_HANS gives "zh-hans"
    public String getCode() {
        return name().toLowerCase(Locale.ROOT).replace('_', '-');
    }
}
