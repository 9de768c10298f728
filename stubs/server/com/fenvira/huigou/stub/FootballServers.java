// Starts the stand-ins for the football sites (SportsPages over http, MatchApi over https) and
// makes them this JVM's http and https proxies, so the app's own URLs reach them.
package com.fenvira.huigou.stub;

import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.KeyPair;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLSocketFactory;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

public final class FootballServers {

    /**
     * football-server.p12 holds the key and certificate of api.dongqiudi.com (alias the host),
     * football-truststore.p12 that certificate alone; both have this password.
     */
    static final String PASSWORD = "changeit";

    private static HttpServer pages;
    private static MockWebServer api;

    private FootballServers() {
    }

    /**
     * Starts both servers once and sets http.proxyHost/Port and https.proxyHost/Port to them.
     * The JVM must trust football-truststore.p12 (javax.net.ssl.trustStore) before its first TLS use.
     */
    public static synchronized void start() throws Exception {
        if (pages != null) {
            return;
        }
        FootballData data = FootballData.load();
        InetAddress loopback = InetAddress.getLoopbackAddress();

        pages = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        pages.createContext("/", new SportsPages(data));
        pages.start();

        api = new MockWebServer();
        api.setDispatcher(new MatchApi(data));
        api.useHttps(sslSocketFactory(), true);
        api.start(loopback, 0);

        System.setProperty("http.proxyHost", loopback.getHostAddress());
        System.setProperty("http.proxyPort", String.valueOf(pages.getAddress().getPort()));
        System.setProperty("https.proxyHost", loopback.getHostAddress());
        System.setProperty("https.proxyPort", String.valueOf(api.getPort()));
    }

    private static SSLSocketFactory sslSocketFactory() throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = FootballServers.class.getResourceAsStream("football-server.p12")) {
            keyStore.load(in, PASSWORD.toCharArray());
        }
        X509Certificate certificate = (X509Certificate) keyStore.getCertificate(MatchApi.HOST);
        PrivateKey key = (PrivateKey) keyStore.getKey(MatchApi.HOST, PASSWORD.toCharArray());
        HeldCertificate held = new HeldCertificate(new KeyPair(certificate.getPublicKey(), key), certificate);
        return new HandshakeCertificates.Builder().heldCertificate(held).build().sslSocketFactory();
    }
}
