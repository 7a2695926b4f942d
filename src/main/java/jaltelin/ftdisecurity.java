package jaltelin;

import com.ftdi.FTDevice;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * The licence check of a board: the authorization server decides whether the board with this
 * serial number may be used on this computer. Nothing is remembered between checks.
 */
public class ftdisecurity {

    /**
     * The authorization server; the system property jaltelin.licenseServer names another one.
     */
    static final String DEFAULT_SERVER = "http://www.samplecorp.example/";

    final FTDevice device;

    public ftdisecurity(FTDevice device) {
        this.device = device;
    }

    /**
     * Sends the board's serial number and this computer's host name to the authorization server
     * and returns the first line of its answer: "0" registered now, "2" or "3" not identified,
     * other codes go on. Returns "4" when the server cannot be reached or answers with an error.
     */
    public String CanWeUseIt() {
        try {
            String query = "serial=" + URLEncoder.encode(device.getDevSerialNumber(), StandardCharsets.UTF_8)
                    + "&host=" + URLEncoder.encode(InetAddress.getLocalHost().getHostName(), StandardCharsets.UTF_8);
            HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("jaltelin.licenseServer", DEFAULT_SERVER) + "?" + query).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return "4";
            }
            try (BufferedReader answer = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
                String code = answer.readLine();
                return code == null ? "4" : code.trim();
            }
        } catch (IOException e) {
            return "4";
        }
    }
}
