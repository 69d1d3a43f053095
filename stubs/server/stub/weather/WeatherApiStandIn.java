/*
 * Stands in for the weather API server that weather.client.WeatherClient calls (v7/sdk5, airquality/v1/sdk5,
 * geo/v2/sdk5): HTTPS on port 443 of the first free 127.0.0.N, with a certificate made for it at start. It
 * answers only "Authorization: Bearer <its token>", computes each answer from the request (Answers), sends
 * errors as the API does and keeps the last request in last.
 *
 * Start: String host = WeatherApiStandIn.start(token); point javax.net.ssl.trustStore at trustStore() (type
 * PKCS12, password TRUST_PASSWORD), under Robolectric call signApp(context), then new WeatherClient(context, host).
 */
package stub.weather;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.Signature;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

public final class WeatherApiStandIn {
    public static final String TRUST_PASSWORD = "stand-in";
    private static final Logger SERVER_LOG = Logger.getLogger(MockWebServer.class.getName());
    private static final Gson GSON = new Gson();

    /** The last request the server received. */
    public static volatile RecordedRequest last;
    private static volatile String token;
    private static String host;
    private static File trustStore;
    private static HeldCertificate certificate;

    private WeatherApiStandIn() {
    }

    /** Starts the server once (later calls only change the token) and returns its host, e.g. "127.0.0.2". */
    public static synchronized String start(String token) throws IOException, GeneralSecurityException {
        WeatherApiStandIn.token = token;
        SERVER_LOG.setLevel(Level.WARNING);
        for (int n = 1; host == null && n < 255; n++) {
            String ip = "127.0.0." + n;
            HeldCertificate held = new HeldCertificate.Builder().addSubjectAlternativeName(ip).build();
            MockWebServer server = new MockWebServer();
            server.useHttps(new HandshakeCertificates.Builder().heldCertificate(held).build().sslSocketFactory(), false);
            server.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    return answer(request);
                }
            });
            try {
                server.start(InetAddress.getByName(ip), 443);
            } catch (BindException e) {
                if (String.valueOf(e.getMessage()).contains("in use")) {
                    continue;
                }
                throw e;
            }
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(null, null);
            store.setCertificateEntry("weather-stand-in", held.certificate());
            trustStore = File.createTempFile("weather-stand-in", ".p12");
            trustStore.deleteOnExit();
            try (OutputStream out = new FileOutputStream(trustStore)) {
                store.store(out, TRUST_PASSWORD.toCharArray());
            }
            certificate = held;
            host = ip;
        }
        if (host == null) {
            throw new BindException("No free address 127.0.0.N:443");
        }
        return host;
    }

    /** PKCS12 file holding the server's certificate. */
    public static String trustStore() {
        return trustStore.getPath();
    }

    /** Gives the app package a signing certificate under Robolectric (the client sends its SHA-1): the server's. */
    public static void signApp(Context context) throws GeneralSecurityException {
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).signatures =
                new Signature[] {new Signature(certificate.certificate().getEncoded())};
    }

    private static MockResponse answer(RecordedRequest request) {
        last = request;
        ApiError e;
        try {
            if (!("Bearer " + token).equals(request.getHeader("Authorization"))) {
                throw new ApiError(401, "The token is missing or not valid.", null);
            }
            return json(200, new Answers(host, request.getRequestUrl()).answer());
        } catch (ApiError error) {
            e = error;
        } catch (RuntimeException error) {
            e = new ApiError(400, error.getMessage(), null);
        }
        String title = e.status == 400 ? "Bad Request" : e.status == 401 ? "Unauthorized" : "Not Found";
        return json(e.status, Answers.o("error", Answers.o("status", e.status, "type", "https://" + host + "/errors/"
                + e.status, "title", title, "detail", e.getMessage(), "invalidParams", e.param == null ? null : List.of(e.param))));
    }

    private static MockResponse json(int status, Object body) {
        return new MockResponse().setResponseCode(status).setHeader("Content-Type", "application/json").setBody(GSON.toJson(body));
    }

    /** An error answer: 400 (naming the parameter), 401 or 404, and its detail. */
    static final class ApiError extends RuntimeException {
        final int status;
        final String param;

        ApiError(int status, String detail, String param) {
            super(detail);
            this.status = status;
            this.param = param;
        }
    }
}
